// Stand-in for a clickable widget: label, active flag, tooltip and a press.
package net.minecraft;

public abstract class class_339 implements class_364, class_4068, class_6379 {
	private class_2561 message;
	public boolean field_22763 = true;
	public class_7919 tooltip;

	protected class_339(class_2561 message) {
		this.message = message;
	}

	public class_2561 method_25369() {
		return message;
	}

	public void method_25355(class_2561 message) {
		this.message = message;
	}

	public void method_47400(class_7919 tooltip) {
		this.tooltip = tooltip;
	}

	public void onPress() {
	}
}
