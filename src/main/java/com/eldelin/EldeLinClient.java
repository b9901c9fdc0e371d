package com.eldelin;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.keybinding.v1.KeyBindingHelper;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.minecraft.class_124;
import net.minecraft.class_1269;
import net.minecraft.class_1703;
import net.minecraft.class_1735;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2281;
import net.minecraft.class_2338;
import net.minecraft.class_2350;
import net.minecraft.class_2561;
import net.minecraft.class_2586;
import net.minecraft.class_2680;
import net.minecraft.class_2745;
import net.minecraft.class_2960;
import net.minecraft.class_304;
import net.minecraft.class_310;
import net.minecraft.class_3675;
import net.minecraft.class_465;

import org.lwjgl.glfw.GLFW;

/**
 * Recording works in two steps: a block click stores a position, and closing the container screen
 * reads the slots and files them under that position.
 */
@Environment(EnvType.CLIENT)
public class EldeLinClient implements ClientModInitializer {

	public static class_304 openSearchKey;
	public static class_304 openConfigKey;
	public static class_304 toggleHighlightsKey;
	public static class_304 litematicaSearchKey;

	private static final class_304.class_11900 CATEGORY = class_304.class_11900.method_74698(
			class_2960.method_60655("eldelin", "main")
	);

	// Position of the block entity most recently right-clicked; its contents are recorded when the container screen closes.
	private static class_2338 pendingContainerPos = null;

	// Shows a status message in the action bar above the hotbar instead of the chat window.
	private static void showMessage(class_310 client, class_2561 message) {
		if (client.field_1724 != null) {
			client.field_1724.method_7353(message, true);
		}
	}

	// Toggles searching by Litematica's material list on or off and reports the result.
	private static void handleLitematicaToggle(class_310 client) {
		// This is checked first, so switching the mode off works even if Litematica is absent.
		if (ChestHighlightRenderer.isMaterialListMode()) {
			ChestHighlightRenderer.exitMaterialListMode();
			showMessage(client, class_2561.method_43470("Litematica search: Off").method_27692(class_124.field_1054));
			return;
		}

		if (!LitematicaIntegration.isLitematicaLoaded()) {
			showMessage(client, class_2561.method_43470("Litematica isn't installed").method_27692(class_124.field_1061));
			return;
		}

		Set<class_1792> targets = LitematicaIntegration.getMaterialListTargetItems();
		// A null result means the material list isn't open. An empty set is refused too, so the
		// mode is only entered with at least one target.
		if (targets == null) {
			showMessage(client, class_2561.method_43470("Open Litematica's Material List first").method_27692(class_124.field_1061));
			return;
		}

		if (targets.isEmpty()) {
			showMessage(client, class_2561.method_43470("Litematica's material list is empty").method_27692(class_124.field_1061));
			return;
		}

		ChestHighlightRenderer.setMaterialListTargets(targets);
		showMessage(
				client,
				class_2561.method_43470("Litematica search: On (" + targets.size() + " item types)").method_27692(class_124.field_1060)
		);
	}

