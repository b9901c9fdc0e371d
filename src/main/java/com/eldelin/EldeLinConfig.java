package com.eldelin;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonParseException;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;

/**
 * Simple JSON-backed config stored as eldelin.json in the config directory.
 */
@Environment(EnvType.CLIENT)
public class EldeLinConfig {

	/**
	 * Resolved once when the class loads.
	 */
	private static final Path CONFIG_PATH = FabricLoader.getInstance().getConfigDir().resolve("eldelin.json");
	private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();

	/**
	 * Must stay below CONFIG_PATH and GSON. Static fields initialise in order, so load() would
	 * otherwise see them as null.
	 */
	public static final EldeLinConfig INSTANCE = load();

	// Whether searches should also look inside shulker boxes found inside containers.
	public boolean shulkerSupport = true;

	// Whether searches should also look inside bundles found inside containers.
	public boolean bundleSupport = true;

	// Whether trapped chests are flagged (glow red as a warning).
	public boolean flagTrappedChests = false;

	// Whether the ender chest should also be included in searches.
	public boolean includeEnderChest = false;

	/** The highlight color, cycled on the config screen. */
	public HighlightColor highlightColor = HighlightColor.WHITE;

	/** How far away (blocks) from the player a chest highlight is drawn. */
	public int highlightRangeBlocks = 30;

	public void save() {
		try {
			// Unlike the chest data, the parent directory is not created here.
			Files.writeString(CONFIG_PATH, GSON.toJson(this));
		} catch (IOException e) {
			EldeLinMod.LOGGER.warn("Failed to save Chest Finder config", e);
		}
	}

	private static EldeLinConfig load() {
		try {
			if (Files.exists(CONFIG_PATH)) {
				String json = Files.readString(CONFIG_PATH);
				// Gson builds the object through the no-arg constructor, so keys missing from the
				// file keep the field defaults. An empty file gives null.
				EldeLinConfig loaded = GSON.fromJson(json, EldeLinConfig.class);
				if (loaded != null) {
					return loaded;
				}
			}
		} catch (IOException | JsonParseException e) {
			EldeLinMod.LOGGER.warn("Failed to load Chest Finder config, using defaults", e);
		}
		return new EldeLinConfig();
	}
}
