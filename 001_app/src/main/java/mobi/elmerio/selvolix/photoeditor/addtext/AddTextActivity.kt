package mobi.elmerio.selvolix.photoeditor.addtext

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.text.TextUtils
import android.view.inputmethod.InputMethodManager
import androidx.core.view.doOnLayout
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateViewModelFactory
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui2.ComponentActivity2
import app.databinding.EditorPanelBinding2
import app.avatar5.SpacingDecoration
import app.sticker2.TagLoadTask
import mobi.elmerio.selvolix.R
import app.ui.recyclerfx.CenterSmoothScroller
import app.addtext.ClothesListAdapter
import app.addtext.ColorPickerAdapter
import app.addtext.EditFocusListener
import app.addtext.FontPickerAdapter
import app.addtext.KeyboardHeightListener
import app.addtext.TextColorCallback
import app.addtext.TextStyleListObserver
import app.addtext.TextStyleViewModel
import threading.BackgroundTasks
import app.ui.util.setThrottledClickListener
class AddTextActivity : ComponentActivity2() {
    lateinit var addTextViewModel: TextStyleViewModel
    var isFirstLaunch: Boolean = false
    lateinit var dataBinding: EditorPanelBinding2
    private var isDefaultText: Boolean = false
    lateinit var textColorItemAdapter: ColorPickerAdapter
    private var fontAdapter: CenterSmoothScroller? = null

    fun hideKeyboard() {
        dataBinding.enterText.clearFocus()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(
            dataBinding.enterText.windowToken,
            0
        )
    }

    private fun finishWithResult(
        text: String,
        font: Int,
        color: Int,
        scale: Int,
        style: TextStyleInfo
    ) {
        // A result is set only when there is text and a bitmap. Otherwise the activity finishes
        // with no result, and the caller gets Android's default RESULT_CANCELED.
        if (!TextUtils.isEmpty(text) && bitmap != null) {
            val data = Intent()
            // The sticker id goes back unchanged, and only when the launching intent carried a
            // non-empty one.
            if (!TextUtils.isEmpty(intent.getStringExtra("STICKER_UUID"))) {
                data.putExtra("STICKER_UUID", intent.getStringExtra("STICKER_UUID"))
            }
            data.putExtra("TEXT", text)
            data.putExtra("FONT", font)
            data.putExtra("COLOR", color)
            data.putExtra("SCALE", scale)
            data.putExtra("STYLE", style)
            setResult(Activity.RESULT_OK, data)
            finish()
        } else {
            finish()
        }
    }

    /**
     * The keyboard is hidden after super.finish(). The window token is still valid at that point,
     * because finish() does not destroy the window straight away.
     */
    override fun finish() {
        super.finish()
        hideKeyboard()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_add_text)
        dataBinding.lifecycleOwner = this
        dataBinding.icDone.setThrottledClickListener {
            finish()
        }

        dataBinding.txtCoinNum.setThrottledClickListener {
            // The !! calls expect the view model to hold every state by the time Done is tapped. A
            // missing value throws here.
            finishWithResult(
                dataBinding.enterText.text.toString(),
                addTextViewModel.fontState.value!!,
                addTextViewModel.colorState.value!!,
                addTextViewModel.scaleState.value!!,
                addTextViewModel.styleState.value!!
            )
        }
        // The saved-state handle is seeded from the launch extras. The click listeners above read
        // the view model only on click, so creating it after them is fine.
        addTextViewModel = ViewModelProvider(
            this,
            SavedStateViewModelFactory(application, this, intent.extras)
        )[TextStyleViewModel::class.java]
        // A missing or empty TEXT falls back to the default string. isDefaultText then stops the
        // first font scroll below.
        if (TextUtils.isEmpty(intent.getStringExtra("TEXT"))) {
            dataBinding.enterText.setText(R.string.share_my_toon)
            isDefaultText = true
        } else {
            val text = intent.getStringExtra("TEXT")
            dataBinding.enterText.setText(text)
        }
        addTextViewModel.colorValue.observe(this) {
            // On first launch the selection waits for layout, so the color list is attached before
            // it refreshes.
            if (isFirstLaunch) {
                dataBinding.root.doOnLayout {
                    textColorItemAdapter.lastSelectedPosition = it
                    textColorItemAdapter.notifyItemRangeChanged(RecyclerView.NO_POSITION, 2)
                }

            } else {
                textColorItemAdapter.lastSelectedPosition = it
                textColorItemAdapter.notifyItemRangeChanged(RecyclerView.NO_POSITION, 2)
            }
        }

