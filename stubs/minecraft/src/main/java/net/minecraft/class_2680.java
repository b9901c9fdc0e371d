// Stand-in for a block state: the block and its property values.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class class_2680 {
	private final class_2248 block;
	private final Map<class_2754<?>, Object> values = new HashMap<>();

	public class_2680(class_2248 block) {
		this.block = block;
	}

	public <T> class_2680 with(class_2754<T> property, T value) {
		values.put(property, value);
		// Changes this state in place; Minecraft returns a different state.
		return this;
	}

	public class_2248 method_26204() {
		return block;
	}

	public boolean method_28498(class_2754<?> property) {
		return values.containsKey(property);
	}

	@SuppressWarnings("unchecked")
	public <T> T method_11654(class_2754<T> property) {
		return (T) values.get(property);
	}
}
