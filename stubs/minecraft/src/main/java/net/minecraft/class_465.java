// Stand-in for a container screen: the menu it shows.
package net.minecraft;

public class class_465<T extends class_1703> extends class_437 {
	private final T menu;

	public class_465(T menu, class_2561 title) {
		super(title);
		this.menu = menu;
	}

	public T method_17577() {
		return menu;
	}
}
