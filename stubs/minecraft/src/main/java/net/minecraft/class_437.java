// Stand-in for a Minecraft screen: title, size, widgets and the focused one.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_437 {
	public final class_2561 title;
	public final List<class_339> children = new ArrayList<>();
	public class_364 focused;
	protected class_310 field_22787;
	protected int field_22789;
	protected int field_22790;
	protected final class_327 field_22793 = new class_327();

	protected class_437(class_2561 title) {
		this.title = title;
	}

	public void method_25423(class_310 client, int width, int height) {
		this.field_22787 = client;
		this.field_22789 = width;
		this.field_22790 = height;
		children.clear();
		focused = null;
		method_25426();
	}

	protected void method_25426() {
	}

	/**
	 * Draws nothing, not even the widgets Minecraft's screen would render.
	 */
	public void method_25394(class_332 graphics, int mouseX, int mouseY, float delta) {
	}

	protected <T extends class_364 & class_4068 & class_6379> T method_37063(T child) {
		children.add((class_339) child);
		return child;
	}

	protected void method_48265(class_364 child) {
		focused = child;
	}

	public void method_25419() {
		field_22787.method_1507(null);
	}

	public boolean method_25421() {
		return true;
	}
}
