/*
 * Draws an overlay bitmap onto a frame as a quad given by four corner points, after optionally
 * passing the overlay through its own filter. The quad is a triangle fan around the corners'
 * average, and the frame is drawn into directly when it owns its framebuffer, or copied first
 * otherwise. Without an overlay texture the frame passes through unchanged.
 */
package app.gpu.filter

import android.opengl.GLES20
import android.opengl.GLES20.GL_TRIANGLE_STRIP
import app.gfx.buffer.FloatVertexBuffer
import app.gltexture.BitmapUploader
import app.gltexture.GlFilter
import app.gltexture.GlThreadManager
import app.gltexture.RenderTarget
import app.gltexture.Transformer
import mobi.elmerio.selvolix.R

class OverlayFilter : BaseFilter(R.raw.simple_screen) {
  var overlayTexture: BitmapUploader? = null
  var overlayFilter: Transformer? = null

  /**
   * Fan layout: center, four corners, then the first corner again to close the fan.
   */
  val vertices = floatArrayOf(
      0f, 0f, // Center
      -0.5f, -0.5f,
      0.5f, -0.5f,
      0.5f, 0.5f,
      -0.5f, 0.5f,
      -0.5f, -0.5f
  )

  init {
    glFilter.setFloat(1f, "alpha")

    // Texture coordinates per fan vertex: center (0.5, 0.5), then the image corners, with the
    // first repeated.
    val texture = floatArrayOf(0.5f, 0.5f, 0f, 1f, 1f, 1f, 1f, 0f, 0f, 0f, 0f, 1f)
    glFilter.uniforms["inputTextureCoordinate"] = FloatVertexBuffer(texture)
  }

  override fun transform(framebuffer: RenderTarget): RenderTarget {
    val overlayTexture = this.overlayTexture ?: return framebuffer
    val overlayFilter  = this.overlayFilter

    if (overlayFilter != null) {
      val texture = overlayTexture.createTexture()
      glFilter.setTexture("inputImageTexture", overlayFilter.transform(texture))
    } else {
      glFilter.uniforms["inputImageTexture"] = overlayTexture
    }

    val result: RenderTarget  = when {
      framebuffer.hasOwnership() -> framebuffer
      else                       -> {
        val filter = GlFilter(R.raw.pass_through)
        val target = GlThreadManager.current().obtainFramebuffer(framebuffer.width, framebuffer.height)
        filter.setTexture("inputImageTexture", framebuffer)
        filter.drawToTarget(target, GL_TRIANGLE_STRIP, 4)
        target
      }
    }

    GLES20.glEnable(GLES20.GL_BLEND)
    // Colors blend as ONE, ONE_MINUS_SRC_ALPHA, an over blend for colors already multiplied by
    // alpha.
    GLES20.glBlendFuncSeparate(GLES20.GL_ONE, GLES20.GL_ONE_MINUS_SRC_ALPHA, GLES20.GL_ONE, GLES20.GL_ONE)
    glFilter.drawToTarget(result, GLES20.GL_TRIANGLE_FAN, 6)
    GLES20.glDisable(GLES20.GL_BLEND)

    return result
  }

  fun updateVertices(vertices: FloatArray) {
    // Takes four x,y corners and ignores any other size; they fill the fan in reverse order, and
    // the center is their average, e.g. corners (0,0), (1,0), (1,1), (0,1) give (0.5, 0.5).
    if(vertices.size != 8) return

    var x = 0f
    var y = 0f
    this.vertices[2] = vertices[6]
    this.vertices[3] = vertices[7]
    this.vertices[4] = vertices[4]
    this.vertices[5] = vertices[5]
    this.vertices[6] = vertices[2]
    this.vertices[7] = vertices[3]
    this.vertices[8] = vertices[0]
    this.vertices[9] = vertices[1]
    this.vertices[10] = vertices[6]
    this.vertices[11] = vertices[7]
    for (i in 0 until 4) {
      x += vertices[i * 2]
      y += vertices[i * 2 + 1]
    }
    this.vertices[0] = x / 4F
    this.vertices[1] = y / 4F
    glFilter.uniforms["position"] = FloatVertexBuffer(this.vertices)
  }
}
