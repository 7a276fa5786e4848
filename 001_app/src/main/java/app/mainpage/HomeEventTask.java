/*
 * Runnable posted for HomeFragment whose action, fixed at construction, picks one step: handle a
 * pending action, post a refresh, unlock the main view model, or show the tutorial or the guide.
 * The last two first check that the fragment still has a view.
 */
package app.mainpage;

import androidx.fragment.app.FragmentActivity;

import app.avatar4.Event;
import kotlin.Unit;
import app.recommend.AvatarStateHolder;
import app.recommend.RecommendManager;
import app.ui2.ComponentActivity2;

import java.util.HashMap;

public final class HomeEventTask implements Runnable {
    public final int action;
    public final HomeFragment target;

    public HomeEventTask(HomeFragment homeFragment, int action) {
        this.action = action;
        this.target = homeFragment;
    }

    @Override
    public final void run() {
        HomeFragment homeFragment = this.target;
        switch (this.action) {
            case 0:
                homeFragment.handlePendingAction();
                return;
            case 1: {
                // A new Event is posted on every run, and the host activity is refreshed only when
                // it is a ComponentActivity2.
                homeFragment.mainViewModel.refreshEvent.setValue(new Event(Unit.INSTANCE));
                FragmentActivity activity = homeFragment.getActivity();
                if (activity instanceof ComponentActivity2) {
                    ((ComponentActivity2) activity).refresh();
                }
                return;
            }
            case 2:
                homeFragment.mainViewModel.locked = false;
                return;
            case 3: {
                // The task can run after a delay, such as the 400 ms that HomeEventObserver uses
                // for action 3, so it does nothing once the fragment's view is gone.
                if (homeFragment.getView() != null) {
                    HashMap providers = RecommendManager.providers;
                    AvatarStateHolder.state.setRequested(true);
                    homeFragment.pageDelegate.showTutorial();
                }
                return;
            }
            // Every action other than 0 to 3 shows the guide instead of the tutorial, with the
            // same view check.
            default: {
                if (homeFragment.getView() != null) {
                    HashMap providers = RecommendManager.providers;
                    AvatarStateHolder.state.setRequested(true);
                    homeFragment.pageDelegate.showGuide();
                }
                return;
            }
        }
    }
}
