/*
 * Blurs a frame with a separable Gaussian of sigma 1, run as a horizontal pass into a scratch
 * framebuffer and then a vertical pass into a second one. The constructor computes the kernel once
 * and writes it into a GLSL fragment shader that steps along one axis; both passes share that
 * shader and differ only in the step uniforms, which transform sets when the frame size changes.
 * Pairs of neighboring taps are merged into one linearly filtered sample, so fewer texture reads
 * are needed.
 */
package app.gpu.filter

import android.opengl.GLES20.GL_TRIANGLE_STRIP
import app.gltexture.GlFilter
import app.gltexture.GlThreadManager
import app.gltexture.RawResourceReader
import app.gltexture.RenderTarget
import app.gltexture.Transformer
import java.util.Locale
import kotlin.math.PI
import kotlin.math.exp
import kotlin.math.floor
import kotlin.math.ln
import kotlin.math.pow
import kotlin.math.sqrt
import mobi.elmerio.selvolix.R

class GaussianBlurFilter : Transformer {
  private val horizontalPass: GlFilter
  private val verticalPass:   GlFilter

  private var width  = 0
  private var height = 0

  init {
    // Radius at which the Gaussian (sigma = 1) drops below 1/256, rounded up to an even number
    val blurSigma = 1.0
    // With sigma 1 this gives floor(sqrt(-2 ln(sqrt(2 pi) / 256))) = floor(3.04) = 3, and
    // kernelExtent rounds that up to 4.
    val blurRadius = floor(sqrt(ln(sqrt(blurSigma.pow(2) * 2.0 * PI) * 0.00390625f) * (blurSigma.pow(2) * -2.0))).toInt()
    val kernelExtent = blurRadius % 2 + blurRadius
    val uvSrc = if (kernelExtent < 1) RawResourceReader.loadRawText(R.raw.vertex) else { // Generate the blur fragment shader
      // One weight per distance 0 to kernelExtent, so five weights for an extent of 4.
      val weights = FloatArray(kernelExtent + 1)

      // Start by creating the Gaussian weights
      var weightSum = 0f
      for (i in weights.indices) {
        val x = i.toDouble()
        val sigma = 1.0
        val inv_sqrt_2pi_sigma = 1.0 / sqrt(sigma.pow(2) * 2.0 * PI)
        weights[i] = (exp(-x.pow(2) / (sigma.pow(2) * 2.0)) * inv_sqrt_2pi_sigma).toFloat()
        // Every weight but the center one is used on both sides and so counted twice; after
        // normalizing, w0 + 2(w1+w2+w3+w4) = 1.
        weightSum += if (i == 0) weights[i] else weights[i] * 2
      }

      // Normalize the weights so their sum is equal to 1.0
      for (i in weights.indices) weights[i] = weights[i] / weightSum

      // Number of interpolated offsets on each side
      val reservedOffsets = 0
      // Half the extent, rounded up: 2 merged samples per side for an extent of 4.
      val maxIndex = ((kernelExtent - reservedOffsets) / 2 + (kernelExtent - reservedOffsets) % 2)

      // Now find the offsets and their weights so that the linear interpolation will act like those samples
      val efficientWeights     = FloatArray(maxIndex)
      val efficientWeightSum   = FloatArray(maxIndex)
      val efficientWeightXSumY = FloatArray(maxIndex)
      for (i in 0 until maxIndex) {
        efficientWeights[i]     = weights[i * 2 + 1] + weights[i * 2 + 2]
        efficientWeightSum[i]   = weights[i * 2 + 1] + weights[i * 2 + 2]
        // Each merged sample covers taps 2i+1 and 2i+2: its weight is their sum and its offset
        // their weighted mean, e.g. (w1*1 + w2*2)/(w1+w2), which lies between texels 1 and 2 so
        // bilinear filtering mixes them in the right ratio.
        efficientWeightXSumY[i] = weights[i * 2 + 1] * (i * 2 + 1) + weights[i * 2 + 2] * (i * 2 + 2)
      }
      for (i in 0 until maxIndex) efficientWeightXSumY[i] = efficientWeightXSumY[i] / efficientWeightSum[i]

      // Now the samples and weights are finally calculated and we can construct the GLSL code...
      val count      = maxIndex + reservedOffsets / 2 + reservedOffsets % 2
      // The center plus count samples on each side, 5 in all here.
      val numSamples = count * 2 + 1

      var fragmentShader = StringBuilder()
      val fragHeader = """
            |
            |varying highp vec2 textureCoordinate;
            |uniform sampler2D inputImageTexture;
            |uniform highp float texelWidthOffset;
            |uniform highp float texelHeightOffset;
            |
            |
            |
                """.trimMargin()
      fragmentShader.append(String.format(Locale.US, fragHeader, numSamples))
      fragmentShader.append(String.format(Locale.US,
          """
            |void main()
            |{
            |    highp vec2 blurCoordinates[%d];
            |    highp vec2 singleStepOffset = vec2(texelWidthOffset, texelHeightOffset);
            |    lowp vec4 sum = vec4(0.0);
            |
                """.trimMargin(),
          numSamples))
      // Sample 0 is the texel itself; odd indices step forward and even ones step backward by the
      // same offset.
      fragmentShader.append(String.format(Locale.US, "blurCoordinates[0] = textureCoordinate;\n"))

      for (n in 0 until count) {
        fragmentShader.append(String.format(Locale.US, "\n" +
            "blurCoordinates[%d] = textureCoordinate + singleStepOffset * %f;\n" +
            "blurCoordinates[%d] = textureCoordinate - singleStepOffset * %f;" +
            "", n * 2 + 1, efficientWeightXSumY[n], n * 2 + 2, efficientWeightXSumY[n]))
      }

      // Locale.US keeps a decimal point in the printed weights, since a comma would break the
      // GLSL.
      fragmentShader.append(String.format(Locale.US, "sum += texture2D(inputImageTexture, blurCoordinates[0]) * %f;\n", weights[0]))
      for (n in 0 until count) {
        val weight = efficientWeights[n]
        fragmentShader.append(String.format(Locale.US, "sum += texture2D(inputImageTexture, blurCoordinates[%d]) * %f;\n", n * 2 + 1, weight))
        fragmentShader.append(String.format(Locale.US, "sum += texture2D(inputImageTexture, blurCoordinates[%d]) * %f;\n", n * 2 + 2, weight))
      }
      fragmentShader.append("gl_FragColor = sum;\n}\n")
      fragmentShader.toString()
    }

    horizontalPass = GlFilter(RawResourceReader.loadRawText(R.raw.vertex), uvSrc)
    verticalPass   = GlFilter(RawResourceReader.loadRawText(R.raw.vertex), uvSrc)
  }

