// Stand-in for a Litematica schematic placement: a name and a schematic.
package fi.dy.masa.litematica.schematic.placement;

import fi.dy.masa.litematica.schematic.LitematicaSchematic;

public record SchematicPlacement(String name, LitematicaSchematic schematic) {
	public String getName() {
		return name;
	}

	public LitematicaSchematic getSchematic() {
		return schematic;
	}
}
