package com.eldelin;

import java.nio.file.Path;
import java.util.regex.Pattern;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_310;
import net.minecraft.class_5218;
import net.minecraft.class_642;

/**
 * Derives a filesystem-safe key that identifies the currently-loaded world
 * (single-player save or multiplayer server).
 */
@Environment(EnvType.CLIENT)
public final class WorldSaveKey {

    /**
     * Anything other than ASCII letters, digits, '_' and '-' becomes '_'. For example,
     * "play.example.com:25565" gives "play_example_com_25565". Different names such as "a.b" and
     * "a b" map to the same key.
     */
    private static final Pattern UNSAFE_CHARS = Pattern.compile("[^a-zA-Z0-9_-]");

    private WorldSaveKey() {}

    /**
     * Returns a key string for the current world/server, or "unknown_world"
     * if neither can be determined.
     *
     * Examples:
     *   sp_New_World
     *   mp_play_server_example
     */
    public static String get(class_310 client) {
        // ── Single-player ──────────────────────────────────────
        if (client.method_1576() != null) {
            try {
                Path levelPath =
                        client.method_1576().method_27050(class_5218.field_24188);
                // The root save path may end in "." — normalize to get the save folder name
                String dirName = levelPath.normalize().getFileName().toString();
                return "sp_" + sanitize(dirName);
            } catch (Exception ignored) {
                // fall through to unknown
            }
            // Reached only when resolving the save path throws. All such worlds share this key.
            return "sp_unknown";
        }

        // ── Multiplayer ───────────────────────────────────────
        class_642 info = client.method_1558();
        // Only reached when method_1576 returned null.
        if (info != null && info.field_3761 != null) {
            // Keyed by the server address from the server entry
            return "mp_" + sanitize(info.field_3761);
        }

        return "unknown_world";
    }

    /**
     * Returns the path to the JSON storage file for the current world.
     * File lives at config/eldelin/worlds/<key>.json
     */
    public static Path getDataFile(class_310 client) {
        String key = get(client);
        Path dir = FabricLoader.getInstance()
                .getConfigDir()
                .resolve("eldelin")
                .resolve("worlds");
        // The directory is not created here. Callers must create it before writing.
        return dir.resolve(key + ".json");
    }

    private static String sanitize(String input) {
        return UNSAFE_CHARS.matcher(input).replaceAll("_");
    }
}
