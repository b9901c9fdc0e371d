// Stand-in for a menu slot: the inventory it belongs to and its stack.
package net.minecraft;

public class class_1735 {
	public final class_1263 field_7871;
	private final class_1799 stack;

	public class_1735(class_1263 inventory, class_1799 stack) {
		this.field_7871 = inventory;
		this.stack = stack;
	}

	public boolean method_7681() {
		return !stack.method_7960();
	}

	public class_1799 method_7677() {
		return stack;
	}
}