  override fun transform(framebuffer: RenderTarget): RenderTarget {
    // width and height start at 0, so the first frame of nonzero size sets the step uniforms; the
    // horizontal pass steps 1/width along x, the vertical pass 1/height along y.
    if (width != framebuffer.width || height != framebuffer.height ) {
      width  = framebuffer.width
      height = framebuffer.height

      this.horizontalPass.setFloat(1.0f / width,  "texelWidthOffset")
      this.horizontalPass.setFloat(0.0f,          "texelHeightOffset")

      this.verticalPass.setFloat(0.0f,            "texelWidthOffset")
      this.verticalPass.setFloat(1.0f / height,   "texelHeightOffset")
    }

    // Both targets come from the current GL thread's pool at the input's size; the vertical pass
    // reads the horizontal result from midStep.
    val midStep = GlThreadManager.current().obtainFramebuffer(framebuffer.width, framebuffer.height)
    horizontalPass.setTexture("inputImageTexture", framebuffer)
    horizontalPass.drawToTarget(midStep, GL_TRIANGLE_STRIP, 4)

    val result = GlThreadManager.current().obtainFramebuffer(framebuffer.width, framebuffer.height)
    verticalPass.setTexture("inputImageTexture", midStep)
    verticalPass.drawToTarget(result, GL_TRIANGLE_STRIP, 4)

    return result
  }
}
