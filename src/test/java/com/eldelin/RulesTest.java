/*
 * These tests pin the edge rules behind the jobs: what counts as a recorded container, how
 * world-file keys parse, how world keys are named, how each setting changes matching, the colour
 * cycle and two-click clear, and the messages and cycling of the Litematica options. They use the
 * same helpers and reset state as JobsTest.
 */
package com.eldelin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Set;

import net.minecraft.class_1132;
import net.minecraft.class_2338;
import net.minecraft.class_642;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;

// The rules and error paths the jobs rest on.
class RulesTest extends ClientTest {

	@Test
	void recordingTakesBothHalvesLeavesPlayerSlotsOutAndNeedsAClickFirst() throws IOException {
		fill("Recording");
		// Both halves of the double chest hold the same recorded list.
		assertEquals(records().get(new class_2338(0, 64, 3)), records().get(new class_2338(1, 64, 3)));
		// This emerald goes into the player's own inventory. The barrel below is recorded with
		// Diamond alone, so player slots are left out.
		CLIENT.field_1724.method_31548().stacks.add(Main.parseStack("emerald"));
		// The second open has no use before it, so the barrel keeps Diamond and not Cobblestone.
		run("block 7 64 7 barrel", "use 7 64 7", "open diamond", "key ESC", "open cobblestone", "key ESC");
		run("block 9 64 9 stone", "use 9 64 9", "open cobblestone", "key ESC");
		assertEquals(List.of("Diamond"), records().get(new class_2338(7, 64, 7)));
		// The count is six: the five containers from fill plus the new barrel. The stone block
		// used at 9,64,9 adds nothing.
		assertEquals(6, records().size());
	}

	@Test
	void worldFileKeysAreXyzAndABadKeyEndsTheLoad() throws IOException {
		fill("Keys");
		assertTrue(Files.readString(worldFile("sp_Keys")).contains("{\"minecraft:overworld\":{"));
		// The nether map has a valid key followed by the key "bad".
		Files.writeString(worldFile("sp_Keys"), "{\"minecraft:overworld\":{\"1,2,3\":[]},\"minecraft:the_nether\":{\"4,5,6\":[],\"bad\":[]}}");
		run("join sp Keys");
		assertEquals(Set.of(new class_2338(1, 2, 3)), records().keySet());
		// The nether comes back empty, even 4,5,6, which comes before the bad key. The overworld
		// entry, read first, survived in the check above.
		run("join sp Keys minecraft:the_nether");
		assertTrue(records().isEmpty());
	}

	@Test
	void worldKeysNameTheSaveOrTheServer() {
		CLIENT.server = new class_1132(Path.of("saves", "My World!"));
		// The space and the "!" in the save folder name each become "_".
		assertEquals("sp_My_World_", WorldSaveKey.get(CLIENT));
		CLIENT.server = null;
		CLIENT.serverInfo = new class_642("play.example.com:25565");
		// Dots and the colon of the server address become "_". With neither a server nor server
		// info, the key is unknown_world.
		assertEquals("mp_play_example_com_25565", WorldSaveKey.get(CLIENT));
		CLIENT.serverInfo = null;
		assertEquals("unknown_world", WorldSaveKey.get(CLIENT));
	}

	@Test
	void matchingIgnoresCaseAndFollowsEachSetting() throws IOException {
		fill("Matching");
		String empty = search("");
		assertTrue(empty.contains("Start typing to search") && !empty.contains("box "), empty);
		// The gold is in the bundle inside the shulker box. Both halves of the double chest share
		// that list, so 2 match, and case is folded on both sides with Locale.ROOT.
		assertTrue(search("GOLD INGOT").contains("2 container(s) matched"));
		run("key N", "click Bundle Support", "key ESC");
		// With bundle support off, the gold inside the bundle is no longer searched. The diamonds
		// directly in the shulker box still count.
		assertTrue(search("gold").contains("0 container(s) matched"));
		assertTrue(search("diamond").contains("2 container(s) matched"));
		run("key N", "click Shulker Support", "key ESC");
		assertTrue(search("diamond").contains("0 container(s) matched"));
		// The emerald sits only in the ender chest, which is left out while Include Ender is off.
		assertTrue(search("emerald").contains("0 container(s) matched"));
		run("key N", "click Include Ender", "key ESC");
		assertTrue(search("emerald").contains("1 container(s) matched (1/1"));
		run("key N", "click Flag Trapped", "key ESC");
		EldeLinConfig.INSTANCE.highlightColor = HighlightColor.GREEN;
		String iron = search("iron");
		// The flagged trapped chest is drawn in red 1.0 0.0 0.0 despite GREEN. The double chest
		// uses GREEN's 0.4 1.0 0.4.
		assertTrue(iron.contains("box 2 64 -4 colour 1.0 0.0 0.0") && iron.contains("box 0 64 3 colour 0.4 1.0 0.4"), iron);
	}

	@Test
	void colourCycleWrapsAndClearNeedsTwoClicks() throws IOException {
		fill("Clear");
		EldeLinConfig.INSTANCE.highlightColor = HighlightColor.PINK;
		ChestHighlightRenderer.setQuery("iron");
		String first = run("key N", "click Highlight Color", "click Clear", "render");
		// PINK moves on to White, so the cycle wraps. The first Clear click only asks for
		// confirmation, and the boxes stay.
		assertTrue(first.contains("Highlight Color: White") && first.contains("Click again to confirm delete") && first.contains("box 0 64 3"), first);
		String second = run("click Click again", "render");
		// The confirming click empties the records, resets the query to "" and deletes the world
		// file.
		assertTrue(second.contains("Cleared!") && !second.contains("box "), second);
		assertEquals("", ChestHighlightRenderer.getQuery());
		assertFalse(Files.exists(worldFile("sp_Clear")));
	}

	@Test
	void litematicaSearchNeedsAnOpenListWithItems() {
		run("join sp Messages");
		// reset leaves no material list, so U only shows a message. A list with no items gives its
		// own message, and the mode stays off.
		assertTrue(run("key U", "render").contains("action bar: Open Litematica's Material List first"));
		assertTrue(run("litematica list", "key U", "render").contains("action bar: Litematica's material list is empty"));
		assertFalse(ChestHighlightRenderer.isMaterialListMode());
	}

	@Test
	void litematicaSettingsNeedASchematicAndCycleThroughThem() throws IOException {
		fill("Cycle");
		String none = run("key N", "click Litematica Settings", "render");
		// With no placements, both buttons are disabled and show their reasons.
		assertTrue(none.contains("Schematic: None loaded (disabled: No schematics currently loaded in Litematica)"), none);
		assertTrue(none.contains("Highlight Materials (disabled: Select a schematic first)"), none);
		run("click Back", "key ESC", "litematica place house iron_ingot", "litematica place shed diamond", "key N", "click Litematica Settings");
		// house is selected first, so its iron lights the trapped chest.
		assertTrue(run("click Highlight Materials", "render").contains("box 2 64 -4"));
		String shed = run("click Schematic: house", "render");
		// The click moves the selection to shed. Its diamond lights the double chest, and the
		// trapped chest goes dark.
		assertTrue(shed.contains("box 0 64 3") && !shed.contains("box 2 64 -4"), "the highlight follows the selection: " + shed);
		// Clicking on shed wraps the selection back to house.
		assertTrue(run("click Schematic: shed", "render").contains("Schematic: house"));
	}
}
