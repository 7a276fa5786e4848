/*
 * Captures the text being edited as a bitmap, stores it in AddTextActivity.bitmap, then calls
 * activity.addTextSticker. The public constructor whose second parameter is textSize selects a
 * scaled re-render in a new TextView. The one whose second parameter is text snapshots the edit
 * field as it appears on screen. In both paths a missing layout or drawing cache leaves the bitmap
 * null, and the sticker is still added.
 */
package app.addtext

import android.graphics.Bitmap
import android.graphics.Canvas
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.widget.TextView
import app.avatar4.ScreenUtils
import mobi.elmerio.selvolix.photoeditor.addtext.AddTextActivity
import mobi.elmerio.selvolix.photoeditor.addtext.TextStyleInfo

/**
 * type picks the branch in run and is set only through the two public constructors.
 */
class TextBitmapTask private constructor(
    val type: Int,
    val activity: AddTextActivity,
    val text: String,
    val textSize: Int,
    val lineCount: Int,
    val textHeight: Int,
    val style: TextStyleInfo?
) : Runnable {

    constructor(
        activity: AddTextActivity,
        textSize: Int,
        text: String,
        lineCount: Int,
        textHeight: Int,
        style: TextStyleInfo?
    ) : this(0, activity, text, textSize, lineCount, textHeight, style)

    constructor(
        activity: AddTextActivity,
        text: String,
        textSize: Int,
        lineCount: Int,
        textHeight: Int,
        style: TextStyleInfo?
    ) : this(1, activity, text, textSize, lineCount, textHeight, style)

    override fun run() {
        when (type) {
            0 -> {
                var bitmap: Bitmap? = null
                val textContent = text
                val editText = activity.dataBinding.enterText
                val layout = editText.layout
                if (layout != null) {
                    // textSize acts as a scale factor here: a 300×100 px layout with textSize 2
                    // gives a 600×200 text area.
                    val width = layout.width * textSize
                    val height = layout.height * textSize
                    val layout = editText.layout
                    val textString = editText.text.toString()
                    // Rebuild the text with an explicit line break at the end of every wrapped line
                    val stringBuilder = StringBuilder()
                    val lines = editText.lineCount
                    var start = 0
                    for (i in 0 until lines) {
                        val end = layout.getLineEnd(i)
                        val lineString = textString.substring(start, end)
                        stringBuilder.append(lineString)
                        // The breaks pin the wrapping, so the larger TextView breaks where the
                        // edit field did: "hello world" wrapped after "hello " becomes "hello
                        // \nworld\n". Empty lines add nothing, and a line already ending in a
                        // newline gets no second one.
                        if (!TextUtils.isEmpty(lineString)) {
                            if (lineString[lineString.length - 1] != '\n') {
                                stringBuilder.append('\n')
                            }
                        }
                        start = end
                    }
                    val content = stringBuilder.toString()
                    val contentSize = editText.textSize * textSize
                    // Padding is scaled too; it is applied only at the top, while the bounds below
                    // add twice the padding to both width and height.
                    val padding = ScreenUtils.dpToPixels(10) * textSize
                    val textView = TextView(activity)
                    textView.background = editText.background
                    textView.setPadding(0, padding, 0, 0)
                    // layout() fixes the bounds directly without a measure pass, and the drawing
                    // cache is built from those bounds.
                    textView.layout(0, 0, width + padding * 2, height + padding * 2)
                    textView.gravity = Gravity.CENTER
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, contentSize)
                    textView.setTextColor(editText.currentTextColor)
                    textView.setTypeface(editText.typeface)
                    textView.text = content
                    textView.isDrawingCacheEnabled = true
                    val drawingCache = textView.getDrawingCache()
                    if (drawingCache != null) {
                        // The cache is copied into a new ARGB_8888 bitmap because the cache stays
                        // owned by the TextView.
                        bitmap = Bitmap.createBitmap(
                            drawingCache.width,
                            drawingCache.height,
                            Bitmap.Config.ARGB_8888
                        )
                        val canvas = Canvas(bitmap)
                        canvas.drawBitmap(drawingCache, 0f, 0f, null)
                    }
                }
                // Set before addTextSticker runs, so that call sees this run's bitmap or null.
                AddTextActivity.bitmap = bitmap
                activity.addTextSticker(
                    textContent,
                    lineCount,
                    textHeight,
                    textSize,
                    style
                )
            }
            else -> {
                var bitmap: Bitmap? = null
                val textContent = text
                val editText = activity.dataBinding.enterText
                // Snapshot at the field's on-screen size, with no scaling, line rebuilding or
                // padding.
                editText.isDrawingCacheEnabled = true
                val drawingCache = editText.drawingCache
                if (drawingCache != null) {
                    bitmap = Bitmap.createBitmap(
                        drawingCache.width,
                        drawingCache.height,
                        Bitmap.Config.ARGB_8888
                    )
                    val canvas = Canvas(bitmap)
                    canvas.drawBitmap(drawingCache, 0f, 0f, null)
                }
                AddTextActivity.bitmap = bitmap
                activity.addTextSticker(
                    textContent,
                    textSize,
                    lineCount,
                    textHeight,
                    style
                )
            }
        }
    }
}
