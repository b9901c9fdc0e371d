// Stand-in for registry-aware ops: hands every call on to the ops it wraps.
package net.minecraft;

import com.mojang.serialization.DynamicOps;

public class class_6903<T> implements DynamicOps<T> {
	private final DynamicOps<T> delegate;

	public class_6903(DynamicOps<T> delegate) {
		this.delegate = delegate;
	}

	@Override
	public T create(Object value) {
		return delegate.create(value);
	}

	@Override
	public Object read(T input) {
		return delegate.read(input);
	}
}
