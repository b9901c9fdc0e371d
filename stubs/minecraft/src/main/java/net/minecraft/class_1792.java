// Stand-in for an item: one per id, named from it ("minecraft:iron_ingot" is "Iron Ingot").
package net.minecraft;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

public class class_1792 {
	private static final Map<String, class_1792> BY_ID = new HashMap<>();
	public final String id;
	public final String name;

	private class_1792(String id) {
		this.id = id;
		this.name = Arrays.stream(class_2960.method_60654(id).path().split("_"))
				.map(word -> Character.toUpperCase(word.charAt(0)) + word.substring(1))
				.collect(Collectors.joining(" "));
	}

	public static class_1792 of(String id) {
		return BY_ID.computeIfAbsent(class_2960.method_60654(id).toString(), class_1792::new);
	}
}
