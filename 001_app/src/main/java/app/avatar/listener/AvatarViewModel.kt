package app.avatar.listener

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.avatar4.Event
import app.prefs.PreferenceUtils
import app.sticker.MediatorSourceCallback
import app.taskcenter.TaskCenterLiveDataHandler
import app.tasks.TaskCenterManager
import app.ui2.EventLiveData
import app.adbanner.FunctionObserver

class AvatarViewModel : ViewModel() {
    val firstCreateState = MutableLiveData<Boolean>().apply {
        // The flag is inverted: the preference defaults to true, so a missing key yields false.
        // postValue applies later on the main thread, so observers see null until then.
        postValue(!PreferenceUtils.getBoolean("main_activity_sp", "isFirstCreateAvatar", true))
    }

    val lastMatchReward = MutableLiveData<Boolean>(PreferenceUtils.getBoolean("match_challenge", "last_match_reward", false))

    /**
     * The match reward in coins (300 times the reward multiplier), worked out on first use.
     */
    @JvmField
    val lazyStateHolder: Lazy<Any?> = lazy(RandomCountSupplier)

    /**
     * Same inverted flag, read once at construction; it is not kept in step with firstCreateState.
     */
    var isNotFirstCreate: Boolean = !PreferenceUtils.getBoolean("main_activity_sp", "isFirstCreateAvatar", true)

    private val matchResults = MutableLiveData<Boolean>()
    @JvmField
    val pkStatus = MutableLiveData<Any?>()
    private val pkResult = MutableLiveData<Any?>()

    @JvmField
    val rewardState = MutableLiveData<Any?>()
    private val rewardSource = rewardState
    private val coinsRaw: MutableLiveData<Any?> = MutableLiveData()
    private val coins = coinsRaw
    /** coinsRaw under HomeEventTask's name: a fresh Event asks the home page to refresh (as requestRefresh does). */
    @JvmField val refreshEvent: MutableLiveData<Any?> = coinsRaw
    /**
     * Starts at 0L so observers receive a value before the first update.
     */
    private val coinsValue = MutableLiveData<Any?>(0L)
    private val coinsLive = coinsValue
    private val rewardCountRaw = MutableLiveData<Any?>()
    private val rewardCount = rewardCountRaw
    private val statusLiveData = MutableLiveData<Any?>()

    private val shareState = MutableLiveData<Any?>()
    private val challengeState = MutableLiveData<Any?>()
    private val challengeLiveData = MutableLiveData<Boolean>()
    private val challengeResult = MutableLiveData<Boolean>()

    // Recomputed whenever any of its sources changes
    val mergedState = MediatorLiveData<Any?>().apply {
        val handler = TaskCenterLiveDataHandler(firstCreateState, challengeResult, this@AvatarViewModel, matchResults, challengeLiveData)
        // All five sources feed the same handler; only the number passed to MediatorSourceCallback
        // (3 to 7) differs between them.
        addSource(TaskCenterManager.stateLiveData, FunctionObserver(11, MediatorSourceCallback(handler, this, 3)))
        addSource(firstCreateState, FunctionObserver(11, MediatorSourceCallback(handler, this, 4)))
        addSource(matchResults, FunctionObserver(11, MediatorSourceCallback(handler, this, 5)))
        addSource(challengeResult, FunctionObserver(11, MediatorSourceCallback(handler, this, 6)))
        addSource(challengeLiveData, FunctionObserver(11, MediatorSourceCallback(handler, this, 7)))
    }

    val eventFirst: EventLiveData = EventLiveData()
    val eventSecond: EventLiveData = EventLiveData()
    val eventThird: EventLiveData = EventLiveData()
    val eventFourth: EventLiveData = EventLiveData()

    // The main screen's state, shared by MainActivity, its tab delegates and HomeFragment; a page
    // over home blocks mergedState, which needs home shown and the activity started
    val rootFragmentVisible: MutableLiveData<Boolean> get() = challengeResult
    val homeVisible: MutableLiveData<Boolean> get() = challengeLiveData
    val activityStarted: MutableLiveData<Boolean> get() = matchResults
    val guideFinished = MutableLiveData<Boolean>()
    val openClothesEditor = MutableLiveData<Boolean>()
    val openAvatarEditor = MutableLiveData<Boolean>()
    val privarioScrollItem = MutableLiveData<String>()
    /** privarioScrollItem, as the photo tools page observes it. */
    val avatarLive: MutableLiveData<String> get() = privarioScrollItem
    val exitTime = MutableLiveData<Long>()
    val sessionEvent = MutableLiveData<Event<*>>()
    val navigationEvent = MutableLiveData<Any?>()
    var isLoading = false

    fun setAvatarEditorOpen(open: Boolean) {
        openAvatarEditor.value = open
    }

    fun requestRefresh() {
        // Uses setValue, so it must be called on the main thread. Each call wraps a fresh Event.
        coinsRaw.value = Event(Unit)
    }

    /** The task center's name for requestRefresh: the task list is drawn again. */
    fun refreshTasks() = requestRefresh()

    private var flagLiveData: MutableLiveData<Boolean>? = null

    fun postFlag(z: Boolean) {
        // Created on the first call. Despite the name, it uses setValue and needs the main thread.
        if (flagLiveData == null) flagLiveData = MutableLiveData()
        flagLiveData!!.apply {
            value = z
        }
    }

    fun postStatus(value: Int) {
        statusLiveData.value = value
    }

    // HomeFragment's names for the state it observes
    val avatarState get() = firstCreateState
    var avatarChange: MutableLiveData<Boolean>?
        get() = flagLiveData
        set(value) { flagLiveData = value }
    val avatarListState get() = pkStatus
    val avatarCountState get() = rewardState
    /** Fired by ChallengeFragment when the last match's reward is claimed; HomeFragment grants it. */
    val lastMatchRewardEvent get() = eventFirst
    val signInState get() = lastMatchRewardEvent
    var hasLastMatchReward = false

    /** The bottom tab bar's visibility and the tab to switch to, each handled once. */
    val tabBarVisibleEvent = MutableLiveData<Event<Boolean>>()
    val uiEvent = MutableLiveData<Event<String>>()

    /** After an avatar is made, whether to offer renaming it; pending until HomeFragment handles it. */
    val avatarEvent = MutableLiveData<Event<Boolean>>()

    /** Asks the task center to open the avatar editor (NavigateToEditor). */
    val editorEvent = MutableLiveData<Event<Any>>()
    var pending = false

    /** HomeFragment's name for the match (pk) result: a win shows its tip. */
    val taskState get() = pkResult

    /** The task center's names: reload after an editor result, close the task alert, and when it was last shown. */
    fun refresh() = requestRefresh()
    val dismissEvent = MutableLiveData<Event<Unit>>()
    val lastShownTime = MutableLiveData<Long>()
    /** The vote-result screen's continue: the match challenge goes on. */
    val continueEvent = MutableLiveData<Unit>()
    var challengeStarted = false
    /** HomeEventTask 2 clears it a second after the match-win tip shows. */
    @JvmField var locked = false
}
