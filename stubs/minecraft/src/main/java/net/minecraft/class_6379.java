// Stand-in for Minecraft's selectable type.
package net.minecraft;

public interface class_6379 {
}
