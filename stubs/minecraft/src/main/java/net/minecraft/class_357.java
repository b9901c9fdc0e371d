// Stand-in for a slider: a value from 0 to 1 that relabels and applies itself when set.
package net.minecraft;

public abstract class class_357 extends class_339 {
	protected double field_22753;

	public class_357(int x, int y, int width, int height, class_2561 message, double value) {
		super(message);
		this.field_22753 = value;
	}

	protected abstract void method_25346();

	protected abstract void method_25344();

	public void setValue(double value) {
		field_22753 = Math.max(0, Math.min(1, value));
		method_25346();
		method_25344();
	}
}
