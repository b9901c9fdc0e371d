// Stand-in for the data component types: a container's and a bundle's contents.
package net.minecraft;

import java.util.List;

public class class_9334 {
	public static final class_9331<class_9288> field_49622 = new class_9331<>("minecraft:container", class_9288::new);
	public static final class_9331<class_9276> field_49650 = new class_9331<>("minecraft:bundle_contents", class_9276::new);
	public static final List<class_9331<?>> ALL = List.of(field_49622, field_49650);
}
