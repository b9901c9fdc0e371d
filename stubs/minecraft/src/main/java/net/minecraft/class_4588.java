// Stand-in for a vertex buffer: keeps a line for each box outline drawn into it.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_4588 {
	public final List<String> boxes = new ArrayList<>();
}
