/*
 * Resolves the card layout's 32 views from an inflated tree and tracks one dirty flag. create runs
 * ViewDataBinding.mapBindings with the id table below to fill a 39-slot array, then casts chosen
 * slots into the constructor. It then clears the root's tag, registers the binding on the root and
 * marks it dirty. Because nothing is data-bound, executeBindings only clears the flag, so the
 * rebind that invalidateAll schedules makes no view updates.
 */
package app.databinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import mobi.elmerio.selvolix.view.RoundCornerImageView;
import mobi.elmerio.selvolix.view.StrokeTextView;

public final class ItemEditorBindingImpl extends ItemEditorBinding  {

    // view id -> binding index
    public static final SparseIntArray VIEWS_WITH_IDS = new SparseIntArray();
    static {
        // Ids fill indexes 1 to 38; slot 0 holds the root, which create reads back as a
        // ConstraintLayout.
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
     * Nonzero means a rebind is pending. invalidateAll sets it to 0x1 and executeBindings resets
     * it to 0, each under this instance's lock; create sets every bit before its first
     * invalidateAll.
     */
    public long mDirtyFlags;

    public ItemEditorBindingImpl(Object _bindingComponent, View _root, View rootBackground, View overlay, AppCompatImageView avatarImage, AppCompatImageView hairImage, AppCompatImageView eyeImage, AppCompatImageView noseImage, AppCompatImageView mouthImage, AppCompatImageView browImage, AppCompatImageView bodyImage, AppCompatImageView accessoryImage, RoundCornerImageView badgeImage, AppCompatImageView frameImage, FrameLayout frameContainer, AppCompatImageView hintIcon, AppCompatImageView checkIcon, FrameLayout iconContainer, AppCompatImageView closeIcon, AppCompatImageView infoIcon, CardView cardPrimary, ConstraintLayout cardPrimaryLayout, CardView cardSecondary, ConstraintLayout cardSecondaryLayout, FrameLayout footerContainer, AppCompatTextView titleText, AppCompatTextView subtitleText, AppCompatTextView priceText, AppCompatTextView countText, AppCompatTextView statusText, AppCompatTextView descriptionText, AppCompatTextView captionText, StrokeTextView outlinedTitle, StrokeTextView outlinedSubtitle) {
        super(_bindingComponent, _root, rootBackground, overlay, avatarImage, hairImage, eyeImage, noseImage, mouthImage, browImage, bodyImage, accessoryImage, badgeImage, frameImage, frameContainer, hintIcon, checkIcon, iconContainer, closeIcon, infoIcon, cardPrimary, cardPrimaryLayout, cardSecondary, cardSecondaryLayout, footerContainer, titleText, subtitleText, priceText, countText, statusText, descriptionText, captionText, outlinedTitle, outlinedSubtitle);
    }
    /**
     * Always false: the base was given 0 observable fields, so there is no change to record.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The flag is set under the lock before the rebind is requested, so hasPendingBindings reports
     * true from this point until executeBindings runs.
     */
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    /**
     * Reads the flag under the same lock its writers use. There are no child bindings, so this
     * flag alone decides the answer.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only clears the flag: there are no expressions to evaluate, so views keep whatever callers
     * have set on them.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    /**
     * Builds the binding for layout activity_work_voting over its inflated root, as the data binder mapper
     * asks for it.
     */
    public static ItemEditorBindingImpl create(DataBindingComponent component, View view) {
          // Fills a 39-entry array: slot 0 plus the ids mapped to 1 to 38. The include table is
          // null because this layout nests no bindings.
          Object[] bindings = ViewDataBinding.mapBindings(component, view, 39, null, ItemEditorBindingImpl.VIEWS_WITH_IDS);
          // Slots are picked by table index, not in sequence. For example, rootBackground takes
          // slot 29 and avatarImage takes slot 1, matching the indexes put into VIEWS_WITH_IDS
          // above.
          ItemEditorBindingImpl _binding = new ItemEditorBindingImpl(component, view, 
              (android.view.View) bindings[29]
              , (android.view.View) bindings[33]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[30]
              , (mobi.elmerio.selvolix.view.RoundCornerImageView) bindings[34]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
              , (android.widget.FrameLayout) bindings[26]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[27]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[23]
              , (android.widget.FrameLayout) bindings[24]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[25]
              , (androidx.appcompat.widget.AppCompatImageView) bindings[15]
              , (androidx.cardview.widget.CardView) bindings[12]
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
              , (androidx.cardview.widget.CardView) bindings[7]
              , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
              , (android.widget.FrameLayout) bindings[14]
              , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
              , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
              , (androidx.appcompat.widget.AppCompatTextView) bindings[16]
              , (androidx.appcompat.widget.AppCompatTextView) bindings[36]
              , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
              , (androidx.appcompat.widget.AppCompatTextView) bindings[20]
              , (androidx.appcompat.widget.AppCompatTextView) bindings[21]
              , (mobi.elmerio.selvolix.view.StrokeTextView) bindings[31]
              , (mobi.elmerio.selvolix.view.StrokeTextView) bindings[35]
              );
          // Sets all bits; invalidateAll below then replaces them with 0x1, so the binding leaves
          // create marked dirty either way.
          _binding.mDirtyFlags = -1;
          ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
          // Stores this binding on the root view, so a later lookup of the binding for that view
          // returns this instance.
          _binding.setRootTag(view);
          // Schedules the first rebind pass, which only clears the flag.
          _binding.invalidateAll();
          return _binding;
    }
}
