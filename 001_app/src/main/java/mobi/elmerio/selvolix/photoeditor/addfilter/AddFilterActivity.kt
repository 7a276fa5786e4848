/*
 * Lets the user apply a colour lookup filter to a photo whose path comes from the intent; the
 * screen closes at once without a path. FilterEditViewModel holds the state. The group tabs set
 * selectedCategory, the filter list follows the filter state, and the image view loads the picture
 * from groupName and redraws whenever selectedFilter changes. The back and done buttons, the view
 * model's result events and the exit dialog's discard event all go through actionController, which
 * also handles the system back press.
 */
package mobi.elmerio.selvolix.photoeditor.addfilter

import android.os.Bundle
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelLazy
import app.adbanner.BannerAdHelper
import app.challenge.ImageLoadCallback
import mobi.elmerio.selvolix.photoeditor.addfilter.FilterTabSelectLambda as DispatchLambda
import app.databinding.PhotoEditorBinding
import app.exitdialog.ExitBackPressCallback
import app.sticker.StickerObserver2
import app.sticker.ui.StickerPageController
import app.ui.state.ActivityViewModelHolder
import app.ui.state.FilterScrollAction
import app.ui.state.FilterScrollListener
import app.ui.state.FilterStyleAdapter
import app.ui.state.FunctionObserver
import app.ui.util.setThrottledClickListener
import app.ui2.ComponentActivity2
import mobi.elmerio.selvolix.R
import photoeditor.filter.DefaultFactoryProvider
import photoeditor.filter.FilterDoneHandler
import photoeditor.filter.FilterEditViewModel
import photoeditor.filter.FilterResultHandler
import app.gpu.filter.LookupFilter
import androidx.lifecycle.Observer
import com.bumptech.glide.Glide
import texttab.TextTabAdapter
import texttab.TextTabViewModelHolder

// The action controller under the names this screen uses: its activity, the filter view model,
// and the exit dialog's view model, whose discard event is the exit without saving.
private val StickerPageController.activity get() = owner as AddFilterActivity
/**
 * Resolves through the activity cast above, so it works only while the controller's owner is an
 * AddFilterActivity.
 */
private val StickerPageController.viewModel get() = activity.viewModel.value
private val StickerPageController.exitDialogViewModel get() = activity.exitDialogViewModel
/**
 * The discard event counts as leaving without saving.
 */
private val app.exitdialog.AvatarViewModel.valueExit get() = discardEvent

/**
 * The filter group tabs' listener (kind 28): a tapped tab makes its group the selected category,
 * which the filter list and the tab list follow.
 */
internal class FilterTabSelectLambda(private val holder: TextTabViewModelHolder, private val kind: Int) : (Any?) -> Any? {
    /**
     * Only Select intents change state; any other intent is ignored. Unit is returned in every
     * case.
     */
    override fun invoke(intent: Any?): Any? {
        if (intent is texttab.TextTabIntent.Select) {
            // The tapped tab's text becomes the category name, for example the tab "warm" selects
            // group "warm".
            holder.viewModel.value.selectedCategory.value = intent.item.textTabContent.text
        }
        return Unit
    }
}

class AddFilterActivity : ComponentActivity2() {
    val viewModel = ViewModelLazy(
        FilterEditViewModel::class,
        { viewModelStore },
        DefaultFactoryProvider(this),
        { defaultViewModelCreationExtras })
    lateinit var binding: PhotoEditorBinding
    /** Shared with the exit dialog (ExitPopDialog), which reads it from this activity. */
    val exitDialogViewModel = ViewModelLazy(
        app.exitdialog.AvatarViewModel::class,
        { viewModelStore },
        { defaultViewModelProviderFactory },
        { defaultViewModelCreationExtras })

