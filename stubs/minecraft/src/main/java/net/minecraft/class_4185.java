// Stand-in for a button: runs its action when pressed.
package net.minecraft;

public class class_4185 extends class_339 {
	private final PressAction action;

	private class_4185(class_2561 message, PressAction action) {
		super(message);
		this.action = action;
	}

	public static Builder method_46430(class_2561 message, PressAction action) {
		return new Builder(new class_4185(message, action));
	}

	@Override
	public void onPress() {
		action.onPress(this);
	}

	public interface PressAction {
		void onPress(class_4185 button);
	}

	// Position and size are taken and dropped: the stand-in draws no layout.
	public record Builder(class_4185 button) {
		public Builder method_46433(int x, int y) {
			return this;
		}

		public Builder method_46437(int width, int height) {
			return this;
		}

		public class_4185 method_46431() {
			return button;
		}
	}
}
