package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import mobi.elmerio.selvolix.view.RoundCornerImageView;
import mobi.elmerio.selvolix.view.StrokeTextView;

/**
 * Concrete binding whose dirty state is a single bit, since no variables or observables are bound.
 */
public final class ItemEditorBindingImpl extends ItemEditorBinding  {

    // view id -> binding index
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        // Maps each view id in the layout to its slot in the bindings array; a slot number must
        // match the index the constructor reads, or a view is cast to the wrong type.
        VIEWS_WITH_IDS.put(2131362653, 1);
        VIEWS_WITH_IDS.put(2131363968, 2);
        VIEWS_WITH_IDS.put(2131362790, 3);
        VIEWS_WITH_IDS.put(2131363830, 4);
        VIEWS_WITH_IDS.put(2131363056, 5);
        VIEWS_WITH_IDS.put(2131362878, 6);
        VIEWS_WITH_IDS.put(2131363057, 7);
        VIEWS_WITH_IDS.put(2131362791, 8);
        VIEWS_WITH_IDS.put(2131362792, 9);
        VIEWS_WITH_IDS.put(2131362807, 10);
        VIEWS_WITH_IDS.put(2131362773, 11);
        VIEWS_WITH_IDS.put(2131363029, 12);
        VIEWS_WITH_IDS.put(2131362795, 13);
        VIEWS_WITH_IDS.put(2131363077, 14);
        VIEWS_WITH_IDS.put(2131362970, 15);
        VIEWS_WITH_IDS.put(2131363832, 16);
        VIEWS_WITH_IDS.put(2131363831, 17);
        VIEWS_WITH_IDS.put(2131362532, 18);
        VIEWS_WITH_IDS.put(2131363076, 19);
        VIEWS_WITH_IDS.put(2131363969, 20);
        VIEWS_WITH_IDS.put(2131363970, 21);
        VIEWS_WITH_IDS.put(2131362964, 22);
        VIEWS_WITH_IDS.put(2131362965, 23);
        VIEWS_WITH_IDS.put(2131362966, 24);
        VIEWS_WITH_IDS.put(2131362967, 25);
        VIEWS_WITH_IDS.put(2131362962, 26);
        VIEWS_WITH_IDS.put(2131362963, 27);
        VIEWS_WITH_IDS.put(2131362968, 28);
        VIEWS_WITH_IDS.put(2131362469, 29);
        VIEWS_WITH_IDS.put(2131362831, 30);
        VIEWS_WITH_IDS.put(2131363985, 31);
        VIEWS_WITH_IDS.put(2131363873, 32);
        VIEWS_WITH_IDS.put(2131362527, 33);
        VIEWS_WITH_IDS.put(2131362832, 34);
        VIEWS_WITH_IDS.put(2131363986, 35);
        VIEWS_WITH_IDS.put(2131363874, 36);
        VIEWS_WITH_IDS.put(2131362701, 37);
        VIEWS_WITH_IDS.put(2131362702, 38);
    }

    /**
     * Zero means clean; bit 0x1 is the only flag ever set here.
     */
    public long mDirtyFlags;

    public ItemEditorBindingImpl(Object _bindingComponent, View _root, View rootBackground, View overlay, AppCompatImageView avatarImage, AppCompatImageView hairImage, AppCompatImageView eyeImage, AppCompatImageView noseImage, AppCompatImageView mouthImage, AppCompatImageView browImage, AppCompatImageView bodyImage, AppCompatImageView accessoryImage, RoundCornerImageView badgeImage, AppCompatImageView frameImage, FrameLayout frameContainer, AppCompatImageView hintIcon, AppCompatImageView checkIcon, FrameLayout iconContainer, AppCompatImageView closeIcon, AppCompatImageView infoIcon, CardView cardPrimary, ConstraintLayout cardPrimaryLayout, CardView cardSecondary, ConstraintLayout cardSecondaryLayout, FrameLayout footerContainer, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView priceText, AppCompatTextView countText, AppCompatTextView statusText, AppCompatTextView descriptionText, AppCompatTextView captionText, StrokeTextView outlinedTitle, StrokeTextView outlinedSubtitle) {
        super(_bindingComponent, _root, rootBackground, overlay, avatarImage, hairImage, eyeImage, noseImage, mouthImage, browImage, bodyImage, accessoryImage, badgeImage, frameImage, frameContainer, hintIcon, checkIcon, iconContainer, closeIcon, infoIcon, cardPrimary, cardPrimaryLayout, cardSecondary, cardSecondaryLayout, footerContainer, titleText, subtitleText, priceText, countText, statusText, descriptionText, captionText, outlinedTitle, outlinedSubtitle);
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
