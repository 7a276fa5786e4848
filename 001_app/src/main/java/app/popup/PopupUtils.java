/*
 * Entry points for short-lived tip popups over an activity or a dialog fragment. Each public
 * variant picks resource ids and a view factory, TipViewFactory or FormattedTextViewFactory, and
 * funnels into showTipView or showTipViewForFragment. Both of those end in createTipPopup, which
 * builds and shows the PopupWindow. The activity path waits until the decor view is attached and
 * then schedules a PopupDismissTask. The fragment path shows the popup at once and posts a
 * GameRunnable. The upgrade prompts first check CoinViewModel and open a first-pay dialog instead
 * when no purchase exists.
 */
package app.popup;

import kotlin.jvm.functions.Function1;

import layout.RunOnLayoutListener;

import app.avatar4.ScreenUtils;
import app.ads3.FirstPayRewardFragment;
import app.coin.price.CoinViewModel;
import app.gltexture.GameRunnable;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

public abstract class PopupUtils {

    /**
     * i, i2 and i3 are the icon drawable, title string and message string ids, in the order
     * TipViewFactory takes them. A message id of 0 or less hides the message line.
     */
    public static void showTip(Activity activity, int i, int i2, int i3) {
        showTipView(activity, new TipViewFactory(i, i2, i3));
    }

    /**
     * Returns without doing anything for an activity that ScreenUtils reports invalid.
     */
    public static void showTipView(Activity activity, Function1 oneArgFunction) {
        if (ScreenUtils.isInvalid(activity)) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        PopupShowTask popupShowTask = new PopupShowTask(activity, decorView, oneArgFunction, 0);
        // A decor view that is not attached yet has no window to show over. In that case the task
        // is wrapped in a RunOnLayoutListener and registered on the decor view's layout changes
        // instead of being run now.
        if (decorView.isAttachedToWindow()) {
            popupShowTask.run();
        } else {
            decorView.addOnLayoutChangeListener(new RunOnLayoutListener(decorView, popupShowTask));
        }
    }

    public static void showTipForFragment(DialogFragment dialogFragment, int i, int i2, int i3) {
        showTipViewForFragment(dialogFragment, new TipViewFactory(i, i2, i3));
    }

    /**
     * A null context means the fragment is not attached, so nothing is shown. An Activity context
     * is checked with ScreenUtils, and any other non-null context counts as available.
     */
    public static void showTipViewForFragment(DialogFragment dialogFragment, Function1 oneArgFunction) {
        boolean unavailable;
        Context context = dialogFragment.getContext();
        if (context == null) {
            unavailable = true;
        } else if (context instanceof Activity) {
            unavailable = ScreenUtils.isInvalid((Activity) context);
        } else {
            unavailable = false;
        }
        if (unavailable) {
            return;
        }
        // The fragment's root view is the anchor, and the popup is shown without waiting for
        // attachment. A GameRunnable holding the fragment and the popup is posted on the popup's
        // content view after 2500 ms.
        PopupWindow popupWindow = createTipPopup(context, dialogFragment.getView(), oneArgFunction);
        popupWindow.getContentView().postDelayed(new GameRunnable(2, dialogFragment, popupWindow), 2500L);
    }

    /**
     * The arguments swap places here: i becomes the icon and i2 the count substituted into both
     * the title and the message strings.
     */
    public static void showCountdownTipForFragment(DialogFragment dialogFragment, int i, int i2) {
        showTipViewForFragment(dialogFragment, new FormattedTextViewFactory(2131886311, i2, 2131886310, i));
    }

    /**
     * Uses a fixed icon, title and message triple; showDefaultTipForFragment shows the same triple
     * over a fragment.
     */
    public static void showDefaultTip(Activity activity) {
        showTip(activity, 2131232799, 2131886493, 2131886492);
    }

    public static void showDefaultTipForFragment(DialogFragment dialogFragment) {
        showTipForFragment(dialogFragment, 2131232799, 2131886493, 2131886492);
    }

    // The purchase-result names the coin center and no-ads dialogs use.
    public static void showSuccessDialog(DialogFragment dialogFragment) {
        showDefaultTipForFragment(dialogFragment);
    }

    public static void showFailedDialog(DialogFragment dialogFragment, int i, int i2, int i3) {
        showTipForFragment(dialogFragment, i, i2, i3);
    }

    // showTip and showDefaultTip under the name some callers use.
    public static void showPopup(Activity activity, int i, int i2, int i3) {
        showTip(activity, i, i2, i3);
    }

    public static void showPopup(Activity activity) {
        showDefaultTip(activity);
    }

    /** For hosts held untyped (PurchaseFlow): the activity and fragment forms above. */
    public static void showTipView(Object activity, Function1 oneArgFunction) {
        // The argument must be an Activity, or the cast throws ClassCastException.
        showTipView((Activity) activity, oneArgFunction);
    }

