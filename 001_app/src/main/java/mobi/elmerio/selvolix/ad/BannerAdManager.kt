/*
 * Shows a banner ad area inside a caller-supplied container view and keeps a placeholder image and
 * an ad badge in step with whether an ad is displayed. If the ad container already holds a child,
 * the first child is treated as the banner host: the placement name is recorded and a hierarchy
 * listener is tied to the activity lifecycle, and the fallback ad unit is destroyed on destroy.
 * Otherwise placeholder images are shown and rotated, an optional close button opens a no-ads
 * dialog, and on every resume an ad is requested into the container. configVote reports a
 * per-occasion value each time an ad loads.
 */
package mobi.elmerio.selvolix.ad

import ads.model.AdError
import ads.model.AdListener
import ads.model.AdMeta
import app.ads.AdManager
import app.ads2.AdsSdk
import app.ads4.AdConfigProvider
import app.config.ConfigLoader
import app.core.AppHelper
import app.drataza.AdNetworkNames
import app.issue.IssueBridge
import app.ui.util.ViewUtils
import android.os.Handler
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.activity.ComponentActivity
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import banner.BannerRotator
import com.bumptech.glide.Glide
import app.ads3.SubsNoAdsDialogFragment
import mobi.elmerio.selvolix.R

object BannerAdManager {
    @JvmStatic
    fun showBanner(
        activity: ComponentActivity,
        viewContainer: View,
        drataZaName: String,
        handler: Handler
    ) {
        // These three views are assigned to non-null types, so the layout must contain them or
        // this line throws; the close button is nullable and may be absent.
        val adContainer: FrameLayout = viewContainer.findViewById(R.id.ad_container)
        val ivPlacement: ImageView = viewContainer.findViewById(R.id.iv_placeholder)
        val adBadge: ImageView = viewContainer.findViewById(R.id.banner_ad_badge)
        val closeButton: ImageView? = viewContainer.findViewById(R.id.iv_banner_close)
        viewContainer.visibility = View.VISIBLE
        // 新架构通过 ontainer 中是否有 child view 判断是否展示 band ad
        val listener = object : ViewGroup.OnHierarchyChangeListener {
            override fun onChildViewAdded(parent: View?, child: View?) {
                ivPlacement.visibility = View.INVISIBLE
                adBadge.visibility = View.VISIBLE
            }

            override fun onChildViewRemoved(parent: View?, child: View?) {
                ivPlacement.visibility = View.VISIBLE
                adBadge.visibility = View.INVISIBLE
            }
        }
        if (adContainer.childCount > 0) {
            // The first child must be a ViewGroup or this cast throws.
            val bannerContainer = adContainer.getChildAt(0) as ViewGroup
            AdNetworkNames.setChanceName(AdConfigProvider.bannerAdPlacement, drataZaName)
            // An observer added after ON_CREATE is brought up to the current state, so the
            // listener is still attached when the activity is already created.
            activity.lifecycle.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
                fun onActivityCreate() {
                    bannerContainer.setOnHierarchyChangeListener(listener)
                }
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun onActivityDestroy() {
                    bannerContainer.setOnHierarchyChangeListener(null)
                    // The ad unit is looked up only when AdsSdk.config is non-null; if no unit
                    // resolves, nothing is destroyed.
                    val ad = AdsSdk.config?.resolveFallbackAdUnit(AdConfigProvider.bannerAdPlacement.placement)
                    if (ad != null) {
                        AdManager.destroyAd(ad)
                    }
                }
            })
            // Returning here skips the placeholder carousel, the close button and the resume-time
            // loadAd, so this path relies on the existing child for its ad.
            return
        }

        // Show placeholder and start image carousel
        ivPlacement.visibility = View.VISIBLE
        val imageList = arrayListOf(
            R.drawable.img_banner_ad_placeholder1,
            R.drawable.img_banner_ad_placeholder2,
            R.drawable.img_banner_ad_placeholder3
        )

        // The first image is shown at once; BannerRotator takes over after the 30000 ms delay,
        // that is 30 seconds.
        Glide.with(ivPlacement)
            .load(imageList[0])
            .centerCrop()
            .into(ivPlacement)

        handler.postDelayed(
            BannerRotator(
                imageList,
                ivPlacement, handler
            ), 30000
        )

        ivPlacement.visibility = View.VISIBLE
        adBadge.visibility = View.INVISIBLE

        // A missing config or "Ads" entry reads as false.
        val isCloseButtonEnabled = ConfigLoader.config.getMap("Ads").getBoolean("EnableBannerCloseButton")

        if (isCloseButtonEnabled) {
            // Remote value is only read once the settings are available
            val coinCenterUi = if (!IssueBridge.enabled) {
                "default"
            } else {
                // The flag is set before the remote read, so it records that the value was
                // requested whatever it returns.
                AdManager.coinCenterUiRequested = true
                IssueBridge.getStringFromIssue("issue-84rszzbmy", "coincenter_ui", "default")
            }
            // The close button needs a value other than "default", an AppCompatActivity for
            // supportFragmentManager, and the view itself. For example, with IssueBridge disabled
            // the value is "default" and the button keeps its layout visibility.
            if (coinCenterUi != "default" && activity is AppCompatActivity && closeButton != null) {
                closeButton.visibility = View.VISIBLE
                ViewUtils.bindClick(closeButton) {
                    SubsNoAdsDialogFragment().showDialogFragment(activity.supportFragmentManager)
                }
            }
        }

        // ON_RESUME fires on every resume, so each resume builds a new listener and calls loadAd
        // again.
        activity.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onActivityResume() {
                val adCallback = object : AdListener {
                                        override fun onAdLoaded(info: AdMeta) {
                        // Occasions with no matching branch, such as "App_RenriMex_Banner", skip
                        // configVote but still reach the logging below.
                        val occasion = AdNetworkNames.getChanceName(info)
                        when (occasion) {
                            "App_PhotoEdit_Banner" -> configVote("photoedit_banner_chance")
                            "App_PhotoEdit_EmojiPage_Banner" -> configVote("photoedit_emojipage_banner_chance")
                            "App_PhotoEdit_AvatarPage_Banner" -> configVote("photoedit_avatarpage_banner_chance")
                            "App_PhotoEdit_StickerPage_Banner" -> configVote("photoedit_stickerpage_banner_chance")
                            "App_PhotoEdit_BgPage_Banner" -> configVote("photoedit_bgpage_banner_chance")
                            "App_ClothesEdit_Banner" -> configVote("clothedit_banner_chance")
                            "App_FaceEdit_Banner" -> configVote("faceedit_banner_chance")
                            "App_PhotoEdit_BgSamplePage_Banner" -> configVote("photoedit_bgsamplepage_banner_chance")
                            "App_MakeupEdit_Banner" -> configVote("makeupedit_banner_chance")
                            "App_Pose_Banner" -> configVote("pose_banner_chance")
                            "App_Photo_Banner" -> configVote("privario_banner_chance")
                            "App_Background_Banner" -> configVote("background_banner_chance")
                            "App_Vote_Banner" -> configVote("vote_banner_chance")
                            "App_Sticker_Banner" -> configVote("sticker_banner_chance")
                        }

                        // All chance logging is skipped while the user sees no ads; the
                        // placeholder reset below runs regardless.
                        if (!AdManager.isLoading) {
                            // The issue event is sent only when adConfig is set; the tracked
                            // events after it do not depend on adConfig.
                            if (AdManager.adConfig != null) {
                                IssueBridge.logEvent("ad_chance_banner")
                            }
                            AppHelper.logTrackedEvent("Ad_Chance", "type", "Banner", "occasion", occasion)
                            AppHelper.logTrackedEvent(
                                "Ad_Preload", "result", "chance", "type", "Banner", "occasion",
                                occasion
                            )
                            AppHelper.logEvent2("Ad_Chance_Banner", mapOf("occasion" to occasion))
                            AppHelper.logAppsFlyerEvent("Ad_Chance_Banner", mapOf("occasion" to occasion))
                            // Only these two occasions send an additional issue event.
                            if (occasion == "App_PhotoEdit_Banner") {
                                AppHelper.handleIssueEvent("issue-84rt00w9a", "ad_chance_edit_banner")
                            } else if (occasion == "App_RenriMex_Banner") {
                                AppHelper.handleIssueEvent("issue-84rt00ds7", "renrimex_banner_chance")
                            }
                        }
                        // A load alone does not reveal the ad; the badge appears only when
                        // onAdShown fires.
                        ivPlacement.visibility = View.VISIBLE
                        adBadge.visibility = View.INVISIBLE
                    }

                    override fun onAdDismissed(info: AdMeta) {
                        ivPlacement.visibility = View.VISIBLE
                        adBadge.visibility = View.INVISIBLE
                    }

                    override fun onAdShown(info: AdMeta) {
                        ivPlacement.visibility = View.INVISIBLE
                        adBadge.visibility = View.VISIBLE
                    }

                    // A failed load leaves the placeholder and badge as they are.
                    override fun onAdFailed(info: AdMeta, error: AdError) {

                    }

                }

                AdManager.loadAd(
                    activity,
                    drataZaName,
                    adContainer,
                    adCallback
                )
            }
        })
    }

    /**
     * Fetches "banner_type1" once per process, guarded by bannerTypeReported, then logs the chance for eventId
     * on every call.
     */
    private fun configVote(eventId : String) {
        // The flag lives on AdManager, so the "banner_type1" read happens only on the first call
        // for as long as that object keeps it true; the returned boolean is not used.
        if (!AdManager.bannerTypeReported) {
            AdManager.bannerTypeReported = true
            IssueBridge.getBooleanFromIssue("issue-84rt01a5d","banner_type1",false)
        }
        // The eventId is logged on every call, including the first.
        IssueBridge.logValue("issue-84rt01a5d",eventId, null)
    }
}
