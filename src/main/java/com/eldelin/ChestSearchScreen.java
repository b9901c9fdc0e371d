/*
 * Builds a centred search box whose every edit is pushed to ChestHighlightRenderer.setQuery, then
 * each frame draws instructions and a status line from the renderer's match and glow counts and
 * the configured range. The query lives in the renderer, not here, so closing and reopening the
 * screen refills the box with the last search.
 */
package com.eldelin;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_2561;
import net.minecraft.class_332;
import net.minecraft.class_342;
import net.minecraft.class_437;

@Environment(EnvType.CLIENT)
public class ChestSearchScreen extends class_437 {

	private class_342 searchBox;

	public ChestSearchScreen() {
		super(class_2561.method_43470("Chest Search"));
	}

	@Override
	protected void method_25426() {
		super.method_25426();

		int boxWidth = 220;
		int boxHeight = 20;
		// Centres the 220-wide box horizontally, e.g. on a 400-wide screen 200 - 110 = 90, and
		// puts its top 10 above the middle so the 20-tall box straddles the midline.
		int x = this.field_22789 / 2 - boxWidth / 2;
		int y = this.field_22790 / 2 - 10;

		this.searchBox = new class_342(this.field_22793, x, y, boxWidth, boxHeight, class_2561.method_43470("Item name"));
		this.searchBox.method_1863(ChestHighlightRenderer::setQuery);
		this.searchBox.method_1880(64);
		this.method_37063(this.searchBox);
		this.method_48265(this.searchBox);

		// Pick up wherever the query left off if the player reopens the screen.
		this.searchBox.method_1852(ChestHighlightRenderer.getQuery());
	}

	@Override
	public void method_25394(class_332 graphics, int mouseX, int mouseY, float delta) {
		super.method_25394(graphics, mouseX, mouseY, delta);

		this.drawCentered(graphics, "Type an item name - Containers containing item will glow", this.field_22790 / 2 - 30, 0xFFFFFFFF);

		int matches = ChestHighlightRenderer.getMatchCount();
		int visible = ChestHighlightRenderer.getGlowingCount();
		int drawDistance = EldeLinConfig.INSTANCE.highlightRangeBlocks;

		String status;
		// An empty query shows a prompt rather than a misleading zero-match count.
		if (ChestHighlightRenderer.getQuery().isEmpty()) {
			status = "Start typing to search";
		} else {
			// With 5 matches, 2 of them in range and a 30-block range, this reads "5 container(s)
			// matched (2/5 glowing within 30 blocks)".
			status = matches + " container(s) matched (" + visible + "/" + matches + " glowing within " + drawDistance + " blocks)";
		}
		this.drawCentered(graphics, status, this.field_22790 / 2 + 20, 0xFFAAAAAA);

		this.drawCentered(graphics, "Press Esc to close (highlights stay on until you search again)", this.field_22790 / 2 + 40, 0xFF888888);
	}

	private void drawCentered(class_332 graphics, String text, int y, int argbColor) {
		// Measures the text with the screen's font so its left edge is half the screen minus half
		// the text, e.g. 400 wide and 100-pixel text gives x = 150.
		int textWidth = this.field_22793.method_1727(text);
		graphics.method_51433(this.field_22793, text, this.field_22789 / 2 - textWidth / 2, y, argbColor, true);
	}

	@Override
	public boolean method_25421() {
		return false;
	}
}
