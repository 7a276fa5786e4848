/*
 * Adds a selection flag to ClothesUIUnitInfo and bases equals, hashCode and toString only on that
 * flag, so any two items with the same isSelected value compare equal.
 */
package mobi.elmerio.selvolix.game.data;

import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo;

public final class GameShoppingCartClothesItem extends ClothesUIUnitInfo {

    public boolean isSelected;

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof GameShoppingCartClothesItem)) {
            return false;
        }
        GameShoppingCartClothesItem item = (GameShoppingCartClothesItem)other;
        return this.isSelected == item.isSelected;
    }

    @Override
    public final int hashCode() {
        // 1231 and 1237 are the values Boolean.hashCode returns for true and false, which keeps
        // this hash consistent with equals.
        return this.isSelected ? 1231 : 1237;
    }

    @Override
    public final String toString() {
        return "GameShoppingCartClothesItem(isSelected=" + this.isSelected + ")";
    }
}
