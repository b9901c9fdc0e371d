// Stand-in for Mojang's DynamicOps: builds and reads the values of one data format.
package com.mojang.serialization;

public interface DynamicOps<T> {
	// Takes a String, a Number, a List<T> or a Map<String, T>.
	T create(Object value);

	// Gives back what create took.
	Object read(T input);
}
