/*
 * Shows a grid of avatar stickers for the photo editor and returns the one the user picks to the
 * calling activity as an OK result. That result carries the image URL, sticker info, sticker type,
 * face flag and, when known, the avatar UUID. A plain tap returns at once; a reward-locked sticker
 * opens a reward dialog and is returned only when the reward view model reports a reward. The face
 * entry launches SelectFaceSelvolixActivity with request code 100, and its OK result is forwarded.
 * The activity also shows or hides a recommendation tip keyed "avatar", may animate in a
 * recommendation gallery, and logs show and click events, using a stored first-visit flag to add
 * first-time variants.
 */
package mobi.elmerio.selvolix.photoeditor.addavatoon.selectavatoon;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewStub;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.PathInterpolator;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.core.common.avatar.data.model.UUIDInfo;
import app.core.common.util.DimenUtils;
import app.core.config.remote.ConfigSection;
import app.core.config.remote.RemoteConfig;
import app.core.main.ads.config.BannerConfig;
import app.core.main.base.BaseActivity;
import app.core.main.history.StickerHistory;
import app.core.main.photo.PhotoEditEvents;
import app.core.main.photo.avatoon.SelectAvatoonViewModel;
import app.core.main.photo.avatoon.list.AvatoonItemDecorations;
import app.core.main.photo.avatoon.list.AvatoonListObserver;
import app.core.main.photo.avatoon.list.AvatoonScrollListener;
import app.core.main.photo.avatoon.list.AvatoonSpanSizeLookup;
import app.core.main.photo.avatoon.list.AvatoonSticker;
import app.core.main.photo.avatoon.list.AvatoonStickerAdapter;
import app.core.main.photo.avatoon.list.RecommendationAnimationListener;
import app.core.main.photo.avatoon.list.item.StickerInfoEntry;
import app.core.main.photo.avatoon.list.item.StickerInfoItem;
import app.core.main.photo.editor.decoration.GridSpacingDecoration;
import app.core.main.photo.editor.sticker.type.StickerType;
import app.core.main.prefs.PrefsHelper;
import app.core.main.recommend.RecommendTipListener;
import app.core.main.recommend.RecommendTipManager;
import app.core.main.recommend.gallery.RecommendGalleryAnimations;
import app.core.main.recommend.gallery.RecommendGalleryConfig;
import app.core.main.reward.RewardChecker;
import app.core.main.reward.RewardDialog;
import app.core.main.reward.RewardEvents;
import app.core.main.reward.RewardViewModel;
import app.core.main.store.coin.CoinManager;
import app.avatar4.ScreenUtils;
import app.core.main.view.loading.LoadingViewHelper;

import mobi.elmerio.selvolix.R;
import i2.f.b.d.h0.r;

import java.util.List;

import mobi.elmerio.selvolix.ad.PhotoEditBannerAdHelper;
import mobi.elmerio.selvolix.avatargallery.avatarbanner.AvatarBannerFragment;
import mobi.elmerio.selvolix.photoeditor.addavatoon.selectface.SelectFaceSelvolixActivity;
import mobi.elmerio.selvolix.view.adapterloading.AdapterLoadingView;
import mobi.elmerio.libmoji.data.sticker.data.StickerItemInfo;

