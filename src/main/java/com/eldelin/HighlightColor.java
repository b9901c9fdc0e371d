/*
 * Nine colour choices, each holding red, green and blue parts from 0 to 1; the config screen
 * cycles them in declaration order and shows displayName.
 */
package com.eldelin;

import java.util.Locale;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

/**
 * The highlight colors selectable on the config screen.
 */
@Environment(EnvType.CLIENT)
public enum HighlightColor {
	WHITE(1.0f, 1.0f, 1.0f),
	RED(1.0f, 0.3f, 0.3f),
	ORANGE(1.0f, 0.6f, 0.15f),
	YELLOW(1.0f, 0.95f, 0.3f),
	GREEN(0.4f, 1.0f, 0.4f),
	CYAN(0.3f, 0.9f, 1.0f),
	BLUE(0.4f, 0.55f, 1.0f),
	PURPLE(0.7f, 0.4f, 1.0f),
	PINK(1.0f, 0.5f, 0.8f);

	public final float r;
	public final float g;
	public final float b;

	HighlightColor(float r, float g, float b) {
		this.r = r;
		this.g = g;
		this.b = b;
	}

	public String displayName() {
		// Lower-cases with the root locale and then capitalises the first letter, so PURPLE
		// becomes "Purple".
		String raw = this.name().toLowerCase(Locale.ROOT);
		return Character.toUpperCase(raw.charAt(0)) + raw.substring(1);
	}
}
