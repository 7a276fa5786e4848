/*
 * Builds and wires one of two editor screens on an activity: kind 1 is the face screen with a view
 * pager and tab strip, and any other editor kind is the decoration screen with a grid list. The
 * second constructor makes a tab helper of kind 0, which setupViews creates to link the face
 * screen's tabs and pager. The fields are untyped and hold different objects per kind, so every
 * read casts a field to the type its kind stores. setupViews inflates the layout and sets the
 * content view, hands the activity, binding and view model to the screen's state objects, and
 * subscribes them and this class's observers to the view model's LiveData. The companion's save
 * helpers end the activity with a result, and notifyPageScrolled fades the tab helper's per-page
 * animators.
 */
package app.editor

import android.util.SparseArray
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.GridLayoutManager
import androidx.viewpager2.widget.ViewPager2
import app.avatar.util.AbTestFlags
import app.ui2.ComponentActivity2
import app.coin.price.CoinViewModel
import app.core.TestSolutionUtils
import app.databinding.BaseCoinAnimBinding
import app.databinding.PagerBinding
import app.decoration3.BackgroundViewModel
import app.decoration4.*
import app.decoration4.btnUndo
import app.decoration4.btnRedo
import app.decoration4.coinEntry
import app.decoration4.tvSave
import app.decoration4.loadFail
import app.decoration4.changeWall
import app.decoration4.changeFloor
import app.decoration4.changeRight
import app.decoration4.changeLeft
import app.decoration4.AvatarBackgroundBinder
import app.decoration4.CoinCenterActions
import app.decoration4.CoinCenterBindingUpdater
import app.decoration4.DecorationActions
import app.decoration4.DecorationBindingUpdater
import app.decoration4.WallImageObserver
import app.decoration4.WallpaperStateAction
import app.decoration4.WallpaperView
import app.sticker.ui.StickerPageController as ImageSaveTarget
import app.dispatch2.DispatchingAdapter
import app.experiments.ExperimentToggleTask
import app.face.ClothesAdapter
import app.face.ClothesPage
import app.face.FacePageAdapterFactory
import app.face.FacePageChangeListener
import app.decoration6.FaceTabPagerConfig
import app.feature.ui.SpacingItemDecoration
import app.home.HomeUiAction
import app.issue.IssueBridge
import app.observer.DecorationObserver
import app.observer.DecorationViewModelOwnerFactory
import app.observer.FaceObserver
import app.observer.FaceViewModelOwnerFactory
import app.decoration4.FaceScreenState
import app.shoppingcart.ActivityStateSupplier
import app.shoppingcart.AvatarCreateController
import app.tabs.TabPagerConnector
import app.ui.util.ViewUtils
import com.google.android.material.tabs.TabLayout
import decoration.style.DecorationFactory
import decoration.style.DecorationStyleAdapter
import app.adbanner.FunctionObserver
import decoration.style.StyleListCallback
import java.lang.ref.WeakReference

class EditorBinder {

    /**
     * 0 marks a tab helper from the second constructor. setupViews takes its face branch only for
     * 1 and its decoration branch for every other value.
     */
    val kind: Int
    /**
     * On an editor this is the screen's ComponentActivity2. On the tab helper it is a
     * WeakReference to the attached TabLayout, so the helper does not keep the tab view alive.
     */
    var activity: Any? = null
    /**
     * Null until setupViews runs, then the inflated binding: PagerBinding for kind 1,
     * BaseCoinAnimBinding otherwise. On the tab helper it holds the TabPagerConnector instead. The
     * reads in setupViews throw IllegalStateException with the message "binding" if it is not the
     * expected type.
     */
    var binding: Any? = null
    /**
     * On editors this is a DispatchingAdapter over the activity, used for the banner, the theme
     * and the save ad. On the tab helper it is a SparseArray of ViewAnimator keyed by page
     * position, which notifyPageScrolled reads.
     */
    val helper: Any
    val messaging: Any  // messaging helper on the editor screens, animation set on the tab helper (kind 0)
    /**
     * On the decoration screen this is a DecorationFactory, whose lazy itemDecoration spaces the
     * grid. On the face screen it is a FacePageAdapterFactory, and on the tab helper the
     * PageCallback registered on the pager.
     */
    val pageCallback: Any
    /**
     * The background binder that setupViews fills in: WallpaperView for the decoration screen,
     * AvatarBackgroundBinder for the face screen. On the tab helper it is the TabSelectedListener
     * added to the tab layout.
     */
    val stateHolder: Any
    /**
     * The object that wires the close, undo, redo, coin, save and retry controls: ImageSaveTarget
     * on the decoration screen, FaceScreenState on the face screen. On the tab helper it is the
     * ItemBinder handed to TabPagerConnector.
     */
    val screenState: Any
    /**
     * On an editor this is a lazy provider of the BackgroundViewModel, created on first read. On
     * the tab helper it is a WeakReference to the attached ViewPager2.
     */
    var viewModelLazy: Any? = null

