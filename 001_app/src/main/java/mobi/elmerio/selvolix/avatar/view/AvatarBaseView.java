/*
 * Renders an avatar inside a RelativeLayout, either by rebuilding the whole view from every layer
 * or by swapping the images of a few items in place. Work is handed to ThreadUtils.executor.
 * Layers come from LayerUtils, are turned into files for FileDownloader and downloaded. Then
 * AvatarViewBuilder builds a full view that ViewAttacher attaches, or BitmapLoader/ItemLoader
 * decode item bitmaps that BitmapPlacer positions, the last two steps on the UI thread. The
 * refreshing flag is raised before background work starts and lowered on the UI thread after
 * placement or a failed download, and it is mirrored into the host's view state. The host Context
 * must implement DIYAvatarInterface and getProvider must return a CustomAvatarProvider, since the
 * helpers cast to both.
 */
package mobi.elmerio.selvolix.avatar.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import core.suite.app.diy.DIYAvatarInterface;
import core.suite.app.diy.render.AvatarViewBuilder;
import core.suite.app.diy.render.provider.AvatarProvider;
import core.suite.app.diy.render.provider.CustomAvatarProvider;
import core.suite.app.diy.render.provider.ProviderConfig;
import core.suite.engine.data.avatar.model.AvatarInfo;
import core.suite.engine.data.avatar.model.AvatarItem;
import core.suite.engine.data.item.model.ItemTemplate;
import core.suite.engine.data.item.model.ItemType;
import core.suite.engine.data.layer.AvatarLayer;
import core.suite.engine.data.style.model.AvatarStyle;
import core.suite.engine.data.template.model.AvatarTemplate;
import core.suite.engine.data.template.model.TemplateItemInfo;
import core.suite.engine.data.util.LayerUtils;
import core.suite.engine.download.DownloadFile;
import core.suite.engine.download.task.FileDownloader;
import core.suite.engine.util.BitmapUtils;
import core.suite.engine.util.ThreadUtils;
import app.ui.util.ViewUtils;

import mobi.elmerio.selvolix.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo;

/**
 * Subclasses supply only the provider; all loading, downloading and placement logic lives here and
 * in the nested runnables.
 */
public abstract class AvatarBaseView extends RelativeLayout {
    /**
     * Writing this field directly skips the copy kept in the host's view state, so setRefreshing
     * is the path the loaders use.
     */
    public boolean refreshing = false;
    /**
     * May be null; AvatarLoader checks it before posting start, finish or cancel, and no other
     * loader notifies it.
     */
    public DownloadListener downloadListener;

    public AvatarBaseView(Context context) {
        this(context, null);
    }

    public AvatarBaseView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AvatarBaseView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * The private helpers cast the result to CustomAvatarProvider, so any other provider type
     * makes them throw ClassCastException.
     */
    public abstract AvatarProvider getProvider();

    private AvatarInfo getAvatarInfo() {
        return ((CustomAvatarProvider) getProvider()).avatarInterface.getAvatarInfo();
    }

    /**
     * The alternate flag of the current avatar info selects which template item info LayerUtils
     * returns, so layers follow the avatar's active variant.
     */
    private TemplateItemInfo getTemplateItemInfo() {
        CustomAvatarProvider provider = (CustomAvatarProvider) getProvider();
        AvatarTemplate template = provider.avatarInterface.getTemplate();
        return LayerUtils.getTemplateItemInfo(provider.avatarInterface.getAvatarInfo().alternate, template);
    }

    private float getRadio() {
        // Makes sure the provider exists; the value itself is shared.
        getProvider();
        return ProviderConfig.ratio;
    }

    /**
     * Canvas sizes are static on CustomAvatarProvider, so every view reads the same values after
     * getProvider has run.
     */
    private int getCanvasWidth() {
        getProvider();
        return CustomAvatarProvider.canvasWidth;
    }

    private int getCanvasHeight() {
        getProvider();
        return CustomAvatarProvider.canvasHeight;
    }

