// Stand-in for a chest's type: single (field_12569), or the left or right half of a double chest.
package net.minecraft;

public enum class_2745 {
	field_12569, LEFT, RIGHT
}
