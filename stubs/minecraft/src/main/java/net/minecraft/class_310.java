// Stand-in for the Minecraft client: player, world, open screen, and the server joined.
package net.minecraft;

import net.fabricmc.fabric.api.client.screen.v1.ScreenEvents;

public class class_310 {
	private static final class_310 INSTANCE = new class_310();
	public class_746 field_1724;
	public class_1937 field_1687;
	public final class_757 field_1773 = new class_757();
	public class_437 screen;
	public class_1132 server;
	public class_642 serverInfo;

	public static class_310 method_1551() {
		return INSTANCE;
	}

	public class_1132 method_1576() {
		return server;
	}

	public class_642 method_1558() {
		return serverInfo;
	}

	public void method_1507(class_437 next) {
		if (screen != null) {
			ScreenEvents.remove(screen).invoker().onRemove(screen);
		}
		screen = next;
		if (next != null) {
			// Always a fixed 427 by 240 size, where Minecraft passes the window's scaled size.
			next.method_25423(this, 427, 240);
			ScreenEvents.AFTER_INIT.invoker().afterInit(this, next, 427, 240);
		}
	}
}
