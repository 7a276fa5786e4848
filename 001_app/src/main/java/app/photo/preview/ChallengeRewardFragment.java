/*
 * Dialog fragment tagged "work_removed" that supplies fixed layout and theme resources and makes
 * its one text view clickable. onViewReady looks the view up and stores it. onActivityCreated
 * attaches a throttled click action only if a view was already stored, so a missing view leaves
 * the dialog without that handler.
 */
package app.photo.preview;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.dispatch.ActionLambda;

import app.ui.util.ViewUtils;

import app.ui2.BaseDialogFragment;

public final class ChallengeRewardFragment extends BaseDialogFragment {
    public AppCompatTextView titleView;

    @Override
    public final String getFragmentTag() {
        return "work_removed";
    }

    @Override
    public final int getLayoutResId() {
        return 2131558838;
    }

    @Override
    public final int getThemeResId() {
        return 2131951937;
    }

    @Override
    public final void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppCompatTextView view = titleView;
        if (view != null) {
            ViewUtils.setThrottledClickListener(view, new ActionLambda(this, 20));
        }
    }

    @Override
    public final void onViewReady(View view) {
        titleView = (AppCompatTextView) view.findViewById(2131363696);
    }

}
