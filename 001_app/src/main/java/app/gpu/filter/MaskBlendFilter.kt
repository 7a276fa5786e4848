/*
 * Draws a frame through a custom fragment shader together with a blurred copy of a mask bitmap,
 * with alpha blending on during the draw. The mask is uploaded and blurred anew on every
 * transform, and blending is switched off afterwards so later passes draw unblended.
 */
package app.gpu.filter

import android.opengl.GLES20
import app.gltexture.BitmapUploader
import app.gltexture.GlThreadManager
import app.gltexture.RenderTarget
import mobi.elmerio.selvolix.R

class MaskBlendFilter(val mask: BitmapUploader) : BaseFilter(R.raw.clothes_custom_fragment) {
  private val maskBlur = GaussianBlurFilter()

  override fun transform(framebuffer: RenderTarget): RenderTarget {
    val blurredMask = maskBlur.transform(mask.createTexture())
    GLES20.glEnable(GLES20.GL_BLEND)
    GLES20.glBlendEquation(GLES20.GL_FUNC_ADD)
    GLES20.glBlendFuncSeparate(GLES20.GL_SRC_ALPHA, GLES20.GL_ONE_MINUS_SRC_ALPHA, GLES20.GL_ONE, GLES20.GL_ONE)

    val result = GlThreadManager.current().obtainFramebuffer(framebuffer.width, framebuffer.height)
    glFilter.setTexture("inputImageTexture",   framebuffer)
    glFilter.setTexture("shaderMask", blurredMask)
    glFilter.drawToTarget(result, GLES20.GL_TRIANGLE_STRIP, 4)

    GLES20.glDisable(GLES20.GL_BLEND)
    return result
  }
}
