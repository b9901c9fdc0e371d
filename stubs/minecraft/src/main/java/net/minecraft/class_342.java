// Stand-in for a text field: its text, a length cap and a change listener.
package net.minecraft;

import java.util.function.Consumer;

public class class_342 extends class_339 {
	private String text = "";
	private int maxLength = 32;
	private Consumer<String> listener = text -> {};

	public class_342(class_327 textRenderer, int x, int y, int width, int height, class_2561 message) {
		super(message);
	}

	public void method_1863(Consumer<String> listener) {
		this.listener = listener;
	}

	public void method_1880(int maxLength) {
		// Unlike Minecraft's field, this cuts no text already longer than the cap.
		this.maxLength = maxLength;
	}

	public void method_1852(String text) {
		this.text = text.substring(0, Math.min(text.length(), maxLength));
		listener.accept(this.text);
	}

	public void method_1867(String typed) {
		method_1852(text + typed);
	}

	public String method_1882() {
		return text;
	}
}
