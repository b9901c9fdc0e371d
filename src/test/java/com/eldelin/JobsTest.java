/*
 * Each test drives the client with command strings through run, fill and search from ClientTest,
 * then checks the printed output, the remembered records or the files under config. The mod's
 * state is static and shared by every test, so each test starts from what ClientTest.reset puts
 * back and uses its own world name in fill. fill deletes that world's file first, so an earlier
 * run cannot leak records in.
 */
package com.eldelin;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.IOException;
import java.lang.reflect.Method;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_304;
import net.minecraft.class_9334;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.Test;

// One test for each job the mod does.
class JobsTest extends ClientTest {

	@Test
	void loadRunsTheEntrypointsNamedInFabricModJson() {
		assertTrue(FabricLoader.getInstance().isModLoaded("eldelin"));
		// These are the four keys the other tests press: B opens the search screen, N the
		// settings, H toggles highlights and U the material-list search. Each char's code is the
		// key looked up in BY_CODE.
		for (char key : "BNHU".toCharArray()) {
			assertTrue(class_304.BY_CODE.containsKey((int) key), "no key binding for " + key);
		}
	}

	@Test
	void joinLoadsThatWorldsFile() throws IOException {
		fill("Join");
		// Joining a server that has no saved file leaves no records, which shows that the
		// single-player world's records were dropped on join and not carried over.
		run("join mp other.example.com");
		assertTrue(records().isEmpty());
		// Rejoining reads sp_Join.json back. The trapped chest at 2,64,-4 returns with the single
		// iron ingot it was filled with.
		run("join sp Join");
		assertEquals(List.of("Iron Ingot"), records().get(new class_2338(2, 64, -4)));
	}

	@Test
	void closingAContainerRecordsItAndRewritesTheFile() throws IOException {
		fill("Record");
		// Only the top-level stacks are recorded. The shulker box stays one entry named Shulker
		// Box, and its diamonds and bundle are not added to the list.
		assertEquals(List.of("Iron Ingot", "Shulker Box"), records().get(new class_2338(0, 64, 3)));
		// Positions are saved as "x,y,z" keys. The barrel 100 blocks away is written to the file
		// even though it is out of highlight range.
		assertTrue(Files.readString(worldFile("sp_Record")).contains("\"100,64,0\""));
	}

	@Test
	void searchOutlinesMatchingContainersInRange() throws IOException {
		fill("Search");
		String out = run("key B", "type iron", "render");
		// Iron sits in both halves of the double chest, the trapped chest and the far barrel,
		// which gives 4 matches. The barrel centre at 100.5,64.5,0.5 is about 10100 squared blocks
		// from the player at 0,64,0, above 30*30 = 900, so only 3 glow. The colour 1.0 1.0 1.0 is
		// WHITE from reset.
		assertTrue(out.contains("4 container(s) matched (3/4 glowing within 30 blocks)"), out);
		assertTrue(out.contains("box 0 64 3 colour 1.0 1.0 1.0") && out.contains("box 1 64 3 ") && out.contains("box 2 64 -4 colour 1.0 1.0 1.0"), out);
		assertFalse(out.contains("box 100 64 0"), out);
		// The query is kept in ChestHighlightRenderer's static field, so reopening the screen with
		// B after ESC shows "iron" again.
		assertTrue(run("key ESC", "key B", "render").contains("Item name: iron"), "the query outlives the screen");
	}

	@Test
	void toggleHidesAndRestoresHighlights() throws IOException {
		fill("Toggle");
		// The query is set directly, so no screen is open when H is pressed.
		ChestHighlightRenderer.setQuery("iron");
		String off = run("key H", "render");
		// With highlights off, glowingChests returns an empty list before matching, so no box is
		// drawn even though iron still matches.
		assertTrue(off.contains("action bar: Toggled Highlights: Off") && !off.contains("box "), off);
		String on = run("key H", "render");
		assertTrue(on.contains("action bar: Toggled Highlights: On") && on.contains("box 0 64 3"), on);
	}

