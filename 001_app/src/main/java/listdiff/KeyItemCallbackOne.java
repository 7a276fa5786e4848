/*
 * Abstract DiffUtil item callback base whose static keyOf gives subclasses one identity string per
 * ClothesSelectionState.
 */
package listdiff;

import androidx.recyclerview.widget.DiffUtil;

import app.clothes2.ClothesSelectionState;

/**
 * 差异回调基类 — 提供由 avatarName 与 createdAt 拼接而成的键。
 */
public abstract class KeyItemCallbackOne extends DiffUtil.ItemCallback {

    public static String keyOf(ClothesSelectionState item) {
        return item.getAvatarName() + item.getCreatedAt();
    }
}
