package com.eldelin;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderEvents;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1921;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_238;
import net.minecraft.class_243;
import net.minecraft.class_310;
import net.minecraft.class_4588;
import net.minecraft.class_9276;
import net.minecraft.class_9288;
import net.minecraft.class_9334;
import net.minecraft.class_9974;

/**
 * Outlines the remembered containers that match the search query or, in material-list mode,
 * hold one of the target items. Matches are worked out from ChestDataStore on every call.
 */
@Environment(EnvType.CLIENT)
public final class ChestHighlightRenderer {

	private static String query = "";
	private static boolean highlightsEnabled = true;
	// Null outside material-list mode.
	private static Set<class_1792> materialListTargets = null;

	private ChestHighlightRenderer() {}

	public static void register() {
		WorldRenderEvents.AFTER_ENTITIES.register(ChestHighlightRenderer::render);
	}

	public static String getQuery() {
		return query;
	}

	public static void setQuery(String newQuery) {
		query = newQuery;
	}

	public static boolean toggleHighlightsEnabled() {
		highlightsEnabled = !highlightsEnabled;
		return highlightsEnabled;
	}

	public static void setMaterialListTargets(Set<class_1792> targets) {
		materialListTargets = targets;
	}

	public static boolean isMaterialListMode() {
		return materialListTargets != null;
	}

	public static void exitMaterialListMode() {
		materialListTargets = null;
	}

	public static int getMatchCount() {
		return matchingChests().size();
	}

	public static int getGlowingCount() {
		return glowingChests().size();
	}

	private static List<ChestDataStore.ChestRecord> matchingChests() {
		class_310 client = class_310.method_1551();
		List<ChestDataStore.ChestRecord> matches = new ArrayList<>();
		if (client.field_1687 == null) return matches;
		for (ChestDataStore.ChestRecord chest : ChestDataStore.INSTANCE.getChests(client.field_1687.method_27983())) {
			boolean enderChest = blockAt(chest) == class_2246.field_10443;
			if ((!enderChest || EldeLinConfig.INSTANCE.includeEnderChest) && anyStackMatches(chest.items)) {
				matches.add(chest);
			}
		}
		return matches;
	}

	// Glowing means highlights are on and the container is within range of the player.
	private static List<ChestDataStore.ChestRecord> glowingChests() {
		class_310 client = class_310.method_1551();
		if (!highlightsEnabled || client.field_1724 == null) return List.of();
		class_243 player = client.field_1724.method_73189();
		double range = EldeLinConfig.INSTANCE.highlightRangeBlocks;
		return matchingChests().stream()
				.filter(chest -> player.method_1028(chest.pos.method_10263() + 0.5, chest.pos.method_10264() + 0.5, chest.pos.method_10260() + 0.5) <= range * range)
				.toList();
	}

	// Shulker boxes and bundles are searched in turn, so a bundle in a shulker box counts when both are on.
	private static boolean anyStackMatches(Iterable<class_1799> stacks) {
		for (class_1799 stack : stacks) {
			if (stackMatches(stack)) return true;
			class_9288 shulkerContents = stack.method_58694(class_9334.field_49622);
			if (EldeLinConfig.INSTANCE.shulkerSupport && shulkerContents != null && anyStackMatches(shulkerContents.method_59714())) return true;
			class_9276 bundleContents = stack.method_58694(class_9334.field_49650);
			if (EldeLinConfig.INSTANCE.bundleSupport && bundleContents != null && anyStackMatches(bundleContents.method_57421())) return true;
		}
		return false;
	}

	private static boolean stackMatches(class_1799 stack) {
		if (isMaterialListMode()) return materialListTargets.contains(stack.method_7909());
		// An empty query matches nothing, so no container glows before the player types.
		return !query.isEmpty() && stack.method_7964().getString().toLowerCase(Locale.ROOT).contains(query.toLowerCase(Locale.ROOT));
	}

	private static class_2248 blockAt(ChestDataStore.ChestRecord chest) {
		return class_310.method_1551().field_1687.method_8320(chest.pos).method_26204();
	}

	private static void render(WorldRenderContext context) {
		// Boxes are drawn relative to the camera.
		class_243 camera = class_310.method_1551().field_1773.method_19418().method_19326();
		class_4588 lines = context.consumers().method_73477(class_1921.method_23594());
		HighlightColor color = EldeLinConfig.INSTANCE.highlightColor;
		for (ChestDataStore.ChestRecord chest : glowingChests()) {
			class_238 box = new class_238(chest.pos).method_989(-camera.x(), -camera.y(), -camera.z());
			// A flagged trapped chest glows red as a warning, whatever the chosen colour.
			if (EldeLinConfig.INSTANCE.flagTrappedChests && blockAt(chest) == class_2246.field_10380) {
				class_9974.method_62295(context.matrices().method_23760(), lines, box, 1.0f, 0.0f, 0.0f, 1.0f);
			} else {
				class_9974.method_62295(context.matrices().method_23760(), lines, box, color.r, color.g, color.b, 1.0f);
			}
		}
	}
}
