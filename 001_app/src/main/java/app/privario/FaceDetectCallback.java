/*
 * Last steps of the avatar-building chain, in two roles chosen by the constructor. Built with the
 * editor (method 0), it receives a ClothesCategoryIndex and loads the editor's ClothesCache with a
 * second FaceDetectCallback (method 1) that carries the index in context instead. In method 1 it
 * receives a ClothesIndex and builds the avatar on a copy of one selection state, setting face
 * features, hair lock, skin, hair-end, hair and eye colours from the "data" object of the JSON
 * string. The copy and the config are then posted on EventBus for the LoadCallback, or the
 * exception is posted instead.
 */
package app.privario;

import android.util.SparseIntArray;

import app.avatar.render.EventBus;
import app.suits.ClothesCache;
import app.clothes.data.ClothesCategoryIndex;
import app.clothes.data.ClothesIndex;
import app.clothes.ClothesListResult;
import app.feature.FeatureCellInfo;
import app.feature.FeatureGroup;
import app.clothes2.ClothesSelectionState;
import app.clothes2.GradientClothesItem;
import app.clothes2.UnitSelection;
import app.face.FaceMapping;
import app.hair.HairUnitTypes;
import app.home.nav.MainTabController;
import app.model2.ConfigHolder;
import lazy.ResultListener;
import app.util.AdManager;

import com.google.firebase.messaging.j_2;
import com.google.firebase.messaging.z_2;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Map;

public final class FaceDetectCallback implements ResultListener {
    /**
     * 0 for the editor-holding role; onSuccess treats every other value as the index-holding role.
     */
    public final int method;
    public final FaceMapping mapping;
    public final ConfigHolder config;
    public final boolean flag;
    public final ClothesSelectionState selection;
    public final ClothesSelectionState fallbackSelection;
    public final ClothesListResult result;
    /**
     * Holds the EditorViewHolder when method is 0 and the ClothesCategoryIndex when method is 1;
     * onSuccess casts it back to match.
     */
    public final Object context;
    /**
     * JSON text whose "data" object supplies the feature and colour numbers; it is only parsed in
     * the second role.
     */
    public final String json;
    public final LoadCallback callback;

    /**
     * Builds the second role (method 1), keeping the category index in context.
     */
    public FaceDetectCallback(FaceMapping mapping, ConfigHolder config, boolean flag, ClothesSelectionState selection, ClothesSelectionState fallbackSelection, ClothesListResult result, ClothesCategoryIndex index, String json, LoadCallback callback) {
        this.method = 1;
        this.mapping = mapping;
        this.config = config;
        this.flag = flag;
        this.selection = selection;
        this.fallbackSelection = fallbackSelection;
        this.result = result;
        this.context = index;
        this.json = json;
        this.callback = callback;
    }

