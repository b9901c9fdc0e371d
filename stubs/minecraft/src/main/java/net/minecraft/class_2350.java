// Stand-in for a direction: the four horizontal ones, in clockwise order.
package net.minecraft;

public enum class_2350 {
	NORTH(0, -1), EAST(1, 0), SOUTH(0, 1), WEST(-1, 0);

	public final int dx;
	public final int dz;

	class_2350(int dx, int dz) {
		this.dx = dx;
		this.dz = dz;
	}
}
