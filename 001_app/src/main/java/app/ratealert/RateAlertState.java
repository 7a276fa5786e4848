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
}
