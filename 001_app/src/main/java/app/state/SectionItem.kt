/*
 * Wraps a background as a Producer whose value is its preview url; equality and hash depend on the
 * background alone.
 */
package app.state

import app.diy.model.Background

class SectionItem(val background: Background) : Producer {

  override fun getValue(): Any {
    return background.previewUrl
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is SectionItem) return false

    if (background != other.background) return false

    return true
  }

  override fun hashCode(): Int {
    return background.hashCode()
  }

  override fun toString(): String {
    return "ElementBackground(background=$background)"
  }
}
