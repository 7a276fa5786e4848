/*
 * Builds the profile screen around the activity-scoped ChallengeViewModel. onCreate reads the
 * SHOW_BACK argument and onCreateView inflates the data-bound layout. onViewCreated loads
 * challenges, binds the portrait, name and counts to the header, and wires the tab pager, app bar
 * and click actions. Hiding and showing the fragment keeps its view, so onHiddenChanged repeats
 * the refresh steps each time it becomes visible: it reloads challenges, republishes saved works,
 * sets the AppUtils flags if still unset and logs a page-show event. loadAvatarPaths scans the
 * work directory and publishes the paths into avatarPathsLive.
 */
package app.photo.preview

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.res.ResourcesCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.avatar.listener.AvatarViewModel
import app.avatar.listener.ChallengeViewModel
import app.challenge.AppBarOffsetListener
import app.core.AppUtils
import app.databinding.MainScreenBinding
import app.decoration2.AppStyleType
import app.decoration2.StyleResolver
import app.selrodex.GlideRequestManager
import app.issue.IssueBridge
import app.prefs.PreferenceUtils
import app.ui.adapter.TabPagerAdapter
import app.ui.util.setThrottledClickListener
import app.ui2.BaseFragment
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import challenge.photo.ChallengePhotoUtils
import com.bumptech.glide.Glide
import java.io.File
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.pk.profile.behavior.CollapsingTitleWithBackBehavior

class ProfileFragment : BaseFragment() {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: MainScreenBinding
    private var showBack = false

    /**
     * Stays null until onViewCreated, so calls made through ?. before that, such as from an early
     * onHiddenChanged, do nothing.
     */
    var activityViewModel: ChallengeViewModel? = null

    private val viewModel: AvatarViewModel by activityViewModels()
    /**
     * Each read resolves the activityViewModels delegate, which needs the fragment attached, and
     * wraps the instance in an already-initialized Lazy.
     */
    val avatarViewModel: Lazy<AvatarViewModel> get() = lazyOf(viewModel)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            // Without arguments or without this key, the back button stays hidden and the avatar
            // keeps its layout behavior.
            showBack = it.getBoolean("SHOW_BACK", false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile, container, false, null)
        return binding.root
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            activityViewModel?.loadChallenge("all")
            loadAvatarPaths()
            // The remote flag is read only while adsEnabled is false; setting adsEnabled to true
            // right after means later shows skip the lookup.
            if (AppUtils.adsEnabled) {
                // already loaded
            }else{
                AppUtils.remoteConfigLoaded = IssueBridge.getBooleanFromIssue("issue-84rszzpz1", "enable_new_version", false)
                AppUtils.adsEnabled = true
            }

