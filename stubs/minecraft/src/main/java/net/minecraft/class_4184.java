// Stand-in for the camera: it stands where the player stands.
package net.minecraft;

public class class_4184 {
	public class_243 method_19326() {
		return class_310.method_1551().field_1724.method_73189();
	}
}
