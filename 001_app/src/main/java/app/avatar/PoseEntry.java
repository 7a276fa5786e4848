package app.avatar;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import mobi.elmerio.selvolix.R;

/**
 * Two jobs under one name. As a binding (bind(View)) it is the included coin counter: its root is
 * the coin container and tvCommonCoin shows the balance. As a holder it carries a kind, a target
 * and a payload that the callbacks built with it unpack.
 */
public final class PoseEntry implements ViewBinding, app.avatar5.Refreshable {
    public final int kind;
    public final Object target;
    public final Object payload;
    public final View coinContainer;
    public final TextView tvCommonCoin;

    public PoseEntry(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
        this.coinContainer = null;
        this.tvCommonCoin = null;
    }

    public PoseEntry(Object target, Object payload) {
        this(0, target, payload);
    }

    private PoseEntry(View coinContainer, TextView tvCommonCoin) {
        this.kind = -1;
        this.target = null;
        this.payload = null;
        this.coinContainer = coinContainer;
        this.tvCommonCoin = tvCommonCoin;
    }

    @NonNull
    public static PoseEntry bind(@NonNull View view) {
        return new PoseEntry(view, (TextView) view.findViewById(R.id.title_text_6));
    }

    @NonNull
    @Override
    public View getRoot() {
        return coinContainer;
    }

    /**
     * Kind 5 (the avatar banner's purchase dialog): an avatar was bought, so the banner reloads its
     * avatars.
     */
    @Override
    public void refresh() {
        ((mobi.elmerio.selvolix.avatargallery.avatarbanner.AvatarBannerFragment) target).getAvatarViewModel().updateImages();
    }
}
