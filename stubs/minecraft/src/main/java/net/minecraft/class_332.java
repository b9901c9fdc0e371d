// Stand-in for the draw context: records each text drawn.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_332 {
	public final List<String> texts = new ArrayList<>();

	public void method_51433(class_327 textRenderer, String text, int x, int y, int color, boolean shadow) {
		texts.add(text);
	}
}
