/*
 * Runs the screen for entering text and styling it before it is returned as a text sticker.
 * TextStyleViewModel is seeded from the launch extras and holds the colour, typeface, bitmap,
 * style and panel state, which observers push into the data binding and AddTextObserver. The font
 * and colour lists are created once per view model and filled by tasks on the IO dispatcher.
 * Confirming ends in addTextSticker, which reads the shared companion bitmap and returns the text,
 * font, colour, scale and style to the caller through setResult.
 */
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
import app.addtext.StyleAdapter
import app.addtext.ColorPickerAdapter
import app.addtext.EditFocusListener
import app.addtext.FontPickerAdapter
import app.addtext.KeyboardHeightListener
import app.addtext.TextColorCallback
import app.addtext.TextStyleListObserver
import app.addtext.TextStyleViewModel
import app.addtext.AddTextAction
import app.addtext.AddTextObserver
import app.addtext.StickerEntry
import androidx.lifecycle.Observer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.asExecutor
import app.ui.util.setThrottledClickListener
class AddTextActivity : ComponentActivity2() {
    lateinit var addTextViewModel: TextStyleViewModel
    var isFirstLaunch: Boolean = false
    lateinit var dataBinding: EditorPanelBinding2
    /**
     * True while the field shows the default string instead of text from the caller.
     */
    var hintPending: Boolean = false
    lateinit var textColorItemAdapter: ColorPickerAdapter
    lateinit var linearSmoothScroller: CenterSmoothScroller

    /**
     * Focus is cleared before the soft keyboard is hidden. The field's window token identifies the
     * window the keyboard is attached to.
     */
    fun hideKeyboard() {
        dataBinding.enterText.clearFocus()
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(
            dataBinding.enterText.windowToken,
            0
        )
    }

