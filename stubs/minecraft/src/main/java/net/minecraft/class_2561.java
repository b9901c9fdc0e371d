// Stand-in for a Minecraft text: a plain string.
package net.minecraft;

public final class class_2561 {
	private final String text;

	private class_2561(String text) {
		this.text = text;
	}

	public static class_2561 method_43470(String text) {
		return new class_2561(text);
	}

	public static class_2561 method_43473() {
		return new class_2561("");
	}

	public class_2561 method_27692(class_124 formatting) {
		// Ignores the formatting, which Minecraft's text applies.
		return this;
	}

	public String getString() {
		return text;
	}
}
