/*
 * Builds one of three avatar configuration values from bundled YAML assets, chosen by kind. The
 * inherited cacheable flag decides between the boy and girl asset files. Kind 0 parses the feature
 * and beauty layout into a UiStructure. Kind 1 decodes the default clothes selection through a
 * ClothesCodec backed by a type adapter registry. Any other kind hands the VIP clothes defaults to
 * VipClothesBuilder.
 */
package avatar;

import app.push.YamlLoader;

import registry.TypeAdapterRegistry;

import app.utils.TextFilterUtils;

import android.app.Application;
import android.text.TextUtils;

import app.avatar.render.AvatarUtils;
import app.avatar.render.ConfigCache;

import app.avatar.json.ClothesCodec;
import app.avatar.json.StyleColorJsonAdapter;

import app.clothes2.ClothesSelectionState;
import app.clothes2.UnitSelection;

import app.util4.DataUtils;

import lazy.ConditionalLazyValue;

import vipclothes.VipClothesBuilder;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ResultTask extends ConditionalLazyValue {
    /**
     * 0 builds the UI structure, 1 builds the default clothes selection, and any other value
     * builds the VIP clothes defaults.
     */
    public final int kind;

    public ResultTask(boolean flag, int kind) {
        super(flag);
        this.kind = kind;
    }

    @Override
    public final Object create() {
        // In every branch, true selects the boy asset files and false the girl ones.
        boolean cacheable = this.cacheable;
        switch (this.kind) {
            case 0:
                Application application = TextFilterUtils.application;
                ArrayList structureEntries = ConfigCache.entries;
                Map structureConfig = YamlLoader.loadMap(
                        application, cacheable ? "yato/ui_structure_boy.yaml" : "yato/ui_structure_girl.yaml", true);

                UiStructure uiStructure = new UiStructure();
                Map structure = DataUtils.asMap(structureConfig);
                Object features = structure.get("feature");
                // Each "feature" entry is either a map from a feature key to a list of item names,
                // or a bare string naming a feature that has no items.
                for (Object feature : DataUtils.asList(features)) {
                    if (feature instanceof Map) {
                        for (Map.Entry entry : (Set<Map.Entry>) (Set) DataUtils.asMap(feature).entrySet()) {
                            String key = DataUtils.asString(entry.getKey());
                            List<Object> values = (List) DataUtils.asList(entry.getValue());
                            // Keys that are empty, or that map to an empty list, are dropped.
                            if (!TextUtils.isEmpty(key) && values.size() != 0) {
                                ArrayList<String> items = new ArrayList();
                                for (Object value : values) {
                                    String item = DataUtils.asString(value);
                                    if (!TextUtils.isEmpty(item)) {
                                        items.add(item);
                                        // If an item is listed under two keys, itemFeature ends up
                                        // mapping it to the later key.
                                        uiStructure.itemFeature.put(item, key);
                                    }
                                }
                                // A key is recorded only if at least one non-empty item survived;
                                // e.g. {hair: ["", "h1"]} records hair → [h1] and h1 → hair. A key
                                // repeated across entries is appended to featureKeys again, while
                                // featureItems keeps the last list.
                                if (items.size() > 0) {
                                    uiStructure.featureKeys.add(key);
                                    uiStructure.featureItems.put(key, items);
                                }
                            }
                        }
                    } else if (feature instanceof String) {
                        String featureKey = DataUtils.asString(feature);
                        if (!TextUtils.isEmpty(featureKey)) {
                            uiStructure.featureKeys.add(featureKey);
                            // A bare string key gets an empty item list and maps to itself in
                            // itemFeature.
                            uiStructure.featureItems.put(featureKey, new ArrayList());
                            uiStructure.itemFeature.put(featureKey, featureKey);
                        }
                    }
                }
                // "beauty" is a flat list of keys, and empty strings in it are skipped.
                for (Object beauty : DataUtils.asList(structure.get("beauty"))) {
                    String beautyKey = DataUtils.asString(beauty);
                    if (!TextUtils.isEmpty(beautyKey)) {
                        uiStructure.beautyKeys.add(beautyKey);
                    }
                }
                return uiStructure;
            case 1:
                Map avatarConfig = YamlLoader.loadMap(
                        TextFilterUtils.application, cacheable ? "yato/avatar_boy_default.yaml" : "yato/avatar_girl_default.yaml", true);
                // A fresh registry gets a StyleColorJsonAdapter for UnitSelection, and the codec
                // is built with this registry and the value 1 before it decodes the map.
                TypeAdapterRegistry registry = new TypeAdapterRegistry();
                Class<UnitSelection> selectionClass = UnitSelection.class;
                registry.register(selectionClass, new StyleColorJsonAdapter(registry));
                return (ClothesSelectionState) new ClothesCodec(registry, 1).decode(avatarConfig);

            default:
                Application context = TextFilterUtils.application;
                ArrayList vipEntries = ConfigCache.entries;
                Map vipConfig = YamlLoader.loadMap(
                        context, cacheable ? "yato/ui_vipclothes_diy_boy_default.yaml" : "yato/ui_vipclothes_diy_girl_default.yaml", true);
                // The same boy/girl flag is passed on to VipClothesBuilder.
                return VipClothesBuilder.build(vipConfig, cacheable);
        }
    }
}
