// Stand-in for the client world: its dimension and its blocks by position.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_1937 {
	private static final class_2680 AIR = new class_2680(class_2246.byId("air"));
	private final class_5321<class_1937> dimension;
	private final Map<class_2338, class_2680> states = new HashMap<>();

	public class_1937(class_5321<class_1937> dimension) {
		this.dimension = dimension;
	}

	public void setBlockState(class_2338 pos, class_2680 state) {
		states.put(pos, state);
	}

	public boolean method_8608() {
		return true;
	}

	public class_2680 method_8320(class_2338 pos) {
		return states.getOrDefault(pos, AIR);
	}

	public class_2586 method_8321(class_2338 pos) {
		// Builds a new block entity each call; Minecraft returns the one stored there.
		return method_8320(pos).method_26204().hasBlockEntity ? new class_2586() : null;
	}

	public class_5321<class_1937> method_27983() {
		return dimension;
	}

	public class_5455 method_30349() {
		return new class_5455();
	}
}
