/*
 * Chains image transformers into one, feeding each filter's output into the next and returning the
 * last result; an empty chain returns its input. Nested groups are spliced in flat, and since each
 * group was flattened when built, the constructors never add a FilterGroup to the list.
 */
package app.gpu.filter

import app.gltexture.RenderTarget
import app.gltexture.Transformer

class FilterGroup : Transformer {
  val filters = ArrayList<Transformer>()

  constructor(filters: ArrayList<Transformer>) {
    filters.forEach {
      if (it is FilterGroup) {
        this.filters.addAll(it.filters)
      } else {
        this.filters.add(it)
      }
    }
  }

  constructor(vararg filters: Transformer) {
    filters.forEach {
      if (it is FilterGroup) {
        this.filters.addAll(it.filters)
      } else {
        this.filters.add(it)
      }
    }
  }

  override fun transform(framebuffer: RenderTarget): RenderTarget {
    var input = framebuffer
    filters.forEach { input = it.transform(input) }
    return input
  }

  override fun toString(): String {
    val buffer = StringBuilder()
    for (filter in filters) buffer.append("\n").append(filter.toString())
    return buffer.toString()
  }
}
