package com.eldelin;

import static org.junit.jupiter.api.Assertions.assertFalse;

import fi.dy.masa.litematica.data.DataManager;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.class_2338;
import net.minecraft.class_310;
import net.minecraft.client.main.Main;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.BeforeEach;

/**
 * Starts the mod once through the stand-in client and drives it with the client's commands. The
 * mod's state is static, so each test puts back the state it starts from.
 */
abstract class ClientTest {
	static final class_310 CLIENT = class_310.method_1551();

	@BeforeAll
	static void start() throws ReflectiveOperationException {
		Main.start();
	}

	@BeforeEach
	void reset() {
		CLIENT.method_1507(null);
		ChestHighlightRenderer.setQuery("");
		ChestHighlightRenderer.exitMaterialListMode();
		if (!ChestHighlightRenderer.toggleHighlightsEnabled()) ChestHighlightRenderer.toggleHighlightsEnabled();
		EldeLinConfig config = EldeLinConfig.INSTANCE;
		config.shulkerSupport = true;
		config.bundleSupport = true;
		config.flagTrappedChests = false;
		config.includeEnderChest = false;
		config.highlightColor = HighlightColor.WHITE;
		config.highlightRangeBlocks = 30;
		DataManager.setMaterialList(null);
		DataManager.getSchematicPlacementManager().getAllSchematicsPlacements().clear();
	}

	static String run(String... commands) {
		StringBuilder out = new StringBuilder();
		for (String command : commands) out.append(Main.run(command));
		assertFalse(out.toString().matches("(?s).*(could not run|unknown command).*"), out::toString);
		return out.toString();
	}

	/**
	 * A new single-player world with a double chest (iron, and a shulker box holding diamonds and
	 * a bundle of gold), a trapped chest and a barrel 100 blocks away holding iron, and an ender
	 * chest holding an emerald, all opened and closed.
	 */
	static void fill(String world) throws IOException {
		Files.deleteIfExists(worldFile("sp_" + world));
		run("join sp " + world, "at 0 64 0",
				"block 0 64 3 chest left north", "block 1 64 3 chest right north", "use 0 64 3",
				"open iron_ingot*5 shulker_box{diamond*2,bundle{gold_ingot}}", "key ESC",
				"block 2 64 -4 trapped_chest", "use 2 64 -4", "open iron_ingot", "key ESC",
				"block -3 64 0 ender_chest", "use -3 64 0", "open emerald", "key ESC",
				"block 100 64 0 barrel", "use 100 64 0", "open iron_ingot", "key ESC");
	}

	static String search(String query) {
		ChestHighlightRenderer.setQuery("");
		return run("key B", "type " + query, "render", "key ESC");
	}

	static Path worldFile(String key) {
		return Path.of("config", "eldelin", "worlds", key + ".json");
	}

	// The item names recorded at each position of the current dimension.
	static Map<class_2338, List<String>> records() {
		Map<class_2338, List<String>> records = new HashMap<>();
		for (ChestDataStore.ChestRecord chest : ChestDataStore.INSTANCE.getChests(CLIENT.field_1687.method_27983())) {
			records.put(chest.pos, chest.items.stream().map(stack -> stack.method_7964().getString()).toList());
		}
		return records;
	}
}
