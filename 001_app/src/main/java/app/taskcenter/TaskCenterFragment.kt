/*
 * Hosts the task center screen. One remote flag chooses the layout, the task adapter and the gift
 * buttons, and the screen wires the gift box card, coin entry and daily sign-in entry. One-shot
 * events from the activity-scoped TaskCenterViewModel, read through getContentIfNotHandled or
 * EventObserver, are turned into navigation. Observers are added on the view lifecycle each time
 * the view is created. Avatar creation runs through startActivityForResult, and startDay snapshots
 * the avatar count so onActivityResult can tell a first creation apart. Child dialogs and cards
 * report back through onResult and onGiftClaimed.
 */
package app.taskcenter

import android.animation.ObjectAnimator
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdManager
import app.ads.TaskStateViewModel
import events.EventBus
import app.sticker.ui.AvatarRepository
import app.avatar.listener.AvatarViewModel
import app.avatar.render.AvatarUtils
import app.avatar4.Event
import app.avatar4.EventObserver
import app.experiments.ExperimentToggleTask
import app.dailyreward.DailySignHelper
import app.photoedit.ClickActionListener
import app.decoration2.AppStyleType
import app.decoration2.StyleResolver
import app.di.BaseApplication
import app.issue.IssueBridge
import app.photo.holder.TaskListAdapter
import app.privario.EditorViewHolder
import app.prefs.PreferenceUtils
import app.task.ui.TaskAdapter as AlertTestTaskAdapter
import app.task.ui.TaskAdapter
import app.taskcenter.config.TaskCenterFlags
import app.taskcenter.ui.TaskAdWrapper as TaskClaimHelper
import app.tasks.TaskCenterManager
import app.ui.recyclerfx.SpacingDecoration
import app.ui.util.ViewUtils
import app.ui2.BaseFragment
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.coinanim.CoinEntryLayout
import mobi.elmerio.selvolix.taskcenter.TaskCenterInitEvents
import mobi.elmerio.selvolix.taskcenter.taskadapter.TaskAdapterWrapper

class TaskCenterFragment : BaseFragment(), DailySignInCallback, ResultCallback, app.taskcenter.ui.TaskGiftFragment.GiftClaimListener {

    /**
     * Assigned in onViewCreated. Reading it any earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var taskViewModel: TaskCenterViewModel

    /**
     * Holds the avatar count captured when a remake navigation fires, and onActivityResult
     * compares the later count with it. It stays 0 until then, so a count of 1 also reads as a
     * first creation.
     */
    var startDay = 0

    val viewModelFactory: ViewModelProvider.AndroidViewModelFactory =
        ViewModelProvider.AndroidViewModelFactory.getInstance(BaseApplication.getApplication())

    /**
     * Built with this fragment as the saved-state owner. Both delegated view models below use it.
     */
    val savedStateFactory = SavedStateViewModelFactory(BaseApplication.getApplication(), this)

    /**
     * ownerProducer scopes it to the activity, so it is the same instance as other screens of that
     * activity get.
     */
    private val coinViewModel: TaskStateViewModel by viewModels(
            ownerProducer = { requireActivity() },
            factoryProducer = { this.savedStateFactory })

    val taskCenterViewModel: AvatarViewModel by activityViewModels(
            factoryProducer = { this.savedStateFactory })

