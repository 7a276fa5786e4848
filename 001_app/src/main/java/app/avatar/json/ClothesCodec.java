/*
 * Turns avatar JSON into unit selections and clothes state. The static parsers read text with Gson
 * into a raw map, then hand it to DataUtils with either an IndexedAction or a TypeAdapterRegistry
 * in which a mode-0 ClothesCodec is registered for UnitSelection. The mode field picks the
 * decoding: mode 0 builds a UnitSelection, or a GradientClothesItem when a gradient end colour is
 * present, and tags it with its key. Any other mode builds a ClothesSelectionState from gender,
 * avatarUnits and clothes.
 */
package app.avatar.json;

import registry.TypeAdapterRegistry;

import android.text.TextUtils;

import app.clothes2.ClothesSelectionState;
import app.clothes2.GradientClothesItem;
import app.clothes2.UnitSelection;

import app.util4.DataUtils;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import mapping.MapValueMapper;

import actions.IndexedAction;

import app.hair.HairUnitTypes;

public final class ClothesCodec extends MapValueMapper {
    /**
     * 0 selects unit decoding in transform and transformMap; every other value takes the
     * superclass transform and the ClothesSelectionState branch.
     */
    public final int mode;

    public ClothesCodec(TypeAdapterRegistry registry, int mode) {
        super(registry);
        this.mode = mode;
    }

    public static HashMap parseClothesMap(String json) {
        return DataUtils.parseStringMap(
                (HashMap) new Gson().fromJson(json, new AnyMapTypeToken().type),
                new IndexedAction(9)
        );
    }

    /** parseAvatarMap and parseClothesMap under the names AvatarDbMapper calls. */
    @SuppressWarnings("unchecked")
    public static HashMap<String, UnitSelection> decodeUnits(String json) {
        // Unchecked cast: the values come from the mode-0 codec, so hair keys hold
        // GradientClothesItem, which is a UnitSelection subtype.
        return (HashMap<String, UnitSelection>) parseAvatarMap(json);
    }

    @SuppressWarnings("unchecked")
    public static HashMap<String, app.clothes2.UnitClothesColorInfo> decodeUnitClothesColors(String json) {
        return (HashMap<String, app.clothes2.UnitClothesColorInfo>) parseClothesMap(json);
    }

    public static HashMap parseAvatarMap(String json) {
        // Each call makes a fresh registry. The codec is registered after it is built because its
        // constructor needs that same registry.
        HashMap map = new Gson().fromJson(json, new WildcardMapTypeToken().type);
        TypeAdapterRegistry adapterRegistry = new TypeAdapterRegistry();
        adapterRegistry.register(UnitSelection.class, new ClothesCodec(adapterRegistry, 0));
        return DataUtils.parseMap(map, adapterRegistry);
    }

    /** map under the name ResultTask decodes the default avatar with. */
    public final Object decode(Map map) {
        return map(map);
    }

    @Override
    public Object transform(String type, Object value) {
        switch (mode) {
            case 0:
                UnitSelection unitSelection = (UnitSelection) map(value);
                if (unitSelection != null) {
                    unitSelection.unitType = type;
                }

                // Only these four hair-like keys come back wrapped in GradientClothesItem, so they
                // carry an end colour field; any other key returns the plain selection.
                return TextUtils.equals(type, "facialhair")
                        || TextUtils.equals(type, "hair")
                        || TextUtils.equals(type, "collarhair")
                        || TextUtils.equals(type, "frontfacialhair")
                        ? GradientClothesItem.wrap(unitSelection)
                        : unitSelection;
            default:
                return super.transform(type, value);
        }
    }

    @Override
    public final Object transformMap(Map map) {
        switch (mode) {
            case 0:
                // Key presence alone picks the gradient subtype, so a present key with a null
                // value still yields a GradientClothesItem.
                boolean hasGradient = map.keySet().contains("gradientEndColorId");

                UnitSelection selection;
                if (hasGradient) {
                    GradientClothesItem gradientItem = new GradientClothesItem();
                    gradientItem.endColorId = DataUtils.toInt(map.get("gradientEndColorId"));
                    selection = gradientItem;
                } else {
                    selection = new UnitSelection();
                }

                selection.styleId = DataUtils.toInt(map.get("styleId"));
                selection.colorId = DataUtils.toInt(map.get("colorId"));
                // The JSON names differ from the fields: unitGroup fills variantId, and needMirror
                // fills locked, defaulting to false.
                selection.variantId = DataUtils.toInt(map.get("unitGroup"));
                selection.locked = DataUtils.toBoolean(map.get("needMirror"), false);

                return selection;

            default:
                ClothesSelectionState clothesState = new ClothesSelectionState();
                Object gender = map.get("gender");
                // A missing or non-text gender counts as male.
                boolean male = true;
                if (gender instanceof String) {
                    // The text is trimmed and lowercased, so " Male " and "BOY" count as male and
                    // any other text, such as "girl", as not male; the result is stored in
                    // hasChanges.
                    String genderStr = ((String) gender).trim().toLowerCase();
                    male = TextUtils.equals(genderStr, "boy")
                            || TextUtils.equals(genderStr, "male");
                }
                clothesState.hasChanges = male;

                clothesState.unitMap = (Map) DataUtils.parseMap(
                        map.get("avatarUnits"), this.mapper);
                clothesState.clothesSelectMap = (Map) DataUtils.parseStringMap(
                        map.get("clothes"), new IndexedAction(11));

                // Only the first four HairUnitTypes.TYPES entries are rewrapped, so the array must
                // hold at least four; keys absent from unitMap stay absent, and a null or empty
                // unitMap skips the loop.
                if (clothesState.unitMap != null && clothesState.unitMap.keySet().size() != 0) {
                    String[] hairTypes = HairUnitTypes.TYPES;

                    for (int i = 0; i < 4; i++) {
                        String type = hairTypes[i];

                        if (clothesState.unitMap.containsKey(type)) {
                            GradientClothesItem wrappedGradient
                                    = GradientClothesItem.wrap((UnitSelection) clothesState.unitMap.get(type));
                            clothesState.unitMap.put(type, wrappedGradient);
                        }
                    }
                }

                return clothesState;
        }
    }
}
