package app.diy;

import app.clothes.data.ClothesCategoryIndex;

import java.util.Map;

import vipclothes.VipClothesBuilder;

/**
 * Builds the DIY clothes config of one gender (AvatarDefaults, from ui_clothes_diy_boy/girl.yaml or
 * the bundled *_default.yaml): the same layout as the VIP clothes file, each top-level entry a
 * category name with its list of clothes units, so the VIP builder does the parsing.
 */
public final class DiyClothesParser {
    private DiyClothesParser() {
    }

    public static ClothesCategoryIndex parse(Map config, boolean isBoy) {
        return VipClothesBuilder.build(config, isBoy);
    }
}
