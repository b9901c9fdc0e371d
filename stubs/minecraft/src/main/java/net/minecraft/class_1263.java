// Stand-in for Minecraft's inventory type.
package net.minecraft;

public interface class_1263 {
}
