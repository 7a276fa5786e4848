/*
 * Builds the DIY sticker editor: a canvas driven by PhotoEditorController, a tabbed element pager
 * with a text-color list, and a title bar whose back, undo, redo and done buttons follow
 * TitleBarController's view models. Controller and view-model LiveData are observed with this
 * activity as owner and routed to EditorActionHandler under distinct codes. Canvas and reshaper
 * callbacks feed edits back to the controller. An AVATAR_UUID extra, when present, starts an
 * avatar load on BackgroundExecutor whose result goes to the sticker view model. Tabs and pager
 * are linked by hand, with the attach checks that TabLayoutMediator makes.
 */
package mobi.elmerio.selvolix.zalbetec

import android.graphics.Color
import android.os.Bundle
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import action.ActionObserver
import app.dispatch.ContentPagerAdapter
import anim.ViewAnimators
import app.privario.EditorViewHolder as AvatarRepository
import app.diy.sticker.EditorResultCallback as ResultCallback
import app.clothes.ui2.MultiCallback as TabConfigurator
import reshape.ReshaperCallbacks as ActionDispatcher
import app.databinding.PhotoEditorBinding3
import app.databinding.TripleSlotBinding
import app.editor.AdapterObserver
import app.avatar.render.EventBus as BackgroundExecutor
import app.exitdialog.ButtonEnableObserver
import app.exitdialog.ExitBackPressCallback
import app.exitdialog.SplashActionLambda
import history.HistoryCallback
import app.ui.state.FunctionObserver as ObserverBridge
import mobi.elmerio.selvolix.R
import observers.BackCallbackObserver
import app.ui.recyclerfx.EdgeSpacingDecoration
import reshape.ReshaperCallbacks
import app.avatar4.EventObserver
import app.avatar4.ScreenUtils
import app.diy.sticker.DiyAdapter
import sticker.DiyPageListener
import app.diy.sticker.ListObserver
import app.diy.sticker.ScreenObserver
import com.google.android.material.tabs.TabLayout.TabLayoutOnPageChangeListener as TabLayoutPageListener
import app.diy.sticker.TabSetup
import app.diy.sticker.ViewModelDelegate
import com.google.android.material.tabs.TabLayout.ViewPagerOnTabSelectedListener as TabPageChangeListener
import app.dispatch5.SwitchTask
import app.coin.ui.CoinPresenter as TitleBarController
import app.ui.util.ViewUtils
import app.ui2.ComponentActivity2
import app.viewmodel.EditorActionHandler
import app.viewmodel.EditorLazyProvider
import app.viewmodel.HistoryManager
import app.viewmodel.PhotoEditorController

// The canvas's first source: a blank white square of the editing area's size.
private val PhotoEditorController.sourceValue: Lazy<app.gltexture.Source>
    get() = lazyOf(app.gltexture.BitmapTexture(android.graphics.Bitmap.createBitmap(maxOf(1, defaultSize), maxOf(1, defaultSize), android.graphics.Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }))

// Before the editor shows: the DIY test-group flag is read into the local cache, as each DIY click does.
private fun TitleBarController.Companion.prepare() {
    // The enable_diy flag is looked up and cached under Splash only when IssueBridge is enabled,
    // with false as the lookup's fallback. Otherwise the stored preference is left unchanged.
    if (app.issue.IssueBridge.enabled) {
        app.prefs.PreferenceUtils.putBoolean("Splash", "LocalCachedInZalbeTecTestGroup", app.issue.IssueBridge.getBooleanFromIssue("issue-84rt01hkf", "enable_diy", false))
    }
}

class ZalbeTecActivity : ComponentActivity2() {
    lateinit var binding: TripleSlotBinding

