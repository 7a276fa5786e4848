/*
 * Result listener whose method decides what happens to a loaded value: 0 posts a sticker list
 * result to a sticker callback, 1 posts a selection to an AvatarLoadListener through
 * PrivaRioRunnable method 0, and 2 applies a ClothesIndex to the current avatar's defaults through
 * LoadStepCallback. Any other method arranges the photo booth items: pinned items first in their
 * order, then the plain items shuffled with the promoted items spread among them at a step
 * computed from the screen size. The non-empty "PrivaRioTags" strings of the "PhotoEditor" config
 * are shuffled and posted together with the arranged list.
 */
package app.privario;

import kotlin.collections.CollectionsKt;

import android.content.res.Resources;
import android.text.TextUtils;

import app.addtext.AddTextRunnable;
import app.avatar.image.LoadStepCallback;
import app.avatar.render.EventBus;
import app.avatar2.AvatarDefaults;
import app.avatar4.ScreenUtils;
import app.clothes.data.ClothesIndex;
import app.clothes2.ClothesSelectionState;
import app.core.ConfigArray;
import app.di.BaseApplication;
import lazy.ResultListener;
import app.privario.StickerListResult;
import app.sticker2.ItemFlattener;
import app.sticker2.JsonMap;
import app.sticker2.ResultCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

import mobi.elmerio.selvolix.photoeditor.core.base.PrivaRioItem;
import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo;

public final class PrivaRioLoader implements ResultListener {
    public final int method;
    public final Object target;

    /**
     * Method -1 sends this shared instance to the default branch of onSuccess, with a null target.
     */
    private static final PrivaRioLoader INSTANCE = new PrivaRioLoader(null, -1);

    /** The shared photo booth loader, whose context holds the executor its loads run on. */
    public static PrivaRioLoader getInstance() {
        return INSTANCE;
    }

    public Object getLoaderContext() {
        // Returns LoaderContext.shared rather than anything held by this object.
        return app.loader.LoaderContext.shared;
    }

    public PrivaRioLoader(Object target, int method) {
        this.method = method;
        this.target = target;
    }

