// Stand-in for an item stack: item, count and the stacks it holds, with its JSON codec.
package net.minecraft;

import com.mojang.serialization.Codec;
import com.mojang.serialization.DataResult;
import com.mojang.serialization.DynamicOps;

import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_1799 {
	public static final Codec<class_1799> field_24671 = new Codec<>() {
		@Override
		public <T> DataResult<T> encodeStart(DynamicOps<T> ops, class_1799 stack) {
			return DataResult.success(encode(ops, stack));
		}

		@Override
		public <T> DataResult<class_1799> parse(DynamicOps<T> ops, T input) {
			try {
				return DataResult.success(decode(ops, input));
			} catch (RuntimeException e) {
				return DataResult.error("Not an item stack: " + input);
			}
		}
	};

	private final class_1792 item;
	private final int count;
	private final Map<class_9331<?>, List<class_1799>> contents = new HashMap<>();

	public class_1799(class_1792 item, int count) {
		this.item = item;
		this.count = count;
	}

	public class_2561 method_7964() {
		return class_2561.method_43470(item.name);
	}

	public class_1792 method_7909() {
		return item;
	}

	public int method_7947() {
		return count;
	}

	/**
	 * Only the count decides emptiness here, whereas Minecraft's stack is also empty when its item
	 * is air.
	 */
	public boolean method_7960() {
		return count <= 0;
	}

	public class_1799 method_7972() {
		class_1799 copy = new class_1799(item, count);
		copy.contents.putAll(contents);
		return copy;
	}

	public <T> T method_58694(class_9331<T> type) {
		List<class_1799> stacks = contents.get(type);
		return stacks == null ? null : type.wrap().apply(stacks);
	}

	public void set(class_9331<?> type, List<class_1799> stacks) {
		contents.put(type, stacks);
	}

	private static <T> T encode(DynamicOps<T> ops, class_1799 stack) {
		Map<String, T> map = new LinkedHashMap<>();
		map.put("id", ops.create(stack.item.id));
		map.put("count", ops.create(stack.count));
		// Each contents list becomes a top-level key beside id and count, unlike Minecraft's
		// codec, which nests them under a components map.
		stack.contents.forEach((type, stacks) -> map.put(type.id(), ops.create(stacks.stream().map(inner -> encode(ops, inner)).toList())));
		return ops.create(map);
	}

	@SuppressWarnings("unchecked")
	private static <T> class_1799 decode(DynamicOps<T> ops, T input) {
		Map<String, T> map = (Map<String, T>) ops.read(input);
		class_1799 stack = new class_1799(class_1792.of((String) ops.read(map.get("id"))), ((Number) ops.read(map.get("count"))).intValue());
		for (class_9331<?> type : class_9334.ALL) {
			if (map.containsKey(type.id())) {
				stack.set(type, ((List<T>) ops.read(map.get(type.id()))).stream().map(inner -> decode(ops, inner)).toList());
			}
		}
		return stack;
	}
}
