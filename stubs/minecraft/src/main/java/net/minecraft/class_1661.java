// Stand-in for the player's inventory: its stacks.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class class_1661 implements class_1263 {
	public final List<class_1799> stacks = new ArrayList<>();
}
