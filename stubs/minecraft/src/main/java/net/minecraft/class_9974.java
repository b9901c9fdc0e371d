// Stand-in for outline drawing: records the box's block in world coordinates (the box comes relative to the camera) and its colour.
package net.minecraft;

public final class class_9974 {
	public static void method_62295(class_4587.class_4665 entry, class_4588 buffer, class_238 box, float r, float g, float b, float a) {
		class_243 camera = class_310.method_1551().field_1773.method_19418().method_19326();
		buffer.boxes.add("box " + Math.round(box.minX() + camera.x()) + " " + Math.round(box.minY() + camera.y()) + " "
				+ Math.round(box.minZ() + camera.z()) + " colour " + r + " " + g + " " + b);
	}
}
