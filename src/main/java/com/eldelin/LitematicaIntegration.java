package com.eldelin;

import fi.dy.masa.litematica.data.DataManager;
import fi.dy.masa.litematica.materials.MaterialListBase;
import fi.dy.masa.litematica.materials.MaterialListEntry;
import fi.dy.masa.litematica.materials.MaterialListSchematic;
import fi.dy.masa.litematica.schematic.LitematicaSchematic;
import fi.dy.masa.litematica.schematic.placement.SchematicPlacement;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.fabricmc.loader.api.FabricLoader;
import net.minecraft.class_1792;

/**
 * Bridges EldeLin with the Litematica mod (optional dependency).
 *
 * All Litematica class references are kept in private helper methods, which
 * the public methods only reach after checking {@link #isLitematicaLoaded()}.
 */
@Environment(EnvType.CLIENT)
public final class LitematicaIntegration {

    private LitematicaIntegration() {}

    // -------------------------------------------------------------------------
    // Public API
    // -------------------------------------------------------------------------

    /** Returns true when the Litematica mod is present at runtime. */
    public static boolean isLitematicaLoaded() {
        return FabricLoader.getInstance().isModLoaded("litematica");
    }

    /**
     * Returns the set of items from the currently active Litematica material
     * list, or {@code null} if Litematica is absent or no material list is open.
     */
    public static Set<class_1792> getMaterialListTargetItems() {
        // The loaded check must run before any helper is called, so Litematica classes are only
        // resolved when the mod is present.
        if (!isLitematicaLoaded()) return null;
        return readActiveMaterialList();
    }

    /**
     * Returns all currently loaded schematic placements by name, or an empty
     * list if Litematica is absent.
     */
    public static List<SchematicOption> listLoadedSchematics() {
        if (!isLitematicaLoaded()) return List.of();
        return readSchematicPlacements();
    }

    /**
     * Returns a material-list item set for the given schematic handle (as
     * returned in {@link #listLoadedSchematics()}), or an empty set.
     */
    public static Set<class_1792> getMaterialListForSchematic(Object schematicHandle) {
        // A null handle yields an empty set rather than an exception.
        if (!isLitematicaLoaded() || schematicHandle == null) return Set.of();
        return computeMaterialListForSchematic(schematicHandle);
    }

    // -------------------------------------------------------------------------
    // Litematica-specific methods below.
    // -------------------------------------------------------------------------

    @Environment(EnvType.CLIENT)
    public record SchematicOption(String name, Object schematicHandle) {}

    /**
     * Returns null, not an empty set, when no list is open, so callers can tell "no list" from
     * "list with no entries". Repeated entries for the same item collapse into one set element.
     */
    private static Set<class_1792> readActiveMaterialList() {
        MaterialListBase ml = DataManager.getMaterialList();
        if (ml == null) return null;
        Set<class_1792> items = new HashSet<>();
        for (MaterialListEntry entry : ml.getMaterialsAll()) {
            items.add(entry.getStack().method_7909());
        }
        return items;
    }

    private static List<SchematicOption> readSchematicPlacements() {
        List<SchematicOption> options = new ArrayList<>();
        // One option per placement and names are not deduplicated, so two placements can show
        // identical labels.
        for (SchematicPlacement p : DataManager.getSchematicPlacementManager().getAllSchematicsPlacements()) {
            options.add(new SchematicOption(p.getName(), p.getSchematic()));
        }
        return options;
    }

    /**
     * The handle must be a LitematicaSchematic, as stored by readSchematicPlacements; any other
     * object throws ClassCastException. A new material list is built on every call.
     */
    private static Set<class_1792> computeMaterialListForSchematic(Object schematicHandle) {
        LitematicaSchematic schematic = (LitematicaSchematic) schematicHandle;
        MaterialListSchematic ml = new MaterialListSchematic(schematic, true);
        Set<class_1792> items = new HashSet<>();
        for (MaterialListEntry entry : ml.getMaterialsAll()) {
            items.add(entry.getStack().method_7909());
        }
        return items;
    }
}
