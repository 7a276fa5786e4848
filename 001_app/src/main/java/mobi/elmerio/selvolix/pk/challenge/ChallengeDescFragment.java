/*
 * Shows one challenge's description, prize list and rule lines. onCreate reads the challenge item
 * from the fragment arguments and, when there is one, starts a detail fetch. onActivityCreated
 * then fills the views, looking each one up through viewCache, which onDestroyView empties so
 * views from a destroyed layout are never returned. The first onActivityCreated also builds an
 * observer that forwards resume and pause to the base fragment as onHiddenChanged(false) and
 * onHiddenChanged(true).
 */
package mobi.elmerio.selvolix.pk.challenge;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.recyclerview.widget.RecyclerView;

import app.ui2.BaseFragment;

import c9.k_2;

import challengedata.ChallengeDataManager;

import challengereward.ChallengeRewardAdapter;

import com.applovin.exoplayer2.a.e;

import mobi.elmerio.selvolix.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

import mobi.elmerio.selvolix.pk.challenge.data.ChallengeItemData;
import mobi.elmerio.selvolix.pk.challenge.data.ChallengeRuleData;
import mobi.elmerio.selvolix.pk.challenge.utils.RuleDescItemView;

import store.StoreManager;

public final class ChallengeDescFragment extends BaseFragment {
    public static final int DEFAULT_VALUE = 0;
    /**
     * Created once per fragment instance and attached to the reward list only when prizes are
     * shown.
     */
    public final ChallengeRewardAdapter rewardAdapter = new ChallengeRewardAdapter();
    public ChallengeItemData challengeItem;

    /**
     * Maps a view id to the View found in the current layout; it must be emptied whenever that
     * layout goes away.
     */
    public LinkedHashMap viewCache = new LinkedHashMap();
    /**
     * Keeps the resume/pause observer from being built again when onActivityCreated runs a second
     * time on the same fragment, for example after its view is recreated.
     */
    private boolean lifecycleObserverAdded;

    /**
     * Static bridge through which the anonymous observer reaches super.onHiddenChanged, by way of
     * the private helper at the end of the class.
     */
    public static final void dispatchHiddenChanged(ChallengeDescFragment fragment, boolean hidden) {
        fragment.callSuperOnHiddenChanged(hidden);
    }

    /**
     * Returns the cached view or else searches the current root view. Only non-null results are
     * cached, so a miss (no root view yet, or id not in the layout) returns null and is looked up
     * again on the next call.
     */
    public final View findCachedViewById(int viewId) {
        View viewById;
        LinkedHashMap linkedHashMap = this.viewCache;
        Integer byId = Integer.valueOf(viewId);
        View view = (View) linkedHashMap.get(byId);
        if (view == null) {
            View view2 = getView();
            if (view2 != null) {
                viewById = view2.findViewById(viewId);
                if (viewById != null) {
                    linkedHashMap.put(byId, viewById);
                }
            } else {
                viewById = null;
            }
            return viewById;
        }
        return view;
    }

    @Override
    public void onActivityCreated(Bundle state) {
        super.onActivityCreated(state);
        ((AppCompatTextView) findCachedViewById(R.id.tv_desc)).setText(challengeItem != null ? challengeItem.getDesc() : null);
        // The reward list is shown when the item has no prize key or the store does not ask to
        // hide prizes. Only a non-empty prize key together with shouldHidePrize() true hides the
        // prize title and list (8 is View.GONE).
        if (TextUtils.isEmpty(challengeItem != null ? challengeItem.getPrizeKey() : null) || !StoreManager.getInstance().shouldHidePrize()) {
            ((RecyclerView) findCachedViewById(R.id.rv_reward)).setAdapter(rewardAdapter);
        } else {
            ((AppCompatTextView) findCachedViewById(R.id.tv_prize)).setVisibility(8);
            ((RecyclerView) findCachedViewById(R.id.rv_reward)).setVisibility(8);
        }
        // A missing item, missing rule data or null list all become an empty list, so the loop
        // below is skipped instead of failing.
        List<String> rules = null;
        if (challengeItem != null) {
            ChallengeRuleData ruleData = challengeItem.getRuleData();
            if (ruleData != null) {
                rules = ruleData.getRules();
            }
        }
        if (rules == null) {
            rules = new ArrayList<>();
        }
        if (!rules.isEmpty()) {
            Iterator<String> it = rules.iterator();
            while (it.hasNext()) {
                String str = it.next();
                // Empty rule strings add no row, so rules ["a", "", "b"] produce two rows, in list
                // order.
                if (!TextUtils.isEmpty(str)) {
                    Context requireContext = requireContext();
                    k_2.e(requireContext, "requireContext()");
                    k_2.e(str, "rule");
                    RuleDescItemView ruleDescItemView = new RuleDescItemView(requireContext, str, 1);
                    ((LinearLayout) findCachedViewById(R.id.layout_rule_desc)).addView(ruleDescItemView);
                }
            }
        }
        // Only the first pass builds the observer; otherwise each pass would add another and
        // forward every resume and pause more than once.
        if (lifecycleObserverAdded) {
            return;
        }
        lifecycleObserverAdded = true;
        getLifecycle().a(new LifecycleObserver() {

            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            public final void onFragmentResume() {
                // Resume is reported to the base fragment as becoming visible, pause as becoming
                // hidden.
                ChallengeDescFragment.dispatchHiddenChanged(ChallengeDescFragment.this, false);
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
            public final void onFragmentPause() {
                ChallengeDescFragment.dispatchHiddenChanged(ChallengeDescFragment.this, true);
            }
        });
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        Bundle arguments = getArguments();
        // The item travels as a Parcelable under "active_challenge_item"; with no arguments it
        // stays null and the page shows only empty views.
        challengeItem = arguments != null ? (ChallengeItemData) arguments.getParcelable("active_challenge_item") : null;
        ChallengeItemData challengeItemData = challengeItem;
        if (challengeItemData != null) {
            ChallengeDataManager dataManager = ChallengeDataManager.getInstance();
            // The fetch runs only when an item exists; its callback is built from this fragment
            // and that item.
            dataManager.fetch(ChallengeDataManager.getInstance().getEndpoints().challengeDetailPath, new e(this, challengeItemData));
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup viewGroup, Bundle bundle) {
        k_2.f(inflater, "inflater");
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        return inflater.inflate(R.layout.fragment_challenge_desc, viewGroup, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops views that belong to the destroyed layout so findCachedViewById searches the next
        // layout again.
        this.viewCache.clear();
    }

    private void callSuperOnHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
}
