package mobi.elmerio.selvolix.ad

import adapi.AdError
import adapi.AdInfo
import adapi.AdListener
import drataza.DrataZa
import drataza.ModuleLogs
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
import com.google.gson.internal.i_2
import config.ConfigHolder.Values
import dialog.CloseConfirmDialog
import face.cartoon.picture.editor.emoji.R
import flags.AdFlags
import glide.GlideRequests
import placement.AdPlacementHolder
import registry.AdRegistry
import registry.AdReleaser
import app.core.AdConfig
import settings.AdSettings
import tracking.AdChanceTracker

object BannerAdManager {
    @JvmStatic
    fun showBanner(
        activity: ComponentActivity,
        viewContainer: View,
        drataZaName: String,
        handler: Handler
    ) {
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
        // An existing child means the banner is already attached, so only the hierarchy listener
        // and release-on-destroy are wired; no placeholder carousel, close button or load is set
        // up, and the method returns early.
        if (adContainer.childCount > 0) {
            // Assumes the first child is a ViewGroup; any other view type throws
            // ClassCastException here.
            val bannerContainer = adContainer.getChildAt(0) as ViewGroup
            AdChanceTracker.record(AdPlacementHolder.current(), drataZaName)
            activity.lifecycle.addObserver(object : LifecycleObserver {
                @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
                fun onActivityCreate() {
                    // The listener is attached on ON_CREATE, so it takes effect only if this
                    // observer is added before the activity reaches that state.
                    bannerContainer.setOnHierarchyChangeListener(listener)
                }
                @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                fun onActivityDestroy() {
                    // Clearing the listener before releasing keeps the removal of the ad's views
                    // from toggling the placeholder and badge on a destroyed screen.
                    bannerContainer.setOnHierarchyChangeListener(null)
                    // Looks up by the placement current at destroy time, not the one recorded at
                    // line 61.
                    val ad = AdRegistry.find(AdPlacementHolder.current().placementName)
                    if (ad != null) {
                        AdReleaser.release(ad)
                    }
                }
            })
            return
        }

        // Show placeholder and start image carousel
        ivPlacement.visibility = View.VISIBLE
        val imageList = arrayListOf(
            R.drawable.img_banner_ad_placeholder1,
            R.drawable.img_banner_ad_placeholder2,
            R.drawable.img_banner_ad_placeholder3
        )

        (Glide.with(ivPlacement) as GlideRequests)
            .load(imageList[0])
            .centerCrop()
            .into(ivPlacement)

        // Rotation starts after 30000 ms, i.e. 30 s; BannerRotator gets the same handler, so any
        // further reposting runs on it.
        handler.postDelayed(
            BannerRotator(
                imageList,
                ivPlacement, handler
            ), 30000
        )

        ivPlacement.visibility = View.VISIBLE
        adBadge.visibility = View.INVISIBLE

        val top = AdConfig.current()
        // A missing config or an "Ads" entry that is not a Map both fall back to Values(null).
        val adConfig = if (top == null) Values(null) else {
            val tmp = top.get("Ads")
            if (tmp is Map<*, *>) {
                Values(tmp)
            } else {
                Values(null)
            }
        }
        val isCloseButtonEnabled = adConfig.isEnabled("EnableBannerCloseButton")

        if (isCloseButtonEnabled) {
            // Remote value is only read once the settings are available
            val coinCenterUi = if (!AdSettings.isInitialized) {
                "default"
            } else {
                // Marks that remote config was read, set only on the branch that actually reads
                // it.
                AdFlags.configAccessed = true
                AdSettings.getString("issue-84rszzbmy", "coincenter_ui", "default")
            }
            // The dialog needs supportFragmentManager, so the button is shown only for
            // AppCompatActivity and only when the layout provides it.
            if (coinCenterUi != "default" && activity is AppCompatActivity && closeButton != null) {
                closeButton.visibility = View.VISIBLE
                i_2.u(closeButton) {
                    CloseConfirmDialog().show(activity.supportFragmentManager)
                }
            }
        }

        activity.lifecycle.addObserver(object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onActivityResume() {
                val adCallback = object : AdListener {
                    override fun onAdLoadStart(info: AdInfo) {
                    }

                    override fun onAdStart(info: AdInfo) {
                    }

                    override fun onAdLoaded(info: AdInfo) {
                        val occasion = AdChanceTracker.occasionOf(info)
                        // Occasions not listed here log no chance vote; the logging below still
                        // runs for them.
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

                        // All chance logging is skipped while DrataZa is disabled; the
                        // placeholder reset below runs regardless.
                        if (!DrataZa.isDisabled) {
                            if (DrataZa.pending != null) {
                                AdSettings.logPlacement("ad_chance_banner")
                            }
                            ModuleLogs.log("Ad_Chance", "type", "Banner", "occasion", occasion)
                            ModuleLogs.log(
                                "Ad_Preload", "result", "chance", "type", "Banner", "occasion",
                                occasion
                            )
                            ModuleLogs.logEvent("Ad_Chance_Banner", mapOf("occasion" to occasion))
                            // Logs the same event through both logEvent and logOnce.
                            ModuleLogs.logOnce("Ad_Chance_Banner", mapOf("occasion" to occasion))
                            if (occasion == "App_PhotoEdit_Banner") {
                                ModuleLogs.logIssue("issue-84rt00w9a", "ad_chance_edit_banner")
                            } else if (occasion == "App_RenriMex_Banner") {
                                ModuleLogs.logIssue("issue-84rt00ds7", "renrimex_banner_chance")
                            }
                        }
                        // Loaded shows the placeholder and hides the badge; the badge appears only
                        // from onAdHidden or from the hierarchy listener.
                        ivPlacement.visibility = View.VISIBLE
                        adBadge.visibility = View.INVISIBLE
                    }

                    override fun onAdDismissed(info: AdInfo) {
                        ivPlacement.visibility = View.VISIBLE
                        adBadge.visibility = View.INVISIBLE
                    }

                    override fun onAdHidden(info: AdInfo) {
                        ivPlacement.visibility = View.INVISIBLE
                        adBadge.visibility = View.VISIBLE
                    }

                    override fun onAdError(info: AdInfo, error: AdError) {

                    }

                }

                DrataZa.load(
                    activity,
                    drataZaName,
                    adContainer,
                    adCallback
                )
            }
        })
    }

    /**
     * Fetches "banner_type1" once per process, guarded by i_2.c, then logs the chance for eventId
     * on every call.
     */
    private fun configVote(eventId : String) {
        if (!i_2.c) {
            // Set before fetching so a re-entrant call does not fetch twice.
            i_2.c = true
            AdSettings.fetch("issue-84rt01a5d","banner_type1",false)
        }
        AdSettings.logChance("issue-84rt01a5d",eventId, null)
    }
}
