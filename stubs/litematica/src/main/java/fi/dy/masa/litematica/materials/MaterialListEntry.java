// Stand-in for a Litematica material list entry: an item and its count as a stack.
package fi.dy.masa.litematica.materials;

import net.minecraft.class_1799;

public record MaterialListEntry(class_1799 stack) {
	public class_1799 getStack() {
		return stack;
	}
}