    // kind 2 sets up the decoration screen, any other kind the avatar face screen
    constructor(activity: ComponentActivity2, kind: Int) {
        this.kind = kind
        when (kind) {
            2 -> {
                this.activity = activity
                // The ViewModelLazy resolves nothing until getViewModel or getSharedViewModel
                // first reads it. The two ActivityStateSupplier lambdas over the same activity
                // supply the ViewModelStore and the CreationExtras it asks for at that point.
                val viewModelFactory = FaceViewModelOwnerFactory(activity)
                viewModelLazy = ViewModelLazy(
                    BackgroundViewModel::class,
                    ActivityStateSupplier(activity, 25) as () -> androidx.lifecycle.ViewModelStore,
                    viewModelFactory,
                    ActivityStateSupplier(activity, 26) as () -> androidx.lifecycle.viewmodel.CreationExtras
                )
                helper = DispatchingAdapter(activity)
                pageCallback = DecorationFactory()
                stateHolder = WallpaperView()
                // The state objects start with no activity, binding or view model. setupViews
                // assigns all three before registering any listener that reads them through the
                // object.
                screenState = ImageSaveTarget(16, false)
                messaging = AvatarCreateController(activity)
            }
            else -> {
                this.activity = activity
                val viewModelFactory = DecorationViewModelOwnerFactory(activity)
                viewModelLazy = ViewModelLazy(
                    BackgroundViewModel::class,
                    ActivityStateSupplier(activity, 23) as () -> androidx.lifecycle.ViewModelStore,
                    viewModelFactory,
                    ActivityStateSupplier(activity, 24) as () -> androidx.lifecycle.viewmodel.CreationExtras
                )
                helper = DispatchingAdapter(activity)
                pageCallback = FacePageAdapterFactory()
                stateHolder = AvatarBackgroundBinder()
                screenState = FaceScreenState(16)
                messaging = AvatarCreateController(activity)
            }
        }
    }

    // Tab helper that links a tab layout with a view pager
    constructor(viewAnimationInfo: ViewAnimationInfoSet, config: FaceTabPagerConfig) {
        // A fresh helper has kind 0 and null activity, binding and viewModelLazy. As a result, the
        // detach steps in setupViews find nothing to remove the first time it is attached.
        this.kind = 0
        this.messaging = viewAnimationInfo
        this.helper = SparseArray<ViewAnimator>()
        this.pageCallback = PageCallback(this)
        this.stateHolder = TabSelectedListener(this)
        // The helper, the pager config and a layout value go into the ItemBinder. The layoutRes
        // extension at the bottom stores that value in the binder's size field, overwriting the 0
        // the binder was created with.
        this.screenState = ItemBinder(0).let {
            it.binder = this
            it.layoutRes = 2131558926
            it.lookup = config
            it
        }
    }

    /**
     * ViewModelLazy creates the model on the first read and returns the cached instance
     * afterwards, so this and getSharedViewModel give the same object. Only an editor can call it:
     * on the tab helper the field is a WeakReference or null, and the cast throws.
     */
    fun getViewModel(): BackgroundViewModel {
        return (viewModelLazy as ViewModelLazy<*>).let { it.value } as BackgroundViewModel
    }

    /**
     * This reads the same lazy as getViewModel; the decoration branch of setupViews uses this
     * name.
     */
    fun getSharedViewModel(): BackgroundViewModel {
        return (viewModelLazy as ViewModelLazy<*>).let { it.value } as BackgroundViewModel
    }

