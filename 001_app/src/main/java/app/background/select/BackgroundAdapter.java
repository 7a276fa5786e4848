/*
 * Backs the background picker's RecyclerView with a flat list of row objects built by
 * rebuildItems. Observers call rebuildItems after they set items or footerItems and before
 * notifyDataSetChanged. getItemViewType maps each row object to a type (1 header, 2 separator, 3
 * section, 0 image), and onCreateViewHolder inflates the matching holder. onBindViewHolder shows
 * either content or placeholder views, depending on the shared LoadingController's loaded flag.
 * Header and section rows get the two Runnables passed in as click actions, and image rows forward
 * clicks to the presenter.
 */
package app.background.select;

import mobi.elmerio.selvolix.R;
import android.view.LayoutInflater;
import android.view.View;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.clothes.ui2.MultiCallback;
import app.photoedit.CallbackAdapter;


import app.ui.util.ViewUtils;
import media.AdManager;
import app.item.ItemClickAction;
import listitems.HeaderItem;
import listitems.SectionItem;
import listitems.SeparatorItem;
import app.loading.LoadingController;
import app.resource.meta.BackgroundImageItem;
import app.resource.meta.ItemListener;

import java.util.ArrayList;
import java.util.List;

public final class BackgroundAdapter extends RecyclerView.Adapter {
    public final ItemListener presenter;
    public final LoadingController viewState;
    public final Runnable onSampleClick;
    public final Runnable onSeeAllClick;
    /**
     * Main background list. It may be null until the first load, and rebuildItems then treats it
     * as having no items.
     */
    public List items;
    /**
     * Extra rows appended after a section row. Every element is treated as an image row and cast
     * in onBindViewHolder, so each must be a BackgroundImageItem.
     */
    public List footerItems;
    /**
     * When set, this item is shown first among the image rows and takes one of the eight top
     * slots.
     */
    public BackgroundImageItem selectedItem;
    /**
     * The rows as RecyclerView sees them. This is null until rebuildItems first runs, and
     * getItemCount reports 0 until then.
     */
    public ArrayList displayItems;
    /**
     * Read only when the header row is bound while loaded; false hides the header's see-all
     * button.
     */
    public boolean showSeeAll = true;

    public BackgroundAdapter(CallbackAdapter presenter, LoadingController viewState, ActivityAction sampleAction, ActivityAction seeAllAction) {
        this.presenter = presenter;
        this.viewState = viewState;
        this.onSampleClick = sampleAction;
        this.onSeeAllClick = seeAllAction;
    }

