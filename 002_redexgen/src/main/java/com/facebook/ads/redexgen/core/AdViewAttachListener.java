/*
 * Drives a native ad view through its lifecycle for an AdPresenter2: onStart and onStop attach and
 * detach the presenter's view presenter, and onAdLoaded runs a chain of checks before binding
 * content. The load flow checks cached media first, then strict-mode content, then the icon. A
 * failing check releases the view holder, signals a specific failure on the view presenter and
 * stops. If every check passes, content is bound, an overlay is told, and then either the state
 * machine is started and the binder filled or the content is hidden. Every step reads its state
 * through static accessors on AdPresenter2.
 */
package com.facebook.ads.redexgen.core;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import com.facebook.ads.internal.api.AdNativeComponentView;

public final class AdViewAttachListener extends AdViewListener {
    public final AdPresenter2 presenter;
    public final View view;
    /**
     * When true, onAdLoaded treats view as an ImageView and requires a loaded icon; a view of any
     * other type would fail the cast.
     */
    public final boolean hasIcon;
    /**
     * Supplies the description passed to bindContent.
     */
    public final NativeAdData dataModel;

    public AdViewAttachListener(AdPresenter2 presenter, View view, boolean hasIcon, NativeAdData dataModel) {
        this.presenter = presenter;
        this.view = view;
        this.hasIcon = hasIcon;
        this.dataModel = dataModel;
    }

    @Override
    public final void onStart() {
        AdPresenter2.getViewPresenter(this.presenter).attach();
    }

    @Override
    public final void onStop() {
        AdPresenter2.getViewPresenter(this.presenter).detach();
    }

