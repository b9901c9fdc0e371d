// Stand-in for a path within a save: the save's root.
package net.minecraft;

public record class_5218(String relative) {
	public static final class_5218 field_24188 = new class_5218(".");
}
