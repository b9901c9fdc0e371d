/*
 * Lays out one column of rows, 24 pixels apart: four checkboxes and a slider that write straight
 * into EldeLinConfig.INSTANCE, a colour-cycling button, a Litematica settings button, a two-click
 * clear button and Done. Edits take effect in memory at once, but they reach disk only when the
 * screen closes, because method_25419 calls save() before closing and Done goes through
 * method_25419.
 */
package com.eldelin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_357;
import net.minecraft.class_4185;
import net.minecraft.class_4286;
import net.minecraft.class_437;
import net.minecraft.class_7919;

/**
 * Settings screen for Where Is It - Container Searcher.
 */
@Environment(EnvType.CLIENT)
public class EldeLinConfigScreen extends class_437 {
	private static final int RANGE_MIN = 10;
	private static final int RANGE_MAX = 128;

	// Set by the first "Clear" click, so a second click is needed to actually
	// delete. Reset every time this screen initialises.
	private boolean clearArmed = false;

	protected EldeLinConfigScreen() {
		super(class_2561.method_43470("Where Is It - Settings"));
	}

	@Override
	protected void method_25426() {
		super.method_25426();
		int centerX = this.field_22789 / 2;
		int spacing = 24;
		// Starts the column above the middle so the nine rows fit around it, e.g. height 400 gives
		// 200 - 144 + 10 = 66, and Done ends up at 66 + 7 × 24 + 34 = 268.
		int topY = this.field_22790 / 2 - spacing * 6 + 10;

		// Each row is a vanilla checkbox bound to one config flag.
		int y = topY;
		// The lambda sets the flag the moment the box is ticked; nothing is written to the file
		// until the screen closes.
		this.method_37063(
				class_4286.method_54787(class_2561.method_43470("Shulker Support (search inside shulker boxes too)"), this.field_22793)
						.method_54789(centerX - 150, y)
						.method_54794(EldeLinConfig.INSTANCE.shulkerSupport)
						.method_54791((checkboxWidget, newValueShulker) -> EldeLinConfig.INSTANCE.shulkerSupport = newValueShulker)
						.method_54788()
		);

		y += spacing;
		this.method_37063(
				class_4286.method_54787(class_2561.method_43470("Bundle Support (search inside bundles too)"), this.field_22793)
						.method_54789(centerX - 150, y)
						.method_54794(EldeLinConfig.INSTANCE.bundleSupport)
						.method_54791((checkboxWidget, newValueBundle) -> EldeLinConfig.INSTANCE.bundleSupport = newValueBundle)
						.method_54788()
		);

		y += spacing;
		this.method_37063(
				class_4286.method_54787(class_2561.method_43470("Flag Trapped Chests (glow red as a warning)"), this.field_22793)
						.method_54789(centerX - 150, y)
						.method_54794(EldeLinConfig.INSTANCE.flagTrappedChests)
						.method_54791((checkboxWidget, newValueTrapped) -> EldeLinConfig.INSTANCE.flagTrappedChests = newValueTrapped)
						.method_54788()
		);

		y += spacing;
		this.method_37063(
				class_4286.method_54787(class_2561.method_43470("Include Ender Chest in searches"), this.field_22793)
						.method_54789(centerX - 150, y)
						.method_54794(EldeLinConfig.INSTANCE.includeEnderChest)
						.method_54791((checkboxWidget, newValueEnder) -> EldeLinConfig.INSTANCE.includeEnderChest = newValueEnder)
						.method_54788()
		);

		y += spacing;
		// The slider starts at the currently configured range, so opening the screen alone never
		// changes the setting.
		this.method_37063(new RangeSlider(centerX - 100, y, 200, 20, EldeLinConfig.INSTANCE.highlightRangeBlocks));

		y += spacing;
		this.method_37063(class_4185.method_46430(
						class_2561.method_43470("Highlight Color: " + EldeLinConfig.INSTANCE.highlightColor.displayName()),
						button -> {
							HighlightColor[] colors = HighlightColor.values();
							// Wraps around at the end: PINK has ordinal 8 of 9 values, so (8 + 1)
							// % 9 = 0 selects WHITE again.
							int next = (EldeLinConfig.INSTANCE.highlightColor.ordinal() + 1) % colors.length;
							EldeLinConfig.INSTANCE.highlightColor = colors[next];
							// The label is built from the colour name, so it must be rebuilt here
							// or it would keep showing the old colour.
							button.method_25355(class_2561.method_43470("Highlight Color: " + EldeLinConfig.INSTANCE.highlightColor.displayName()));
						}
				)
				.method_46433(centerX - 100, y)
				.method_46437(200, 20)
				.method_46431());

		y += spacing;
		class_4185 litematicaSettingsButton = this.method_37063(
				class_4185.method_46430(
								class_2561.method_43470("Litematica Settings"),
								button -> class_310.method_1551().method_1507(new LitematicaSettingsScreen(this))
						).method_46433(centerX - 100, y)
						.method_46437(200, 20)
						.method_46431()
		);

		// Greyed out, with an explanatory tooltip, when Litematica isn't installed.
		if (!LitematicaIntegration.isLitematicaLoaded()) {
			litematicaSettingsButton.field_22763 = false;
			litematicaSettingsButton.method_47400(class_7919.method_47407(class_2561.method_43470("Litematica not detected in modset")));
		}

		y += spacing;
		this.clearArmed = false;
		class_4185 clearButton = class_4185.method_46430(class_2561.method_43470("Clear Remembered Data"), button -> {
					// The first click only arms and relabels the button, then returns without
					// deleting anything.
					if (!this.clearArmed) {
						this.clearArmed = true;
						button.method_25355(class_2561.method_43470("Click again to confirm delete"));
						return;
					}

					// After the data is gone, clearing the query stops highlights for records that
					// no longer exist, and disarming means a later delete again needs two clicks.
					ChestDataStore.INSTANCE.deleteSavedDataForCurrentWorld();
					ChestHighlightRenderer.setQuery("");
					this.clearArmed = false;
					button.method_25355(class_2561.method_43470("Cleared!"));
				})
				.method_46433(centerX - 100, y)
				.method_46437(200, 20)
				.method_46431();
		this.method_37063(clearButton);
		// The extra 10 pixels set Done apart from the settings rows.
		y += spacing + 10;

		this.method_37063(class_4185.method_46430(class_2561.method_43470("Done"), button -> this.method_25419())
				.method_46433(centerX - 50, y)
				.method_46437(100, 20)
				.method_46431());
	}