    /**
     * A result is set only when the text is non-empty and the companion bitmap is non-null.
     * Otherwise the activity just finishes without calling setResult.
     */
    fun addTextSticker(
        text: String,
        font: Int,
        color: Int,
        scale: Int,
        style: TextStyleInfo?
    ) {
        if (!TextUtils.isEmpty(text) && bitmap != null) {
            val data = Intent()
            // STICKER_UUID is passed back unchanged, and only when the launch intent carried a
            // non-empty value.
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

    override fun finish() {
        super.finish()
        // This runs after super.finish, so every exit path, including addTextSticker and the done
        // icon, also dismisses the keyboard.
        hideKeyboard()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dataBinding =
            DataBindingUtil.setContentView(this, R.layout.activity_add_text)
        dataBinding.lifecycleOwner = this
        // This button closes the screen without calling addTextSticker.
        dataBinding.icDone.setThrottledClickListener {
            finish()
        }

        // Done renders the text to a bitmap (AddTextAction), which then calls addTextSticker.
        dataBinding.txtCoinNum.setThrottledClickListener {
            AddTextAction(this, 3)()
        }
        // SavedStateViewModelFactory receives intent.extras as default arguments, so the view
        // model's saved state starts from what the caller passed in.
        addTextViewModel = ViewModelProvider(
            this,
            SavedStateViewModelFactory(application, this, intent.extras)
        )[TextStyleViewModel::class.java]
        // A missing or empty TEXT falls back to the default string, which the first focus clears
        // (hintPending).
        if (TextUtils.isEmpty(intent.getStringExtra("TEXT"))) {
            dataBinding.enterText.setText(R.string.share_my_toon)
            hintPending = true
        } else {
            val text = intent.getStringExtra("TEXT")
            dataBinding.enterText.setText(text)
        }
        addTextViewModel.colorValue.observe(this, Observer<Any?>(AddTextObserver(this, 2)::invoke))
        addTextViewModel.typefaceValue.observe(this, Observer<Any?>(AddTextObserver(this, 3)::invoke))
        addTextViewModel.bitmapValue.observe(this, Observer<Any?>(AddTextObserver(this, 4)::invoke))
        addTextViewModel.styleState.observe(this) {
            dataBinding.style = it
            AddTextObserver(this, 5)(it)
        }

        // The listener is called on every global layout pass of the root, for example whenever the
        // keyboard opens or closes.
        dataBinding.root.viewTreeObserver.addOnGlobalLayoutListener(
            KeyboardHeightListener(
                this
            )
        )

        // pendingIndex selects the visible panel. The reset and change buttons below post 0 and 1
        // to it.
        addTextViewModel.pendingIndex.observe(this, {
            dataBinding.panelIndex = it
            AddTextObserver(this, 6)(it)
        })
        linearSmoothScroller =
            CenterSmoothScroller(this)

        textColorItemAdapter = ColorPickerAdapter(
            TextColorCallback(
                0,
                this
            ), R.layout.color_picker
        )
        // With no item animator, selection changes redraw immediately instead of cross-fading.
        dataBinding.listGradient.itemAnimator = null
        dataBinding.listGradient.adapter = textColorItemAdapter
        dataBinding.listGradient.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        val fontListAdapter = FontPickerAdapter(
            TextColorCallback(
                1,
                this
            ), R.layout.font_picker
        )

        dataBinding.listTab.itemAnimator = null
        dataBinding.listTab.adapter = fontListAdapter
        dataBinding.listTab.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)

        // A null list means this view model has not loaded fonts yet. The empty LiveData is
        // created first so that the observer below can attach before the IO task delivers data. A
        // recreated activity reuses the existing list instead of loading it again.
        if (addTextViewModel.fontList == null) {
            addTextViewModel.fontList = MutableLiveData<Any?>()
            Dispatchers.IO.asExecutor().execute(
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
            @Suppress("UNCHECKED_CAST")
            val data = products as List<StickerEntry>
            // The saved font is preselected, and the list scrolls to it once laid out.
            val font = addTextViewModel.fontState.value as Int
            // For fonts [A, B, C] with the saved font B, position is 1. If no entry matches, the
            // result is -1 and the adapter keeps its previous selection.
            val position = data.indexOfFirst { it.fontResId == font }
            fontListAdapter.items = data
            if (position >= 0) {
                fontListAdapter.selected = position
            }
            fontListAdapter.notifyDataSetChanged()
            // The scroll waits for layout because the list cannot position items before it has a
            // size.
            dataBinding.root.doOnLayout {
                dataBinding.listTab.scrollToPosition(fontListAdapter.selected)
            }
        }

        // This uses the same create-once pattern as the font list, with task mode 0 and list
        // observer mode 2.
        if (addTextViewModel.colorList == null) {
            addTextViewModel.colorList = MutableLiveData<Any?>()
            Dispatchers.IO.asExecutor().execute(
                TagLoadTask(
                    TextStyleListObserver(
                        addTextViewModel,
                        2
                    ),
                    0
                )

            )
        }
        addTextViewModel.colorList?.observe(this, Observer<Any?>(AddTextObserver(this, 0)::invoke))

        val styleAdapter = StyleAdapter(addTextViewModel, this)
        dataBinding.themeFavorite.itemAnimator = null
        dataBinding.themeFavorite.adapter = styleAdapter
        // The styles are laid out as a horizontal grid of 4 rows, with 8 passed to the spacing
        // decoration.
        dataBinding.themeFavorite.layoutManager = GridLayoutManager(this, 4, RecyclerView.HORIZONTAL, false)
        dataBinding.themeFavorite.addItemDecoration(SpacingDecoration(8, 0))
        addTextViewModel.selectedIndex.observe(this, {
            styleAdapter.setCurrentPosition(it as Int)
            AddTextObserver(this, 1)(it)
            styleAdapter.notifyItemRangeChanged(
                RecyclerView.NO_POSITION,
                1
            )
        })

        dataBinding.txtReset.setThrottledClickListener {
            addTextViewModel.pendingIndex.postValue(0)
        }
        dataBinding.txtChange.setThrottledClickListener {
            addTextViewModel.pendingIndex.postValue(1)
        }

        dataBinding.enterText.onFocusChangeListener = EditFocusListener(this)

        app.dispatch3.AnalyticsLogger.logEvent("photo_text_edit_page_show")
    }

    companion object {
        /**
         * A single bitmap is shared by all instances through the companion object. addTextSticker
         * returns a result only while this is non-null.
         */
        var bitmap: Bitmap? = null
    }

    override fun onPause() {
        super.onPause()
        // Passing 0 for both animations suppresses the transition animation when the activity is
        // paused.
        overridePendingTransition(0, 0)
    }
}