    /**
     * Init view and register action to model
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_diy_sticker, null, false, null)
        setContentView(binding.root)

        val controller = PhotoEditorController(this)
        val diyEditContainer = binding.diyEditContainer
        controller.binding = diyEditContainer
        // The edit area's height is the canvas size, the same value the short-screen check below
        // multiplies by 3/2.
        diyEditContainer.root.layoutParams.height = ScreenUtils.canvasSize()
        controller.values = HistoryManager(
            EditorLazyProvider(controller, 2),
            EditorActionHandler(controller, 0),
            HistoryCallback(controller, 6)
        )
        // Undo and redo stacks reach the handler as codes 7 and 8. If a stack already holds a
        // value, LiveData delivers it once the activity is started.
        controller.editorViewModel.undoStack.observe(this, ObserverBridge(25, EditorActionHandler(controller, 7)))
        controller.editorViewModel.redoStack.observe(this, ObserverBridge(25, EditorActionHandler(controller, 8)))

        (controller.binding as PhotoEditorBinding3).canvas.apply {
            setListener(ResultCallback(controller, 2))
            // The short-screen branch gives the status bar this same color.
            setBackgroundColor(Color.parseColor("#eff1f8"))
            // sourceValue makes a white ARGB bitmap of defaultSize on each side. maxOf(1, …) keeps
            // createBitmap from getting a zero size, which it rejects, so a defaultSize of 0 gives
            // a 1x1 bitmap.
            setSource(controller.sourceValue.value)
        }

        (controller.binding as PhotoEditorBinding3).shapeContainer.setOnReshaperChangedListener(ReshaperCallbacks(controller, 26))

        (controller.binding as PhotoEditorBinding3).shapeContainer.setReshaperEventListener(ActionDispatcher(controller, 24))

        (controller.binding as PhotoEditorBinding3).addTextPart.editText.apply {
            // The text field is disabled and shows no cursor, so it displays text without taking
            // typing.
            isCursorVisible = false
            isEnabled = false
        }

        // Only the page stream goes through EventObserver. The other sticker streams use codes 2
        // to 5, and the history stack uses 6.
        controller.stickerViewModel.pageLiveData.observe(this, EventObserver(EditorActionHandler(controller, 1)))
        controller.stickerViewModel.backgroundEvents.observe(this, ObserverBridge(25, EditorActionHandler(controller, 2)))
        controller.stickerViewModel.stickerEvents.observe(this, ObserverBridge(25, EditorActionHandler(controller, 3)))
        controller.stickerViewModel.poseEvents.observe(this, ObserverBridge(25, EditorActionHandler(controller, 4)))
        controller.stickerViewModel.fontEvents.observe(this, ObserverBridge(25, EditorActionHandler(controller, 5)))
        controller.editorViewModel.historyStack.observe(this, ObserverBridge(25, EditorActionHandler(controller, 6)))

        val viewModelDelegate = ViewModelDelegate(this)
        val diyElementContainer = binding.diyElementContainer
        val stickerViewModel = viewModelDelegate.viewModel
        // A null intent or a missing extra skips the load. Otherwise, reading
        // stickerViewModel.value creates the view model, and SwitchTask runs the repository lookup
        // on BackgroundExecutor, reporting through ResultCallback code 4.
        val avatarUuid = intent?.getStringExtra("AVATAR_UUID")
        if (avatarUuid != null) {
            val viewModel = stickerViewModel.value
            val repository = AvatarRepository.getInstance()
            val callback = ResultCallback(viewModel, 4)
            BackgroundExecutor.execute(SwitchTask(26, repository, avatarUuid, callback))
        }

        val pagerAdapter = ContentPagerAdapter(this, 3)
        val viewPager = diyElementContainer.pager
        viewPager.adapter = pagerAdapter
        val tabConfigurator = TabConfigurator(21, viewModelDelegate, diyElementContainer)
        val tabLayout = diyElementContainer.tabs
        val tabSetup = TabSetup(tabLayout, viewPager, tabConfigurator)
        // Attaching twice, or with no pager adapter, throws IllegalStateException. The adapter is
        // assigned a few lines up, so the null check does not fire on this path.
        if (tabSetup.attached) {
            throw IllegalStateException("TabLayoutMediator is already attached")
        }
        tabSetup.adapter = viewPager.adapter
        if (tabSetup.adapter == null) {
            throw IllegalStateException("TabLayoutMediator attached before ViewPager2 has an adapter")
        }
        tabSetup.attached = true
        // The two listeners link both ways: swiping moves the tab indicator, and selecting a tab
        // switches the page.
        viewPager.addOnPageChangeListener(TabLayoutPageListener(tabLayout))
        tabLayout.addOnTabSelectedListener(TabPageChangeListener(viewPager))
        val adapterObserver = AdapterObserver(tabSetup, 2)
        // The observer is registered on the adapter's data set so that its changes reach tabSetup.
        // populateTabs then builds tabs for the current data.
        tabSetup.adapter!!.registerDataSetObserver(adapterObserver)
        tabSetup.populateTabs()
        // Puts the indicator on the pager's current item with zero offset, so the selected tab
        // matches the page shown.
        tabLayout.setScrollPosition(viewPager.currentItem, 0.0f, true, true)

        val colorAdapter = DiyAdapter(stickerViewModel.value, "diy_element_text_color")
        val colorList = diyElementContainer.list
        colorList.adapter = colorAdapter
        // With no item animator, color-list updates redraw without change animations.
        colorList.itemAnimator = null
        colorList.addItemDecoration(EdgeSpacingDecoration(13, 7, 7))
        // If the sticker view model has no LiveData for this page type, the adapter gets no list
        // updates.
        stickerViewModel.value.getLiveDataForPageType("diy_element_text_color")?.observe(this, ListObserver(colorAdapter, 1))
        val listAnimator = ViewAnimators.create(colorList, resources.getDimensionPixelSize(R.dimen.create_size), true)
        // panelVisible drives the list's animator, which is built over the create_size dimension.
        stickerViewModel.value.panelVisible.observe(this, ScreenObserver(listAnimator, 0))
        viewPager.addOnPageChangeListener(DiyPageListener(viewModelDelegate))

        val titleBarController = TitleBarController(this)
        val titleBar = binding.zalbeTecTitleBar
        ViewUtils.setThrottledClickListener(titleBar.back, SplashActionLambda(titleBarController, 0))
        val backCallback = ExitBackPressCallback(titleBarController)
        // The callback is registered with this activity as lifecycle owner, so it is removed when
        // the activity is destroyed.
        onBackPressedDispatcher.addCallback(this, backCallback)
        titleBarController.getRewardViewModel().backEnabled.observe(this, ActionObserver(backCallback, 28))
        titleBarController.exitViewModel.value.dialogState.observe(this, BackCallbackObserver(13, backCallback, titleBarController))
        // The exit dialog's buttons: keep editing only closes the dialog; discard closes the editor.
        titleBarController.exitViewModel.value.discardEvent.observe(this, ActionObserver(titleBarController, 27))

        val undoButton = titleBar.undoButton
        // Undo, redo and done start disabled until their enabled LiveData sets them, through
        // ButtonEnableObserver codes 1, 2 and 0. Only done's click listener is throttled.
        undoButton.isEnabled = false
        ViewUtils.setClickListener(undoButton, SplashActionLambda(titleBarController, 2))
        titleBarController.getRewardViewModel().undoEnabled.observe(this, ButtonEnableObserver(titleBar, 1))

        val redoButton = titleBar.redoButton
        redoButton.isEnabled = false
        ViewUtils.setClickListener(redoButton, SplashActionLambda(titleBarController, 3))
        titleBarController.getRewardViewModel().redoEnabled.observe(this, ButtonEnableObserver(titleBar, 2))

        val doneButton = titleBar.doneButton
        doneButton.isEnabled = false
        titleBarController.getRewardViewModel().doneEnabled.observe(this, ButtonEnableObserver(titleBar, 0))
        ViewUtils.setThrottledClickListener(doneButton, SplashActionLambda(titleBarController, 1))

        titleBarController.getRewardViewModel().titleBarEvent.observe(this, ActionObserver(titleBarController, 27))
        TitleBarController.prepare()

        // Not enough vertical room: color the status bar and drop the edit area's top margin
        if (ScreenUtils.screenHeight() - ScreenUtils.statusBarHeight() - ScreenUtils.canvasSize() * 3 / 2 - resources.getDimensionPixelSize(R.dimen.canvas_size)
            < resources.getDimensionPixelSize(R.dimen.available_height_size)
        ) {
            // Example: a 2000 px screen with a 60 px status bar and a 1000 px canvas gives 2000 −
            // 60 − 1500 − canvas_size. With canvas_size 200 that leaves 240, so an
            // available_height_size of 300 enters this branch. canvasSize*3/2 multiplies before
            // dividing, so a canvas of 1001 counts as 1501.
            val window = window
            window.clearFlags(67108864)
            window.addFlags(Int.MIN_VALUE)
            // The status bar takes the canvas background color, so the bar and the editing area
            // show one color.
            window.statusBarColor = Color.parseColor("#eff1f8")
            // Only MarginLayoutParams carry a top margin; with any other layout params the margin
            // step is skipped.
            val layoutParams = binding.diyEditContainer.root.layoutParams
            (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin = 0
        }
    }
}
