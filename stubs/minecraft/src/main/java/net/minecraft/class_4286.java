// Stand-in for a checkbox: a press flips it, then runs its callback.
package net.minecraft;

public class class_4286 extends class_339 {
	public boolean checked;
	private Callback callback = (checkbox, checked) -> {};

	private class_4286(class_2561 message) {
		super(message);
	}

	public static Builder method_54787(class_2561 message, class_327 textRenderer) {
		return new Builder(new class_4286(message));
	}

	@Override
	public void onPress() {
		checked = !checked;
		callback.onValueChange(this, checked);
	}

	public interface Callback {
		void onValueChange(class_4286 checkbox, boolean checked);
	}

	public record Builder(class_4286 checkbox) {
		/**
		 * The stub drops x and y, so the checkbox gets no position, unlike Minecraft's builder,
		 * which places the widget there.
		 */
		public Builder method_54789(int x, int y) {
			return this;
		}

		public Builder method_54794(boolean checked) {
			checkbox.checked = checked;
			return this;
		}

		public Builder method_54791(Callback callback) {
			checkbox.callback = callback;
			return this;
		}

		public class_4286 method_54788() {
			return checkbox;
		}
	}
}