    @Override
    public final void onSuccess(Object obj) {
        switch (this.method) {
            case 0: {
                StickerListResult result = (StickerListResult) obj;
                EventBus.post(new com.google.firebase.messaging.j_2(15, (common.StickerLoadCallback) this.target, result));
                return;
            }
            case 1: {
                ClothesSelectionState selection = (ClothesSelectionState) obj;
                EventBus.post(new PrivaRioRunnable((AvatarLoadListener) this.target, selection, 0));
                return;
            }
            case 2: {
                ClothesIndex index = (ClothesIndex) obj;
                ((AvatarDefaults) EditorViewHolder.getInstance().getImageByGender(EditorViewHolder.getInstance().getCurrentAvatarInfo().isBoy()).defaults)
                        .apply(new LoadStepCallback(4, (ClothesUIUnitInfo) this.target, index));
                return;
            }
            default: {
                Map map = (Map) obj;
                // The three filters below put every flattened item in exactly one group: pinned;
                // unpinned and not promoted or without a promotion key; unpinned, promoted and
                // with a key.
                ArrayList items = ItemFlattener.flatten(map);
                ArrayList pinnedItems = new ArrayList();
                for (Object item : items) {
                    if (((PrivaRioItem) item).pinned) {
                        pinnedItems.add(item);
                    }
                }
                ArrayList plainItems = new ArrayList();
                for (Object item : items) {
                    PrivaRioItem boothItem = (PrivaRioItem) item;
                    if (!boothItem.pinned && (!boothItem.promoted || TextUtils.isEmpty(boothItem.promotionKey))) {
                        plainItems.add(item);
                    }
                }
                List shuffledPlain = CollectionsKt.toMutableList((Iterable) plainItems);
                Collections.shuffle(shuffledPlain);
                ArrayList promotedItems = new ArrayList();
                for (Object item : items) {
                    PrivaRioItem boothItem = (PrivaRioItem) item;
                    if (!boothItem.pinned && boothItem.promoted && !TextUtils.isEmpty(boothItem.promotionKey)) {
                        promotedItems.add(item);
                    }
                }
                List shuffledPromoted = CollectionsKt.toMutableList((Iterable) promotedItems);
                Collections.shuffle(shuffledPromoted);
                Resources resources = BaseApplication.context.getResources();
                // Height left for the grid: screen height minus the status bar, a dimension
                // resource and 48dp.
                int availableHeight = ScreenUtils.getScreenHeight() - ScreenUtils.getStatusBarHeight() - resources.getDimensionPixelSize(2131165414) - ScreenUtils.dpToPx(48);
                int spacing = ScreenUtils.dpToPx(4);
                int labelHeight = ScreenUtils.dpToPx(36) + spacing;
                // A cell is half the width left after 16dp margins on each side and an 8dp gap,
                // plus a 36dp label and 4dp spacing; a row adds 16dp.
                int cellHeight = (ScreenUtils.getScreenWidth() - ScreenUtils.dpToPx(16) * 2 - ScreenUtils.dpToPx(8)) / 2 + labelHeight;
                int rowHeight = ScreenUtils.dpToPx(16) + cellHeight;
                // Number of items between two promoted items, at least two
                int step;
                if (availableHeight > 0 && rowHeight > 0) {
                    // Rows that fit, times two, minus two; e.g. availableHeight 1600 and rowHeight
                    // 500 give 1600 / 500 = 3, so step 4, while rowHeight 900 gives 0, raised to 2
                    // below.
                    step = availableHeight / rowHeight * 2 - 2;
                } else {
                    step = 0;
                }
                if (step < 2) {
                    step = 2;
                }
                // Position of the first promoted item, after the last promoted pinned item
                int insertAt = 0;
                // Scans pinned items from the end, at most step + 1 of them, for the last promoted
                // one; if none is found insertAt stays 0.
                if (!pinnedItems.isEmpty() && step >= 0) {
                    for (int offset = 0; ; offset++) {
                        int index = pinnedItems.size() - 1 - offset;
                        if (index >= 0 && index < pinnedItems.size() && ((PrivaRioItem) pinnedItems.get(index)).promoted) {
                            int parity = index % 2;
                            // The promoted pinned item's index parity picks step + 1 or step - 1,
                            // reduced by its distance from the end; e.g. 3 pinned with index 2
                            // promoted and step 4 give 5, minus 2 for a short pinned list, so 3.
                            insertAt = (parity == 0 ? step + 1 : step - 1) - offset;
                            if (pinnedItems.size() <= 4) {
                                insertAt -= 2;
                                if (insertAt < 2) {
                                    insertAt = 2;
                                }
                            }
                            int columnParity = (pinnedItems.size() + insertAt) % 2;
                            // When the overall position (pinned count plus insertAt) has the same
                            // parity as that pinned item, the position moves by one, down if above
                            // 2 and otherwise up; in the example, (3 + 3) % 2 = 0 matches parity
                            // 0, so 3 becomes 2.
                            if (columnParity == 0 && parity == 0 || columnParity == 1 && parity == 1) {
                                if (insertAt > 2) {
                                    insertAt--;
                                } else {
                                    insertAt++;
                                }
                            }
                            break;
                        }
                        if (offset == step) {
                            break;
                        }
                    }
                }
                ArrayList mixed = (ArrayList) CollectionsKt.toMutableList((java.util.Collection) shuffledPlain);
                for (PrivaRioItem item : (ArrayList<PrivaRioItem>) shuffledPromoted) {
                    // Insertion stops once insertAt passes the end of mixed, so any remaining
                    // promoted items are left out of the result.
                    if (insertAt > mixed.size()) {
                        break;
                    }
                    mixed.add(insertAt, item);
                    // Each next gap follows the same parity rule; e.g. 3 pinned, insertAt 2 and
                    // step 4 give (3 + 2) % 2 = 1, so the next position is 2 + 3 = 5.
                    insertAt += (pinnedItems.size() + insertAt) % 2 == 0 ? step + 1 : step - 1;
                    // Only the first promoted item can land at the very end of mixed; later ones
                    // stop once the next position reaches the end.
                    if (insertAt >= mixed.size()) {
                        break;
                    }
                }
                ArrayList result = new ArrayList();
                result.addAll(pinnedItems);
                result.addAll(mixed);
                JsonMap config;
                // Without a map-valued "PhotoEditor" entry the config is a JsonMap built on null.
                if (map == null) {
                    config = new JsonMap(null);
                } else {
                    Object editorConfig = map.get("PhotoEditor");
                    config = editorConfig instanceof Map ? new JsonMap((Map) editorConfig) : new JsonMap(null);
                }
                ConfigArray tagArray = config.getArray("PrivaRioTags");
                ArrayList tags = new ArrayList();
                // Empty tag strings are skipped; the rest are shuffled and posted, with the
                // arranged items, to the target ResultCallback through an AddTextRunnable of kind
                // 5.
                for (int i = 0; i < tagArray.size(); i++) {
                    if (!TextUtils.isEmpty(tagArray.getString(i))) {
                        tags.add(tagArray.getString(i));
                    }
                }
                Collections.shuffle(tags);
                EventBus.post(new AddTextRunnable(5, (ResultCallback) this.target, result, tags));
                return;
            }
        }
    }
}