    /**
     * When the host has no view state, only this view's field changes.
     */
    private void setRefreshing(boolean refreshing) {
        this.refreshing = refreshing;
        DIYAvatarInterface p = getDIYAvatarInterface();
        if (p.getViewState() != null) {
            p.getViewState().refreshing = refreshing;
        }
    }

    public void setDownloadListener(DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    public interface DownloadListener {
        void onStart();

        void onFinish();

        void onCancel();
    }

    /**
     * Throws ClassCastException if the view is inflated in a Context that does not implement
     * DIYAvatarInterface.
     */
    public DIYAvatarInterface getDIYAvatarInterface() {
        return (DIYAvatarInterface)getContext();
    }

    /**
     * Full rebuild: every layer is downloaded and the whole view is replaced. The flag is cleared
     * by ViewAttacher, or on the UI thread when the download fails.
     */
    public void load(Callback callback) {
        setRefreshing(true);
        AvatarLoader loader = new AvatarLoader(this, callback);
        ThreadUtils.executor.execute(loader);
    }

    /**
     * Applies a clothes choice to the current avatar info, filling itemInfoList with the items it
     * changed, keyed by string. With nothing changed the callback runs at once on the caller's
     * thread and refreshing is left alone. Otherwise only those items are reloaded through
     * ItemLoader.
     */
    public void load(ClothesUIUnitInfo clothesUIUnitInfo, Callback callback) {
        HashMap<String, AvatarItem> itemInfoList = new HashMap<>();
        // The base info is the alternate or default avatar, picked by the alternate flag on the
        // current info.
        AvatarInfo avatarInfo = getDIYAvatarInterface().getAvatarInfo().alternate ? getDIYAvatarInterface().getAlternateAvatarInfo() : getDIYAvatarInterface().getDefaultAvatarInfo();
        getDIYAvatarInterface().getAvatarInfo().applyClothes(clothesUIUnitInfo, getDIYAvatarInterface().getClothesState(), getDIYAvatarInterface().getClothesOptions(), avatarInfo, itemInfoList);
        if (itemInfoList.size() == 0) {
            callback.call();
            return;
        } else {
            setRefreshing(true);
            // ItemLoader's placer checks for a null callback itself; this wrapper adds a second
            // null check before calling through.
            ItemLoader loader = new ItemLoader(itemInfoList, () -> {
                if (callback != null) {
                    callback.call();
                }
            });
            ThreadUtils.executor.execute(loader);
        }
    }

    /**
     * These three are posted to the UI thread by AvatarLoader, and only after it has checked that
     * a listener is set.
     */
    public void start() {
        DownloadListener downloadListener = this.downloadListener;
        downloadListener.onStart();
    }

    public void finish() {
        DownloadListener downloadListener = this.downloadListener;
        downloadListener.onFinish();
    }

    public void cancel() {
        DownloadListener downloadListener = this.downloadListener;
        downloadListener.onCancel();
    }

    /**
     * The refreshing flag is set only after the early returns, each of which runs the callback.
     */
    public void loadWithDelay(final ItemType type, final ItemTemplate template, final long delayTime, final Runnable postRun, Callback callback) {
        // Each early return leaves refreshing untouched, so a caller waiting on that flag sees no
        // change.
        AvatarInfo info = getAvatarInfo();
        if (info == null) {
            if (callback != null) {
                callback.call();
            }
            return;
        }
        if (TextUtils.isEmpty(type.name)) {
            if (callback != null) {
                callback.call();
            }
            return;
        }
        // Only items of this type and template are reloaded; when the list is empty, nothing is
        // downloaded or redrawn.
        final List<AvatarItem> targetItems = info.getItems(type, template, true);
        if (targetItems.size() == 0) {
            if (callback != null) {
                callback.call();
            }
            return;
        }
        setRefreshing(true);
        // postRun runs on the caller's thread after refreshing is raised and before the background
        // work is queued.
        if (postRun != null) {
            postRun.run();
        }
        // The type is passed to the constructor but the loader keeps only items, delay and
        // callback.
        BitmapLoader bitmapLoader = new BitmapLoader(targetItems, type, delayTime, callback);
        ThreadUtils.executor.execute(bitmapLoader);
    }

    /**
     * Static and holding the view weakly, so a queued rebuild does not keep a discarded view
     * alive; if the view is gone the task ends without calling the callback.
     */
    public static class AvatarLoader implements Runnable {
        public WeakReference<AvatarBaseView> owner;
        public Callback callback;

        public AvatarLoader(AvatarBaseView avatarView, Callback callback) {
            owner = new WeakReference<>(avatarView);
            this.callback = callback;
        }

        @Override
        public void run() {
            if (owner == null) {
                return;
            }
            AvatarBaseView avatarView = owner.get();
            if (avatarView == null) {
                return;
            }
            AvatarInfo avatarInfo = avatarView.getAvatarInfo();
            DIYAvatarInterface diyAvatarInterface = avatarView.getDIYAvatarInterface();
            AvatarStyle style = diyAvatarInterface.getStyle();
            if (avatarView.downloadListener != null) {
                ThreadUtils.runOnUiThread(avatarView::start);
            }
            // Unlike the item loaders, this collects the layers of the whole avatar, not just
            // changed items.
            final List<AvatarLayer> layers = LayerUtils.getAvatarLayers(avatarInfo, avatarView.getTemplateItemInfo(), style);
            List<DownloadFile> filesList = FileDownloader.toFiles(layers);
            FileDownloader.download(filesList, style, null, state -> {
                // A nonzero state counts as failure only when the files are still not all on disk.
                // On failure nothing is attached and refreshing is cleared, as the item loaders do.
                if (state != 0 && !FileDownloader.isReady(filesList, style)) {
                    if (avatarView.downloadListener != null) {
                        ThreadUtils.runOnUiThread(avatarView::cancel);
                    }
                    ThreadUtils.runOnUiThread(() -> avatarView.setRefreshing(false));
                    return;
                }
                if (avatarView.downloadListener != null) {
                    ThreadUtils.runOnUiThread(avatarView::finish);
                }
                // put views
                View view = AvatarViewBuilder.build(avatarView.getContext(), avatarView.getCanvasWidth(), avatarView.getCanvasHeight(), layers, avatarView.getRadio(), avatarView.getDIYAvatarInterface().getRenderConfig());
                ThreadUtils.runOnUiThread(new ViewAttacher(avatarView, view, callback));
            });
        }
    }

    /**
     * Runs on the UI thread and swaps the view's entire content for the newly built tree, then
     * clears refreshing and calls back.
     */
    public static class ViewAttacher implements Runnable {
        public WeakReference<AvatarBaseView> owner;
        public View contentView;
        public Callback callback;

        public ViewAttacher(AvatarBaseView avatarView, View view, Callback callback) {
            owner = new WeakReference<>(avatarView);
            contentView = view;
            this.callback = callback;
        }

        @Override
        public void run() {
            if (owner == null) {
                return;
            }
            AvatarBaseView avatarView = owner.get();
            if (avatarView == null) {
                return;
            }
            // This also drops any ImageViews that BitmapPlacer added earlier, so a full rebuild
            // discards in-place item updates.
            avatarView.removeAllViews();
            // A null content view leaves the avatar view empty but still ends the refresh and runs
            // the callback.
            if (contentView != null) {
                avatarView.addView(contentView);
            }
            avatarView.setRefreshing(false);
            if (callback != null) {
                callback.call();
            }
        }
    }

    /**
     * An inner class, so it reaches the outer view's helpers and holds a strong reference to it.
     * It makes at least delay milliseconds pass between start and UI placement.
     */
    public class BitmapLoader implements Runnable {
        public List<AvatarItem> items;
        public long delay;
        public Callback callback;

        public BitmapLoader(List<AvatarItem> items, ItemType type, long delay, Callback callback) {
            this.items = items;
            this.delay = delay;
            this.callback = callback;
        }

        @Override
        public void run() {
            // Taken before layers are computed and downloaded, so download time counts toward the
            // minimum delay.
            final long startTime = System.currentTimeMillis();
            AvatarInfo info = getAvatarInfo();
            if (info == null) {
                return;
            }
            if (items.size() <= 0) {
                return;
            }
            AvatarStyle style = getDIYAvatarInterface().getStyle();
            List<AvatarLayer> layers = LayerUtils.getItemLayers(items, info, getTemplateItemInfo(), style, false);
            List<DownloadFile> filesList = FileDownloader.toFiles(layers);

            FileDownloader.download(filesList, getDIYAvatarInterface().getStyle(), null, state -> {
                if (state != 0 && !FileDownloader.isReady(filesList, style)) {
                    ThreadUtils.runOnUiThread(() -> setRefreshing(false));
                    return;
                }
                onLoaded(layers, startTime, state);
            });
        }

        /**
         * Decodes one bitmap per item whose name matches a layer name, in item order. Items with
         * no match add nothing, so the list can be shorter than items, and a null result from
         * decodeLayer is still added. BitmapPlacer pairs bitmaps with items by taking them from
         * the head in the same order, so both loops must apply the same matching rules.
         */
        public void onLoaded(List<AvatarLayer> layers, long startTime, int state) {
            List<Bitmap> bitmaps = new ArrayList<>();
            for (AvatarItem item : items) {
                if (item == null) {
                    continue;
                }
                String tag = item.name;
                if (TextUtils.isEmpty(tag)) {
                    continue;
                }
                if (layers == null) {
                    continue;
                }
                for (AvatarLayer layer : layers) {
                    // Only the first layer with the item's name is used.
                    if (tag.equals(layer.name)) {
                        int layer_type = layer.getType();
                        bitmaps.add(BitmapUtils.decodeLayer(getContext(), layer_type, layer, getRadio(), null, getDIYAvatarInterface().getRenderConfig()));
                        break;
                    }
                }
            }
            // Wait out the rest of the minimum delay before showing the result.
            long delta = System.currentTimeMillis() - startTime;
            // With delay 300 and 120 ms spent so far, the thread sleeps 180 ms. With 400 ms spent
            // it does not sleep at all.
            if (delta < delay) {
                try {
                    Thread.sleep(delay - delta);
                } catch (InterruptedException interrupted) {
                }
            }
            ThreadUtils.runOnUiThread(new BitmapPlacer(items, layers, bitmaps, callback));
        }
    }

    /**
     * On the UI thread, each item whose name matches a layer takes the next bitmap and shows it in
     * the ImageView tagged with that name. A missing ImageView is created, and the bitmap is
     * centred on the layer anchor scaled by the ratio.
     */
    public class BitmapPlacer implements Runnable {
        public List<Bitmap> bitmaps;
        public List<AvatarItem> items;
        public List<AvatarLayer> layers;
        public Callback callback;

        public BitmapPlacer(List<AvatarItem> items, List<AvatarLayer> layers, List<Bitmap> bitmaps, Callback callback) {
            this.bitmaps = bitmaps;
            this.items = items;
            this.layers = layers;
            this.callback = callback;
        }

        @Override
        public void run() {

            if (items.size() <= 0) {
                return;
            }
            // If this container is absent, new ImageViews are still configured but never added to
            // any layout.
            FrameLayout previewView = (FrameLayout) findViewById(R.id.create_avatar_container_view);
            for (AvatarItem itemInfo : items) {
                if (itemInfo == null) {
                    continue;
                }
                String tag = itemInfo.name;
                if (TextUtils.isEmpty(tag)) {
                    continue;
                }
                // Tags hold layer names, so ImageViews created below are found again by later
                // placements of the same item.
                ImageView imageView = (ImageView) findViewWithTag(tag);

                if (layers != null) {
                    for (AvatarLayer l : layers) {
                        if (tag.equals(l.name)) {
                            Bitmap bitmap = null;
                            if (bitmaps != null && bitmaps.size() != 0) {
                                // Taking from the head works only because onLoaded added bitmaps
                                // in this same item-then-first-matching-layer order.
                                bitmap = bitmaps.remove(0);
                            }
                            // A null decode result clears an existing image instead of leaving a
                            // stale one.
                            if (bitmap == null) {
                                if (imageView != null) {
                                    imageView.setImageBitmap(null);
                                }
                                break;
                            } else {
                                if (imageView == null) {
                                    imageView = new ImageView(getContext());
                                    FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                                    imageView.setTag(l.name);
                                    imageView.setLayoutParams(params);
                                    imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                                    if (previewView != null) {
                                        previewView.addView(imageView);
                                    }
                                }
                                float anchor_x = l.anchorX;
                                float anchor_y = l.anchorY;

                                float ratio = getRadio();
                                int maxWidth = getCanvasWidth();
                                int maxHeight = getCanvasHeight();
                                int bitmapWidth = bitmap.getWidth();
                                int bitmapHeight = bitmap.getHeight();
                                // With anchorX 200, ratio 1.5 and a 100-pixel-wide bitmap, x is
                                // 300 - 50 = 250, so the bitmap is centred on the scaled anchor.
                                imageView.setX(anchor_x * ratio - bitmapWidth / 2f);
                                imageView.setY(anchor_y * ratio - bitmapHeight / 2f);
                                // Negative right and bottom margins appear only when the bitmap is
                                // larger than the canvas. For a 500-wide canvas and a 600-wide
                                // bitmap the right margin is -100, and it is 0 when the bitmap
                                // fits.
                                ViewUtils.setMargins(imageView, 0, 0, (maxWidth < bitmapWidth) ? (maxWidth - bitmapWidth) : 0, (maxHeight < bitmapHeight) ? (maxHeight - bitmapHeight) : 0);
                                imageView.setImageBitmap(bitmap);
                                break;
                            }
                        }
                    }
                }
            }
            // Refreshing is cleared and the callback runs even when no item matched a layer.
            setRefreshing(false);
            if (callback != null) {
                callback.call();
            }
        }
    }

    /**
     * Same download-and-decode path as BitmapLoader but with no minimum delay, used for clothes
     * changes.
     */
    public class ItemLoader implements Runnable {
        public List<AvatarItem> items;
        public Callback callback;

        public ItemLoader(Map<String, AvatarItem> infos, Callback callback) {
            // Order follows the map's iteration order; that is enough, because onLoaded and
            // BitmapPlacer both walk this same list.
            items = new ArrayList<>(infos.values());
            this.callback = callback;
        }

        @Override
        public void run() {
            AvatarInfo info = getAvatarInfo();
            AvatarStyle style = getDIYAvatarInterface().getStyle();
            if (items.size() <= 0) {
                return;
            }
            final List<AvatarLayer> layers = LayerUtils.getItemLayers(items, info, getTemplateItemInfo(), style, false);
            List<DownloadFile> filesList = FileDownloader.toFiles(layers);
            FileDownloader.download(filesList, style, null, state -> {
                if (state != 0 && !FileDownloader.isReady(filesList, style)) {
                    ThreadUtils.runOnUiThread(() -> setRefreshing(false));
                    return;
                }
                onLoaded(layers, state);
            });
        }

        public void onLoaded(List<AvatarLayer> layers, int state) {
            List<Bitmap> bitmaps = new ArrayList<>();
            for (AvatarItem item : items) {
                if (item == null) {
                    continue;
                }
                String tag = item.name;
                if (TextUtils.isEmpty(tag)) {
                    continue;
                }
                if (layers == null) {
                    continue;
                }
                for (AvatarLayer layer : layers) {
                    if (tag.equals(layer.name)) {
                        int layer_type = layer.getType();
                        bitmaps.add(BitmapUtils.decodeLayer(getContext(), layer_type, layer, getRadio(), null, getDIYAvatarInterface().getRenderConfig()));
                        break;
                    }
                }
            }
            ThreadUtils.runOnUiThread(new BitmapPlacer(items, layers, bitmaps, callback));
        }
    }

    public interface Callback {
        void call();
    }
}