            // Logged on every show, unlike the one-time flag lookup above.
            IssueBridge.logValue("issue-84rszzpz1", "profile_page_show", null)
        }
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        activityViewModel = ViewModelProvider(requireActivity()).get(ChallengeViewModel::class.java)
        activityViewModel?.loadChallenge("all")

        // Customize top behaviors when give back button
        if (showBack) {
            // Back button show
            binding.ivBack.visibility = View.VISIBLE
            binding.ivBack.setThrottledClickListener {
                requireActivity().onBackPressed()
            }

            // Avatar Image follows the coordinate scroll
            val params = binding.avatarImage.layoutParams
            (params as CoordinatorLayout.LayoutParams).behavior = CollapsingTitleWithBackBehavior()
        }

        // Adjust background by the app style effect
        if (StyleResolver.resolveStyle() == AppStyleType.GameStyle) {
            // Only the game style darkens the divider; other styles keep the layout's colour.
            val tabBgDark = ResourcesCompat.getColor(resources, R.color.background_dark, null)
            binding.divider.setBackgroundColor(tabBgDark)
        }

        // A saved portrait URL is used directly. An empty string means none is saved, so the
        // portrait is polled and observed instead.
        val savedPortraitUrl = PreferenceUtils.getString( "avatar_user_sp", "user_portrait", "")
        if (savedPortraitUrl.isNotEmpty()) {
            (Glide.with(this) as GlideRequestManager)
                .loadString(savedPortraitUrl)
                .transform(CenterCrop())
                .into(binding.avatarImage)
        } else {
            activityViewModel?.uploadPortrait()
            // This observer exists only when no URL was saved, so with a saved URL, later portrait
            // emissions never replace the image in this view.
            activityViewModel?.portraitUrlLive?.observe(viewLifecycleOwner, Observer {
                (Glide.with(this) as GlideRequestManager)
                    .loadString(it)
                    .transform(CenterCrop())
                    .into(binding.avatarImage)
            })
        }
        // A generated or changed name (here, in settings or in the rename dialog) shows at once.
        activityViewModel?.userNameLive?.observe(viewLifecycleOwner, Observer {
            binding.tvAvatarName.text = it
            binding.titleFour.text = it
        })
        // The user's placed works and medals (from the works loaded above) fill the rank and badge counts.
        activityViewModel?.coinsLive?.observe(viewLifecycleOwner, PreviewBindingObserver(this, 3))
        activityViewModel?.challengeLive?.observe(viewLifecycleOwner, PreviewBindingObserver(this, 4))

        activityViewModel?.avatarPathsLive?.observe(viewLifecycleOwner, Observer {
        })


        val userName = PreferenceUtils.getString("avatar_user_sp", "user_name", "")
        // With no saved name, createChallenge(null) is called and the shown name then comes only
        // from the userNameLive observer above; otherwise the saved name fills both fields at
        // once.
        if (userName.isEmpty()) {
            activityViewModel?.createChallenge(null)
        }else{
            binding.tvAvatarName.text = userName
            binding.titleFour.text = userName
        }

        binding.tvAvatarName.setThrottledClickListener(ProfileActions(this, 2))


        // Page Adapter
        val adapter = TabPagerAdapter(requireContext(), childFragmentManager, 0)
        binding.pager.adapter = adapter
        // The adapter is set first so the tabs are populated from its pages.
        binding.tabs.setupWithViewPager(binding.pager)
        binding.pager.addOnPageChangeListener(ProfilePageChangeListener())

        binding.ivSettings.setThrottledClickListener(ProfileActions(this, 1))

        // Publishes the initial work list; onHiddenChanged republishes it on each later show.
        loadAvatarPaths()
        binding.appBar.addOnOffsetChangedListener(AppBarOffsetListener(this, 1))
        if (AppUtils.adsEnabled) {
            // already loaded
        }else{
            AppUtils.remoteConfigLoaded = IssueBridge.getBooleanFromIssue("issue-84rszzpz1", "enable_new_version", false)
            AppUtils.adsEnabled = true
        }

        IssueBridge.logValue("issue-84rszzpz1", "profile_page_show", null)
    }


    // Publishes the saved works, newest first, leaving out files starting with "wm_"
    fun loadAvatarPaths() {
        // Before onViewCreated sets the view model there is nothing to publish into, so the scan
        // is skipped.
        val pathsLive = activityViewModel?.avatarPathsLive
        if (pathsLive != null) {
            val paths = ArrayList<String>()
            val workDir = File(ChallengePhotoUtils.workDir)
            if (workDir.exists() && workDir.isDirectory) {
                // listFiles gives null on an I/O error, which leaves the list empty. Example:
                // a.jpg modified at 5, wm_a.jpg, and b.jpg modified at 9 give [b.jpg, a.jpg].
                workDir.listFiles()?.filterNot {
                    it.name.startsWith("wm_")
                }?.sortedByDescending {
                    it.lastModified()
                }?.forEach {
                    paths.add(it.absolutePath)
                }
            }
            // An empty list is still published when the directory is missing. Setting value is
            // only allowed on the main thread, where both callers run.
            pathsLive.value = paths
        }
    }
}
