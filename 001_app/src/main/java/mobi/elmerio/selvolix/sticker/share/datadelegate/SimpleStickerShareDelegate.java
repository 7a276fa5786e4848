package mobi.elmerio.selvolix.sticker.share.datadelegate;

import appcore.EventLogger;

import android.os.Bundle;

import androidx.lifecycle.LifecycleOwner;

import avatar.AvatarInfo;

import c9.k_2;

import common.CommonUtils;

import app.databinding.CardProgressBinding;

import mobi.elmerio.libmoji.data.RawPriceInfo;
import mobi.elmerio.libmoji.data.sticker.data.StickerItemInfo;

import observers.BindingObserver;

import origin.ShareOrigin;

import p8.f_2;
import p8.h_2;

import preview.StickerPreviewLoader;

import sharedelegate.StickerShareDelegate;

import shareui.ShareDialog;
import shareui.StickerShareViewModel;

import sharing.ShareType;

import stats.StatsLogger;

import store.PurchaseInfo;
import app.coin.price.PurchaseStore;
import store.PurchaseTracker;
import store.StoreManager;

import app.tasks.TaskManager;

import text.StringBuilders;

/**
 * Share behaviour for one sticker rendered with one avatar; the pair is kept together for cache,
 * shareability and file path lookups.
 */
public final class SimpleStickerShareDelegate implements StickerShareDelegate {
    public final AvatarInfo avatarInfo;
    public final StickerItemInfo stickerItemInfo;
    public final h_2<AvatarInfo, StickerItemInfo> shareCache;

    public SimpleStickerShareDelegate(AvatarInfo avatarInfo2, StickerItemInfo stickerItemInfo2) {
        avatarInfo = avatarInfo2;
        stickerItemInfo = stickerItemInfo2;
        shareCache = new h_2<>(avatarInfo2, stickerItemInfo2);
    }

    /**
     * Coin price wins over the VIP flag, so a priced VIP sticker reports "coin"; only a zero price
     * without VIP is "free".
     */
    public final String getPriceType() {
        RawPriceInfo rawPriceInfo = stickerItemInfo.priceInfo;
        return rawPriceInfo.coinPrice > 0 ? "coin" : rawPriceInfo.vipOnly ? "vip" : "free";
    }

    @Override
    public final void initSticker(CardProgressBinding binding, LifecycleOwner lifecycleOwner, StickerShareViewModel viewModel, ShareDialog.DismissListener dismissListener) {
        k_2.f(viewModel, "viewModel");
        new StickerPreviewLoader(binding.thumbnail, viewModel, avatarInfo, stickerItemInfo).load();
        viewModel.previewState.f(lifecycleOwner, new BindingObserver(binding, 20));
        // The share source is the display tag followed by the avatar id, overwriting any earlier
        // value.
        ShareOrigin.source = StringBuilders.of("StickerShareDisplay").append(avatarInfo.id).toString();
        lifecycleOwner.getLifecycle().a(new SimpleStickerShareDelegate$initSticker$2(dismissListener));
    }

    @Override
    public final void handlePurchase() {
        StoreManager storeManager = StoreManager.getInstance();
        StickerItemInfo stickerItemInfo2 = stickerItemInfo;
        String fileName = stickerItemInfo2.fileName;
        PurchaseInfo purchaseInfo = storeManager.createPurchaseInfo(stickerItemInfo2);
        // Record the purchase only once
        if (!PurchaseStore.contains(purchaseInfo)) {
            PurchaseTracker.logPurchase("sticker", fileName);
            PurchaseStore.save(purchaseInfo);
        }
        storeManager.refresh();
        TaskManager taskManager = TaskManager.INSTANCE;
        StickerItemInfo purchasedSticker = stickerItemInfo;
        // Only stickers in the "HappyNewYear" category complete that task.
        if (k_2.a(purchasedSticker.category, "HappyNewYear")) {
            taskManager.completeTask("BuyNewYearSticker");
        }
        Bundle bundle = new Bundle();
        bundle.putString("simple_sticker_file_name", stickerItemInfo.fileName);
        StatsLogger.logEvent(bundle, "sticker_purchase_success");
    }

    @Override
    public final PurchaseInfo createPurchaseInfo() {
        return StoreManager.getInstance().createPurchaseInfo(stickerItemInfo);
    }

    @Override
    public final void logShareClicked(ShareType shareType) {
        k_2.f(shareType, "shareType");
        String priceType = getPriceType();
        String fileName = stickerItemInfo.fileName;
        String method;
        // Keyed on enum ordinal, so reordering ShareType changes the reported method; ordinal 0
        // and any unknown value log an empty method.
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
        EventLogger.logEvent("App_StickerPage_SaveAlert_Share_Clicked", "Content", fileName, "Method", method, "Category", priceType);
    }

    @Override
    public final void logSaveClicked(StickerShareViewModel.SaveType saveType) {
        k_2.f(saveType, "saveType");
        boolean isPng = saveType == StickerShareViewModel.SaveType.PNG;
        EventLogger
                .logEvent("App_StickerPage_SaveAlert_Save_Clicked", "Origin", getPriceType(), "Content", stickerItemInfo.fileName);
        EventLogger
                .logEvent("App_StickerPage_SaveAlert_Save_Success", "Type", isPng ? "Static" : "Gif");
    }

    @Override
    public final void logSaveAlertShow() {
        EventLogger.logEvent("App_StickerPage_SaveAlert_Show", "Origin", getPriceType());
    }

    @Override
    public final boolean isShareable() {
        return CommonUtils.isStickerShareable(shareCache);
    }

    @Override
    public final String getSaveFilePath(StickerShareViewModel.SaveType saveType) {
        k_2.f(saveType, "saveType");
        // Ordinal 0 is the static file, 1 the GIF, 2 the video; any other value throws.
        int ordinal = saveType.ordinal();
        if (ordinal == 0) {
            return stickerItemInfo.getShareFilePath(avatarInfo);
        } else if (ordinal == 1) {
            return CommonUtils.getGifFilePath(shareCache);
        } else if (ordinal == 2) {
            return CommonUtils.getVideoFilePath(shareCache);
        } else {
            throw new f_2();
        }
    }
}
