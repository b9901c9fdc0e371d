// Stand-in for Litematica's data manager: the open material list (null when none) and the placements.
package fi.dy.masa.litematica.data;

import fi.dy.masa.litematica.materials.MaterialListBase;
import fi.dy.masa.litematica.schematic.placement.SchematicPlacementManager;

public final class DataManager {
	private static final SchematicPlacementManager PLACEMENTS = new SchematicPlacementManager();
	private static MaterialListBase materialList;

	public static MaterialListBase getMaterialList() {
		return materialList;
	}

	public static void setMaterialList(MaterialListBase list) {
		materialList = list;
	}

	public static SchematicPlacementManager getSchematicPlacementManager() {
		return PLACEMENTS;
	}
}
