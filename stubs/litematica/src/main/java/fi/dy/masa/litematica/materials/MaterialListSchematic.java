// Stand-in for a schematic's material list: its blocks as items, counts summed.
package fi.dy.masa.litematica.materials;

import fi.dy.masa.litematica.schematic.LitematicaSchematic;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_2248;

public class MaterialListSchematic extends MaterialListBase {
	/**
	 * Ignores reCreate, which in Litematica decides whether the list is built.
	 */
	public MaterialListSchematic(LitematicaSchematic schematic, boolean reCreate) {
		Map<class_1792, Integer> counts = new LinkedHashMap<>();
		for (class_2248 block : schematic.blocks()) counts.merge(block.method_8389(), 1, Integer::sum);
		counts.forEach((item, count) -> getMaterialsAll().add(new MaterialListEntry(new class_1799(item, count))));
	}
}
