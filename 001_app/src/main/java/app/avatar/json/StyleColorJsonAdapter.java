/*
 * Decodes maps holding "style", "color" and an optional "endColorId" into UnitSelection objects
 * tagged with their key. The constructor fixes mode at 0, so variantId is always 0.
 */
package app.avatar.json;

import registry.TypeAdapterRegistry;

import app.clothes2.GradientClothesItem;
import app.clothes2.UnitSelection;

import app.util4.DataUtils;

import java.util.Map;

import mapping.MapValueMapper;

public final class StyleColorJsonAdapter extends MapValueMapper {
    public final int mode;

    public StyleColorJsonAdapter(TypeAdapterRegistry registry) {
        super(registry);
        mode = 0;
    }

    @Override
    public final Object transform(String type, Object value) {
        UnitSelection unitSelection = (UnitSelection) map(value);
        if (unitSelection != null) {
            unitSelection.unitType = type;
        }

        return unitSelection;
    }

    @Override
    public final Object transformMap(Map map) {
        UnitSelection selection = new UnitSelection();
        selection.styleId = DataUtils.toInt(map.get("style"));
        selection.colorId = DataUtils.toInt(map.get("color"));
        selection.variantId = this.mode;
        // With an end colour, wrap replaces the selection and the end colour is set on the
        // wrapper, so the GradientClothesItem is what gets returned; without one a plain
        // UnitSelection is returned.
        if (map.containsKey("endColorId")) {
            GradientClothesItem gradientItem = GradientClothesItem.wrap(selection);
            selection = gradientItem;
            gradientItem.endColorId = DataUtils.toInt(map.get("endColorId"));
        }

        return selection;
    }
}
