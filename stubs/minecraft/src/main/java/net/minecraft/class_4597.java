// Stand-in for the buffer source: a buffer for each render layer.
package net.minecraft;

public interface class_4597 {
	class_4588 method_73477(class_1921 layer);
}
