/*
 * Recolors frames through a color lookup-table image, loaded once on the first transform from an
 * Android asset URL or a file path. If no path is given or the image cannot be loaded, every frame
 * is returned unchanged; otherwise the frame is drawn through the lookup shader into a new
 * framebuffer at full intensity.
 */
package app.gpu.filter

import android.graphics.BitmapFactory
import android.opengl.GLES20.GL_TRIANGLE_STRIP
import app.gltexture.BitmapUploader
import app.gltexture.GlThreadManager
import app.gltexture.RenderTarget
import app.utils.TextFilterUtils
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import kotlin.math.pow
import kotlin.math.roundToLong
import mobi.elmerio.selvolix.R

class LookupFilter(private val lookupPath: String?) : BaseFilter(R.raw.color_lookup) {
  private var lookupTexture: BitmapUploader? = null 
  private var lookupLoaded = false

  init {
    glFilter.setFloat(1.0f, "intensity")
  }

  override fun transform(framebuffer: RenderTarget): RenderTarget {
    if(!lookupLoaded && !lookupPath.isNullOrEmpty()) {
        // Set before loading, so a failed load is not retried on later frames.
        lookupLoaded = true
        // Asset URLs are opened through the application's assets after the prefix is stripped, and
        // application is asserted non-null; anything else is read as a file.
        val bitmap = if(lookupPath.startsWith("file:///android_asset/",false)) {
            try {
                 TextFilterUtils.application!!.assets.open(lookupPath.substring("file:///android_asset/".length)).use { BitmapFactory.decodeStream(it) }
            } catch (e: IOException) {
                null
            }
        } else {
            try {
                FileInputStream(lookupPath).use { BitmapFactory.decodeStream(it) }
            } catch (e: FileNotFoundException) {
                null
            }
        }
        lookupTexture = BitmapUploader.fromBitmap(bitmap)
        if (lookupTexture == null) {
           // The failure is not reported; frames then pass through unchanged
           RuntimeException("Load bitmap failed:$lookupPath")
           GlThreadManager.threadLocal
        } else {
          glFilter.uniforms["lookupTexture"] = lookupTexture!!
          // The table's edge count is the square of the cube root of its width, e.g. a
          // 512-pixel-wide image gives 8 squared = 64.
          glFilter.setFloat(Math.cbrt(lookupTexture?.width?.toDouble() ?: 0.0).pow(2).roundToLong().toFloat(), "lookupDimension")
        }
    }

    if (lookupTexture == null) return framebuffer

    glFilter.setTexture("inputImageTexture", framebuffer)
    val result = GlThreadManager.current().obtainFramebuffer(framebuffer.width, framebuffer.height)
    glFilter.drawToTarget(result, GL_TRIANGLE_STRIP, 4)
    return result
  }
}
