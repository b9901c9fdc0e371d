package com.eldelin;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mojang.serialization.JsonOps;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1799;
import net.minecraft.class_1937;
import net.minecraft.class_2338;
import net.minecraft.class_2960;
import net.minecraft.class_310;
import net.minecraft.class_5321;
import net.minecraft.class_6903;
import net.minecraft.class_7924;

/**
 * Remembers every chest (and other container) the player has opened in the
 * current world, along with a snapshot of the items inside it at the time.
 * Nothing here is read live from the world – we rely entirely on this cached
 * snapshot, which is why it has to be persisted to disk.
 */
@Environment(EnvType.CLIENT)
public class ChestDataStore {

	/**
	 * One shared instance backs every caller. The maps are plain HashMaps with no locking, so all
	 * access has to stay on a single thread.
	 */
	public static final ChestDataStore INSTANCE = new ChestDataStore();

	@Environment(EnvType.CLIENT)
	public static class ChestRecord {
		public final class_2338 pos;
		public final List<class_1799> items;
		/** System time of the last time this chest's contents were seen/recorded. Not persisted across restarts – set fresh to "now" when a chest is loaded back in. */
		public final long lastSeenMillis;

		public ChestRecord(class_2338 pos, List<class_1799> items) {
			this.pos = pos;
			this.items = items;
			this.lastSeenMillis = System.currentTimeMillis();
		}
	}

	// Outer map: which dimension. Inner map: which block position within that dimension.
	private final Map<class_5321<class_1937>, Map<class_2338, ChestRecord>> chestsByDimension = new HashMap<>();

	/**
	 * Replaces any earlier record at the same position. The dimension's map is created the first
	 * time that dimension is used. The items list is stored by reference, not copied.
	 */
	public void recordChest(class_5321<class_1937> dimension, class_2338 pos, List<class_1799> items) {
		this.chestsByDimension
				.computeIfAbsent(dimension, ignored -> new HashMap<>())
				.put(pos.method_10062(), new ChestRecord(pos.method_10062(), items));
	}

	/**
	 * Returns a live view of the stored records, so later record or forget calls show through it.
	 * For a dimension with no recorded chests, it returns an empty, unmodifiable collection.
	 */
	public Collection<ChestRecord> getChests(class_5321<class_1937> dimension) {
		return this.chestsByDimension.getOrDefault(dimension, Collections.emptyMap()).values();
	}

	/** Forgets a single chest. */
	public void forget(class_5321<class_1937> dimension, class_2338 pos) {
		Map<class_2338, ChestRecord> chests = this.chestsByDimension.get(dimension);
		if (chests != null) {
			chests.remove(pos);
		}
	}

	// ===========================================================================
	// Persistence – one JSON file per world.
	// ===========================================================================

	/** Wipes every tracked chest from memory (does not touch the saved file). */
	public void clearAll() {
		this.chestsByDimension.clear();
	}

	/**
	 * Rewrites the whole file from memory on every call. Any failure is logged and swallowed, and
	 * the file is not written atomically.
	 */
	public void saveForCurrentWorld(class_1937 world) {
		class_310 client = class_310.method_1551();
		Path file = WorldSaveKey.getDataFile(client);

		try {
			Files.createDirectories(file.getParent());

			// Built the same way in loadForCurrentWorld. Encoding and parsing have to use matching
			// ops, so both need the current world.
			class_6903<JsonElement> ops = world.method_30349().method_57093(JsonOps.INSTANCE);
			JsonObject root = new JsonObject();

			for (Map.Entry<class_5321<class_1937>, Map<class_2338, ChestRecord>> dimEntry : this.chestsByDimension.entrySet()) {
				JsonObject dimObj = new JsonObject();

				for (Map.Entry<class_2338, ChestRecord> chestEntry : dimEntry.getValue().entrySet()) {
					class_2338 pos = chestEntry.getKey();
					JsonArray itemsArray = new JsonArray();

					for (class_1799 stack : chestEntry.getValue().items) {
						// A stack that fails to encode is logged and left out, so the saved array
						// can be shorter than the list in memory.
						class_1799.field_24671
								.encodeStart(ops, stack)
								.resultOrPartial(error -> EldeLinMod.LOGGER.warn("Skipping item while saving: {}", error))
								.ifPresent(itemsArray::add);
					}

					// Key format is "x,y,z", for example "-12,64,305". loadForCurrentWorld splits
					// on commas, so the order and separator must stay in step.
					dimObj.add(pos.method_10263() + "," + pos.method_10264() + "," + pos.method_10260(), itemsArray);
				}

				root.add(dimEntry.getKey().method_29177().toString(), dimObj);
			}

			Files.writeString(file, new Gson().toJson(root));
		} catch (Exception e) {
			EldeLinMod.LOGGER.warn("Failed to save Chest Finder world data", e);
		}
	}

	public void loadForCurrentWorld(class_1937 world) {
		// Cleared first, so a missing or unreadable file leaves an empty store instead of the
		// previous world's chests.
		this.chestsByDimension.clear();

		class_310 client = class_310.method_1551();
		Path file = WorldSaveKey.getDataFile(client);
		if (!Files.exists(file)) return;

		try {
			JsonObject root = JsonParser.parseString(Files.readString(file)).getAsJsonObject();
			class_6903<JsonElement> ops = world.method_30349().method_57093(JsonOps.INSTANCE);

			for (String dimKey : root.keySet()) {
				class_5321<class_1937> dimension = class_5321.method_29179(
						class_7924.field_41223,
						class_2960.method_60654(dimKey)
				);

				JsonObject dimObj = root.getAsJsonObject(dimKey);
				Map<class_2338, ChestRecord> chests = new HashMap<>();

				for (String posKey : dimObj.keySet()) {
					// A key that doesn't have three comma-separated integers throws here. That
					// aborts the rest of the load, but dimensions already put into the map are
					// kept.
					String[] parts = posKey.split(",");
					class_2338 pos = new class_2338(
							Integer.parseInt(parts[0]),
							Integer.parseInt(parts[1]),
							Integer.parseInt(parts[2])
					);

					List<class_1799> items = new ArrayList<>();
					JsonArray itemsArray = dimObj.getAsJsonArray(posKey);

					for (JsonElement itemElement : itemsArray) {
						class_1799.field_24671
								.parse(ops, itemElement)
								.resultOrPartial(error -> EldeLinMod.LOGGER.warn("Skipping item while loading: {}", error))
								.ifPresent(items::add);
					}

					// Loaded records get the current time as lastSeenMillis, not the time they
					// were saved.
					chests.put(pos, new ChestRecord(pos, items));
				}

				// A dimension is only added once all of its chests have parsed.
				this.chestsByDimension.put(dimension, chests);
			}
		} catch (Exception e) {
			EldeLinMod.LOGGER.warn("Failed to load Chest Finder world data, starting fresh", e);
		}
	}

	/** Deletes this world's saved chest data file and clears what's currently in memory. */
	public void deleteSavedDataForCurrentWorld() {
		this.clearAll();
		try {
			Files.deleteIfExists(WorldSaveKey.getDataFile(class_310.method_1551()));
		} catch (IOException e) {
			EldeLinMod.LOGGER.warn("Failed to delete Chest Finder world data", e);
		}
	}
}
