/*
 * Observer that pushes list updates into the activity's BackgroundAdapter, chosen by kind: kind 0
 * replaces the footer list, and any other kind replaces the main items list. For the main list, if
 * the activity's active challenge names background ids, only items whose extra equals one of those
 * ids are kept. A short filtered result hides the see-all button. Each path ends with rebuildItems
 * and then notifyDataSetChanged, in that order, because the adapter reports rows from the rebuilt
 * list.
 */
package app.background.select;

import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import mobi.elmerio.selvolix.photoeditor.addbackground.photosystem.SelectBackgroundActivity;
import mobi.elmerio.selvolix.pk.challenge.data.ChallengeItemData;
import app.resource.meta.BackgroundImageItem;

public final class BackgroundListObserver implements Observer {
    public final int kind;
    public final SelectBackgroundActivity activity;

    public BackgroundListObserver(SelectBackgroundActivity activity, int i) {
        this.kind = i;
        this.activity = activity;
    }

    @Override
    public final void onChanged(Object list) {
        int p1 = this.kind;
        List arrayList = (List) list;
        SelectBackgroundActivity activity =  this.activity;

        switch (p1) {
            case 0:
                int i2 = SelectBackgroundActivity.STABLE;
                BackgroundAdapter backgroundAdapter = activity.adapter;
                // The footer swap does not mark the controller loaded; only the main-list path
                // does.
                backgroundAdapter.footerItems = arrayList;
                backgroundAdapter.rebuildItems();
                backgroundAdapter.notifyDataSetChanged();
                return;
            default:
                ChallengeItemData challengeItemData =  activity.challengeItem;
                if (challengeItemData != null && challengeItemData.getChallengeConfig() != null) {
                    List e = activity.challengeItem.getChallengeConfig().getBackgroundIds();
                    // Filtering needs both a non-empty id list and a non-empty incoming list.
                    // Otherwise the list is used unfiltered, even when it is null.
                    if (e != null && !e.isEmpty() && arrayList != null && !arrayList.isEmpty()) {
                        // Keep only the backgrounds whose id is listed by the active challenge.
                        ArrayList matches = new ArrayList();
                        // Keeps the incoming order. The inner break adds an item at most once even
                        // if its id appears twice, and null items are skipped.
                        Iterator it = arrayList.iterator();
                        while (it.hasNext()) {
                            BackgroundImageItem item = (BackgroundImageItem) it.next();
                            Iterator it2 = e.iterator();
                            while (true) {
                                if (it2.hasNext()) {
                                    String str = (String) it2.next();
                                    if (item != null && str.equals(item.extra)) {
                                        matches.add(item);
                                        break;
                                    }
                                } else {
                                    break;
                                }
                            }
                        }
                        // Eight or fewer matches hide the header's see-all button. For example, 3
                        // matches hide it, while 9 leave the flag as it was. This code only ever
                        // clears the flag.
                        if (matches.size() <= 8) {
                            activity.adapter.showSeeAll = false;
                        }
                        BackgroundAdapter adapter =  activity.adapter;
                        adapter.items = matches;
                        // Marked loaded before the rebuild and notify, so the rebind that follows
                        // shows content rather than placeholders.
                        adapter.viewState.markLoaded("photo_edit_select_background");
                        adapter.rebuildItems();
                        adapter.notifyDataSetChanged();
                    } else {
                        BackgroundAdapter adapter =  activity.adapter;
                        adapter.items = arrayList;
                        adapter.viewState.markLoaded("photo_edit_select_background");
                        adapter.rebuildItems();
                        adapter.notifyDataSetChanged();
                    }
                } else {
                    BackgroundAdapter adapter =  activity.adapter;
                    adapter.items = arrayList;
                    adapter.viewState.markLoaded("photo_edit_select_background");
                    adapter.rebuildItems();
                    adapter.notifyDataSetChanged();
                }
        }
    }
}