	@Override
	public void method_25419() {
		// Saving first means every way of closing through this method, including the Done button,
		// persists the edits.
		EldeLinConfig.INSTANCE.save();
		super.method_25419();
	}

	@Override
	public boolean method_25421() {
		return false;
	}

	/**
	 * Vanilla slider for the highlight range, mapping its 0..1 value linearly
	 * onto RANGE_MIN..RANGE_MAX blocks.
	 */
	@Environment(EnvType.CLIENT)
	private static class RangeSlider extends class_357 {
		RangeSlider(int x, int y, int width, int height, int initialBlocks) {
			// The slider works in 0..1, so the block count is converted first; updating the label
			// right away makes it show the starting range before any drag.
			super(x, y, width, height, class_2561.method_43473(), toNormalized(initialBlocks));
			this.method_25346();
		}

		private static double toNormalized(int blocks) {
			// Linear map onto 0..1, e.g. 30 blocks gives (30 - 10) / 118 ≈ 0.169; 10 gives 0 and
			// 128 gives 1.
			return (blocks - RANGE_MIN) / (double) (RANGE_MAX - RANGE_MIN);
		}

		private int toBlocks() {
			// Inverse of toNormalized with rounding, so 0.169 × 118 + 10 ≈ 30 comes back as
			// exactly 30, and the ends give 10 and 128.
			return (int) Math.round(RANGE_MIN + this.field_22753 * (RANGE_MAX - RANGE_MIN));
		}

		@Override
		protected void method_25346() {
			this.method_25355(class_2561.method_43470("Highlight Range: " + this.toBlocks() + " blocks"));
		}

		/**
		 * The value is only held in memory here; the screen's close writes it to the config file.
		 */
		@Override
		protected void method_25344() {
			// Writes the chosen range to the config.
			EldeLinConfig.INSTANCE.highlightRangeBlocks = this.toBlocks();
		}
	}
}
