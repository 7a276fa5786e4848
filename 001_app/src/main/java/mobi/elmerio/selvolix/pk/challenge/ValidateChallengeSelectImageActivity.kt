/*
 * Lets the user pick one of their existing works to validate for a challenge. onCreate chooses a
 * ChallengeAction controller, kind 0 for "photo" challenges and kind 1 otherwise, and only the
 * second case observes submitResultLive. It then copies the controller's items into workItems and
 * publishes their thumbnail URLs, and either builds the list UI or calls clearSelection when there
 * is nothing to show. Item clicks go through ActionDispatcher kind 4, which reads viewModel and
 * imageAdapter. Results for request codes 1001–1003 are passed back to the caller.
 */
package mobi.elmerio.selvolix.pk.challenge

import app.dispatch3.AnalyticsLogger
import challenge.ui.ChallengeAction
import app.challenge.adapter.ClickableListAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelLazy
import androidx.recyclerview.widget.RecyclerView
import app.challenge.ComponentFactoryGetterAlt
import app.challenge.HiltActivityBaseValidate
import app.challenge.SpacingItemDecoration
import app.challenge.ValidateChallengeFinishAction
import app.dispatch.ObserverDispatcher
import app.loading.LoadingController
import mobi.elmerio.selvolix.R
import mobi.elmerio.selvolix.pk.challenge.data.ChallengeItemData
import mobi.elmerio.selvolix.view.adapterloading.AdapterLoadingView
import app.photoedit.ActionDispatcher
import app.resource.meta.BackgroundImageItem
import app.dispatch5.ChallengeShareBase
import app.avatar.listener.ChallengeViewModel
import app.ui.util.ViewUtils

class ValidateChallengeSelectImageActivity : HiltActivityBaseValidate() {

    /**
     * One adapter instance lives as long as the activity; onCreate fills it with workItems and
     * attaches it to the list.
     */
    private val adapter: ClickableListAdapter = ClickableListAdapter(R.layout.item_image_template, null, 6)
    private val workItems = ArrayList<BackgroundImageItem>()
    var challengeItem: ChallengeItemData? = null
    /**
     * The JvmName rename is needed because the property's default getter would compile to
     * getController(), clashing with the explicit function below.
     */
    @get:JvmName("getControllerField")
    lateinit var controller: ChallengeShareBase

    /**
     * This is the ChallengeViewModel; the name viewModel is already used for the controller alias.
     */
    private val viewModel2 = ViewModelLazy(ChallengeViewModel::class, { viewModelStore }, ComponentFactoryGetterAlt(this), { defaultViewModelCreationExtras })

    /** ActionDispatcher kind 4's names: the controller takes the picked image from this screen's list. */
    val viewModel: ChallengeShareBase get() = controller
    val imageAdapter: ClickableListAdapter get() = adapter

    fun getController() : ChallengeShareBase {
        return controller
    }

     override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pick_challenge_image)
        challengeItem = intent.getParcelableExtra("active_challenge_item")

        // Initialize controller based on challenge type
        val isPhotoChallenge = challengeItem?.challengeType == "photo"
        controller = if (isPhotoChallenge) {
            ChallengeAction(this, challengeItem, 0)
        } else {
            // Only non-photo challenges observe submit results, through ObserverDispatcher kind 8.
            viewModel2.value.submitResultLive.observe(this, ObserverDispatcher(this, 8))

            ChallengeAction(this, challengeItem, 1)
        }

        // Cleared before addAll so the list holds only the controller's current items.
        workItems.clear()
        val items = getController().getItems()
        if (items.isNotEmpty()) {
            workItems.addAll(items)

            // Update thumbnail URLs
            val thumbnailUrls = ArrayList<String>()
            items.forEach { item ->
                thumbnailUrls.add(item.thumbnailUrl)
            }
            // Goes through the update extension, i.e. setValue, which LiveData requires on the
            // main thread; onCreate runs there.
            viewModel2.value.thumbnailUrls.update(thumbnailUrls)
        }

        // If there are items, show the selection
        if (workItems.isNotEmpty()) {
            AnalyticsLogger.logEvent("App_Quick_Challenge_Choose_Work_Page_Show",
                    "Challenge",
                    challengeItem?.competitionId ?: "")

            // Title
            val title = findViewById<AppCompatTextView>(R.id.explore_title)
            // Description
            val description = findViewById<AppCompatTextView>(R.id.explore_description)

            // The back arrow.
            val back = findViewById<AppCompatImageView>(R.id.back)
            val backContainer = findViewById<ConstraintLayout>(R.id.back_container)

            val listLoadingView = findViewById<AdapterLoadingView>(R.id.photo_edit_stock_loading)
            val list = findViewById<RecyclerView>(R.id.photo_edit_stock_image)

            // The controller fills in the title and description text.
            getController().bindLabels(title, description)
            // Both the arrow and its larger container finish through
            // ValidateChallengeFinishAction, with kinds 0 and 1.
            ViewUtils.setThrottledClickListener(back, ValidateChallengeFinishAction(this, 0))
            ViewUtils.setThrottledClickListener(backContainer, ValidateChallengeFinishAction(this, 1))

            adapter.itemClickListener = ActionDispatcher(this, 4)
            adapter.loadingController = LoadingController(listLoadingView, list, true)

            // Layout for image items
            list.addItemDecoration(SpacingItemDecoration())
            list.adapter = adapter
            // setData is followed by an explicit notifyDataSetChanged to redraw the list.
            adapter.setData(workItems)
            adapter.notifyDataSetChanged()
        } else {
            // With no works, the list UI is never wired up, and the controller clears its
            // selection instead.
            getController().clearSelection()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        // A cancelled child screen leaves this screen open and unchanged.
        if (resultCode == Activity.RESULT_CANCELED) {
            return
        }

        // For example, code 1002 with RESULT_OK forwards the child's data as this screen's result
        // and finishes; any other code is ignored.
        when (requestCode) {
            1001,
            1002,
            1003 -> {
                // Pass data to parent
                setResult(Activity.RESULT_OK, data)
                finish()
            }
        }
    }
}

/**
 * Lets the thumbnail list be set with update(...); it is a plain setValue, so the main-thread rule
 * applies.
 */
private fun <T> androidx.lifecycle.MutableLiveData<T>.update(value: T) = setValue(value)
