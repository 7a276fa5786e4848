/*
 * A challenge guide dialog, shown with a transparent theme under the tag challenge_guide.
 * onViewReady looks up the got-it text and the close image by id. onActivityCreated then attaches
 * a ChallengeDismissAction click listener to each view that was found.
 */
package app.challenge;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import app.ui.util.ViewUtils;
import app.ui2.BaseDialogFragment;
import mobi.elmerio.selvolix.R;

public final class ChallengeDialogFragment extends BaseDialogFragment {

    /**
     * Holds the iv_close image, not a guide picture; it stays null until onViewReady runs.
     */
    public AppCompatImageView guideImageView;
    public AppCompatTextView guideTextView;

    @Override
    public final void onViewReady(View view) {
        this.guideTextView = (AppCompatTextView) view.findViewById(R.id.got_it);
        this.guideImageView = (AppCompatImageView) view.findViewById(R.id.iv_close);
    }

    @Override
    public final String getFragmentTag() {
        return "challenge_guide";
    }

    @Override
    public final int getLayoutResId() {
        return R.layout.dialog_challenge;
    }

    @Override
    public final int getThemeResId() {
        return R.style.TransparentDialog;
    }

    @Override
    public final void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);
        final AppCompatTextView gotItView = this.guideTextView;
        // The field is null if onViewReady has not stored it or the layout lacks the view, and the
        // listener is then skipped.
        if (gotItView != null) {
            // The int tells the two actions apart: 0 is for the got-it text and 1 is for the close
            // image.
            ChallengeDismissAction listener0 = new ChallengeDismissAction(this, 0);
            ViewUtils.setClickListener(gotItView, listener0);
        }
        final AppCompatImageView closeView = this.guideImageView;
        if (closeView != null) {
            ChallengeDismissAction listener1 = new ChallengeDismissAction(this, 1);
            ViewUtils.setClickListener(closeView, listener1);
        }
    }
}
