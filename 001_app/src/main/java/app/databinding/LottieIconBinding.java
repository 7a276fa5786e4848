package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.airbnb.lottie.LottieAnimationView;

import mobi.elmerio.selvolix.R;

/**
 * Binding with no variables. Its dirty flag only records that a rebind was requested.
 */
public final class LottieIconBinding extends LottieLayoutBinding {

    /**
     * Seven view ids mapped to slots 1 to 7. Slot 0 is left for the root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.icon_view, 1);
        sViewsWithIds.put(R.id.subtitle_text, 2);
        sViewsWithIds.put(R.id.subtitle_icon, 3);
        sViewsWithIds.put(R.id.badge_icon, 4);
        sViewsWithIds.put(R.id.loop_icon, 5);
        sViewsWithIds.put(R.id.loop_text, 6);
        sViewsWithIds.put(R.id.key_icon, 7);
    }

    public long mDirtyFlags;

    public LottieIconBinding(@Nullable Object bindingComponent, @NonNull View root, LottieAnimationView bgView,
            @Nullable AppCompatImageView viewBadge, @Nullable AppCompatImageView viewIcon,
            @Nullable AppCompatImageView viewKey, @Nullable AppCompatImageView viewLoop, @Nullable AppCompatTextView viewText,
            @Nullable AppCompatTextView viewTitle) {
        super(bindingComponent, root, bgView, viewBadge, viewIcon, viewKey, viewLoop, viewText,
                viewTitle);
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            } else {
                return false;
            }
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, @Nullable Object data, int variableId) {
        return false;
    }
}
