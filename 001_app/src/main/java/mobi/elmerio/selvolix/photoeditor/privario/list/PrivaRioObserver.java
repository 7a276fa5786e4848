/*
 * Reacts to LiveData changes for the template list screen, and the mode picks how each value is
 * read. Mode 0 rebuilds the banner list and the fragment's challengeItems together, while modes 1
 * and 2 apply or queue a query string. Mode 3 feeds items to the adapter, rebuilds the tags and
 * then schedules the deferred query replay. Mode 4 and any higher mode call onReady when the value
 * is true. Each branch casts without checking, so the value type must match the mode.
 */
package mobi.elmerio.selvolix.photoeditor.privario.list;

import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import banner.ChallengeItem;
import app.vote.VoteBannerAdapter;
import mobi.elmerio.selvolix.R;
import mobi.elmerio.selvolix.photoeditor.core.base.PrivaRioItem;
import mobi.elmerio.selvolix.pk.challenge.data.ChallengeItemData;

public final class PrivaRioObserver implements Observer {

    public final int mode;
    public final PrivaRioFragment fragment;

    public PrivaRioObserver(PrivaRioFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object object) {
        switch (mode) {
            case 0: {
                ArrayList<ChallengeItemData> challengeItemDataList = (ArrayList<ChallengeItemData>) object;
                // A null or empty update leaves the previous banners and challengeItems as they
                // were.
                if (challengeItemDataList != null && !challengeItemDataList.isEmpty()) {
                    PrivaRioFragment privaRioFragment = fragment;
                    privaRioFragment.challengeItems.clear();
                    ArrayList<ChallengeItem> challengeItemList = new ArrayList();
                    for (ChallengeItemData challengeItemData : challengeItemDataList) {
                        // Only entries with a banner URL and state 1 are kept. Adding to
                        // challengeItems in the same loop keeps its indexes aligned with the
                        // banner positions the click listener receives.
                        if (!TextUtils.isEmpty(challengeItemData.getDisplayBannerUrl()) && 1 == challengeItemData.getState()) {
                            ChallengeItem challengeItem = new ChallengeItem(challengeItemData.getDisplayBannerUrl(), challengeItemData.getBannerText());
                            challengeItemList.add(challengeItem);
                            privaRioFragment.challengeItems.add(challengeItemData);
                        }
                    }
                    // emptyView is shown when at least one banner exists and hidden (GONE)
                    // otherwise.
                    if (!challengeItemList.isEmpty()) {
                        privaRioFragment.emptyView.setVisibility(View.VISIBLE);
                    }else{
                        privaRioFragment.emptyView.setVisibility(View.GONE);
                    }
                    VoteBannerAdapter voteBannerAdapter = privaRioFragment.voteBannerAdapter;
                    voteBannerAdapter.setDatas(challengeItemList);
                    voteBannerAdapter.notifyDataSetChanged();
                }
                break;
            }
            case 1: {
                String str = (String) object;
                fragment.applyQuery(str);
                break;
            }
            case 2: {
                String query = (String) object;
                PrivaRioViewModel privaRioViewModel = fragment.viewModel;
                if (!TextUtils.isEmpty(query)) {
                    // Before the first list has loaded, only the latest query is kept, and it
                    // overwrites earlier ones. The runnable posted in mode 3 replays it and sets
                    // loaded.
                    if (privaRioViewModel.loaded) {
                        privaRioViewModel.pendingUpdates.setValue(query);
                    } else {
                        privaRioViewModel.pendingQuery = query;
                    }
                }
                break;
            }
            case 3: {
                List<PrivaRioItem> list = (List<PrivaRioItem>) object;
                PrivaRioFragment fragment = this.fragment;
                PrivaRioAdapter clothesImageLoader = fragment.imageLoader;
                if (clothesImageLoader != null) {
                    clothesImageLoader.submitItems(list);
                }
                if (fragment.tagAdapter != null) {
                    ArrayList<String> newTags = new ArrayList<>();
                    // "All" always comes first, followed by the current values of itemsLiveData
                    // when it holds any.
                    newTags.add("All");
                    if (fragment.viewModel.itemsLiveData.getValue() != null) {
                        newTags.addAll((Collection<String>) fragment.viewModel.itemsLiveData.getValue());
                    }
                    fragment.tagAdapter.setData(newTags);
                    fragment.tagAdapter.notifyDataSetChanged();

                }
                // Deferred by 100 ms through the fragment's handler; PrivaRioRunnable mode 0 then
                // replays the pending query and reports visible items.
                fragment.handler.postDelayed(new PrivaRioRunnable(fragment, 0), 100);
                break;
            }
            case 4: {
                Boolean isReady = (Boolean) object;
                PrivaRioFragment privaRioFragment = fragment;
                if (isReady) {
                    // The isAdded check keeps requireActivity from throwing when the fragment is
                    // detached. onReady still runs either way.
                    if (privaRioFragment.isAdded()) {
                        privaRioFragment.requireActivity().findViewById(R.id.empty_view).setVisibility(View.GONE);
                    }
                    privaRioFragment.onReady();
                }
                break;
            }
            default: {
                Boolean isShow = (Boolean) object;
                PrivaRioFragment privaRioFragment2 = fragment;
                if (isShow) {
                    privaRioFragment2.onReady();
                }
            }
        }
    }
}