    /**
     * Either branch runs the same steps. When shouldShowAds is true it sets the global
     * bannerEnabled flag, and if the IssueBridge read also returns true it calls setTheme on the
     * DispatchingAdapter's target. Android applies a theme set this way only to views inflated
     * afterwards, so this must run before setupViews inflates the layout.
     */
    fun applyBannerTheme() {
        when (kind) {
            1 -> {
                val dispatcher = helper as DispatchingAdapter
                if (CoinViewModel.getInstance().isBannerEnabled()) {
                    TestSolutionUtils.bannerEnabled = true
                    // The read's default is false, so without a stored value the activity keeps
                    // its declared theme.
                    if (IssueBridge.getBooleanFromIssue("issue-84rt01a5d", "banner_type1", false)) {
                        ((dispatcher.activity as AppCompatActivity).setTheme(2131951949))
                    }
                }
            }
            else -> {
                val dispatcher = helper as DispatchingAdapter
                if (CoinViewModel.getInstance().isBannerEnabled()) {
                    TestSolutionUtils.bannerEnabled = true
                    if (IssueBridge.getBooleanFromIssue("issue-84rt01a5d", "banner_type1", false)) {
                        ((dispatcher.activity as AppCompatActivity).setTheme(2131951949))
                    }
                }
            }
        }
    }

