// Stand-in for the matrix stack: the stand-in drawing uses no transform.
package net.minecraft;

public class class_4587 {
	public class_4665 method_23760() {
		return new class_4665();
	}

	public static class class_4665 {
	}
}
