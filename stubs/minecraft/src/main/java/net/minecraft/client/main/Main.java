// Stand-in for the Minecraft client's start class: loads the mods, then runs one typed command a line.
package net.minecraft.client.main;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Consumer;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.event.lifecycle.v1.ClientTickEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderContext;
import net.fabricmc.fabric.api.client.rendering.v1.world.WorldRenderEvents;
import net.fabricmc.fabric.api.event.player.UseBlockCallback;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.*;

public final class Main {
	// Commands that other stand-ins add, by their first word.
	public static final Map<String, Consumer<String[]>> COMMANDS = new HashMap<>();
	private static boolean started;

	/**
	 * Unlike Minecraft's client start class, which opens the game from launch arguments, this
	 * ignores its arguments and reads commands from standard input until it ends or a line reads
	 * quit.
	 */
	public static void main(String[] args) throws Exception {
		start();
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("quit"); ) {
			if (!line.isBlank()) System.out.print(run(line));
		}
	}

	public static synchronized void start() throws ReflectiveOperationException {
		if (started) return;
		started = true;
		for (ModInitializer mod : FabricLoader.getInstance().getEntrypoints("main", ModInitializer.class)) mod.onInitialize();
		for (ClientModInitializer mod : FabricLoader.getInstance().getEntrypoints("client", ClientModInitializer.class)) mod.onInitializeClient();
	}

	// Runs one command and returns what it prints.
	public static String run(String line) {
		String[] a = line.trim().split("\\s+");
		String rest = line.trim().substring(a[0].length()).trim();
		class_310 client = class_310.method_1551();
		try {
			switch (a[0]) {
				case "join" -> join(client, a);
				case "block" -> {
					class_2680 state = new class_2680(class_2246.byId(a[4]));
					if (state.method_26204() instanceof class_2281) {
						state.with(class_2281.field_10770, a.length < 6 || a[5].equals("single") ? class_2745.field_12569 : class_2745.valueOf(a[5].toUpperCase(Locale.ROOT)))
								.with(class_2281.field_10768, a.length < 7 ? class_2350.NORTH : class_2350.valueOf(a[6].toUpperCase(Locale.ROOT)));
					}
					client.field_1687.setBlockState(pos(a), state);
				}
				case "at" -> client.field_1724.pos = new class_243(Double.parseDouble(a[1]), Double.parseDouble(a[2]), Double.parseDouble(a[3]));
				// Passes a null hand, where Minecraft passes the hand the player used.
				case "use" -> UseBlockCallback.EVENT.invoker().interact(client.field_1724, client.field_1687, null, new class_3965(pos(a)));
				case "open" -> {
					class_1703 menu = new class_1703();
					class_1263 container = new class_1263() {};
					for (int i = 1; i < a.length; i++) menu.field_7761.add(new class_1735(container, parseStack(a[i])));
					class_1661 inventory = client.field_1724.method_31548();
					inventory.stacks.forEach(stack -> menu.field_7761.add(new class_1735(inventory, stack)));
					client.method_1507(new class_465<>(menu, class_2561.method_43470("Container")));
				}
				case "key" -> {
					if (a[1].equals("ESC")) {
						if (client.screen != null) client.screen.method_25419();
					} else if (client.screen != null) {
						return "the open screen takes the key; press ESC first\n";
					} else {
						// GLFW's letter key codes are the letters' ASCII codes.
						class_304.BY_CODE.get((int) a[1].charAt(0)).press();
					}
					ClientTickEvents.END_CLIENT_TICK.invoker().onEndTick(client);
				}
				case "type" -> ((class_342) client.screen.focused).method_1867(rest);
				case "click" -> {
					class_339 widget = widget(client, rest);
					if (!widget.field_22763) return "disabled: " + widget.tooltip.text().getString() + "\n";
					widget.onPress();
				}
				case "slide" -> ((class_357) widget(client, rest.substring(0, rest.lastIndexOf(' ')))).setValue(Double.parseDouble(a[a.length - 1]));
				case "render" -> {
					return render(client);
				}
				default -> {
					if (!COMMANDS.containsKey(a[0])) return "unknown command: " + a[0] + "\n";
					COMMANDS.get(a[0]).accept(a);
				}
			}
			return "";
		} catch (RuntimeException e) {
			return "could not run \"" + line.trim() + "\": " + e + "\n";
		}
	}

	private static void join(class_310 client, String[] a) {
		boolean singleplayer = a[1].equals("sp");
		if (!singleplayer && !a[1].equals("mp")) throw new IllegalArgumentException("join sp or join mp");
		client.server = singleplayer ? new class_1132(Path.of("saves", a[2])) : null;
		client.serverInfo = singleplayer ? null : new class_642(a[2]);
		client.field_1687 = new class_1937(class_5321.method_29179(class_7924.field_41223, class_2960.method_60654(a.length > 3 ? a[3] : "minecraft:overworld")));
		client.field_1724 = new class_746();
		// Passes null for the network handler and packet sender, which Minecraft's client
		// supplies.
		ClientPlayConnectionEvents.JOIN.invoker().onPlayReady(null, null, client);
	}

	private static class_2338 pos(String[] a) {
		return new class_2338(Integer.parseInt(a[1]), Integer.parseInt(a[2]), Integer.parseInt(a[3]));
	}

	private static class_339 widget(class_310 client, String label) {
		return client.screen.children.stream().filter(w -> w.method_25369().getString().startsWith(label)).findFirst()
				.orElseThrow(() -> new IllegalArgumentException("no widget labelled " + label));
	}

	// Parses id[*count][{stack,...}]: the stacks in braces go into a bundle's or else a container's contents.
	public static class_1799 parseStack(String text) {
		int brace = text.indexOf('{');
		String head = brace < 0 ? text : text.substring(0, brace);
		String[] idAndCount = head.split("\\*");
		class_1799 stack = new class_1799(class_1792.of(idAndCount[0]), idAndCount.length > 1 ? Integer.parseInt(idAndCount[1]) : 1);
		if (brace >= 0) {
			if (!text.endsWith("}")) throw new IllegalArgumentException("no closing } in " + text);
			List<class_1799> inner = new ArrayList<>();
			int depth = 0;
			int start = brace + 1;
			for (int i = start; i < text.length() - 1; i++) {
				char c = text.charAt(i);
				if (c == '{') depth++;
				if (c == '}') depth--;
				if (c == ',' && depth == 0) {
					inner.add(parseStack(text.substring(start, i)));
					start = i + 1;
				}
			}
			inner.add(parseStack(text.substring(start, text.length() - 1)));
			stack.set(head.contains("bundle") ? class_9334.field_49650 : class_9334.field_49622, inner);
		}
		return stack;
	}

	private static String render(class_310 client) {
		StringBuilder out = new StringBuilder();
		if (client.screen != null) {
			out.append("screen: ").append(client.screen.title.getString()).append('\n');
			class_332 graphics = new class_332();
			client.screen.method_25394(graphics, 0, 0, 0);
			graphics.texts.forEach(text -> out.append("  text: ").append(text).append('\n'));
			for (class_339 widget : client.screen.children) {
				out.append("  widget: ");
				if (widget instanceof class_4286 checkbox) out.append(checkbox.checked ? "[x] " : "[ ] ");
				out.append(widget.method_25369().getString());
				if (widget instanceof class_342 field) out.append(": ").append(field.method_1882());
				if (!widget.field_22763) out.append(" (disabled: ").append(widget.tooltip.text().getString()).append(')');
				out.append('\n');
			}
		}
		if (client.field_1724 != null && client.field_1724.actionBar != null) {
			out.append("action bar: ").append(client.field_1724.actionBar.getString()).append('\n');
		}
		if (client.field_1687 != null) {
			class_4588 lines = new class_4588();
			WorldRenderEvents.AFTER_ENTITIES.invoker().afterEntities(new WorldRenderContext(new class_4587(), layer -> lines));
			lines.boxes.forEach(box -> out.append(box).append('\n'));
		}
		return out.toString();
	}
}
