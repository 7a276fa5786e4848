package app.ratealert;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Paired bitmap and info holders for the clothes, sticker and avatar previews. The clothes and
 * sticker pairs are written by the updaters in this package.
 */
public final class RateAlertState extends ViewModel {
    public final MutableLiveData clothesBitmap = new MutableLiveData();
    public final MutableLiveData clothesInfo = new MutableLiveData();
    public final MutableLiveData stickerBitmap = new MutableLiveData();
    public final MutableLiveData stickerInfo = new MutableLiveData();
    public final MutableLiveData avatarBitmap = new MutableLiveData();
    public final MutableLiveData avatarInfo = new MutableLiveData();
    /** Set to true when the gift dialog has no bitmap to show; the dialog closes on it. */
    public final MutableLiveData loadedFlag = new MutableLiveData();

    /** The clothes gift preview: its bitmap and the suit it shows (set on the main thread). */
    public void setClothesGift(Object bitmap, Object suit) {
        clothesBitmap.setValue(bitmap);
        clothesInfo.setValue(suit);
    }

    /** The sticker preview: its bitmap and the sticker it shows (set on the main thread). */
    public void setLoadedFlag(Object bitmap, Object sticker) {
        stickerBitmap.setValue(bitmap);
        stickerInfo.setValue(sticker);
    }

    /** The avatar bitmap under the name FragmentHolder reads: null until it is loaded. */
    public MutableLiveData getLoadedAvatar() {
        return avatarBitmap;
    }
}
