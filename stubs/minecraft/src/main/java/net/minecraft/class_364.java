// Stand-in for Minecraft's screen element type.
package net.minecraft;

public interface class_364 {
}