	@Test
	void settingsChangeTheHighlightsAndAreSavedOnDone() throws Exception {
		fill("Settings");
		ChestHighlightRenderer.setQuery("emerald");
		// The range slider at 1 is saved as 128, and one click on the colour moves WHITE to RED,
		// as the saved file checks below.
		run("key N", "click Include Ender", "slide Highlight Range 1", "click Highlight Color", "click Done");
		// The ender chest at -3,64,0 matches "emerald" only because Include Ender is now on. It is
		// drawn in RED's 1.0 0.3 0.3.
		assertTrue(run("render").contains("box -3 64 0 colour 1.0 0.3 0.3"));
		String saved = Files.readString(Path.of("config", "eldelin.json"));
		assertTrue(saved.contains("\"includeEnderChest\": true") && saved.contains("\"highlightRangeBlocks\": 128") && saved.contains("\"RED\""), saved);
		// A broken file gives the defaults rather than failing the class load.
		Files.writeString(Path.of("config", "eldelin.json"), "{\"shulkerSupport\": true,");
		// load is private and static, so it is reached by reflection with setAccessible and
		// invoked with a null target.
		Method load = EldeLinConfig.class.getDeclaredMethod("load");
		load.setAccessible(true);
		assertEquals(30, ((EldeLinConfig) load.invoke(null)).highlightRangeBlocks);
	}

	@Test
	void litematicaSearchMatchesTheMaterialListsItems() throws IOException {
		fill("Materials");
		// The list holds two entries, so the label reads 2 item types. The trapped chest holds
		// iron and is outlined.
		String on = run("litematica list iron_ingot cobblestone", "key U", "render");
		assertTrue(on.contains("Litematica search: On (2 item types)") && on.contains("box 2 64 -4"), on);
		// Leaving material-list mode falls back to the query, which reset left empty, so nothing
		// matches.
		String off = run("key U", "render");
		assertTrue(off.contains("Litematica search: Off") && !off.contains("box "), off);
	}

	@Test
	void litematicaSettingsHighlightTheSelectedSchematicsMaterials() throws IOException {
		fill("Schematics");
		// house is three stone blocks and tower one iron block. Opening Litematica Settings
		// selects house first.
		run("litematica place house stone*3", "litematica place tower iron_ingot", "key N", "click Litematica Settings");
		// The schematic button names the current selection. Clicking it moves house on to tower,
		// whose iron is then highlighted.
		String out = run("click Schematic: house", "click Highlight Materials", "render");
		assertTrue(out.contains("Schematic: tower") && out.contains("[x] Highlight Materials") && out.contains("box 2 64 -4"), out);
		// A second click turns the highlight off. With the empty query, no box is left.
		assertFalse(run("click Highlight Materials", "render").contains("box "));
		assertTrue(run("click Back", "render").contains("screen: Where Is It - Settings"));
	}

	@Test
	void storeSavesLoadsForgetsAndDeletes() throws IOException {
		run("join sp Store");
		class_1937 world = CLIENT.field_1687;
		ChestDataStore store = ChestDataStore.INSTANCE;
		// The shulker box holds two diamonds, to check that nested contents survive a save and
		// load.
		store.recordChest(world.method_27983(), new class_2338(1, 2, 3), List.of(Main.parseStack("shulker_box{diamond*2}")));
		store.recordChest(world.method_27983(), new class_2338(4, 5, 6), List.of());
		// Forgetting the empty record leaves exactly one chest, which the iterator().next() below
		// relies on.
		store.forget(world.method_27983(), new class_2338(4, 5, 6));
		store.saveForCurrentWorld(world);
		// clearAll empties memory, so the check below shows that the later load is what brings the
		// chest back.
		store.clearAll();
		assertTrue(records().isEmpty());
		store.loadForCurrentWorld(world);
		ChestDataStore.ChestRecord chest = store.getChests(world.method_27983()).iterator().next();
		assertEquals(new class_2338(1, 2, 3), chest.pos);
		assertEquals("Diamond", chest.items.get(0).method_58694(class_9334.field_49622).method_59714().iterator().next().method_7964().getString());
		// Deleting removes both the world file and the in-memory records.
		store.deleteSavedDataForCurrentWorld();
		assertFalse(Files.exists(worldFile("sp_Store")));
		assertTrue(records().isEmpty());
	}
}