    /**
     * Builds the first role (method 0), keeping the editor in context.
     */
    public FaceDetectCallback(EditorViewHolder editor, FaceMapping mapping, ConfigHolder config, boolean flag, ClothesSelectionState selection, ClothesSelectionState fallbackSelection, ClothesListResult result, String json, LoadCallback callback) {
        this.method = 0;
        this.context = editor;
        this.mapping = mapping;
        this.config = config;
        this.flag = flag;
        this.selection = selection;
        this.fallbackSelection = fallbackSelection;
        this.result = result;
        this.json = json;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.method) {
            case 0:
                EditorViewHolder editor = (EditorViewHolder) this.context;
                FaceMapping face = this.mapping;
                ConfigHolder config = this.config;
                boolean clear = this.flag;
                ClothesSelectionState selection = this.selection;
                ClothesSelectionState textures = this.fallbackSelection;
                ClothesListResult clothes = this.result;
                String skin = this.json;
                LoadCallback callback = this.callback;
                ClothesCategoryIndex index = (ClothesCategoryIndex) obj;
                ((ClothesCache) ((app.avatar.assets.UiDelegateHolder) editor.root).getStickerTabTip()).load(new FaceDetectCallback(face, config, clear, selection, textures, clothes, index, skin, callback));
                return;
            default:
                ConfigHolder config2 = this.config;
                ClothesListResult clothes2 = this.result;
                ClothesCategoryIndex index2 = (ClothesCategoryIndex) this.context;
                String skin2 = this.json;
                LoadCallback callback2 = this.callback;
                ClothesIndex shape = (ClothesIndex) obj;
                boolean clear2 = this.flag;
                // flag picks both the selection state to copy (selection when true,
                // fallbackSelection when false) and the feature map (primaryMap or secondaryMap),
                // so both come from the same side.
                ClothesSelectionState textures2 = clear2 ? this.selection : this.fallbackSelection;
                try {
                    // All edits below go to the copy returned by ClothesSelectionState.copy, never
                    // to textures2 itself.
                    ClothesSelectionState deepCopy = ClothesSelectionState.copy(textures2);
                    FaceMapping face2 = this.mapping;
                    Map feature = clear2 ? face2.primaryMap : face2.secondaryMap;
                    // A JSON string that cannot be parsed or lacks a "data" object throws
                    // JSONException, which the outer catch turns into the failure post.
                    JSONObject data = new JSONObject(skin2).getJSONObject("data");
                    // The seven feature calls share the copy, the clothes list, data and the
                    // feature map and differ only in their three keys: face, facial hair, left
                    // eye, left eyebrow, nose, mouth, then beard.
                    AdManager.applyFeature(deepCopy, clothes2, data, feature, "face", "contour", "face");
                    AdManager.applyFeature(deepCopy, clothes2, data, feature, "facialhair", "hair", "hair");
                    AdManager.applyFeature(deepCopy, clothes2, data, feature, "lefteye", "eye", "eye");
                    AdManager.applyFeature(deepCopy, clothes2, data, feature, "lefteyebrow", "eyebrow", "eyebrow");
                    AdManager.applyFeature(deepCopy, clothes2, data, feature, "nose", "nose", "nose");
                    AdManager.applyFeature(deepCopy, clothes2, data, feature, "mouth", "mouth", "mouth");
                    AdManager.applyFeature(deepCopy, clothes2, data, feature, "beard", "beard", "beard");
                    // Unlike the feature calls, applyIndex also receives the uncopied textures2
                    // plus both indexes.
                    AdManager.applyIndex(deepCopy, textures2, data, feature, index2, shape);
                    try {
                        // hair_direction equal to 1 locks the facialhair and hair units, any other
                        // number unlocks them; units missing from the map are skipped, and a
                        // missing key is swallowed so the locks stay as copied.
                        boolean z = data.getInt("hair_direction") == 1;
                        UnitSelection selection3 = (UnitSelection) deepCopy.getUnitMap().get("facialhair");
                        if (selection3 != null) {
                            selection3.locked = z;
                        }
                        UnitSelection selection4 = (UnitSelection) deepCopy.getUnitMap().get("hair");
                        if (selection4 != null) {
                            selection4.locked = z;
                        }
                    } catch (JSONException e) {
                    }
                    // Skin colour is applied only when the clothes list has a "face" colour group
                    // and that group has a cell for the skin_color number; a missing group, key or
                    // cell skips the step.
                    FeatureGroup featureGroup = (FeatureGroup) clothes2.colors.get("face");
                    if (featureGroup != null) {
                        try {
                            FeatureCellInfo cell = featureGroup.getCell(data.getInt("skin_color"));
                            if (cell != null) {
                                deepCopy.findAffectedUnits(featureGroup, cell, false);
                            }
                        } catch (JSONException e2) {
                        }
                    }
                    // hair_end_color is optional: any exception while reading it leaves
                    // hasEndColor false and no gradient is touched.
                    int i = 0;
                    boolean hasEndColor = true;
                    try {
                        i = data.getInt("hair_end_color");
                    } catch (Exception e3) {
                        hasEndColor = false;
                    }
                    if (hasEndColor) {
                        // The stored number is shifted up by one before use, e.g. 0 in data
                        // becomes endColorId 1.
                        i = i + 1;
                        Map unitMap = deepCopy.getUnitMap();
                        if (!(unitMap == null || unitMap.keySet().size() == 0)) {
                            String[] types = HairUnitTypes.types;
                            // Walks the first four names of HairUnitTypes.types and sets
                            // endColorId only on units that are GradientClothesItem; other or
                            // missing units keep their values.
                            for (int t = 0; t < 4; t++) {
                                String str = types[t];
                                UnitSelection selection5 = (UnitSelection) deepCopy.getUnitMap().get(str);
                                if (selection5 instanceof GradientClothesItem) {
                                    ((GradientClothesItem) selection5).endColorId = i;
                                }
                            }
                        }
                    }
                    // Hair colour follows the skin-colour pattern, using the "facialhair" group
                    // and the hair_color number.
                    FeatureGroup featureGroup2 = (FeatureGroup) clothes2.colors.get("facialhair");
                    if (featureGroup2 != null) {
                        try {
                            FeatureCellInfo cell2 = featureGroup2.getCell(data.getInt("hair_color"));
                            if (cell2 != null) {
                                deepCopy.findAffectedUnits(featureGroup2, cell2, false);
                            }
                        } catch (JSONException e4) {
                        }
                    }
                    FeatureGroup featureGroup3 = (FeatureGroup) clothes2.colors.get("lefteye");
                    if (featureGroup3 != null) {
                        // Eye colour needs an extra lookup: the data number plus one is mapped
                        // through the feature map's "eye_color" table to a cell number; e.g.
                        // eye_color 2 looks up key 3, and if the table has no key 3 the -100
                        // default skips the step.
                        SparseIntArray sparseIntArray = (SparseIntArray) feature.get("eye_color");
                        if (sparseIntArray != null) {
                            try {
                                // -100 marks an eye colour without a mapping
                                int i2 = sparseIntArray.get(data.getInt("eye_color") + 1, -100);
                                if (i2 != -100) {
                                    FeatureCellInfo cell3 = featureGroup3.getCell(i2);
                                    if (cell3 != null) {
                                        deepCopy.findAffectedUnits(featureGroup3, cell3, false);
                                    }
                                }
                            } catch (JSONException e5) {
                            }
                        }
                    }
                    // On success the finished copy and the config go to callback2 through a j_2
                    // posted on EventBus.
                    EventBus.post(new j_2(callback2, deepCopy, config2));
                    return;
                } catch (Exception e6) {
                    // Any exception thrown while building is posted with callback2 through z_2
                    // instead of a result.
                    EventBus.post(new z_2(callback2, e6));
                    return;
                }
        }
    }
}
