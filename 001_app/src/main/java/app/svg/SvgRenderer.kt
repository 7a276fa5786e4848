package app.svg

import android.graphics.Canvas
import com.caverock.androidsvg.RenderOptions

/** Draws a document onto a canvas. */
class SvgRenderer(private val canvas: Canvas) {
    /** Draws the whole document scaled into [viewPort] of the canvas. */
    fun draw(document: SvgDocument, viewPort: ViewBox) {
        document.svg.renderToCanvas(canvas, RenderOptions().viewPort(viewPort.minX, viewPort.minY, viewPort.width, viewPort.height))
    }
}
