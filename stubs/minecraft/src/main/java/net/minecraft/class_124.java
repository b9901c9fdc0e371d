// Stand-in for Minecraft's text formatting: yellow, green and red.
package net.minecraft;

public enum class_124 {
	field_1054, field_1060, field_1061
}