        // LiveData delivers values only once the activity is started, which is after onCreate
        // assigns fontAdapter below. So the !! here holds.
        addTextViewModel.typefaceValue.observe(this) {
            fontAdapter!!.setCurrentFontPosition(it)
            fontAdapter!!.scroll(it)
        }

        addTextViewModel.bitmapValue.observe(this) {
            // The bitmap is kept in a companion field shared by all instances. finishWithResult
            // needs it to be non-null.
            bitmap = it
        }

        addTextViewModel.styleState.observe(this) {
            dataBinding.style = it
        }

        dataBinding.root.viewTreeObserver.addOnGlobalLayoutListener(
            KeyboardHeightListener(
                this
            )
        )

        addTextViewModel.pendingIndex.observe(this, {
            dataBinding.panelIndex = it
        })
        fontAdapter =
            CenterSmoothScroller(this)

        textColorItemAdapter = ColorPickerAdapter(
            TextColorCallback(
                this,
                0
            ), addTextViewModel.colorState.value!!
        )
        dataBinding.listGradient.itemAnimator = null
        dataBinding.listGradient.adapter = textColorItemAdapter
        dataBinding.listGradient.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        // Each list is created and loaded once per view model, so recreation only observes again
        // and does not reload. The LiveData exists before the task runs, so observe() below has a
        // target.
        if (addTextViewModel.fontList == null) {
            addTextViewModel.fontList = MutableLiveData()
            BackgroundTasks.execute(
                TagLoadTask(
                    TextStyleListObserver(
                        addTextViewModel,
                        1
                    ),
                    2
                )
            )
        }
        addTextViewModel.fontList?.observe(this
        ) { products ->
            val data = products
            // The callback runs after the new list is committed, so the scroll targets the new
            // items. Setting typefaceValue also triggers the scroll in the observer above.
            fontAdapter!!.submitList(data) {
                val position = addTextViewModel.fontState.value!!
                addTextViewModel.typefaceValue.value = position
                if (isFirstLaunch) {
                    if (!isDefaultText) {
                        dataBinding.root.doOnLayout {
                            fontAdapter!!.scroll(position)
                        }
                    }
                } else {
                    fontAdapter!!.scroll(position, 0)
                }
            }
        }

        val fontListAdapter = FontPickerAdapter(
            TextColorCallback(
                this,
                1
            ), addTextViewModel.fontState.value!!
        )

        dataBinding.listTab.itemAnimator = null
        dataBinding.listTab.adapter = fontListAdapter
        dataBinding.listTab.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)


        if (addTextViewModel.colorList == null) {
            addTextViewModel.colorList = MutableLiveData()
            BackgroundTasks.execute(
                TagLoadTask(
                    TextStyleListObserver(
                        addTextViewModel,
                        2
                    ),
                    0
                )

            )
        }
        addTextViewModel.colorList?.observe(this, {
            fontListAdapter.submitList(it)
        })

        val styleAdapter = ClothesListAdapter(addTextViewModel, this)
        dataBinding.themeFavorite.itemAnimator = null
        dataBinding.themeFavorite.adapter = styleAdapter
        // This grid has four rows and scrolls horizontally.
        dataBinding.themeFavorite.layoutManager = GridLayoutManager(this, 4, RecyclerView.HORIZONTAL, false)
        dataBinding.themeFavorite.addItemDecoration(SpacingDecoration(8, 0))
        addTextViewModel.selectedIndex.observe(this, {
            styleAdapter.setCurrentPosition(it)
            styleAdapter.notifyItemRangeChanged(
                RecyclerView.NO_POSITION,
                1
            )
        })

        dataBinding.txtReset.setThrottledClickListener {
            // postValue hands the change to the main thread later, so panelIndex updates on the
            // next dispatch, not inside the click.
            addTextViewModel.pendingIndex.postValue(0)
        }
        dataBinding.txtChange.setThrottledClickListener {
            addTextViewModel.pendingIndex.postValue(1)
        }

        dataBinding.enterText.onFocusChangeListener = EditFocusListener(this)

        app.dispatch3.AnalyticsLogger.logEvent("photo_text_edit_page_show")
    }

    companion object {
        var bitmap: Bitmap? = null
    }

    override fun onPause() {
        super.onPause()
        // Zero animations on pause remove the transition when the activity leaves.
        overridePendingTransition(0, 0)
    }
}
