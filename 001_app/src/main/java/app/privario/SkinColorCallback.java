/*
 * Receives a map from category name to ClothesInfo lists and stores each info on the unit of the
 * same name within the index's matching category. Both branches run the same loop, so method (0
 * for the cache loader, 1 for the queue loader in ColorSuccessCallback) does not change the
 * result.
 */
package app.privario;

import app.clothes.data.ClothesCategory;
import app.clothes.data.ClothesCategoryIndex;
import app.game.level.ClothesInfo;
import lazy.ResultListener;

import java.util.List;
import java.util.Map;

public final class SkinColorCallback implements ResultListener {
    public final int method;
    public final ClothesCategoryIndex index;

    public SkinColorCallback(ClothesCategoryIndex index, int method) {
        this.method = method;
        this.index = index;
    }

    @Override
    public final void onSuccess(Object obj) {
        int method = this.method;
        Map<String, List<ClothesInfo>> clothes = (Map) obj;
        switch (method) {
            case 0: {
                ClothesCategoryIndex index = this.index;
                // Nothing happens when the index or the map is null; categories with no list in
                // the map are skipped.
                if (!(index == null || clothes == null)) {
                    for (ClothesCategory category : (List<ClothesCategory>) index.categories) {
                        if (clothes.get(category.name) != null) {
                            for (ClothesInfo info : clothes.get(category.name)) {
                                // Each info's unitName must name a unit in its category, since
                                // findUnit's result is written to directly; a later info with the
                                // same unitName overwrites an earlier one.
                                category.findUnit(info.unitName).info = info;
                            }
                        }
                    }
                }
                return;
            }
            default: {
                ClothesCategoryIndex index2 = this.index;
                if (!(index2 == null || clothes == null)) {
                    for (ClothesCategory category2 : (List<ClothesCategory>) index2.categories) {
                        if (clothes.get(category2.name) != null) {
                            for (ClothesInfo info2 : clothes.get(category2.name)) {
                                category2.findUnit(info2.unitName).info = info2;
                            }
                        }
                    }
                }
                return;
            }
        }
    }
}
