// Stand-in for the world's registry access: wraps serialization ops.
package net.minecraft;

import com.mojang.serialization.DynamicOps;

public class class_5455 {
	public <T> class_6903<T> method_57093(DynamicOps<T> ops) {
		return new class_6903<>(ops);
	}
}