    /**
     * Each holder is built with this activity, which its observers below use as lifecycle owner.
     */
    val filterListController = ActivityViewModelHolder(this)
    val tabController = TextTabViewModelHolder(this)
    val imageController = ActivityViewModelHolder(this)
    val actionController = StickerPageController(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = PhotoEditorBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // Without an image path there is nothing to edit, so the screen finishes and returns
        // before any view or observer is wired.
        val path = intent.getStringExtra("KEY_IMAGE_PATH") ?: run {
            finish()
            return
        }

        // A missing group or filter name becomes "none" below. A filter name of "none" draws the
        // picture without a lookup table.
        val groupName = intent.getStringExtra("KEY_FILTER_GROUP")
        val filterName = intent.getStringExtra("KEY_FILTER_NAME")
        val challengeMode = intent.getBooleanExtra("IS_PHOTO_EDIT_CHALLENGE_MODE", false)

        viewModel.value
            .let {
                it.challengeMode = challengeMode
                // groupName carries the image path rather than a group; the image observer loads
                // the picture from it.
                it.groupName.value = path
                val group = groupName ?: "none"
                val name = filterName ?: "none"
                it.selectedFilterName = name
                it.selectedCategory.value = group
                // For example, group "warm" and name "a1" give Pair("warm", "a1"), which the image
                // observer turns into the asset resource/filter/warm/a1_lookup.png.
                it.selectedFilter.value = Pair(group, name)
            }

        val filterRv = binding.layerList
        // Two observers feed the filter list: one follows the filter state and one follows
        // dismissEvent. Each runs FilterScrollAction, kinds 0 and 1, with the list and its
        // adapter.
        val filterAdapter = FilterStyleAdapter(filterListController.getViewModel())
        filterRv.adapter = filterAdapter
        (filterListController.getViewModel().filterStateLazy.value as LiveData<Any?>).observe(
            filterListController.activity,
            FunctionObserver(0, FilterScrollAction(0, filterListController, filterRv, filterAdapter))
        )
        filterListController.getViewModel().dismissEvent.observe(
            filterListController.activity,
            FunctionObserver(0, FilterScrollAction(1, filterListController, filterRv, filterAdapter))
        )
        filterRv.addOnScrollListener(
            FilterScrollListener(filterListController, filterAdapter)
        )

        val tabRv = binding.toolList
        val tabAdapter = TextTabAdapter(DispatchLambda(tabController, 28))
        tabRv.adapter = tabAdapter
        // With no item animator, tab selection changes show at once, without change animations.
        tabRv.itemAnimator = null
        (tabController.viewModel.value.groupList.value as LiveData<Any?>).observe(
            tabController.activity,
            FunctionObserver(1, StickerObserver2(6, tabAdapter, tabController, tabRv))
        )

        val imageContent = binding.zoomImage
        // A fixed background colour fills the area the picture does not cover.
        imageContent.setBackgroundColor(ResourcesCompat.getColor(imageContent.resources, R.color.color_3d4, null))
        // The picture at the path is decoded and handed to the GL view as its source.
        val zoomCallback = ImageLoadCallback(imageContent, 2)
        // Each new path is decoded as a bitmap by Glide and delivered to zoomCallback, so a later
        // path replaces the earlier picture.
        imageController.getViewModel().groupName.observe(
            imageController.activity,
            Observer { path -> Glide.with(imageContent).asBitmap().load(path).into(zoomCallback) }
        )
        // The selected filter's lookup table is drawn over the picture; "none" draws it plain.
        imageController.getViewModel().selectedFilter.observe(
            imageController.activity,
            Observer { pair ->
                imageContent.setFilter(if (pair.second == "none") null
                    else LookupFilter("file:///android_asset/resource/filter/${pair.first}/${pair.second}_lookup.png"))
            }
        )

        // Both buttons share one handler type: kind 0 is back and kind 1 is done.
        binding.backButton.setThrottledClickListener(FilterDoneHandler(actionController, 0))
        binding.doneButton.setThrottledClickListener(FilterDoneHandler(actionController, 1))

        val activity = actionController.activity
        // Each result event gets its own FilterResultHandler kind: 0 for a selected filter, 1 for
        // the same filter, 2 for a different filter and 3 for the exit dialog's discard.
        actionController.viewModel.filterSelectedEvent.observe(activity, FunctionObserver(26, FilterResultHandler(actionController, 0)))
        actionController.viewModel.sameFilterEvent.observe(activity, FunctionObserver(26, FilterResultHandler(actionController, 1)))
        actionController.viewModel.differentFilterEvent.observe(activity, FunctionObserver(26, FilterResultHandler(actionController, 2)))
        actionController.exitDialogViewModel.value.valueExit.observe(activity, FunctionObserver(26, FilterResultHandler(actionController, 3)))
        // The callback is tied to the activity's lifecycle, so it is removed when the activity is
        // destroyed.
        activity.onBackPressedDispatcher.addCallback(activity, ExitBackPressCallback(actionController))

        // The banner is placed in the bottom panel and uses the activity's handler.
        BannerAdHelper(
            this, binding.bottomPanel.root as ConstraintLayout, false,
            "App_PhotoEdit_FilterPage_Banner", handler
        ).initAdViews()
    }
}