    @Override
    public final void onAdLoaded() {
        View contentView = null;
        ImageView iconView = null;
        Drawable icon = null;
        State nextState = State.PREPARE;

        // Declared outside the loop so later states can read it
        View contentView_StrictMode = null;

        while (true) {
            switch (nextState) {
                case PREPARE:
                    // onLoadStart is signalled before any check, so the view presenter sees it
                    // even when a later check ends the load.
                    AdPresenter2.getViewPresenter(this.presenter).onLoadStart();
                    // With caching disabled, the media check is skipped and the strict-mode check
                    // comes next.
                    nextState = AdConfigChecks.isCacheEnabled(this.presenter.getRequestConfig()) ? State.CACHE_GUARD : State.STRICT_GUARD;
                    break;
                case CACHE_GUARD:
                    nextState = this.view instanceof AdNativeComponentView
                            ? State.CACHE_MEDIA : State.STRICT_GUARD;
                    break;
                case CACHE_MEDIA:
                    contentView = ((AdNativeComponentView) this.view).getAdContentsView();
                    nextState = contentView instanceof NativeContentView
                            ? State.CACHE_READY : State.STRICT_GUARD;
                    break;
                case CACHE_READY:
                    // The media check fails only when the view is an AdNativeComponentView whose
                    // contents view is a NativeContentView reporting media not ready for argument
                    // 1; any other view type falls through to the strict check. Example: with
                    // caching on and a view that is not an AdNativeComponentView, the flow goes
                    // from CACHE_GUARD straight to STRICT_GUARD.
                    nextState = !((NativeContentView) contentView).isMediaReady(1)
                            ? State.CACHE_FAILED : State.STRICT_GUARD;
                    break;
                case CACHE_FAILED:
                    // The holder is released before render is called, the same order the other two
                    // failure states use.
                    AdPresenter2.getViewHolder(this.presenter).release();
                    AdPresenter2.getViewPresenter(this.presenter).render();
                    return;
                case STRICT_GUARD:
                    nextState = AdConfigChecks.isStrictModeEnabled(this.presenter.getRequestConfig()) ? State.STRICT_ROOT : State.ICON_GUARD;
                    break;
                case STRICT_ROOT:
                    contentView_StrictMode = this.view;
                    // Strict mode repeats the view-type chain on its own, reading the contents
                    // view again from this.view rather than reusing the cache branch's result.
                    nextState = contentView_StrictMode instanceof AdNativeComponentView
                            ? State.STRICT_MEDIA : State.ICON_GUARD;
                    break;
                case STRICT_MEDIA:
                    contentView_StrictMode = ((AdNativeComponentView)
                            contentView_StrictMode).getAdContentsView();
                    nextState = contentView_StrictMode instanceof NativeContentView
                            ? State.STRICT_READY : State.ICON_GUARD;
                    break;
                case STRICT_READY:
                    // Strict mode rejects a NativeContentView that reports no ad contents, and the
                    // load ends with onRenderFailure.
                    nextState = !((NativeContentView) contentView_StrictMode).hasAdContents()
                            ? State.STRICT_FAILED : State.ICON_GUARD;
                    break;
                case STRICT_FAILED:
                    AdPresenter2.getViewHolder(this.presenter).release();
                    AdPresenter2.getViewPresenter(this.presenter).onRenderFailure();
                    return;
                case ICON_GUARD:
                    nextState = this.hasIcon ? State.ICON_READY : State.CONTENT_BIND;
                    break;
                case ICON_READY:
                    // The cast relies on hasIcon being true only for ImageView targets.
                    iconView = (ImageView) this.view;
                    icon = AdPresenter2.getLoadedIcon(this.presenter);
                    // A missing icon ends the whole load with onLoadFailed instead of binding
                    // content without it.
                    nextState = icon != null ? State.ICON_APPLY : State.ICON_FAILED;
                    break;
                case ICON_APPLY:
                    AdPresenter2.setIconDrawable(icon, iconView);
                    nextState = State.CONTENT_BIND;
                    break;
                case ICON_FAILED:
                    AdPresenter2.getViewHolder(this.presenter).release();
                    AdPresenter2.getViewPresenter(this.presenter).onLoadFailed();
                    return;
                case CONTENT_BIND:
                    AdPresenter2.getViewPresenter(this.presenter).bindContent(AdPresenter2.getRenderer(this.presenter),
                            this.dataModel.getDescription());
                    // Content is bound before the holder's onRenderStart, and both happen before
                    // the overlay and state-machine steps.
                    AdPresenter2.getViewHolder(this.presenter).onRenderStart();
                    // The overlay is held through a reference object. Both the reference and its
                    // referent are checked, so a cleared referent skips the notification.
                    nextState = AdPresenter2.getOverlayRef(this.presenter) != null ? State.OVERLAY_REF : State.OVERLAY_SKIP;
                    break;
                case OVERLAY_REF:
                    nextState = AdPresenter2.getOverlayRef(this.presenter).get() != null ? State.OVERLAY_NOTIFY : State.OVERLAY_SKIP;
                    break;
                case OVERLAY_NOTIFY:
                    AdPresenter2.getOverlayRef(this.presenter).get().onAdLoaded();
                    nextState = State.OVERLAY_SKIP;
                    break;
                case OVERLAY_SKIP:
                    // A finished state machine leads to hideContent instead of being started, and
                    // the binder is then left untouched.
                    nextState = !AdPresenter2.getStateMachine(this.presenter).isFinished() ? State.FIRE_START : State.STATE_HIDE;
                    break;
                case FIRE_START:
                    AdPresenter2.getStateMachine(this.presenter).start();
                    AdPresenter2.getViewPresenter(this.presenter).resetState();
                    // Filling the binder needs a binder, a title and a subtitle; if any of them is
                    // null, the load ends after start and resetState.
                    nextState = AdPresenter2.getAdViewBinder(this.presenter) != null ? State.CHECK_TITLE : State.DONE;
                    break;
                case CHECK_TITLE:
                    nextState = AdPresenter2.getTitle(this.presenter) != null ? State.CHECK_SUBTITLE : State.DONE;
                    break;
                case CHECK_SUBTITLE:
                    nextState = AdPresenter2.getSubtitle(this.presenter) != null ? State.BINDER_SET : State.DONE;
                    break;
                case BINDER_SET:
                    // Copies every ad field onto the binder before the single render call at the
                    // end, so render sees the complete set.
                    AdPresenter2.getAdViewBinder(this.presenter).setTitle(AdPresenter2.getTitle(this.presenter));
                    AdPresenter2.getAdViewBinder(this.presenter).setSubtitle(AdPresenter2.getSubtitle(this.presenter));
                    AdPresenter2.getAdViewBinder(this.presenter).setDescription(AdPresenter2.getDescription(this.presenter));
                    AdPresenter2.getAdViewBinder(this.presenter).setCallToAction(AdPresenter2.getCallToAction(this.presenter));
                    AdPresenter2.getAdViewBinder(this.presenter).setAdImageUrl(AdPresenter2.getAdImageUrl(this.presenter));
                    AdPresenter2.getAdViewBinder(this.presenter).setCoverImageUrl(AdPresenter2.getCoverImageUrl(this.presenter));
                    AdPresenter2.getAdViewBinder(this.presenter).setIconImageUrl(AdPresenter2.getIconImageUrl(this.presenter));
                    AdPresenter2.getAdViewBinder(this.presenter).setVideoUri(AdPresenter2.getVideoUri(this.presenter));
                    AdPresenter2.getAdViewBinder(this.presenter).setAdChoicesText(AdPresenter2.getAdChoicesText(this.presenter));
                    // Only the icon URL goes through UrlFormatter.format; the other URLs are
                    // copied as returned.
                    AdPresenter2.getAdViewBinder(this.presenter).setIconUrl(UrlFormatter.format(AdPresenter2.getRawIconUrl(this.presenter)));
                    AdPresenter2.getAdViewBinder(this.presenter).setSponsoredText(AdPresenter2.getSponsoredText(this.presenter));
                    AdPresenter2.getAdViewBinder(this.presenter).setHasIcon(this.hasIcon);
                    AdPresenter2.getAdViewBinder(this.presenter).render();
                    nextState = State.DONE;
                    break;
                case STATE_HIDE:
                    AdPresenter2.getViewPresenter(this.presenter).hideContent();
                    nextState = State.DONE;
                    break;
                case DONE:
                    return;
            }
        }
    }

    /**
     * States run roughly in declaration order unless a check jumps ahead; the three *_FAILED
     * states and DONE are the only exits.
     */
    private enum State {
        PREPARE,
        CACHE_GUARD,
        CACHE_MEDIA,
        CACHE_READY,
        CACHE_FAILED,
        STRICT_GUARD,
        STRICT_ROOT,
        STRICT_MEDIA,
        STRICT_READY,
        STRICT_FAILED,
        ICON_GUARD,
        ICON_READY,
        ICON_APPLY,
        ICON_FAILED,
        CONTENT_BIND,
        OVERLAY_REF,
        OVERLAY_NOTIFY,
        OVERLAY_SKIP,
        FIRE_START,
        CHECK_TITLE,
        CHECK_SUBTITLE,
        BINDER_SET,
        STATE_HIDE,
        DONE
    }
}