    /**
     * The same flag, defaulting to false, picks the layout here and picks the adapter and gift
     * buttons in onViewCreated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        TaskCenterFlags.remoteConfigFetched = true
        return if (IssueBridge.getBooleanFromIssue("issue-84rt00244", "enable_function", false)) {
            inflater.inflate(R.layout.fragment_task_center, container, false)
        } else {
            inflater.inflate(R.layout.fragment_task_center_old, container, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only the game style turns the status bar white. Other styles keep the current color.
        val decideAppStyle = StyleResolver.resolveStyle()
        decideAppStyle.takeIf { it == AppStyleType.GameStyle }?.let {
            requireActivity().window.statusBarColor = Color.WHITE
        }

        // Scoped to the activity, so it outlives this view and is shared with anything else that
        // fetches it from that activity.
        taskViewModel = ViewModelProvider(requireActivity()).get(TaskCenterViewModel::class.java)

        // Kind 4 of TaskCenterEventHandler handles the back button. Kinds 0 to 3 are attached to
        // view model events further down.
        view.findViewById<View>(R.id.taskcenter_back_btn).setOnClickListener { TaskCenterEventHandler(this, 4)(it) }
        val completeBtn = view.findViewById<View>(R.id.taskcenter_complete_btn)
        // getAvatarAction turns this id into request code 0 unless the id lies in 0..2.
        ViewUtils.setThrottledClickListener(completeBtn) { getAvatarAction(R.id.buttonMakeAvatar) }

        val dailySign = view.findViewById<View>(R.id.markter_daily_signin)
        // The sign-in type is resolved before it is read. Only types 2, 3 and 4 show the entry,
        // and every other value hides it.
        DailySignHelper.resolveSignInType()
        val type = DailySignHelper.signInType
        dailySign.visibility = if (type == 2 || type == 3 || type == 4) View.VISIBLE else View.GONE
        ViewUtils.setThrottledClickListener(dailySign, TaskCenterClickAction(this, 2))

        // Bound only when the inflated layout contains the coin entry.
        view.findViewById<CoinEntryLayout>(R.id.state)?.bindToFragment(this)

        val giftBonusButtons = view.findViewById<View>(R.id.taskcenter_gift_bonus_buttons)

        val giftBoxReward = view.findViewById<ProgressBar>(R.id.taskcenter_rewardbox_progressbar)
        val reachPercent = view.findViewById<TextView>(R.id.taskcenter_reachpercent_tv)
        val giftForFree = view.findViewById<View>(R.id.taskcenter_gift_free_button)
        val giftWatchAd = view.findViewById<View>(R.id.taskcenter_gift_watchad_button)
        val giftPurchase = view.findViewById<View>(R.id.taskcenter_gift_purchase_button)
        val giftGotItButton = view.findViewById<View>(R.id.taskcenter_gift_got_it_button)
        val giftProgress = view.findViewById<TextView>(R.id.taskcenter_gift_progress)

        TaskCenterFlags.remoteConfigFetched = true
        // The bonus buttons start visible, with the free button hidden, only when the new-layout
        // flag is on and the CoinTask preference says today's gift is not yet claimed.
        if (IssueBridge.getBooleanFromIssue("issue-84rt00244", "enable_function", false) && PreferenceUtils.getBoolean("CoinTask", "isGiftClaimedCurrentDay", false).not()) {
            giftBonusButtons.visibility = View.VISIBLE
            giftForFree.visibility = View.GONE
        }

        // Kind 0 of TaskCenterClickAction serves the watch-ad button, and kind 2 serves the daily
        // sign-in entry.
        ViewUtils.setClickListener(giftWatchAd) {
            TaskCenterClickAction(this, 0)()
        }

        taskViewModel.claimEventsView.observe(viewLifecycleOwner) { taskState ->
            taskState.getContentIfNotHandled()?.let {
                // Computed as second * 100 / first in Float and then truncated. For example, first
                // 4 and second 3 gives 75. If first is 0, the division yields Infinity (toInt
                // gives Int.MAX_VALUE) or NaN when second is also 0 (toInt gives 0).
                val progress = (it.second * 100f / it.first).toInt()
                ObjectAnimator.ofInt(giftBoxReward, "progress", progress).setDuration(500).start()
                reachPercent.text = "$progress%"
            }
        }

        // The card follows the box: its buttons once it is full (dimmed once today's gift is opened), the hint while
        // it fills.
        taskViewModel.badgeVisible.observe(viewLifecycleOwner, BonusVisibilityObserver(this,
            view.findViewById(R.id.taskcenter_gift_buttons), giftWatchAd, view.findViewById(R.id.taskcenter_gift_hint),
            view.findViewById(R.id.taskcenter_gift_title)))

        // Only the purchase-title event changes the buttons. Events with other titles are consumed
        // and ignored.
        taskViewModel.giftButtonEvents.observe(viewLifecycleOwner) { event ->
            event.getContentIfNotHandled()?.takeIf { it.first == R.string.title_task_center_gift_buttonPurchase }?.let {
                giftForFree.visibility = View.GONE
                giftWatchAd.visibility = View.VISIBLE
                giftBonusButtons.visibility = View.GONE
                giftProgress.visibility = View.VISIBLE
            }
        }

        // The free button is hidden for every state. A state outside the four below changes only
        // the progress text.
        taskViewModel.giftStateEvent.observe(viewLifecycleOwner, EventObserver {
            giftForFree.visibility = View.GONE
            val progress = CoinUtils.calculateGiftBoxProgress(it)
            giftProgress.text = "$progress%"
            when (it) {
                CoinUtils.AD_LOADING -> {
                    giftWatchAd.visibility = View.GONE
                    giftBonusButtons.visibility = View.GONE
                    giftProgress.visibility = View.GONE
                }
                CoinUtils.AD_NO_FILL -> {
                    giftWatchAd.visibility = View.VISIBLE
                    giftBonusButtons.visibility = View.VISIBLE
                    giftProgress.visibility = View.GONE
                }
                CoinUtils.AD_NOT_READY -> {
                    giftWatchAd.visibility = View.GONE
                    giftBonusButtons.visibility = View.VISIBLE
                    giftProgress.visibility = View.VISIBLE
                }
                CoinUtils.AD_READY -> {
                    giftWatchAd.visibility = View.VISIBLE
                    giftBonusButtons.visibility = View.VISIBLE
                    giftProgress.visibility = View.VISIBLE
                }
            }
        })

        // When the ad is not ready, watch-ad and purchase are dimmed to 0.4, watch-ad is disabled
        // and the got-it button is hidden. A later ready state restores alpha and enabling but
        // does not show got-it again.
        taskViewModel.adState.observe(viewLifecycleOwner) { adStatus ->
            if (adStatus == CoinUtils.AD_READY) {
                giftWatchAd.alpha = 1f
                giftPurchase.alpha = 1f
                giftWatchAd.isEnabled = true
            } else {
                giftWatchAd.alpha = 0.4f
                giftPurchase.alpha = 0.4f
                giftGotItButton.visibility = View.GONE
                giftWatchAd.isEnabled = false
            }
        }

        val coverLayout = view.findViewById<View>(R.id.taskcenter_layer)
        // The layer view is cast directly. A layout where it is not a RecyclerView throws
        // ClassCastException here.
        val adapterRecyclerView = coverLayout as RecyclerView
        TaskCenterFlags.remoteConfigFetched = true
        val newLayout = IssueBridge.getBooleanFromIssue("issue-84rt00244", "enable_function", false)
        val listAdapter: RecyclerView.Adapter<*>
        // The new layout uses spacing 4 and TaskListAdapter. The old one uses spacing 5 and reads
        // a second flag to choose between the alert-test adapter and the plain adapter. Whichever
        // adapter is chosen, it receives each tasks list through submitList.
        if (newLayout) {
            adapterRecyclerView.addItemDecoration(SpacingDecoration(4))
            listAdapter = TaskListAdapter(taskViewModel).also { adapter ->
                taskViewModel.tasks.observe(viewLifecycleOwner) { adapter.submitList(it) }
            }
        } else {
            adapterRecyclerView.addItemDecoration(SpacingDecoration(5))
            AdManager.remoteConfigFetched = true
            if (IssueBridge.getBooleanFromIssue("issue-84rszz8jx", "enable_task_center_alert_test", false)) {
                listAdapter = AlertTestTaskAdapter(false, taskViewModel).also { adapter ->
                    taskViewModel.tasks.observe(viewLifecycleOwner) { adapter.submitList(it) }
                }
            } else {
                listAdapter = TaskAdapter(taskViewModel).also { adapter ->
                    taskViewModel.tasks.observe(viewLifecycleOwner) { adapter.submitList(it) }
                }
            }
        }
        adapterRecyclerView.adapter = listAdapter
        // With no item animator, submitted lists replace rows without change animations.
        adapterRecyclerView.itemAnimator = null
        // Bound to the view lifecycle, not the fragment lifecycle.
        TaskAdapterWrapper(adapterRecyclerView).also { viewLifecycleOwner.lifecycle.addObserver(it) }

        TaskClaimHelper.observeTaskViewModel(this, coinViewModel, taskViewModel, "task_center")
        // Each event stream gets its own handler kind, from 0 to 3. EventObserver delivers each
        // event's content once.
        taskViewModel.goEventsView.observe(viewLifecycleOwner, EventObserver(TaskCenterEventHandler(this, 0)))
        taskViewModel.resultEventsView.observe(viewLifecycleOwner, EventObserver(TaskCenterEventHandler(this, 1)))
        taskViewModel.openTaskRequestsView.observe(viewLifecycleOwner, EventObserver(TaskCenterEventHandler(this, 2)))
        // The cast lets openedTask share the same EventObserver and handler type as the other
        // streams.
        @Suppress("UNCHECKED_CAST")
        (taskViewModel.openedTask as androidx.lifecycle.LiveData<Event<Any?>>).observe(viewLifecycleOwner, EventObserver(TaskCenterEventHandler(this, 3)))

        // makeAvatarEvent and avatarActionEvent are handled the same way. Request code 0 maps to
        // R.id.startMakeAvatar and any other code to R.id.startMakeAvatarFragment, and both go
        // through getAvatarAction. A remake also snapshots avatarCount into startDay.
        taskViewModel.makeAvatarEvent.observe(viewLifecycleOwner, EventObserver {
            when (it) {
                is NavigateToMakeAvatar -> {
                    val id = if (it.requestCode == App.REQUEST_CODE_MAKE_MY_AVATAR) R.id.startMakeAvatar else R.id.startMakeAvatarFragment
                    getAvatarAction(id)
                    if (it.remake) {
                        startDay = AvatarRepository.getInstance().avatarCount
                    }
                }
            }
        })

        taskViewModel.avatarActionEvent.observe(viewLifecycleOwner, EventObserver {
            when (it) {
                is NavigateToMakeAvatar -> {
                    val id = if (it.requestCode == App.REQUEST_CODE_MAKE_MY_AVATAR) R.id.startMakeAvatar else R.id.startMakeAvatarFragment
                    getAvatarAction(id)
                    if (it.remake) {
                        startDay = AvatarRepository.getInstance().avatarCount
                    }
                }
            }
        })

        // The back stack is popped first. The whole activity is finished only when navigateHome is
        // set.
        taskViewModel.exitEvent.observe(viewLifecycleOwner, EventObserver {
            if (it is ExitFragment) {
                parentFragmentManager.popBackStack()
                if (it.navigateHome) requireActivity().finish()
            }
        })
        taskViewModel.exitAppEvent.observe(viewLifecycleOwner, EventObserver {
            if (it is ExitApp) {
                // Sends the user to the launcher's home screen. This activity itself is not
                // finished.
                startActivity(Intent().apply { action = Intent.ACTION_MAIN; addCategory(Intent.CATEGORY_HOME); flags = Intent.FLAG_ACTIVITY_NEW_TASK })
            }
        })
        // Added to the fragment lifecycle rather than to the view lifecycle that the adapter
        // wrapper uses.
        lifecycle.addObserver(TaskCenterInitEvents(this))
        taskCenterViewModel.editorEvent.observe(viewLifecycleOwner, EventObserver {
            if (it is NavigateToEditor) {
                // AI generation uses request code 1, and any other request uses 0. Both lie in
                // 0..2, so getAvatarAction passes them through unchanged.
                val requestCode = if (it.aiGenerate) getAiGenerateRequestCode() else getCreateAvatarRequestCode()
                getAvatarAction(requestCode)
            }
        })

        IssueBridge.runOrQueue(ExperimentToggleTask("app_taskcenter_show", 5))
        app.dispatch3.AnalyticsLogger.logEvent("App_TaskCenter_Show")
        AdManager.logEvent("task_center_show")
        // The extra alert-test event is logged only while a sign-in is still due today.
        if (TaskCenterManager.needsSignInToday()) {
            app.dispatch3.AnalyticsLogger.logEvent("task_alert_test_taskcenter_show")
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Results that are not RESULT_OK are ignored for every request code.
        if (resultCode != Activity.RESULT_OK) return
        when (requestCode) {
            0 -> {
                val currentCount = AvatarRepository.getInstance().avatarCount
                // First creation means exactly one avatar was added since startDay. For example,
                // startDay 3 and count 4 gives true, while count 5 gives false.
                val isFirstCreate = currentCount - startDay == 1
                val bundle = Bundle().apply {
                    putBoolean("is_set_selected_avatar", true)
                    putString("CREATE_AVATAR_FROM", "TaskCenter")
                }
                EventBus.logEvent(bundle, "avatar_created")
                taskCenterViewModel.refresh()
                // With IssueBridge disabled, the group is TestGroup1. Only a remote group other
                // than TestGroup1 marks isNotFirstCreate and posts the reward state.
                val groupOneId = if (IssueBridge.enabled.not()) {
                    "TestGroup1"
                } else {
                    AvatarUtils.remoteConfigFetched = true
                    IssueBridge.getStringFromIssue("issue-84rt02f3m", "testgroup", "TestGroup1")
                }
                if (groupOneId != "TestGroup1") {
                    val taskCenterViewModel = taskCenterViewModel
                    taskCenterViewModel.isNotFirstCreate = true
                    taskCenterViewModel.rewardState.value = Event(isFirstCreate)
                }
            }
            // A feature update is logged with the selected avatar's uuid before the refresh.
            1 -> {
                val bundle = Bundle().apply {
                    putString("UUID", EditorViewHolder.getInstance().getSelectedAvatarInfo().uuid)
                }
                EventBus.logEvent(bundle, "avatar_feature_updated")
                taskCenterViewModel.refresh()
            }
            // Request code 2 only redraws the task list.
            2 -> {
                taskCenterViewModel.refresh()
            }
        }
    }

    // The gift box's card (TaskGiftFragment) tells its parent as it goes: the opened box's card says so.
    override fun onGiftClaimed() {
        // The callback can arrive when no view exists, and then nothing changes.
        val view = view ?: return
        TaskCenterLiveDataHandler(this, view.findViewById(R.id.taskcenter_gift_watchad_button),
            view.findViewById(R.id.taskcenter_gift_buttons), view.findViewById(R.id.taskcenter_gift_hint),
            view.findViewById(R.id.taskcenter_gift_title))(true)
    }

    // The claim dialog (DoubleRewardDialog) tells its parent which task it paid, as it closes.
    override fun onResult(taskItem: String) {
        // An unknown id is ignored. Otherwise the task is recorded as completed and changeEvents
        // is set to true so its observers see the change.
        TaskCenterManager.instance.findTask(taskItem)?.let {
            TaskCenterManager.getTaskRecorder().markCompleted(it)
            TaskCenterManager.changeEvents.value = true
        }
    }
}

// The avatar events are posted on the app's event bus; the task list is drawn again on refresh.
private fun EventBus.logEvent(bundle: Bundle?, key: String) = post(bundle, key)
private fun AvatarViewModel.refresh() = requestRefresh()

// Request codes of the avatar editor, as onActivityResult reads them: 0 a new avatar, 1 changed
// features (the AI-generated one).
private object App { const val REQUEST_CODE_MAKE_MY_AVATAR = 0 }
private fun TaskCenterFragment.getCreateAvatarRequestCode() = App.REQUEST_CODE_MAKE_MY_AVATAR
private fun TaskCenterFragment.getAiGenerateRequestCode() = 1

/** Opens the avatar editor for a result; an action or button id stands for making a new avatar. */
private fun TaskCenterFragment.getAvatarAction(id: Int) {
    // Ids 0, 1 and 2 pass through as request codes. Any other id becomes 0, so onActivityResult
    // treats it as a new avatar.
    val requestCode = if (id in 0..2) id else App.REQUEST_CODE_MAKE_MY_AVATAR
    @Suppress("DEPRECATION")
    startActivityForResult(Intent(requireContext(), mobi.elmerio.selvolix.avatar.CreateAvatarActivity::class.java), requestCode)
}
