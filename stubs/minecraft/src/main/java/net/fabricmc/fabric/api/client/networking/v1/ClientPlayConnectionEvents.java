// Stand-in for Fabric API's connection events; the stand-in has no network handler or packet sender, so both come as null.
package net.fabricmc.fabric.api.client.networking.v1;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_310;

public final class ClientPlayConnectionEvents {
	public static final Event<Join> JOIN = new Event<>(handlers -> (handler, sender, client) -> handlers.forEach(h -> h.onPlayReady(handler, sender, client)));

	public interface Join {
		void onPlayReady(Object handler, Object sender, class_310 client);
	}
}
