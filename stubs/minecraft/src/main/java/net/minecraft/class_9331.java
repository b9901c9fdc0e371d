// Stand-in for a data component type holding stacks: its id, and how its value wraps them.
package net.minecraft;

import java.util.List;
import java.util.function.Function;

public record class_9331<T>(String id, Function<List<class_1799>, T> wrap) {
}