public class SelectSelvolixActivity extends BaseActivity implements AvatarBannerFragment.Callback, RecommendTipListener {
    public View recommendTipView;
    public View recommendationView;
    /**
     * Read before onCreate stores the flag, so it stays false for the whole first visit and lets
     * show and click reporting add the FirstShow and FirstClick events.
     */
    public boolean hasShownBefore;
    public AvatarBannerFragment faceListFragment;
    public SelectAvatoonViewModel stickerViewModel;
    public RewardViewModel rewardViewModel;
    /**
     * Holds the locked sticker waiting for a reward. onStickerClicked sets it and the
     * rewardedEvent observer returns it.
     */
    public AvatoonSticker pendingRewardItem;
    public PhotoEditBannerAdHelper bannerAdHelper;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_selvolix);

        this.hasShownBefore = PrefsHelper.getBoolean("PhotoEdit", "isSelectSelvolixShown", false);
        if (!this.hasShownBefore) {
            PrefsHelper.putBoolean("PhotoEdit", "isSelectSelvolixShown", true);
        }

        RecyclerView selvolixList = findViewById(R.id.selvolix_list);
        AdapterLoadingView loadingView = findViewById(R.id.adapter_loading_view);
        this.faceListFragment = (AvatarBannerFragment) getSupportFragmentManager().findFragmentById(R.id.face_list);
        this.recommendTipView = findViewById(R.id.recommend_tip_avatar);
        // Tapping the tip changes the banner fragment's state and then dismisses the tip the same
        // way the avatar callbacks below do.
        recommendTipView.setOnClickListener(v -> {
            faceListFragment.changeState(4, false);
            RecommendTipManager.getInstance().markTipHandled("avatar");
            hideRecommendTip("avatar");
        });

        LoadingViewHelper loadMoreHelper = new LoadingViewHelper(loadingView,
                selvolixList, true);
        // Sticker taps go to onStickerClicked and the face entry goes to openFaceSelection. The
        // loading view's listener redraws the adapter through notifyDataSetChanged.
        AvatoonStickerAdapter adapter = new AvatoonStickerAdapter(this::onStickerClicked, this::openFaceSelection, loadMoreHelper);
        loadingView.setListener(adapter::notifyDataSetChanged);
        // Twelve spans give the span size lookup room to size each row type differently.
        GridLayoutManager layoutManager = new GridLayoutManager(selvolixList.getContext(), 12, GridLayoutManager.VERTICAL, false);

        layoutManager.setSpanSizeLookup(new AvatoonSpanSizeLookup(this, adapter));
        selvolixList.addItemDecoration(AvatoonItemDecorations.createDecoration());
        selvolixList.addItemDecoration(new GridSpacingDecoration(3, DimenUtils.dpToPx(4)));
        selvolixList.setLayoutManager(layoutManager);
        selvolixList.setAdapter(adapter);

        stickerViewModel = new ViewModelProvider(this).get(SelectAvatoonViewModel.class);
        // Loading state, sticker list and avatar info all flow from the view model into the
        // adapter. avatarInfo is also read later to fill the UUID extra on every exit.
        stickerViewModel.getLoadingState().observe(this, new AvatoonListObserver(adapter));
        stickerViewModel.getStickerList().observe(this, (Observer<List>) adapter::setStickerList);
        stickerViewModel.avatarInfo.observe(this, (Observer<UUIDInfo>) adapter::setAvatarInfo);
        // Delayed so the list has laid out its children. Before layout the manager reports -1 for
        // both visible positions, and nothing would be logged.
        this.mHandler.postDelayed(() -> {
            this.reportVisibleItems(selvolixList, adapter);
        }, 100);
        selvolixList.addOnScrollListener(new AvatoonScrollListener(this, adapter));

        this.rewardViewModel = new ViewModelProvider(this).get(RewardViewModel.class);
        // Any reward event returns the remembered locked sticker as the result, which finishes
        // this activity.
        this.rewardViewModel.rewardedEvent.observe(this, reward -> {
            if (this.pendingRewardItem != null) {
                this.returnStickerResult(this.pendingRewardItem);
            }
        });

        this.bannerAdHelper = new PhotoEditBannerAdHelper(this, findViewById(R.id.view_banner_ad), false, "App_PhotoEdit_AvatarPage_Banner", mHandler);
        this.bannerAdHelper.loadAd();

        // For non-VIP users, the remote banner_type2 switch (false when the section is absent)
        // shows the ad divider and a light background on the list. The same check repeats for the
        // gallery and tip margins.
        if (!CoinManager.getInstance().isVip()) {
            BannerConfig.themeQueried = true;

            boolean ret;
            ConfigSection config = RemoteConfig.instance.getSection("theme-7q1ijaft9");
            if (config != null) {
                ret = config.getBoolean("banner_type2", false);
            } else {
                ret = false;
            }
            if(ret){
                findViewById(R.id.ad_divider).setVisibility(View.VISIBLE);
                selvolixList.setBackgroundColor(Color.parseColor("#f8f8f8"));
            }
        }

        r.b("photo_selvolix_sticker_page_show", new String[0]);

        // The flag defaults to true and is cleared on the first visit. The recommendation gallery
        // therefore appears only from the second visit on, 400 ms after creation, and only when
        // its config is enabled.
        boolean isFirst = PrefsHelper.getBoolean("recommendation_sp", "isFirstEnterPhoto", true);
        if (isFirst) {
            PrefsHelper.putBoolean("recommendation_sp", "isFirstEnterPhoto", false);
        }

        if (!isFirst && RecommendGalleryConfig.isEnabled()) {
            mHandler.postDelayed(() -> {
                // A ViewStub can be inflated only once, so the inflated view is cached and later
                // runs only show and animate it again.
                if (this.recommendationView == null) {
                    this.recommendationView = ((ViewStub) this.findViewById(R.id.view_recommendation_gallery)).inflate();
                    if (!CoinManager.getInstance().isVip()) {
                        BannerConfig.themeQueried = true;
                        boolean ret;
                        ConfigSection config = RemoteConfig.instance.getSection("theme-7q1ijaft9");
                        if (config != null) {
                            ret = config.getBoolean("banner_type2", false);
                        } else {
                            ret = false;
                        }
                        if (ret) {
                            ((ConstraintLayout.LayoutParams) this.recommendationView.getLayoutParams()).topMargin = ScreenUtils.dpToPx(149);
                        }
                    }

                    // A click logs the event, hides the gallery, stops its animation and moves the
                    // banner fragment to the same state as the tip click does.
                    this.recommendationView.setOnClickListener(view -> {
                        r.b("App_RecommendSystem_Clicked", new String[]{"Option","PhotoGallery"});
                        this.recommendationView.setVisibility(View.GONE);
                        this.recommendationView.clearAnimation();
                        this.faceListFragment.changeState(4, false);
                    });
                }
                this.recommendationView.setVisibility(View.VISIBLE);
                Animation animation = RecommendGalleryAnimations.createShowAnimation();
                animation.setAnimationListener(new RecommendationAnimationListener(this));
                this.recommendationView.startAnimation(animation);
            }, 400);
        }
        // The listener is registered before the check so that a tip raised for "avatar" can reach
        // showRecommendTip; onDestroy removes it.
        RecommendTipManager.listeners.put("avatar", this);
        RecommendTipManager.tracker.checker.check("avatar");
    }

    public final void onStickerClicked(AvatoonSticker item) {

        // Locked stickers never return directly; returning here leaves the page open while the
        // dialog runs.
        if (RewardChecker.isRewardLocked(item.stickerInfo)) {
            // locked sticker: remember it and ask for the reward first
            RewardEvents.log("photo_rewardpose_click");
            this.pendingRewardItem = item;
            RewardDialog.newInstance(item.stickerInfo).show(getSupportFragmentManager());
            return;
        }

        r.b("photo_selvolix_sticker_page_sticker_click", new String[]{"name", item.fileName});

        // Strips every .png, .jpg and .yaml occurrence, so "pose_3.png" is logged as "pose_3".
        String stickerName = item.fileName.replace(".png", "").replace(".jpg", "").replace(".yaml", "");
        r.c("photo_selvolix_sticker_page_pose_Click", new String[]{"item", stickerName});
        if (!this.hasShownBefore) {
            r.c("photo_selvolix_sticker_page_pose_FirstClick", new String[]{"item", stickerName});
        }


        this.returnStickerResult(item);
    }

    public final void returnStickerResult(AvatoonSticker item) {
        Intent i = new Intent();
        i.putExtra("image_url", item.imageUrl);
        i.putExtra("STICKER_ITEM", item.stickerInfo);
        // Face and pose stickers get different type values, and finishWithResult later reads
        // IS_FACE_STICKER to choose between the emoji and pose events.
        i.putExtra("STICKER_TYPE", item.isFace ? StickerType.FACE.value : StickerType.POSE.value);
        i.putExtra("IS_FACE_STICKER", item.isFace);

        // Only pose stickers are recorded in the sticker history.
        if (!item.isFace)
            StickerHistory.INSTANCE.add(item.fileName, StickerHistory.Type.STICKER);

        this.finishWithResult(i);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Canceled or failed child results are ignored, so backing out of face selection leaves
        // this list open.
        if (resultCode != Activity.RESULT_OK) return;

        switch (requestCode) {
            // 100 is the request code used by openFaceSelection. Its data is returned unchanged
            // apart from the UUID that finishWithResult adds.
            case 100:
                // select face result
                this.finishWithResult(data);
                break;
            default:
                break;
        }
    }

    public final void reportStickerShow(StickerItemInfo stickerItemInfo) {
        // Uses the same name cleanup as onStickerClicked, so show and click events share item
        // names.
        String stickerName = stickerItemInfo.fileName.replace(".png", "").replace(".jpg", "").replace(".yaml", "");
        r.c("photo_selvolix_sticker_page_pose_Show", new String[]{"item", stickerName});
        if (!hasShownBefore) {
            r.c("photo_selvolix_sticker_page_pose_FirstShow", new String[]{"item", stickerName});
        }
    }

    public final void reportVisibleItems(RecyclerView rv, AvatoonStickerAdapter adapter) {
        RecyclerView.LayoutManager layoutManager = rv.getLayoutManager();
        // GridLayoutManager extends LinearLayoutManager, so the grid set in onCreate passes this
        // check.
        if (!(layoutManager instanceof LinearLayoutManager))
            return;
        LinearLayoutManager manager = (LinearLayoutManager) layoutManager;  //cast to get firstVisibleItem
        int firstVisibleItem = manager.findFirstVisibleItemPosition();
        int lastVisibleItem = manager.findLastVisibleItemPosition();
        List<Object> dataList = adapter.dataList;
        if (dataList == null)
            return;

        // Walks an inclusive range bounded by the list. With first 0 and last 8 it visits 0 to 8;
        // with both -1 the single pass at -1 is skipped.
        for (int i = firstVisibleItem; i < lastVisibleItem + 1; i++) {
            if (i < 0 || i > dataList.size() - 1)
                continue;
            Object data = dataList.get(i);
            // Only the two sticker entry types are reported; other entries in the list are passed
            // over.
            if (data instanceof StickerInfoItem) {
                this.reportStickerShow(((StickerInfoItem) data).stickerItemInfo);
            } else if (data instanceof StickerInfoEntry) {
                this.reportStickerShow(((StickerInfoEntry) data).stickerItemInfo);
            }
        }
    }

    public final void openFaceSelection() {
        UUIDInfo uuidInfo = stickerViewModel.avatarInfo.getValue();
        // Until avatar info has loaded, the face entry does nothing.
        if (uuidInfo == null) return;
        String uuid = uuidInfo.uuid;

        Intent i = new Intent(this, SelectFaceSelvolixActivity.class);
        i.putExtra("UUID", uuid);
        this.startActivityForResult(i, 100);
    }

    public final void finishWithResult(Intent result) {
        // Returns without finishing on null, which covers a child activity that finished OK
        // without data.
        if (result == null) return;

        PhotoEditEvents.log("avatoonpage_stickerclick");
        if (result.getBooleanExtra("IS_FACE_STICKER", false)) {
            PhotoEditEvents.log("avatoonpage_emojiclick");
        } else {
            PhotoEditEvents.log("avatoonpage_poseclick");
        }

        // The UUID is added only once avatar info has loaded; otherwise the result goes back
        // without it.
        UUIDInfo uuidInfo = stickerViewModel.avatarInfo.getValue();
        if (uuidInfo != null) {
            result.putExtra("UUID", uuidInfo.uuid);
        }
        this.setResult(Activity.RESULT_OK, result);
        this.finish();
    }

    /**
     * Sets a canceled result that still carries the current UUID but does not finish; both callers
     * finish afterwards.
     */
    public final void setCancelResult() {
        Intent cancelResult = new Intent();
        UUIDInfo uuidInfo = stickerViewModel.avatarInfo.getValue();
        if (uuidInfo != null) {
            cancelResult.putExtra("UUID", uuidInfo.uuid);
        }
        this.setResult(Activity.RESULT_CANCELED, cancelResult);
    }

    public void onBackClick(View view) {
        this.setCancelResult();
        this.finish();
    }

    @Override
    public void onBackPressed() {
        this.setCancelResult();
        // The canceled result is set first, and then the dispatcher carries out the default back
        // handling.
        getOnBackPressedDispatcher().onBackPressed();
    }

    @Override
    public void onSwitchAvatarClick() {
        r.b("photo_selvolix_sticker_page_switch_avatar_click", new String[0]);
        RecommendTipManager.getInstance().markTipHandled("avatar");
        hideRecommendTip("avatar");
    }

    @Override
    public void showRecommendTip(String shortCode, String text) {
        if (this.recommendTipView != null) {
            TextView recTV = recommendTipView.findViewById(R.id.tv_tip_avatar);
            recTV.setText(text);
            this.recommendTipView.setVisibility(View.VISIBLE);

            boolean bannerVisible = false;
            if (!CoinManager.getInstance().isVip()) {
                BannerConfig.themeQueried = true;
                boolean ret;
                ConfigSection config = RemoteConfig.instance.getSection("theme-7q1ijaft9");
                if (config != null) {
                    ret = config.getBoolean("banner_type2", false);
                } else {
                    ret = false;
                }
                bannerVisible = ret;
            }

            // Applies the same 149 dp shift as the gallery when the banner_type2 layout is active.
            if (bannerVisible) {
                ((ConstraintLayout.LayoutParams) this.recommendTipView.getLayoutParams()).topMargin = ScreenUtils.dpToPx(149);
            }

            AnimationSet set = new AnimationSet(false);
            ScaleAnimation scale = new ScaleAnimation(0.2f, 1.0f, 0.2f, 1.0f, Animation.RELATIVE_TO_SELF, 0.16f, Animation.RELATIVE_TO_SELF, 0.0f);
            scale.setDuration(400L);
            scale.setInterpolator(new PathInterpolator(0.4f, 0.8f, 0.74f, 1.0f));
            set.addAnimation(scale);
            AlphaAnimation alpha = new AlphaAnimation(0.0f, 1.0f);
            alpha.setDuration(400L);
            set.addAnimation(alpha);
            this.recommendTipView.startAnimation(set);
        }
    }

    @Override
    public void hideRecommendTip(String shortCode) {
        // The hide animation runs only if the tip was visible: a 200 ms shrink and fade to 20%
        // around the same pivot. The manager is told the tip is hidden in every case.
        if (this.recommendTipView != null && this.recommendTipView.getVisibility() == View.VISIBLE) {
            this.recommendTipView.setVisibility(View.GONE);
            AnimationSet set = new AnimationSet(false);
            ScaleAnimation scale = new ScaleAnimation(1.0f, 0.2f, 1.0f, 0.2f, Animation.RELATIVE_TO_SELF, 0.16f, Animation.RELATIVE_TO_SELF, 0.0f);
            scale.setDuration(200L);
            scale.setInterpolator(new PathInterpolator(0.26f, 0.0f, 0.6f, 0.2f));
            set.addAnimation(scale);
            AlphaAnimation alpha = new AlphaAnimation(1.0f, 0.0f);
            alpha.setDuration(200L);
            set.addAnimation(alpha);
            this.recommendTipView.startAnimation(set);
        }
        RecommendTipManager.getInstance().onTipHidden(shortCode);
    }

    @Override
    public void onAvatarListLoaded() {

    }

    @Override
    public void onAddAvatarClick() {
        r.b("photo_selvolix_sticker_page_add_avatar_click", new String[0]);
        RecommendTipManager.getInstance().markTipHandled("avatar");
        hideRecommendTip("avatar");
    }

    @Override
    public void onRecommendClick() {
        RecommendTipManager.getInstance().markTipHandled("avatar");
        hideRecommendTip("avatar");
    }

    @Override
    public void onAvatarBannerHidden() {

    }

    @Override
    public boolean canShowBanner(String placement) {
        // Allows a banner for any placement as long as the activity is not finishing and
        // ScreenUtils judges it valid.
        return !isFinishing() && ScreenUtils.isActivityValid(this);
    }

    @Override
    public void onAvatarBannerShown() {

    }

    @Override
    public String getPageName() {
        return "Privario";
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears every pending post on this handler, including the delayed visible-item report and
        // the gallery reveal, so neither touches views after destruction. Any messages the banner
        // helper posted on the same handler are dropped too.
        mHandler.removeCallbacksAndMessages(null);
        if (this.recommendationView != null) {
            this.recommendationView.clearAnimation();
        }
        if (this.recommendTipView != null) {
            this.recommendTipView.clearAnimation();
        }
        // Matches the put in onCreate, so the tip manager keeps no listener for this destroyed
        // activity.
        RecommendTipManager.listeners.remove("avatar");
    }
}