    public static void showTipViewForFragment(Object dialogFragment, Function1 oneArgFunction) {
        showTipViewForFragment((DialogFragment) dialogFragment, oneArgFunction);
    }

    public static void showCountdownTipAltForFragment(Object dialogFragment, int i, int i2) {
        // The cast changes the static type, so overload resolution picks the DialogFragment
        // version below instead of calling this method again.
        showCountdownTipAltForFragment((DialogFragment) dialogFragment, i, i2);
    }

    public static void showAltTip(Activity activity) {
        showTip(activity, 2131232835, 2131886609, 2131886608);
    }

    public static void showCountdownTipAltForFragment(DialogFragment dialogFragment, int i, int i2) {
        // Works like the countdown tip but with a second pair of title and message strings; i is
        // the icon and i2 the count.
        showTipViewForFragment(dialogFragment, new FormattedTextViewFactory(2131886315, i2, 2131886314, i));
    }

    /**
     * Builds the content view with the given context and wraps it in a non-focusable popup that is
     * full width (MATCH_PARENT) and as tall as its content (WRAP_CONTENT). It is shown at the
     * top-start of the anchor's window, and the popup is returned whether or not showing
     * succeeded.
     */
    public static PopupWindow createTipPopup(Context context, View view, Function1 oneArgFunction) {
        View view2 = (View) oneArgFunction.invoke(context);
        PopupWindow popupWindow = new PopupWindow(view2, -1, -2, false);
        popupWindow.setBackgroundDrawable(new ColorDrawable());
        popupWindow.setOutsideTouchable(true);
        // Because the popup is not touchable, taps reach the screen underneath it.
        popupWindow.setTouchable(false);
        popupWindow.setAnimationStyle(2131951990);
        // A failed show is logged as an analytics event and swallowed, so the caller still gets a
        // popup back, one that is not showing.
        try {
            popupWindow.showAtLocation(view, 8388659, 0, 0);
        } catch (RuntimeException e) {
            mobi.elmerio.selvolix.analytics.FlurryEvents.logEvent("Dev_Exception", "Reason", e.getMessage(), "Function", "showTipPopupWindow");
        }
        return popupWindow;
    }

    public static void showUpgradePrompt(Activity activity) {
        // The LiveData value is cast and unboxed directly, so it must already be set. With no
        // purchase, the first-pay dialog opens through the activity's support fragment manager,
        // which requires an AppCompatActivity. After a purchase, a tip with fixed ids appears
        // instead.
        if (!((Boolean) CoinViewModel.getInstance().getHasPurchaseLive().getValue()).booleanValue()) {
            new FirstPayRewardFragment().showDialog(((AppCompatActivity) activity).getSupportFragmentManager());
        } else {
            showTip(activity, 2131232835, 2131886761, 2131886762);
        }
    }

    public static void showUpgradePromptForFragment(DialogFragment dialogFragment) {
        if (!((Boolean) CoinViewModel.getInstance().getHasPurchaseLive().getValue()).booleanValue()) {
            // The fragment form puts the dialog in the fragment's child fragment manager, so the
            // dialog belongs to that fragment.
            new FirstPayRewardFragment().showDialog(dialogFragment.getChildFragmentManager());
        } else {
            showTipForFragment(dialogFragment, 2131232835, 2131886761, 2131886762);
        }
    }

    /** A tip shown over a fragment's activity (the icon, title and message ids as showTip takes them). */
    public static void showToast(androidx.fragment.app.Fragment fragment, int i, int i2, int i3) {
        // requireActivity throws IllegalStateException when the fragment is not attached to an
        // activity.
        showTip(fragment.requireActivity(), i, i2, i3);
    }

    /** The share page's guide popup: the default tip. */
    public static void showGuidePopup(Activity activity) {
        showDefaultTip(activity);
    }

    /** A failed request's tip over a dialog fragment: the default tip. */
    public static void showFailure(DialogFragment dialogFragment) {
        showDefaultTipForFragment(dialogFragment);
    }

    /** A bought diamond plan's tip (its icon and diamond count), as the coin shop shows it. */
    public static void handleCoinsItem(DialogFragment dialogFragment, int icon, int diamonds) {
        showCountdownTipAltForFragment(dialogFragment, icon, diamonds);
    }

    /** An exchanged tier's tip (its art and coin reward), as ExchangeAction shows it. */
    public static void handleDiamondsItem(DialogFragment dialogFragment, int background, int coins) {
        showCountdownTipForFragment(dialogFragment, background, coins);
    }

    /** Hides the activity's loading dialog that a fragment's request showed. */
    public static void hideLoading(androidx.fragment.app.Fragment fragment) {
        // Only a ComponentActivity2 has a loading dialog to dismiss here. A null or other activity
        // fails instanceof and is ignored.
        if (fragment.getActivity() instanceof app.ui2.ComponentActivity2) {
            ((app.ui2.ComponentActivity2) fragment.getActivity()).dismissLoadingDialog();
        }
    }
}
