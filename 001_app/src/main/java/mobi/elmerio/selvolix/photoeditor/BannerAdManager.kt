/*
 * Binds a banner slot and starts a banner load into it through BannerAdLoader. The slot holds a
 * placeholder text, an ad container, a close button and a badge. loadBannerAd keeps the close
 * button and badge hidden until the listener reports the ad shown. setupBannerAd picks the
 * starting state from AdManager.isReady, wires the close button, and then follows child changes of
 * the loaded banner view for the activity's lifetime. Both record a chance for the given name when
 * the placement is already ready, and again when the banner load starts.
 */
package mobi.elmerio.selvolix.photoeditor

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent

import app.core.ClothesHelper as AdChanceRecorder
import shared.modules.ads.api.BannerAdLoader
import app.ads4.AdConfigProvider as AdPlacements
import app.avatar4.ScreenUtils as PageLauncher

import mobi.elmerio.selvolix.R
import ads.model.AdError as AdErrorCode
import ads.model.AdMeta as AdPlacement
import mobi.elmerio.ads.core.bean.BannerAdListener
import app.ads2.AdManager

object BannerAdManager {
    @JvmStatic
    fun loadBannerAd(activity: AppCompatActivity, viewContainer: View, drataZaName: String) {
        // All four views are looked up inside viewContainer, so the passed layout must contain
        // these ids; a missing one fails the non-null assignment with a NullPointerException.
        val placeholder: TextView = viewContainer.findViewById(R.id.tv_placeholder)
        val adContainer: FrameLayout = viewContainer.findViewById(R.id.ad_container)
        val closeBt: ImageView = viewContainer.findViewById(R.id.iv_ad_close)
        val adBadge: ImageView = viewContainer.findViewById(R.id.banner_ad_badge)

        viewContainer.visibility = View.VISIBLE
        // Start hidden: only onAdShown below reveals the close button and badge, so until then the
        // placeholder covers the slot. INVISIBLE keeps their space, so nothing reflows when they
        // appear.
        closeBt.visibility = View.INVISIBLE
        adBadge.visibility = View.INVISIBLE
        placeholder.visibility = View.VISIBLE

        // A chance is recorded here when the placement is already ready, and onBannerAdStartLoad
        // records another, so one call can record twice.
        val isVideoAlreadyCached = AdManager.isReady(AdPlacements.bannerPlacement)
        if (isVideoAlreadyCached) {
            AdChanceRecorder.recordChance(drataZaName)
        }

        BannerAdLoader.load(
            activity,
            drataZaName,
            adContainer,
            object : BannerAdListener {
                override fun onAdFailed(placement: AdPlacement?, adErrorCode: AdErrorCode) {
                }

                override fun onAdStartLoad(placement: AdPlacement?) {
                }

                override fun onBannerAdStartLoad(placement: AdPlacement?) {
                    AdChanceRecorder.recordChance(drataZaName)
                }

                // This is the only callback here that changes views: it swaps the placeholder for
                // the controls. A failed load leaves the placeholder showing.
                override fun onAdShown(placement: AdPlacement?) {
                    closeBt.visibility = View.VISIBLE
                    adBadge.visibility = View.VISIBLE
                    placeholder.visibility = View.INVISIBLE
                }

                override fun onAdLoaded(placement: AdPlacement?) {
                }

                override fun onAdClicked(placement: AdPlacement?) {
                }

                override fun onAdDismissed(placement: AdPlacement?) {
                }
            }
        )
    }

    @JvmStatic
    fun setupBannerAd(activity: AppCompatActivity, viewContainer: View, drataZaName: String) {
        viewContainer.visibility = View.VISIBLE
        val placeholder: TextView = viewContainer.findViewById(R.id.tv_placeholder)
        val adContainer: FrameLayout = viewContainer.findViewById(R.id.ad_container)
        val closeBt: ImageView = viewContainer.findViewById(R.id.iv_ad_close)
        val adBadge: ImageView = viewContainer.findViewById(R.id.banner_ad_badge)

        // Set before the load so the close button works in either starting state; it calls
        // PageLauncher.launch with this activity, 105 and "closeBanner".
        closeBt.setOnClickListener{PageLauncher.launch(activity, 105, "closeBanner")}

        val isVideoAlreadyCached = AdManager.isReady(AdPlacements.bannerPlacement)
        // A ready placement means a banner can show at once, so the controls start visible.
        // Otherwise the placeholder stays until the hierarchy listener below sees content.
        if (isVideoAlreadyCached) {
            AdChanceRecorder.recordChance(drataZaName)
            closeBt.visibility = View.VISIBLE
            adBadge.visibility = View.VISIBLE
            placeholder.visibility = View.INVISIBLE
        } else {
            placeholder.visibility = View.VISIBLE
            closeBt.visibility = View.INVISIBLE
            adBadge.visibility = View.INVISIBLE
        }

        BannerAdLoader.load(
            activity,
            drataZaName,
            adContainer,
            object : BannerAdListener {
                override fun onAdFailed(placement: AdPlacement?, adErrorCode: AdErrorCode) {
                }

                override fun onAdStartLoad(placement: AdPlacement?) {
                }

                override fun onBannerAdStartLoad(placement: AdPlacement?) {
                    AdChanceRecorder.recordChance(drataZaName)
                }

                override fun onAdShown(placement: AdPlacement?) {
                }

                override fun onAdLoaded(placement: AdPlacement?) {
                }

                override fun onAdClicked(placement: AdPlacement?) {
                }

                override fun onAdDismissed(placement: AdPlacement?) {
                }
            }
        )

        // Checked right after load returns, so the listener is wired only if the container already
        // holds a child. That first child must be a ViewGroup or the cast throws
        // ClassCastException.
        if (adContainer.childCount > 0) {
            val rootAdView = adContainer.getChildAt(0) as ViewGroup
            // Show the close button and badge only while the banner view has content
            val listener =
                object : ViewGroup.OnHierarchyChangeListener {
                    override fun onChildViewAdded(parent: View?, child: View?) {
                        val activityName = activity.localClassName
                        closeBt.visibility = View.VISIBLE
                        adBadge.visibility = View.VISIBLE
                        placeholder.visibility = View.INVISIBLE
                    }

                    override fun onChildViewRemoved(parent: View?, child: View?) {
                        val activityName = activity.localClassName
                        closeBt.visibility = View.INVISIBLE
                        adBadge.visibility = View.INVISIBLE
                        placeholder.visibility = View.VISIBLE
                    }
                }

            // addObserver replays events up to the current state, so ON_CREATE runs at once for an
            // already created activity and attaches the listener. ON_DESTROY clears it again.
            val observer =
                object : LifecycleObserver {
                    @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
                    fun onActivityCreate() {
                        rootAdView.setOnHierarchyChangeListener(listener)
                    }

                    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
                    fun onActivityDestroy() {
                        rootAdView.setOnHierarchyChangeListener(null)
                    }
                }
            activity.lifecycle.addObserver(observer)
        }
    }
}
