package app.gpu.filter

import app.gltexture.GlFilter
import app.gltexture.Transformer

/**
 * A one-pass filter: the fragment shader in the given raw resource, drawn with the shared
 * size_adjust vertex shader.
 */
abstract class BaseFilter(fragmentShaderId: Int) : Transformer {
    val glFilter = GlFilter(fragmentShaderId)
}
