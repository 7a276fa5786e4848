/*
 * Immutable pairing of an AvatarHelper color entry with the ClothesColorState that records whether
 * it is selected.
 */
package app.clothes;

import app.avatar.AvatarHelper;

public final class ClothesColorItem {
    public final AvatarHelper colorItem;
    public final ClothesColorState colorState;

    public ClothesColorItem(AvatarHelper avatarHelper, ClothesColorState clothesColorState) {
        this.colorItem = avatarHelper;
        this.colorState = clothesColorState;
    }
}
