/*
 * Supplies one sticker, drawn for one avatar state, to the sticker share dialog. It binds the
 * image and the download progress, reports price, save options and file paths for each save type,
 * records the purchase on redeem, and logs analytics for showing, saving and sharing. It keeps no
 * mutable state: every answer is worked out from the two constructor values and from the
 * StickerStore, CoinViewModel and TaskCenterManager singletons. getPriceType supplies the price
 * category to most of the analytics calls.
 */
package mobi.elmerio.selvolix.sticker.share.datadelegate;

import app.dispatch3.AnalyticsLogger;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;

import app.clothes2.ClothesSelectionState;

import kotlin.jvm.internal.Intrinsics;

import utils.Helpers;
import stickerstate.StickerShareState;

import app.databinding.CardProgressBinding;

import mobi.elmerio.libmoji.data.RawPriceInfo;
import mobi.elmerio.libmoji.data.sticker.data.StickerItemInfo;

import observers.ObserverAdapter;
import saveobserver.SaveProgressObserver;

import stickerdownload.StickerDownloader;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Pair;

import app.sticker.ui.StickerPageController;

import sharedelegate.StickerShareDelegate;

import app.sticker.SaveType;
import app.sticker.ShareViewModel;

import app.share.ShareTarget;

import stats.StatsLogger;

import purchase.PurchaseState;
import app.coin.price.CoinViewModel;
import app.coin.price.PriceInfo;
import app.coin.price.PriceUtils;
import app.coin.price.PurchaseStore;
import purchase.PurchaseLog;
import purchase.PurchaseStates;
import purchase.StickerStore;

import app.tasks.TaskCenterManager;


public final class SimpleStickerShareDelegate implements StickerShareDelegate {
    public final ClothesSelectionState avatarInfo;
    public final StickerItemInfo stickerItemInfo;
    /**
     * Pairs the avatar state and the sticker exactly as they were given to the constructor.
     */
    public final Pair<ClothesSelectionState, StickerItemInfo> shareCache;

    public SimpleStickerShareDelegate(ClothesSelectionState avatarInfo2, StickerItemInfo stickerItemInfo2) {
        avatarInfo = avatarInfo2;
        stickerItemInfo = stickerItemInfo2;
        shareCache = new Pair<>(avatarInfo2, stickerItemInfo2);
    }

    /**
     * A coin price takes precedence over VIP. For example, coinPrice 50 with vip true gives
     * "coin", coinPrice 0 with vip true gives "vip", and coinPrice 0 with vip false gives "free".
     */
    public final String getPriceType() {
        RawPriceInfo rawPriceInfo = stickerItemInfo.priceInfo;
        return rawPriceInfo.coinPrice > 0 ? "coin" : rawPriceInfo.vip ? "vip" : "free";
    }

    @Override
    public final void bindImage(CardProgressBinding binding, LifecycleOwner lifecycleOwner, ShareViewModel viewModel) {
        // Only the view model is checked; a null binding or lifecycleOwner fails at its first use
        // below.
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        // Draws this sticker for this avatar into binding.badge.
        new StickerPageController(binding.badge, viewModel, avatarInfo, stickerItemInfo).updateStickerImage();
        // Progress updates are bound to lifecycleOwner, so they stop arriving once that owner is
        // destroyed.
        viewModel.getDownloadState().observe(lifecycleOwner, new ObserverAdapter(7, new SaveProgressObserver(binding, 1)));
        // The page name joins a fixed prefix with the avatar UUID; for example, UUID "u1" gives
        // "StickerShareDisplayu1".
        StickerDownloader.setCurrentPage("StickerShareDisplay" + avatarInfo.getUUID());
        // The observer gets a null callback, so ON_DESTROY reaches it but notifies nobody.
        lifecycleOwner.getLifecycle().addObserver(new SimpleStickerShareDelegate$initSticker$2(null));
    }

