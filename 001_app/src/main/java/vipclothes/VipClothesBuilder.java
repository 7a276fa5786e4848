package vipclothes;

import android.text.TextUtils;

import app.clothes.data.ClothesCategory;
import app.clothes.data.ClothesCategoryIndex;

import clothes.parse.ClothesInfoParser;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo;

/**
 * Builds the VIP clothes config of one gender (ResultTask kind 2, from
 * ui_vipclothes_diy_boy/girl_default.yaml): each top-level entry is a category name with its list
 * of clothes units, each unit parsed by ClothesInfoParser for that category. Entries that are not
 * lists are skipped, and so are units that do not parse.
 */
public final class VipClothesBuilder {
    private VipClothesBuilder() {
    }

    public static ClothesCategoryIndex build(Map config, boolean isBoy) {
        ClothesCategoryIndex index = new ClothesCategoryIndex();
        index.categories = new ArrayList<>();
        index.categoriesByName = new HashMap<>();
        if (config == null) {
            return index;
        }
        for (Object entryObj : config.entrySet()) {
            Map.Entry entry = (Map.Entry) entryObj;
            if (!(entry.getKey() instanceof String) || !(entry.getValue() instanceof List)) {
                continue;
            }
            String name = (String) entry.getKey();
            if (TextUtils.isEmpty(name)) {
                continue;
            }
            ClothesInfoParser parser = new ClothesInfoParser(name, 1);
            List<ClothesUIUnitInfo> units = new ArrayList<>();
            for (Object element : (List) entry.getValue()) {
                Object unit = parser.transform(element);
                if (unit != null) {
                    units.add((ClothesUIUnitInfo) unit);
                }
            }
            ClothesCategory category = new ClothesCategory();
            category.name = name;
            category.setUnits(units);
            index.categories.add(category);
            index.categoriesByName.put(name, category);
        }
        return index;
    }
}
