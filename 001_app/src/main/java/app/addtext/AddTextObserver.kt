/*
 * Serves as a one-argument observer for the add-text screen, with its integer mode choosing which
 * view-model value it renders and how it casts the untyped input. The branches fill the color
 * adapter, scroll lists, apply the text color and typeface, resize and pad the text box around a
 * style bitmap, hide or show the tab and color lists, and switch between the keyboard tab and the
 * style tab. Each branch writes directly into activity.dataBinding views, so it has to run on the
 * main thread.
 */
package app.addtext

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.core.content.res.ResourcesCompat
import mobi.elmerio.selvolix.R
import app.avatar4.ScreenUtils
import app.di.BaseApplication
import kotlin.math.min
import mobi.elmerio.selvolix.photoeditor.addtext.AddTextActivity
import mobi.elmerio.selvolix.photoeditor.addtext.TextStyleInfo

class AddTextObserver(private val activity: AddTextActivity,
                      private val mode: Int) : Function1<Any?, Unit> {

    override fun invoke(value: Any?): Unit {
        when (mode) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                val list = value as List<String>
                val adapter = activity.textColorItemAdapter
                // On the first delivery, preselect the entry matching the current text color
                if (adapter.items == null) {
                    for (i in list.indices) {
                        // Color.parseColor throws IllegalArgumentException for a string it cannot
                        // parse.
                        if (Color.parseColor(list[i]) == activity.addTextViewModel.colorState.value) {
                            adapter.selected = i
                            break
                        }
                    }
                }
                adapter.items = list
                adapter.notifyDataSetChanged()
                activity.dataBinding.listGradient.scrollToPosition(activity.textColorItemAdapter.selected)
            }
            1 -> {
                val position = value as Int?
                activity.dataBinding.themeFavorite.scrollToPosition(position!!)
            }
            2 -> {
                val color = value as Int?
                activity.dataBinding.enterText.setTextColor(color!!)
            }
            3 -> {
                val font = value as Typeface?
                activity.dataBinding.enterText.typeface = font
            }
            4 -> {
                val bitmap = value as Bitmap?
                if (bitmap != null) {
                    activity.dataBinding.enterText.background = BitmapDrawable(activity.resources, bitmap)
                    val layoutParams = activity.dataBinding.enterText.layoutParams
                    val nw = (BaseApplication.instance.resources.displayMetrics.widthPixels * 0.75).toInt()
                    val nh = (BaseApplication.instance.resources.displayMetrics.widthPixels * 0.6).toInt()
                    // The box is limited to 75% of the screen width wide and 60% of it tall, is
                    // never enlarged, and keeps the aspect ratio. Example: with a 1080 px screen,
                    // nw = 810 and nh = 648. A 1200 x 1200 bitmap gives min(1200, 648) = 648, so
                    // the width is 648 and the height is 648.
                    val width = min(nw, min(bitmap.width, bitmap.width * nh / bitmap.height))
                    val height = bitmap.height * width / bitmap.width
                    layoutParams.width = width
                    layoutParams.height = height
                    activity.dataBinding.enterText.layoutParams = layoutParams

                    // This assumes the style state is already set whenever a non-null bitmap
                    // arrives. The !! throws otherwise.
                    val info = activity.addTextViewModel.styleState.value!! as TextStyleInfo
                    // The insets are scaled by the same factor as the bitmap, using integer
                    // division. Example: left 60 on a 1200-wide bitmap shown at 648 gives 60 * 648
                    // / 1200 = 32.
                    val left = info.left * width / bitmap.width
                    val top = info.up * width / bitmap.width
                    val right = info.right * width / bitmap.width
                    val bottom = info.down * width / bitmap.width
                    activity.dataBinding.enterText.setPadding(left, top, right, bottom)
                } else {
                    // A null bitmap returns the box to a plain full-size field with 10 dp padding
                    // on every side.
                    activity.dataBinding.enterText.background = null
                    val layoutParams = activity.dataBinding.enterText.layoutParams
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
                    layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
                    activity.dataBinding.enterText.layoutParams = layoutParams

                    val pad = ScreenUtils.dpToPx(10)
                    activity.dataBinding.enterText.setPadding(pad, pad, pad, pad)
                }
            }
            5 -> {
                val info = value as TextStyleInfo?
                if (info != null && !info.isIncomplete) {
                    // Alpha 0 only makes these views invisible, and they keep their space in the
                    // layout.
                    activity.dataBinding.listTab.alpha = 0f
                    activity.dataBinding.listGradient.alpha = 0f
                } else {
                    activity.dataBinding.listTab.alpha = 1f
                    activity.dataBinding.listGradient.alpha = 1f
                }
            }
            else -> {
                val sel = value as Int?
                if (sel == null || sel != 0) {
                    activity.dataBinding.themeFavorite.visibility = View.GONE
                    activity.dataBinding.enterText.requestFocus()
                    val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY)

                    activity.dataBinding.txtChange.setTextColor(Color.WHITE)
                    activity.dataBinding.txtChange.setBackgroundResource(R.drawable.bg_text_tab)
                    // The inactive tab is dimmed with colorBlack33 and loses its background, and
                    // the else branch mirrors this for the other tab.
                    val count = ResourcesCompat.getColor(activity.resources, R.color.colorBlack33, null)
                    activity.dataBinding.txtReset.setTextColor(count)
                    activity.dataBinding.txtReset.background = null
                } else {
                    // Value 0 selects the style tab (txtReset). The keyboard is hidden right away, and
                    // the style list's task runs 400 ms later.
                    activity.dataBinding.themeFavorite.postDelayed(EditorResetTask(activity, 1), 400)
                    activity.hideKeyboard()

                    activity.dataBinding.txtReset.setTextColor(Color.WHITE)
                    activity.dataBinding.txtReset.setBackgroundResource(R.drawable.bg_text_tab)
                    val count = ResourcesCompat.getColor(activity.resources, R.color.colorBlack33, null)
                    activity.dataBinding.txtChange.setTextColor(count)
                    activity.dataBinding.txtChange.background = null
                }
            }
        }
    }
}
