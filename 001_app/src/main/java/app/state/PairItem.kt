/*
 * Holds a font and a color as a list item that compares equal, and hashes alike, only when both
 * the font and the color match.
 */
package app.state

import app.diy.model.Color2
import app.diy.model.Font

class PairItem(val font: Font, val color: Color2) : ListItem {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is PairItem) return false

    if (font != other.font) return false
    if (color != other.color) return false

    return true
  }

  override fun hashCode(): Int {
    // The hash mixes both fields as 31 * font hash + color hash, so equal items always get equal
    // hashes.
    var result = font.hashCode()
    result = 31 * result + color.hashCode()
    return result
  }

  override fun toString(): String {
    return "ElementFont(font=$font, color=$color)"
  }
}