	@Override
	public void onInitializeClient() {
		openSearchKey = KeyBindingHelper.registerKeyBinding(new class_304(
				"key.eldelin.search",
				class_3675.class_307.field_1668,
				GLFW.GLFW_KEY_B,
				CATEGORY
		));

		openConfigKey = KeyBindingHelper.registerKeyBinding(new class_304(
				"key.eldelin.config",
				class_3675.class_307.field_1668,
				GLFW.GLFW_KEY_N,
				CATEGORY
		));

		toggleHighlightsKey = KeyBindingHelper.registerKeyBinding(new class_304(
				"key.eldelin.toggle",
				class_3675.class_307.field_1668,
				GLFW.GLFW_KEY_H,
				CATEGORY
		));

		litematicaSearchKey = KeyBindingHelper.registerKeyBinding(new class_304(
				"key.eldelin.litematica",
				class_3675.class_307.field_1668,
				GLFW.GLFW_KEY_U,
				CATEGORY
		));

		// Automatically load the right saved file whenever we join a world/server.
		ClientPlayConnectionEvents.JOIN.register((handler, sender, client) -> {
			// Without a world nothing is loaded, and the store keeps whatever it held before.
			if (client.field_1687 != null) {
				ChestDataStore.INSTANCE.loadForCurrentWorld(client.field_1687);
			}
		});

		// Remember which block entity was right-clicked, so its contents can be
		// recorded once its container screen closes.
		UseBlockCallback.EVENT.register((player, world, hand, hitResult) -> {
			// Any block with a block entity arms the position, even if no screen opens. The
			// position stays armed until the next container screen closes.
			if (world.method_8608()) {
				class_2586 blockEntity = world.method_8321(hitResult.method_17777());
				if (blockEntity != null) {
					pendingContainerPos = hitResult.method_17777().method_10062();
				}
			}
			// The same result is returned whether or not a position was stored.
			return class_1269.field_5811;
		});

		// Record whatever this specific container screen was showing when it closes.
		ScreenEvents.AFTER_INIT.register((client, screen, scaledWidth, scaledHeight) -> {
			if (screen instanceof class_465<?> containerScreen) {
				// A close listener is attached to each container screen instance, not registered
				// once globally.
				ScreenEvents.remove(screen).register(screenAtClose -> onContainerClosed(containerScreen));
			}
		});

		ClientTickEvents.END_CLIENT_TICK.register(client -> {
			// Loops until method_1436 returns false, so several presses within one tick each take
			// effect.
			while (openSearchKey.method_1436()) {
				client.method_1507(new ChestSearchScreen());
			}

			while (openConfigKey.method_1436()) {
				client.method_1507(new EldeLinConfigScreen());
			}

			// Toggles highlights on/off, no screen to open.
			while (toggleHighlightsKey.method_1436()) {
				boolean nowEnabled = ChestHighlightRenderer.toggleHighlightsEnabled();
				class_2561 message = nowEnabled
						? class_2561.method_43470("Toggled Highlights: On").method_27692(class_124.field_1060)
						: class_2561.method_43470("Toggled Highlights: Off").method_27692(class_124.field_1061);
				showMessage(client, message);
			}

			// Toggles "search by Litematica's material list" straight on/off.
			while (litematicaSearchKey.method_1436()) {
				handleLitematicaToggle(client);
			}
		});
		ChestHighlightRenderer.register();
	}

	private static void onContainerClosed(class_465<?> screen) {
		class_310 client = class_310.method_1551();
		// Nothing is recorded unless a block was clicked first.
		if (client.field_1724 == null || client.field_1687 == null || pendingContainerPos == null) return;

		class_1703 menu = screen.method_17577();
		List<class_1799> contents = new ArrayList<>();

		// Only non-player slots that pass method_7681 are kept, in menu order. If every slot is
		// filtered out, the empty list is still recorded and replaces the old contents.
		for (class_1735 slot : menu.field_7761) {
			// Skip the player's own inventory slots – we only want the container's contents.
			if (slot.field_7871 != client.field_1724.method_31548() && slot.method_7681()) {
				contents.add(slot.method_7677().method_7972());
			}
		}

		ChestDataStore.INSTANCE.recordChest(client.field_1687.method_27983(), pendingContainerPos, contents);

		// For a double chest, also record the same contents at the other half,
		// found from the direction the chest's blockstate says it connects to.
		class_2680 blockState = client.field_1687.method_8320(pendingContainerPos);
		if (blockState.method_26204() instanceof class_2281 && blockState.method_28498(class_2281.field_10770)) {
			class_2745 chestType = blockState.method_11654(class_2281.field_10770);
			if (chestType != class_2745.field_12569) {
				class_2350 facing = class_2281.method_9758(blockState);
				class_2338 otherHalfPos = pendingContainerPos.method_10093(facing);
				// Both halves get the same list instance, so a change to one record's items shows
				// in the other.
				ChestDataStore.INSTANCE.recordChest(client.field_1687.method_27983(), otherHalfPos, contents);
			}
		}

		// Cleared so a later screen opened without a new click isn't filed under this position.
		// The whole world file is rewritten after every close.
		pendingContainerPos = null;
		ChestDataStore.INSTANCE.saveForCurrentWorld(client.field_1687);
	}
}
