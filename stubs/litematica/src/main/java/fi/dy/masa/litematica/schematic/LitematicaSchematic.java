// Stand-in for a Litematica schematic: its blocks.
package fi.dy.masa.litematica.schematic;

import java.util.List;

import net.minecraft.class_2248;

public record LitematicaSchematic(List<class_2248> blocks) {
}