    /**
     * Only an editor can call this, since it casts activity to ComponentActivity2. Each branch
     * sets the content view first, then loads the banner, fills the list, fills the state objects
     * and subscribes observers. Observers use the activity as lifecycle owner, so they get values
     * only while it is at least started and are removed when it is destroyed.
     */
    fun setupViews() {
        val stateAction = screenState
        val pageAdapterFactory = pageCallback
        val dispatcher = helper

        when (kind) {
            1 -> {
                val activity = this.activity as ComponentActivity2
                val layoutInflater = activity.layoutInflater
                // Every binding read below uses this as its error() message and throws
                // IllegalStateException if binding is not a PagerBinding.
                val errorMessage = "binding"

                // The layout is inflated with no parent and not attached, so the root is placed
                // only when setContentView takes it next. binding is stored first because every
                // read after this line goes through the field.
                val pagerBinding = DataBindingUtil.inflate<PagerBinding>(layoutInflater, 2131558890, null, false, null)
                binding = pagerBinding
                activity.setContentView(pagerBinding.root)

                // banner ad container of the screen
                val adRoot = ((this.binding as? PagerBinding) ?: error(errorMessage)).adLayout.root
                (dispatcher as DispatchingAdapter).initAdViews(adRoot, activity.baseHandler)

                val bindingForPager = (this.binding as? PagerBinding) ?: error(errorMessage)
                val clothesPager = bindingForPager.vpAvatarFace
                val bindingForTabs = (this.binding as? PagerBinding) ?: error(errorMessage)
                val clothesTabs = bindingForTabs.tabLayout

                val viewModel = getViewModel()
                val clothesAdapter = ClothesAdapter(activity)
                // The adapter is set on the pager before its data observer is added, so the first
                // category list emitted already has an adapter to fill.
                clothesPager.setAdapter(clothesAdapter)
                val faceCategories = viewModel.faceCategories.value as LiveData<*>
                // Each emission of faceCategories goes to the clothes adapter through HomeUiAction
                // case 2.
                val homeUi = HomeUiAction(clothesAdapter, 2)
                val savedStateIntent = FunctionObserver(4, homeUi)
                faceCategories.observe(activity, savedStateIntent)

                // The clothes page's tab animation is collected into a ViewAnimationInfoSet, which
                // becomes the tab helper's messaging field.
                val animInfo = ViewAnimationInfoSetBuilder()
                animInfo.add(ClothesPage.tabAnimation)
                val animInfo2 = ViewAnimationInfoSet(animInfo.items, animInfo.duration, animInfo.interpolator)
                val tabPagerConfig = FaceTabPagerConfig(clothesAdapter)
                val editor = EditorBinder(animInfo2, tabPagerConfig)

                // detach the tab helper from any previous tab layout and pager
                val oldRef = editor.activity as? WeakReference<*>
                // On a helper that was attached before, this removes its listener and page
                // callback from the old tab layout and pager and clears the weak references. For
                // the helper just built, both references are null and each step is skipped.
                val removeListener = editor.stateHolder as TabSelectedListener
                oldRef?.let { ref ->
                    (ref.get() as? TabLayout)?.removeOnTabSelectedListener(removeListener)
                }
                (editor.activity as? WeakReference<*>)?.clear()

                val vpRef = editor.viewModelLazy as? WeakReference<*>
                val callback = editor.pageCallback as PageCallback
                vpRef?.let { ref ->
                    (ref.get() as? ViewPager2)?.unregisterOnPageChangeCallback(callback)
                }
                (editor.viewModelLazy as? WeakReference<*>)?.clear()

                (editor.binding as? TabPagerConnector).let { connector ->
                    if (connector != null) {
                        // This drops the connector's adapter data observer, tab listener and page
                        // callback, and resets attached, so a later attach starts from an empty
                        // connector.
                        connector.adapter?.let {
                            it.unregisterAdapterDataObserver(connector.pagerAdapterObserver)
                            connector.pagerAdapterObserver = null
                        }
                        connector.tabLayout.removeOnTabSelectedListener(connector.onTabSelectedListener)
                        connector.viewPager.unregisterOnPageChangeCallback(connector.onPageChangeCallback)
                        connector.onTabSelectedListener = null
                        connector.onPageChangeCallback = null
                        connector.adapter = null
                        connector.attached = false
                    }
                }

                // The old connector is dropped and the animator array is emptied before the new
                // references are stored, so no animator keyed for an earlier pager's positions
                // survives.
                editor.binding = null
                (editor.helper as SparseArray<*>).clear()
                // The helper holds the tab layout and the pager only weakly, matching the checks
                // above that expect WeakReference in these fields.
                editor.activity = WeakReference(clothesTabs)
                editor.viewModelLazy = WeakReference(clothesPager)

                val binder = editor.screenState as ItemBinder
                val connector = TabPagerConnector(clothesTabs, clothesPager, binder)
                editor.binding = connector
                // attach() links tabs and pager through the ItemBinder. Only then are the helper's
                // own page callback and tab listener added, plus a FacePageChangeListener over the
                // clothes adapter.
                connector.attach()

                clothesPager.registerOnPageChangeCallback(callback)
                clothesTabs.addOnTabSelectedListener(removeListener)
                clothesPager.registerOnPageChangeCallback(
                    FacePageChangeListener(clothesAdapter)
                )

                val binding2 = (this.binding as? PagerBinding) ?: error(errorMessage)

                val viewModel2 = getViewModel()
                val stateAction2 = stateAction as FaceScreenState
                // These three are set before any listener below, since every CoinCenterActions and
                // CoinCenterBindingUpdater reaches the screen through stateAction2.
                stateAction2.activity = activity
                stateAction2.binding = binding2
                stateAction2.viewModel = viewModel2

                // CoinCenterActions codes by control: 0 close, 4 undo, 5 redo, 1 coin entry, 3
                // save, 2 retry on load failure.
                ViewUtils.setSafeClickListener(binding2.ivClose, CoinCenterActions(stateAction2, 0))

                val viewModel3 = stateAction2.viewModel
                // CoinCenterBindingUpdater cases: 2 for undo state, 3 for redo state, 1 for the
                // save state LiveData and 0 for load state.
                viewModel3.undoState.observe(stateAction2.activity,
                    FunctionObserver(13, CoinCenterBindingUpdater(stateAction2, 2)))

                val viewModel4 = stateAction2.viewModel
                viewModel4.redoState.observe(stateAction2.activity,
                    FunctionObserver(13, CoinCenterBindingUpdater(stateAction2, 3)))

                ViewUtils.setSafeClickListener(
                    stateAction2.binding.btnUndo,
                    CoinCenterActions(stateAction2, 4)
                )

                ViewUtils.setSafeClickListener(
                    stateAction2.binding.btnRedo,
                    CoinCenterActions(stateAction2, 5)
                )

                val coinView = stateAction2.binding.coinEntry
                // Visibility 4 is View.INVISIBLE, which hides the entry but keeps its space in the
                // layout. Only a visible entry is bound to the activity and given a click action.
                if (CoinViewModel.getInstance().shouldHideCoinEntry()) {
                    coinView.setVisibility(4)
                } else {
                    coinView.setVisibility(0)
                    val ctx = stateAction2.activity
                    coinView.setup(ctx)
                    ViewUtils.setSafeClickListener(coinView, CoinCenterActions(stateAction2, 1))
                }

                ViewUtils.setSafeClickListener(
                    stateAction2.binding.tvSave,
                    CoinCenterActions(stateAction2, 3)
                )

                (stateAction2.viewModel.saveState.value as LiveData<*>)
                    .observe(
                        stateAction2.activity,
                        FunctionObserver(13, CoinCenterBindingUpdater(stateAction2, 1))
                    )

                ViewUtils.setClickListener(
                    stateAction2.binding.loadFail,
                    CoinCenterActions(stateAction2, 2)
                )

                stateAction2.viewModel
                    .loadState.observe(
                        stateAction2.activity,
                        FunctionObserver(13, CoinCenterBindingUpdater(stateAction2, 0))
                    )

                val binding3 = (this.binding as? PagerBinding) ?: error(errorMessage)
                val viewModel5 = getViewModel()

                // The background binder is filled in before its observers are added, in the same
                // way as the state object above.
                val wallpaperAction = stateHolder as AvatarBackgroundBinder
                wallpaperAction.activity = activity
                wallpaperAction.binding = binding3
                wallpaperAction.viewModel = viewModel5

                val action1 = WallpaperStateAction(wallpaperAction, 0)
                val listener1 = FunctionObserver(15, action1)
                // WallpaperStateAction cases: 0 follows refreshEvent, and 1 and 2 follow the two
                // named selections.
                viewModel5.refreshEvent.observe(activity, listener1)

                val wall1 = wallpaperAction.viewModel
                    .getSelection("selvolixDecoration")
                wall1.observe(
                    wallpaperAction.activity,
                    FunctionObserver(
                        15,
                        WallpaperStateAction(wallpaperAction, 1)
                    )
                )

                val wall2 = wallpaperAction.viewModel
                    .getSelection("selvolixBackground")
                wall2.observe(
                    wallpaperAction.activity,
                    FunctionObserver(
                        15,
                        WallpaperStateAction(wallpaperAction, 2)
                    )
                )

                // This is set only after the refreshEvent observer exists. LiveData keeps the
                // value and delivers it once the activity is at least started, so the first
                // refresh reaches the binder.
                wallpaperAction.viewModel
                    .refreshEvent.setValue(Unit)

                (messaging as AvatarCreateController).h()

                // FaceObserver cases 0 to 3 follow the save, close, progress and pending events.
                // The extensions at the bottom map closeEvent and progressEvent onto the view
                // model's own fields.
                val savedState = getViewModel()
                val obs0 = FaceObserver(this, 0)
                val savedStateListener0 = FunctionObserver(8, obs0)
                savedState.saveEvent.observe(activity, savedStateListener0)

                val savedState2 = getViewModel()
                val obs1 = FaceObserver(this, 1)
                val savedStateListener1 = FunctionObserver(8, obs1)
                savedState2.closeEvent.observe(activity, savedStateListener1)

                val savedState3 = getViewModel()
                val obs2 = FaceObserver(this, 2)
                val savedStateListener2 = FunctionObserver(8, obs2)
                savedState3.progressEvent.observe(activity, savedStateListener2)
                // Save with picks still to pay for goes to the buy step.
                getViewModel().pendingEvent.observe(activity, FunctionObserver(8, FaceObserver(this, 3)))
            }
            else -> {
                // This follows the same order as the face branch, but with a BaseCoinAnimBinding:
                // content view, banner, grid, screen state, wall images, then events.
                val activity = this.activity as ComponentActivity2
                val layoutInflater = activity.layoutInflater
                val errorMessage = "binding"

                val baseBinding = DataBindingUtil.inflate<BaseCoinAnimBinding>(layoutInflater, 2131558891, null, false, null)
                binding = baseBinding
                activity.setContentView(baseBinding.root)

                // banner ad container of the screen
                val adRoot = ((this.binding as? BaseCoinAnimBinding) ?: error(errorMessage)).adLayout.root
                (dispatcher as DispatchingAdapter).initAdViews(adRoot, activity.baseHandler)

                val recyclerBinding = (this.binding as? BaseCoinAnimBinding) ?: error(errorMessage)
                val decorationRecycler = recyclerBinding.recyclerView

                val viewModel = getSharedViewModel()
                val pageAdapterFactoryTyped = pageAdapterFactory as DecorationFactory
                val decoAdapter = DecorationStyleAdapter(
                    DispatchingAdapter(viewModel, 20)
                )
                decorationRecycler.setAdapter(decoAdapter)
                // With a null item animator, item changes in the grid are drawn at once, without
                // RecyclerView's default change animations.
                decorationRecycler.setItemAnimator(null)
                // itemDecoration is a lazy value, so both lines use the one decoration instance.
                // Removing it first means that running these lines again on the same list does not
                // add it twice and double the spacing; removing an absent decoration does nothing.
                decorationRecycler.removeItemDecoration(pageAdapterFactoryTyped.itemDecoration.value as SpacingItemDecoration)
                decorationRecycler.addItemDecoration(pageAdapterFactoryTyped.itemDecoration.value as SpacingItemDecoration)
                // The grid has four columns.
                decorationRecycler.setLayoutManager(GridLayoutManager(decorationRecycler.getContext(), 4))

                // The adapter is attached before the items observer, so the first emitted list has
                // somewhere to go. The list is the current slot's items (the slot buttons pick it).
                val itemsLiveData = viewModel.tabItems.value as LiveData<*>
                val styleList = StyleListCallback(decoAdapter, 1)
                val savedStateListener = FunctionObserver(0, styleList)
                itemsLiveData.observe(activity, savedStateListener)

                val binding2 = (this.binding as? BaseCoinAnimBinding) ?: error(errorMessage)
                val viewModel2 = getSharedViewModel()

                val imageSaveTarget = screenState as ImageSaveTarget
                // As in the face branch, the target gets activity, binding and view model before
                // any DecorationActions or DecorationBindingUpdater is created over it.
                imageSaveTarget.activity = activity
                imageSaveTarget.binding = binding2
                imageSaveTarget.viewModel = viewModel2

                // DecorationActions codes by control: 0 close, 8 undo, 9 redo, 1 coin entry, 3
                // save, 2 retry on load failure, and 4 to 7 for changeWall, changeFloor,
                // changeRight and changeLeft.
                ViewUtils.setSafeClickListener(binding2.ivClose, DecorationActions(imageSaveTarget, 0))

                // DecorationBindingUpdater cases: 3 undo state, 4 redo state, 1 save state, 0 load
                // state, 2 decorationState.
                imageSaveTarget.viewModel
                    .undoState.observe(
                        imageSaveTarget.activity,
                        FunctionObserver(
                            14,
                            DecorationBindingUpdater(imageSaveTarget, 3)
                        )
                    )

                imageSaveTarget.viewModel
                    .redoState.observe(
                        imageSaveTarget.activity,
                        FunctionObserver(
                            14,
                            DecorationBindingUpdater(imageSaveTarget, 4)
                        )
                    )

                ViewUtils.setSafeClickListener(
                    imageSaveTarget.binding.btnUndo,
                    DecorationActions(imageSaveTarget, 8)
                )

                ViewUtils.setSafeClickListener(
                    imageSaveTarget.binding.btnRedo,
                    DecorationActions(imageSaveTarget, 9)
                )

                val coinView = imageSaveTarget.binding.coinEntry
                // The coin entry is handled as in the face branch: INVISIBLE while prices are
                // free, otherwise bound to the activity and made clickable.
                if (CoinViewModel.getInstance().shouldHideCoinEntry()) {
                    coinView.setVisibility(4)
                } else {
                    coinView.setVisibility(0)
                    val ctx = imageSaveTarget.activity
                    coinView.setup(ctx)
                    ViewUtils.setSafeClickListener(coinView, DecorationActions(imageSaveTarget, 1))
                }

                ViewUtils.setSafeClickListener(
                    imageSaveTarget.binding.tvSave,
                    DecorationActions(imageSaveTarget, 3)
                )

                (imageSaveTarget.viewModel.saveState.value as LiveData<*>)
                    .observe(
                        imageSaveTarget.activity,
                        FunctionObserver(
                            14,
                            DecorationBindingUpdater(imageSaveTarget, 1)
                        )
                    )

                ViewUtils.setClickListener(
                    imageSaveTarget.binding.loadFail,
                    DecorationActions(imageSaveTarget, 2)
                )

                imageSaveTarget.viewModel
                    .loadState.observe(
                        imageSaveTarget.activity,
                        FunctionObserver(
                            14,
                            DecorationBindingUpdater(imageSaveTarget, 0)
                        )
                    )

                imageSaveTarget.viewModel
                    .decorationState.observe(
                        imageSaveTarget.activity,
                        FunctionObserver(
                            14,
                            DecorationBindingUpdater(imageSaveTarget, 2)
                        )
                    )

                ViewUtils.setSafeClickListener(
                    imageSaveTarget.binding.changeWall,
                    DecorationActions(imageSaveTarget, 4)
                )

                ViewUtils.setSafeClickListener(
                    imageSaveTarget.binding.changeFloor,
                    DecorationActions(imageSaveTarget, 5)
                )

                ViewUtils.setSafeClickListener(
                    imageSaveTarget.binding.changeRight,
                    DecorationActions(imageSaveTarget, 6)
                )

                ViewUtils.setSafeClickListener(
                    imageSaveTarget.binding.changeLeft,
                    DecorationActions(imageSaveTarget, 7)
                )

                // Wall setup
                val binding3 = (this.binding as? BaseCoinAnimBinding) ?: error(errorMessage)
                val viewModel3 = getSharedViewModel()

                val wallpaperView = stateHolder as WallpaperView
                wallpaperView.activity = activity
                wallpaperView.binding = binding3
                wallpaperView.viewModel = viewModel3

                // WallImageObserver cases 0 to 3 follow the selections for decoration_wall,
                // decoration_floor, decoration_top_right and decoration_bottom_left, in that
                // order.
                val imgObserver1 = WallImageObserver(wallpaperView, 0)
                val imgListener1 = FunctionObserver(16, imgObserver1)
                viewModel3.getSelection("decoration_wall").observe(wallpaperView.activity, imgListener1)

                val imgObserver2 = WallImageObserver(wallpaperView, 1)
                val imgListener2 = FunctionObserver(16, imgObserver2)
                wallpaperView.viewModel.getSelection("decoration_floor").observe(wallpaperView.activity, imgListener2)

                val imgObserver3 = WallImageObserver(wallpaperView, 2)
                val imgListener3 = FunctionObserver(16, imgObserver3)
                wallpaperView.viewModel.getSelection("decoration_top_right").observe(wallpaperView.activity, imgListener3)

                val imgObserver4 = WallImageObserver(wallpaperView, 3)
                val imgListener4 = FunctionObserver(16, imgObserver4)
                wallpaperView.viewModel.getSelection("decoration_bottom_left").observe(wallpaperView.activity, imgListener4)

                (messaging as AvatarCreateController).h()

                // DecorationObserver cases 0 to 3 follow the save, close, progress and pending
                // events, mirroring the FaceObserver cases of the face branch.
                val savedState = getSharedViewModel()
                val obs0 = DecorationObserver(this, 0)
                val savedStateListener0 = FunctionObserver(9, obs0)
                savedState.saveEvent.observe(activity, savedStateListener0)

                val savedState2 = getSharedViewModel()
                val obs1 = DecorationObserver(this, 1)
                val savedStateListener1 = FunctionObserver(9, obs1)
                savedState2.closeEvent.observe(activity, savedStateListener1)

                val savedState3 = getSharedViewModel()
                val obs2 = DecorationObserver(this, 2)
                val savedStateListener2 = FunctionObserver(9, obs2)
                savedState3.progressEvent.observe(activity, savedStateListener2)
                getSharedViewModel().pendingEvent.observe(activity, FunctionObserver(9, DecorationObserver(this, 3)))
            }
        }
    }

