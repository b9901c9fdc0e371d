// Stand-in for a block: its id, whether it carries a block entity, and its item.
package net.minecraft;

public class class_2248 {
	public final String id;
	public final boolean hasBlockEntity;

	public class_2248(String id, boolean hasBlockEntity) {
		this.id = id;
		this.hasBlockEntity = hasBlockEntity;
	}

	public class_1792 method_8389() {
		return class_1792.of(id);
	}
}