    /**
     * Builds the rows in this order: header, the optional selected item, list items up to eight
     * image rows in total, a separator, then a section row plus all footer items when the footer
     * is non-empty. Example: with a selection and 20 items, the rows are header, selected, items 0
     * to 6, separator. With no selection and 3 items, the rows are header, items 0 to 2,
     * separator.
     */
    public final void rebuildItems() {
        ArrayList arrayList = new ArrayList();
        arrayList.add(new HeaderItem());
        BackgroundImageItem selected = this.selectedItem;
        if (selected != null) {
            arrayList.add(selected);
        }
        if (this.items != null) {
            // One slot fewer when a selection is shown, so the selected item plus the list items
            // stay at eight.
            int i = this.selectedItem != null ? 7 : 8;
            for (int i2 = 0; i2 < i && i2 < this.items.size(); i2++) {
                arrayList.add(this.items.get(i2));
            }
        }
        arrayList.add(new SeparatorItem());
        List list = this.footerItems;
        if (list != null && list.size() > 0) {
            arrayList.add(new SectionItem());
            arrayList.addAll(this.footerItems);
        }
        // The list is replaced as a whole, so callers must still call notifyDataSetChanged for the
        // view to catch up.
        this.displayItems = arrayList;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        ArrayList arrayList = this.displayItems;
        if (arrayList == null) {
            return 0;
        }
        return arrayList.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int i) {
        // This is only called for positions below getItemCount, so displayItems is non-null here.
        // Any object that is not a header, separator or section row is an image row.
        Object obj = this.displayItems.get(i);
        if (obj instanceof HeaderItem) {
            return 1;
        }
        if (obj instanceof SeparatorItem) {
            return 2;
        }
        return obj instanceof SectionItem ? 3 : 0;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof BackgroundItemHolder) {
            BackgroundItemHolder backgroundItemHolder = (BackgroundItemHolder) viewHolder;
            LoadingController stateListener = this.viewState;
            boolean show = this.showSeeAll;
            backgroundItemHolder.getClass();
            // The header's see-all button runs onSampleClick. The action is attached again on
            // every bind of the holder.
            ViewUtils.setOnClickAction(backgroundItemHolder.seeAllButton, new DispatchAction(this.onSampleClick, 1));
            if (stateListener.loaded) {
                backgroundItemHolder.contentView.setVisibility(View.VISIBLE);
                backgroundItemHolder.seeAllButton.setVisibility(View.VISIBLE);
                backgroundItemHolder.placeholderView.setVisibility(View.INVISIBLE);
                // The button was just made visible; showSeeAll false overrides that with GONE so
                // the button takes no space.
                if (show) {
                    backgroundItemHolder.seeAllButton.setVisibility(View.VISIBLE);
                    return;
                } else {
                    backgroundItemHolder.seeAllButton.setVisibility(View.GONE);
                    return;
                }
            }
            // Not loaded yet: the placeholder shows in place of both the content and the button.
            backgroundItemHolder.contentView.setVisibility(View.INVISIBLE);
            backgroundItemHolder.seeAllButton.setVisibility(View.INVISIBLE);
            backgroundItemHolder.placeholderView.setVisibility(View.VISIBLE);
        } else if (viewHolder instanceof ProgressItemHolder) {
            ProgressItemHolder progressItemHolder = (ProgressItemHolder) viewHolder;
            if (this.viewState.loaded) {
                progressItemHolder.primaryView.setVisibility(View.VISIBLE);
                progressItemHolder.secondaryView.setVisibility(View.INVISIBLE);
            } else {
                progressItemHolder.primaryView.setVisibility(View.INVISIBLE);
                progressItemHolder.secondaryView.setVisibility(View.VISIBLE);
            }
        } else if (viewHolder instanceof BackgroundSectionHolder) {
            BackgroundSectionHolder backgroundSectionHolder = (BackgroundSectionHolder) viewHolder;
            boolean loaded = this.viewState.loaded;
            backgroundSectionHolder.getClass();
            ViewUtils.setOnClickAction(backgroundSectionHolder.actionView, new DispatchAction(this.onSeeAllClick, 0));
            if (loaded) {
                backgroundSectionHolder.actionView.setVisibility(View.VISIBLE);
                backgroundSectionHolder.placeholderView.setVisibility(View.INVISIBLE);
            } else {
                backgroundSectionHolder.actionView.setVisibility(View.INVISIBLE);
                backgroundSectionHolder.placeholderView.setVisibility(View.VISIBLE);
            }
        } else if (viewHolder instanceof ImageItemHolder) {
            ImageItemHolder imageItemHolder = (ImageItemHolder) viewHolder;
            // Image rows are BackgroundImageItem entries taken from items, footerItems or
            // selectedItem.
            BackgroundImageItem item = (BackgroundImageItem) this.displayItems.get(i);
            imageItemHolder.getClass();
            int checkVisibility = View.VISIBLE;
            // The check mark shows only for items whose ready flag is set.
            if (!item.ready) {
                checkVisibility = View.GONE;
            }
            imageItemHolder.checkView.setVisibility(checkVisibility);
            ViewUtils.setOnClickAction(imageItemHolder.imageView, new ItemClickAction((CallbackAdapter) this.presenter, item, 1));
            imageItemHolder.imageView.setClickable(false);
            AdManager.loadImage(imageItemHolder.imageView, item, new MultiCallback(20, imageItemHolder, this.viewState));
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup group, int viewType) {
        switch (viewType) {
            case 1:
                return new BackgroundItemHolder(LayoutInflater.from(group.getContext()).inflate(R.layout.item_background_3, group, false));
            case 2:
                return new ProgressItemHolder(LayoutInflater.from(group.getContext()).inflate(R.layout.item_background_4, group, false));
            case 3:
                return new BackgroundSectionHolder(LayoutInflater.from(group.getContext()).inflate(R.layout.item_background, group, false));
            default:
                return new ImageItemHolder(LayoutInflater.from(group.getContext()).inflate(R.layout.item_background_2, group, false));
        }
    }
}