    @Override
    public final void redeem() {
        StickerStore storeManager = StickerStore.getInstance();
        StickerItemInfo stickerItemInfo2 = stickerItemInfo;
        String fileName = stickerItemInfo2.file;
        PurchaseState purchaseInfo = storeManager.getPurchaseState(stickerItemInfo2);
        // Record the purchase only once
        if (!PurchaseStates.isPurchased(purchaseInfo)) {
            PurchaseLog.record("sticker", fileName);
            PurchaseStates.markPurchased(purchaseInfo);
        }
        // The store is saved even when the sticker was already marked purchased.
        storeManager.save();
        TaskCenterManager taskManager = TaskCenterManager.INSTANCE;
        StickerItemInfo purchasedSticker = stickerItemInfo;
        // Exact string match: only the category "HappyNewYear" completes the "BuyNewYearSticker"
        // task.
        if (Intrinsics.areEqual(purchasedSticker.category, "HappyNewYear")) {
            taskManager.completeTask("BuyNewYearSticker");
        }
        Bundle bundle = new Bundle();
        bundle.putString("simple_sticker_file_name", stickerItemInfo.file);
        StatsLogger.logEvent(bundle, "sticker_purchase_success");
    }

    /**
     * Nothing is cached; each call asks the store again for the current state.
     */
    public final PurchaseState createPurchaseInfo() {
        return StickerStore.getInstance().getPurchaseState(stickerItemInfo);
    }

    @Override
    public final void selectShareTarget(ShareTarget shareType) {
        String priceType = getPriceType();
        String fileName = stickerItemInfo.file;
        String method;
        // Names come from enum declaration order, so reordering ShareTarget changes what is
        // logged. Ordinal 0 and any ordinal above 6 log an empty method.
        switch (shareType.ordinal()) {
            case 1:
                method = "Instgram";
                break;
            case 2:
                method = "Snapchat";
                break;
            case 3:
                method = "Facebook";
                break;
            case 4:
                method = "Whatsapp";
                break;
            case 5:
                method = "Messenger";
                break;
            case 6:
                method = "More";
                break;
            default:
                method = "";
                break;
        }
        // Arguments after the event name are key/value pairs: Content is the file, Method is the
        // target name and Category is the price type.
        AnalyticsLogger.INSTANCE.logEvent("App_StickerPage_SaveAlert_Share_Clicked", "Content", fileName, "Method", method, "Category", priceType);
    }

    @Override
    public final void onSaveStarted(SaveType saveType) {
        // Only PNG counts as static; every other save type is logged as "Gif".
        boolean isPng = saveType == SaveType.PNG;
        AnalyticsLogger.INSTANCE
                .logEvent("App_StickerPage_SaveAlert_Save_Clicked", "Origin", getPriceType(), "Content", stickerItemInfo.file);
        // The success event is logged when the save starts, together with the click, not after the
        // save has finished.
        AnalyticsLogger.INSTANCE
                .logEvent("App_StickerPage_SaveAlert_Save_Success", "Type", isPng ? "Static" : "Gif");
    }

    @Override
    public final void onShareShown() {
        AnalyticsLogger.INSTANCE.logEvent("App_StickerPage_SaveAlert_Show", "Origin", getPriceType());
    }

    /** A sticker that is free or already bought may be saved at once. */
    @Override
    public final boolean getCanSave() {
        return isShareable();
    }

    /** The coin price and the VIP flag of the sticker. */
    @Override
    public final PriceInfo getSaveOptions() {
        RawPriceInfo rawPriceInfo = stickerItemInfo.priceInfo;
        // Only the coin price and VIP flag come from the sticker; the second and fourth arguments
        // are always 0 and false.
        return new PriceInfo(rawPriceInfo.coinPrice, 0, rawPriceInfo.vip, false);
    }

    /** A sticker without an animation (emotionUrl) is saved and shared as a still image only. */
    @Override
    public final boolean isStatic() {
        return android.text.TextUtils.isEmpty(stickerItemInfo.emotionUrl);
    }

    /** Free or already bought: the price the sticker list shows for it is none (CoinViewModel.getStickerPrice). */
    public final boolean isShareable() {
        return PriceUtils.isFree(CoinViewModel.getInstance().getStickerPrice(stickerItemInfo));
    }

    @Override
    public final String getFilePath(SaveType saveType) {
        // Ordinal 0 uses the sticker's own share path, while ordinals 1 and 2 both use the same
        // GIF cache path built from a new StickerShareState. Any other ordinal throws, so a new
        // SaveType constant needs a branch here.
        int ordinal = saveType.ordinal();
        if (ordinal == 0) {
            return stickerItemInfo.getShareFilePath(avatarInfo);
        } else if (ordinal == 1) {
            return Helpers.gifCachePath(new StickerShareState(avatarInfo, stickerItemInfo));
        } else if (ordinal == 2) {
            return Helpers.gifCachePath(new StickerShareState(avatarInfo, stickerItemInfo));
        } else {
            throw new NoWhenBranchMatchedException();
        }
    }
}
