// Stand-in for the client's player: position, inventory and the last action-bar message.
package net.minecraft;

public class class_746 {
	public class_243 pos = new class_243(0, 0, 0);
	public final class_1661 inventory = new class_1661();
	public class_2561 actionBar;

	public class_243 method_73189() {
		return pos;
	}

	public class_1661 method_31548() {
		return inventory;
	}

	public void method_7353(class_2561 message, boolean overlay) {
		actionBar = message;
	}
}
