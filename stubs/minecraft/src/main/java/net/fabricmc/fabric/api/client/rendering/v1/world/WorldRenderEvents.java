// Stand-in for Fabric API's world render events: after the entities are drawn.
package net.fabricmc.fabric.api.client.rendering.v1.world;

import net.fabricmc.fabric.api.event.Event;

public final class WorldRenderEvents {
	public static final Event<AfterEntities> AFTER_ENTITIES = new Event<>(handlers -> context -> handlers.forEach(h -> h.afterEntities(context)));

	public interface AfterEntities {
		void afterEntities(WorldRenderContext context);
	}
}
