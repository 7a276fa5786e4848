package app.util;

import android.util.SparseIntArray;

import app.clothes.ClothesListResult;
import app.clothes.data.ClothesCategory;
import app.clothes.data.ClothesCategoryIndex;
import app.clothes.data.ClothesIndex;
import app.clothes2.ClothesSelectionState;
import app.feature.FeatureCellInfo;
import app.feature.FeatureGroup;

import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * The face-detection steps of FaceDetectCallback: a detected feature value of the server's data
 * object is looked up in one gender's face mapping (a SparseIntArray per feature name, keyed by
 * the value plus one, as the eye colour is) and applied to the avatar copy.
 */
public final class AdManager {
    private AdManager() {
    }

    /**
     * Selects the style cell the mapping gives for data[dataKey] in the unitType style group. A
     * missing key, mapping, group or cell leaves the avatar as it was.
     */
    public static void applyFeature(ClothesSelectionState avatar, ClothesListResult features, JSONObject data, Map mapping, String unitType, String dataKey, String mappingKey) {
        FeatureGroup group = features.stylesById.get(unitType);
        SparseIntArray values = mapping == null ? null : (SparseIntArray) mapping.get(mappingKey);
        if (group == null || values == null) {
            return;
        }
        try {
            int id = values.get(data.getInt(dataKey) + 1, -100);
            if (id == -100) {
                return;
            }
            FeatureCellInfo cell = group.getCell(id);
            if (cell != null) {
                avatar.findAffectedUnits(group, cell, false);
            }
        } catch (JSONException e) {
        }
    }

    /**
     * Puts on the glasses the mapping gives for data["glasses"] (unit "glasses" plus three digits,
     * as the clothes config names them), the way a picked clothes item is applied; the source
     * selection stands for the default clothes a suit gives back.
     */
    public static void applyIndex(ClothesSelectionState avatar, ClothesSelectionState source, JSONObject data, Map mapping, ClothesCategoryIndex categories, ClothesIndex affects) {
        SparseIntArray values = mapping == null ? null : (SparseIntArray) mapping.get("glasses");
        ClothesCategory category = categories == null ? null : categories.findCategory("glasses");
        if (values == null || category == null || affects == null) {
            return;
        }
        try {
            int id = values.get(data.getInt("glasses") + 1, -100);
            if (id == -100) {
                return;
            }
            ClothesUIUnitInfo unit = category.findUnit(String.format(Locale.US, "glasses%03d", id));
            if (unit != null) {
                avatar.collectChanges(new HashMap(), unit, source, affects, categories);
            }
        } catch (JSONException e) {
        }
    }
}
