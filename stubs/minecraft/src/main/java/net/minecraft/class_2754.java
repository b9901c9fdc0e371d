// Stand-in for a block-state property.
package net.minecraft;

public class class_2754<T> {
}
