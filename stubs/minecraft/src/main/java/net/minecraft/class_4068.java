// Stand-in for Minecraft's drawable type.
package net.minecraft;

public interface class_4068 {
}
