// Stand-in for a position vector.
package net.minecraft;

public record class_243(double x, double y, double z) {
	public double method_1028(double otherX, double otherY, double otherZ) {
		double dx = x - otherX, dy = y - otherY, dz = z - otherZ;
		return dx * dx + dy * dy + dz * dz;
	}
}
