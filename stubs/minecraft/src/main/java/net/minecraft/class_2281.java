// Stand-in for the chest block: its facing and chest-type properties.
package net.minecraft;

public class class_2281 extends class_2248 {
	public static final class_2754<class_2350> field_10768 = new class_2754<>();
	public static final class_2754<class_2745> field_10770 = new class_2754<>();

	public class_2281(String id) {
		super(id, true);
	}

	// The side on which a double chest's other half stands: right of a left half, left of a right one.
	public static class_2350 method_9758(class_2680 state) {
		int turns = state.method_11654(field_10770) == class_2745.LEFT ? 1 : 3;
		return class_2350.values()[(state.method_11654(field_10768).ordinal() + turns) % 4];
	}
}
