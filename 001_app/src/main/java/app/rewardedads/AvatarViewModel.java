package app.rewardedads;

import com.google.android.gms.ads.FullScreenContentCallback;

/**
 * The full-screen callback a SCAR rewarded-ad holder attaches to the ad it loaded (owner: the holder,
 * kind: which holder type).
 */
public final class AvatarViewModel extends FullScreenContentCallback {
    public final Object owner;
    public final int kind;

    public AvatarViewModel(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }
}
