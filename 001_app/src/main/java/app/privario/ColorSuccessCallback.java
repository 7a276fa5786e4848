package app.privario;

import kotlin.Lazy;

import app.clothes.data.ClothesCategoryIndex;
import app.syvinex.SyviNexClothesLoader;
import lazy.ResultListener;
import app.sticker.ui.AvatarRepository2;

/**
 * Receives a ClothesCategoryIndex and starts a SyviNexClothesLoader that, through
 * SkinColorCallback, stores each loaded ClothesInfo on its unit in that index. Method 0 takes the
 * loader from the repository's cache Lazy, any other method from its queue Lazy.
 */
public final class ColorSuccessCallback implements ResultListener {
    public final int method;
    public final EditorViewHolder holder;

    public ColorSuccessCallback(EditorViewHolder holder, int method) {
        this.method = method;
        this.holder = holder;
    }

    @Override
    public final void onSuccess(Object obj) {
        int method = this.method;
        ClothesCategoryIndex clothesCategoryIndex = (ClothesCategoryIndex) obj;
        switch (method) {
            case 0:
                ((SyviNexClothesLoader) ((Lazy) ((AvatarRepository2) this.holder.container).cache).getValue()).loadWith(new SkinColorCallback(clothesCategoryIndex, 0));
                return;
            default:
                ((SyviNexClothesLoader) ((Lazy) ((AvatarRepository2) this.holder.container).queue).getValue()).loadWith(new SkinColorCallback(clothesCategoryIndex, 1));
                return;
        }
    }
}
