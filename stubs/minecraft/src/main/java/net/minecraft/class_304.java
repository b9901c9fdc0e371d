// Stand-in for a key binding: counts presses, and each method_1436 takes one.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_304 {
	// Registered bindings by key code, for the stand-in client's key presses.
	public static final Map<Integer, class_304> BY_CODE = new HashMap<>();
	public final int code;
	private int presses;

	public class_304(String id, class_3675.class_307 type, int code, class_11900 category) {
		this.code = code;
	}

	public void press() {
		presses++;
	}

	public boolean method_1436() {
		if (presses == 0) return false;
		presses--;
		return true;
	}

	public record class_11900(class_2960 id) {
		public static class_11900 method_74698(class_2960 id) {
			return new class_11900(id);
		}
	}
}
