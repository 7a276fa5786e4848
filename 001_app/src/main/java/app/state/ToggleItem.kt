/*
 * Wraps one text color as a list item whose equality and hash follow that color alone.
 */
package app.state

import app.diy.model.Color2

class ToggleItem(val color: Color2) : ListItem {

  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is ToggleItem) return false

    if (color != other.color) return false

    return true
  }

  override fun hashCode(): Int {
    return color.hashCode()
  }

  override fun toString(): String {
    return "ElementTextColor(color=$color)"
  }
}
