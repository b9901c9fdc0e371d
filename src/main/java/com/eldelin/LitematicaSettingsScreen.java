/*
 * Settings screen for choosing one schematic placement reported by LitematicaIntegration and
 * switching material highlighting for it in ChestHighlightRenderer. Each rebuild re-reads the
 * placement list and corrects selectedIndex so it is either valid or -1. Cycling the selector and
 * ticking the checkbox both reach activateForSelectedSchematic, which fetches that schematic's
 * item set and passes it to the renderer. Unticking the checkbox calls exitMaterialListMode
 * instead.
 */
package com.eldelin;

import java.util.List;
import java.util.Set;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;
import net.minecraft.class_1792;
import net.minecraft.class_2561;
import net.minecraft.class_310;
import net.minecraft.class_4185;
import net.minecraft.class_4286;
import net.minecraft.class_437;
import net.minecraft.class_7919;

/**
 * A simple settings screen for the Litematica integration.
 *
 * Currently exposes:
 *   - A button that cycles through the schematics loaded in Litematica.
 *   - A "Highlight Materials" checkbox that highlights the materials of the
 *     selected schematic.
 */
@Environment(EnvType.CLIENT)
public class LitematicaSettingsScreen extends class_437 {

    private final class_437 parent;

    private List<LitematicaIntegration.SchematicOption> schematics = List.of();
    /**
     * The value -1 means nothing is selected. The field survives rebuilds, so an index that is
     * still in range keeps the user's choice.
     */
    private int selectedIndex = -1;

    private class_4185 schematicButton;
    private class_4286 highlightCheckbox;

    protected LitematicaSettingsScreen(class_437 parent) {
        super(class_2561.method_43470("Litematica Settings"));
        this.parent = parent;
    }

    @Override
    protected void method_25426() {
        super.method_25426();
        int centerX = field_22789 / 2;
        int y = field_22790 / 2 - 40;

        // Refresh schematic list from Litematica on every init call
        schematics = LitematicaIntegration.listLoadedSchematics();
        // An empty list forces -1. An out-of-range index falls back to 0: if the list shrinks from
        // 4 to 2 while the index is 3, it becomes 0. A valid index is kept.
        if (schematics.isEmpty()) {
            selectedIndex = -1;
        } else if (selectedIndex < 0 || selectedIndex >= schematics.size()) {
            selectedIndex = 0;
        }

        // Schematic selector button — clicking cycles to the next schematic
        schematicButton = class_4185.method_46430(
                class_2561.method_43470(currentSchematicLabel()),
                button -> {
                    if (!schematics.isEmpty()) {
                        // The index wraps around, so with 3 schematics index 2 becomes 0. The
                        // label and any active highlight then follow the new selection.
                        selectedIndex = (selectedIndex + 1) % schematics.size();
                        button.method_25355(class_2561.method_43470(currentSchematicLabel()));
                        refreshHighlightIfActive();
                    }
                })
                .method_46433(centerX - 100, y)
                .method_46437(200, 20)
                .method_46431();

        addDrawableChild(schematicButton);
        if (schematics.isEmpty()) {
            // With no schematics the button is disabled and gets a tooltip. The click handler also
            // guards against an empty list.
            schematicButton.field_22763 = false;
            schematicButton.method_47400(class_7919.method_47407(
                    class_2561.method_43470("No schematics currently loaded in Litematica")));
        }

        y += 24;

        // "Highlight Materials" checkbox — highlights the selected schematic's materials
        highlightCheckbox = class_4286.method_54787(
                class_2561.method_43470("Highlight Materials"),
                field_22793)
            .method_54789(centerX - 150, y)
            .method_54794(ChestHighlightRenderer.isMaterialListMode())
            .method_54791((checkbox, value) -> {
                // The value argument is the checkbox's new state. Its initial state mirrors the
                // renderer's current mode.
                if (value) {
                    activateForSelectedSchematic();
                } else {
                    ChestHighlightRenderer.exitMaterialListMode();
                }
            })
            .method_54788();

        addDrawableChild(highlightCheckbox);
        // The index is -1 exactly when the list is empty, so the checkbox is disabled in the same
        // case as the selector.
        if (selectedIndex < 0) {
            highlightCheckbox.field_22763 = false;
            highlightCheckbox.method_47400(class_7919.method_47407(
                    class_2561.method_43470("Select a schematic first")));
        }

        y += 34;

        addDrawableChild(
            class_4185.method_46430(class_2561.method_43470("Back"), button -> method_25419())
                    .method_46433(centerX - 50, y)
                    .method_46437(100, 20)
                    .method_46431()
        );
    }

    private <T extends net.minecraft.class_364 & net.minecraft.class_4068 & net.minecraft.class_6379> T addDrawableChild(T element) {
        return method_37063(element);
    }

    private String currentSchematicLabel() {
        if (selectedIndex < 0 || schematics.isEmpty()) return "Schematic: None loaded";
        return "Schematic: " + schematics.get(selectedIndex).name();
    }

    private void activateForSelectedSchematic() {
        // This guard keeps schematics.get from throwing when nothing is selected.
        if (selectedIndex < 0 || schematics.isEmpty()) return;
        LitematicaIntegration.SchematicOption opt = schematics.get(selectedIndex);
        Set<class_1792> targets = LitematicaIntegration.getMaterialListForSchematic(opt.schematicHandle());
        // An empty set is passed on too, so no earlier schematic's targets stay highlighted.
        ChestHighlightRenderer.setMaterialListTargets(targets);
    }

    private void refreshHighlightIfActive() {
        // Targets are re-sent only while highlighting is already on, so cycling schematics never
        // turns it on by itself.
        if (ChestHighlightRenderer.isMaterialListMode()) {
            activateForSelectedSchematic();
        }
    }

    @Override
    public void method_25419() {
        // The Back button goes through this method too, so both paths show the parent screen
        // again.
        class_310.method_1551().method_1507(parent);
    }

    public boolean method_25421() {
        return false;
    }
}
