// Stand-in's own client entrypoint: adds "litematica list" and "litematica place" to the stand-in client.
package fi.dy.masa.litematica;

import fi.dy.masa.litematica.data.DataManager;
import fi.dy.masa.litematica.materials.MaterialListBase;
import fi.dy.masa.litematica.materials.MaterialListEntry;
import fi.dy.masa.litematica.schematic.LitematicaSchematic;
import fi.dy.masa.litematica.schematic.placement.SchematicPlacement;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import net.fabricmc.api.ClientModInitializer;
import net.minecraft.class_1799;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.client.main.Main;

public class StandInCommands implements ClientModInitializer {
	@Override
	public void onInitializeClient() {
		Main.COMMANDS.put("litematica", a -> {
			boolean list = a[1].equals("list");
			if (!list && !a[1].equals("place")) throw new IllegalArgumentException("litematica list or litematica place");
			List<class_1799> stacks = Arrays.stream(a, list ? 2 : 3, a.length).map(Main::parseStack).toList();
			if (list) {
				MaterialListBase materials = new MaterialListBase();
				stacks.forEach(stack -> materials.getMaterialsAll().add(new MaterialListEntry(stack)));
				DataManager.setMaterialList(materials);
				return;
			}
			List<class_2248> blocks = new ArrayList<>();
			for (class_1799 stack : stacks) {
				for (int i = 0; i < stack.method_7947(); i++) blocks.add(class_2246.byId(stack.method_7909().id));
			}
			DataManager.getSchematicPlacementManager().getAllSchematicsPlacements().add(new SchematicPlacement(a[2], new LitematicaSchematic(blocks)));
		});
	}
}
