/*
 * Lifecycle observer that, when its owner reaches ON_DESTROY, tells the stored share callback that
 * its host is gone. With a null callback nothing is called and the handler returns null instead of
 * Unit.INSTANCE.
 */
package mobi.elmerio.selvolix.sticker.share.datadelegate;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import kotlin.Unit;

import mobi.elmerio.selvolix.sticker.list.StickerShareCallback;

public final class SimpleStickerShareDelegate$initSticker$2 implements LifecycleObserver {
    public final StickerShareCallback $dismissListener;

    public SimpleStickerShareDelegate$initSticker$2(StickerShareCallback dismissListener) {
        this.$dismissListener = dismissListener;
    }

    /**
     * SimpleStickerShareDelegate.bindImage builds this observer with a null callback, so in that
     * use the handler does nothing.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public final Unit onFragmentDestroy() {
        StickerShareCallback dismissListener = this.$dismissListener;
        if (dismissListener != null) {
            dismissListener.onHostDestroyed();
            return Unit.INSTANCE;
        }
        return null;
    }
}
