/*
 * Builds the challenge list screen, all within onCreate. It makes the window draw under a
 * transparent status bar, hooks a listener to the app bar's collapse offset, and logs the page
 * view with its "from" extra. It then binds a tab strip to a pager of fragments, hides the
 * watch-ad view for VIP users, and shows a guide dialog once per install. A preference flag
 * records that the guide has been shown.
 */
package mobi.elmerio.selvolix.pk.challenge

import app.dispatch3.AnalyticsLogger
import app.avatar.listener.ChallengeViewModel
import app.avatar.listener.ReportViewModel
import app.avatar4.ScreenUtils
import app.challenge.ChallengeDialogFragment
import app.challenge.ChallengeOffsetListener
import app.challenge.GlidePageSelectListener
import app.challenge.HiltActivityBase
import app.challenge.adapter.TabPagerAdapter
import app.coin.price.CoinViewModel
import app.home.popup.HomePopupManager
import app.prefs.PreferenceUtils
import app.ui.util.ViewUtils
import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.viewModels
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.mainpage.AppSound
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.view.ATViewPager

class ChallengeActivity : HiltActivityBase() {
    val challengeViewModel: ChallengeViewModel by viewModels()
    private val reportViewModel: ReportViewModel by viewModels()

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.rc_activity_challenge)

        // The status bar color only takes effect when the window draws system bar backgrounds and
        // translucent status is off, so both flag changes must precede the color.
        window.apply {
            addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)
            statusBarColor = Color.TRANSPARENT
        }

        // Only direct children that are ViewGroups get fitsSystemWindows, which pads them clear of
        // the system bars now that content draws behind them; other views are left as laid out.
        val contentView = findViewById<ViewGroup>(android.R.id.content).apply {
            for (i in 0 until childCount) {
                val child = getChildAt(i)
                if (child is ViewGroup) {
                    child.fitsSystemWindows = true
                    child.clipToPadding = true
                }
            }
        }

        ScreenUtils.assignStatusBarColor(this)

        val rootLayout = findViewById<AppBarLayout>(R.id.appbar)
        val toolbarContainer = findViewById<ConstraintLayout>(R.id.toolbar_container)
        val toolbarTitle = findViewById<AppCompatTextView>(R.id.tv_toolbar_title)
        with(rootLayout) {
            // The listener is called each time the app bar's vertical offset changes as it
            // collapses or expands.
            addOnOffsetChangedListener(
                ChallengeOffsetListener(
                    toolbarContainer,
                    toolbarTitle,
                    this@ChallengeActivity
                )
            )
        }

        // Null when the launching intent has no "from" extra; it is then logged as "".
        val args = intent?.getStringExtra("from")
        AnalyticsLogger.logEvent("App_Challenge_List_Page_Show", "From", args ?: "")

        val viewPager = findViewById<ATViewPager>(R.id.vp_tab_pager)
        viewPager.adapter = TabPagerAdapter(supportFragmentManager)
        val tabLayout = findViewById<TabLayout>(R.id.tl_competition_tabs)
        // Tabs are built from the adapter's pages, so the adapter must be set first; afterwards
        // tab and page selection follow each other.
        tabLayout.setupWithViewPager(viewPager)

        viewPager.addOnPageChangeListener(GlidePageSelectListener())

        // For non-VIP users the watch-ad view keeps its layout visibility.
        if (CoinViewModel.getInstance().isVipActive) {
            findViewById<AppCompatTextView>(R.id.tv_watch_ad).visibility = View.GONE
        }

        findViewById<View>(R.id.iv_back).let { backView ->
            ViewUtils.setClickListener(backView) { onBackClick(backView) }
        }

        // The flag defaults to false, so the first launch shows the dialog and stores true. It is
        // stored right after the show call, so the guide does not return even if the dialog is
        // closed at once.
        val isChallengeShown =
            PreferenceUtils.getBoolean("pk_state_sp", "is_challenge_guide_shown", false)
        if (!isChallengeShown) {
            ChallengeDialogFragment().showDialogFragment(supportFragmentManager)
            PreferenceUtils.putBoolean("pk_state_sp", "is_challenge_guide_shown", true)
        }

        // This runs on every onCreate, including when the activity is recreated.
        HomePopupManager.onPopupShown("challenge")
    }

    fun onBackClick(view: View) {
        AppSound.playClick()
        finish()
    }

    companion object {
        const val DEFAULT_PAGE_INDEX = 0
    }

}
