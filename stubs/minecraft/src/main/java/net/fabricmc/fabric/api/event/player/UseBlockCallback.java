// Stand-in for Fabric API's use-block event; the stand-in has no hands, so the hand comes as null.
package net.fabricmc.fabric.api.event.player;

import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_1269;
import net.minecraft.class_1937;
import net.minecraft.class_3965;
import net.minecraft.class_746;

public interface UseBlockCallback {
	Event<UseBlockCallback> EVENT = new Event<>(handlers -> (player, world, hand, hitResult) -> {
		handlers.forEach(h -> h.interact(player, world, hand, hitResult));
		return class_1269.field_5811;
	});

	class_1269 interact(class_746 player, class_1937 world, Object hand, class_3965 hitResult);
}