    companion object {
        /**
         * Only an editor can call this, since it casts helper to DispatchingAdapter and activity
         * to ComponentActivity2. It shows the save ad, hides the loading dialog and sets RESULT_OK
         * (-1) on success or RESULT_CANCELED (0) otherwise before finish(). finish() only
         * schedules the end of the activity, so the experiment and log calls after it still run.
         */
        @JvmStatic
        fun finishWithSaveResult(editor: EditorBinder, success: Boolean) {
            (editor.helper as DispatchingAdapter).showBackgroundSaveAd()
            val activity = editor.activity as ComponentActivity2
            activity.hideLoading()
            activity.setResult(if (success) -1 else 0)
            activity.finish()
            IssueBridge.runOrQueue(ExperimentToggleTask("backgoundpage_save_success", 3))
            if (!AbTestFlags.homepageTestEnabled && IssueBridge.enabled) {
                // The flag is set before the read, so later saves skip this block while it stays
                // true. The read's returned value is not kept here.
                AbTestFlags.homepageTestEnabled = true
                IssueBridge.getBooleanFromIssue("issue-84rszyrhu", "enable_homepage_test", false)
            }
            IssueBridge.logValue("issue-84rszyrhu", "background_save_success", null)
        }

        /**
         * This runs the same steps in the same order as finishWithSaveResult, so a change to one
         * of them needs the same change in the other to keep both exits reporting alike.
         */
        @JvmStatic
        fun closeWithSaveResult(editor: EditorBinder, success: Boolean) {
            (editor.helper as DispatchingAdapter).showBackgroundSaveAd()
            val activity = editor.activity as ComponentActivity2
            activity.hideLoading()
            activity.setResult(if (success) -1 else 0)
            activity.finish()
            IssueBridge.runOrQueue(ExperimentToggleTask("backgoundpage_save_success", 3))
            if (!AbTestFlags.homepageTestEnabled && IssueBridge.enabled) {
                AbTestFlags.homepageTestEnabled = true
                IssueBridge.getBooleanFromIssue("issue-84rszyrhu", "enable_homepage_test", false)
            }
            IssueBridge.logValue("issue-84rszyrhu", "background_save_success", null)
        }

        /**
         * Only a tab helper can call this, since its helper field is the SparseArray. If no
         * animator is stored for the position, get returns null and nothing happens. Otherwise the
         * offset goes unchanged to setAlphaAll, so 0.25 passes 0.25.
         */
        @JvmStatic
        fun notifyPageScrolled(editor: EditorBinder, position: Int, offset: Float) {
            (editor.helper as SparseArray<*>).get(position)?.let { animator ->
                (animator as ViewAnimator).setAlphaAll(offset)
            }
        }
    }
}

