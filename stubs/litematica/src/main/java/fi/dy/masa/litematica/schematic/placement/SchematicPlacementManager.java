// Stand-in for Litematica's placement manager: the loaded placements.
package fi.dy.masa.litematica.schematic.placement;

import java.util.ArrayList;
import java.util.List;

public class SchematicPlacementManager {
	private final List<SchematicPlacement> placements = new ArrayList<>();

	public List<SchematicPlacement> getAllSchematicsPlacements() {
		return placements;
	}
}
