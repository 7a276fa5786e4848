/*
 * Wraps an inflated banner whose root is a ConstraintLayout and looks up its seven child views by
 * id once, at construction. bind is the only way to create one. It casts the given view to
 * ConstraintLayout and returns null for null input, and getRoot returns that same root.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;

import mobi.elmerio.selvolix.R;

/**
 * Binding of layout_coin_center_banner, one reward banner of the coin center (game, tools, two
 * people). The include's id replaces the root's, so the container is the root itself.
 */
public final class CoinCenterBannerBinding implements ViewBinding {
    public final ConstraintLayout container;
    public final FrameLayout rewardClickArea;
    public final LottieAnimationView iconView;
    public final LottieAnimationView titleView;
    public final AppCompatImageView badgeView;
    public final LottieAnimationView loadingAnim;
    public final AppCompatImageView videoButton;
    public final AppCompatTextView rewardLabel;

    private CoinCenterBannerBinding(ConstraintLayout root) {
        this.container = root;
        // findViewById searches the root's subtree and returns null for an id it cannot find, so
        // any of these fields can be null if the layout lacks that view.
        this.rewardClickArea = root.findViewById(R.id.reward_click_area);
        this.iconView = root.findViewById(R.id.icon_view);
        this.titleView = root.findViewById(R.id.title_view);
        this.badgeView = root.findViewById(R.id.badge_view);
        this.loadingAnim = root.findViewById(R.id.loading_anim);
        this.videoButton = root.findViewById(R.id.video_button);
        this.rewardLabel = root.findViewById(R.id.reward_label);
    }

    @NonNull
    @Override
    public View getRoot() {
        return container;
    }

    /** Null when the include is absent. */
    public static CoinCenterBannerBinding bind(View view) {
        // A non-null view that is not a ConstraintLayout makes this cast throw ClassCastException.
        return view == null ? null : new CoinCenterBannerBinding((ConstraintLayout) view);
    }
}