// The names the editor screens use for members their helpers have under other names.
private fun ComponentActivity2.hideLoading() = dismissLoadingDialog()
private val ComponentActivity2.baseHandler get() = handler
/** Banners show for users without VIP. */
private fun CoinViewModel.isBannerEnabled() = shouldShowAds()
/** The coin entry is hidden while prices are free. */
private fun CoinViewModel.shouldHideCoinEntry() = isPriceFree()
/** The screen's banner goes into its ad container (kind 22 holds the activity). */
private fun DispatchingAdapter.initAdViews(container: android.view.View, handler: android.os.Handler) =
    bannerad.BannerAdLoader.loadBanner(target as androidx.fragment.app.FragmentActivity, container, "App_Background_Banner", handler)
/**
 * layoutRes has no storage of its own: reading and writing it both go through ItemBinder.size.
 */
private var ItemBinder.layoutRes: Int
    get() = size
    set(value) { size = value }
private fun mobi.elmerio.selvolix.coinanim.CoinEntryLayout.setup(activity: androidx.appcompat.app.AppCompatActivity) = bindToActivity(activity)
/**
 * This target is the object that applyBannerTheme calls setTheme on and that initAdViews casts to
 * FragmentActivity.
 */
private val DispatchingAdapter.activity get() = target
// The decoration screen's state holder keeps its binding untyped; it is the screen's BaseCoinAnimBinding.
private val Any?.btnUndo get() = (this as BaseCoinAnimBinding).btnUndo
/**
 * Each of these getters casts the receiver to BaseCoinAnimBinding and throws if it is null or
 * another binding type.
 */
private val Any?.btnRedo get() = (this as BaseCoinAnimBinding).btnRedo
private val Any?.coinEntry get() = (this as BaseCoinAnimBinding).coinEntry
private val Any?.tvSave get() = (this as BaseCoinAnimBinding).tvSave
private val Any?.loadFail get() = (this as BaseCoinAnimBinding).loadFail
private val Any?.changeWall get() = (this as BaseCoinAnimBinding).changeWall
private val Any?.changeFloor get() = (this as BaseCoinAnimBinding).changeFloor
private val Any?.changeRight get() = (this as BaseCoinAnimBinding).changeRight
private val Any?.changeLeft get() = (this as BaseCoinAnimBinding).changeLeft
/** The editors' names for the view model's events: a failed load closes the screen, the saving flag drives the progress dialog. */
private val BackgroundViewModel.closeEvent get() = loadFailedEvent
private val BackgroundViewModel.progressEvent get() = isSaving
