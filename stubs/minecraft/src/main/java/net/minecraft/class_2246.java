// Stand-in for the block list: the container blocks, and a plain block for any other id.
package net.minecraft;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_2246 {
	private static final Map<String, class_2248> BY_ID = new HashMap<>();
	public static final class_2248 field_10034 = add(new class_2281("minecraft:chest"));
	public static final class_2248 field_10380 = add(new class_2281("minecraft:trapped_chest"));
	public static final class_2248 field_10443 = add(new class_2248("minecraft:ender_chest", true));

	static {
		for (String id : List.of("barrel", "shulker_box", "furnace", "hopper")) {
			add(new class_2248("minecraft:" + id, true));
		}
	}

	private static class_2248 add(class_2248 block) {
		BY_ID.put(block.id, block);
		return block;
	}

	public static class_2248 byId(String id) {
		// Unknown ids get a new plain block, where Minecraft's block registry gives air.
		return BY_ID.computeIfAbsent(class_2960.method_60654(id).toString(), key -> new class_2248(key, false));
	}
}
