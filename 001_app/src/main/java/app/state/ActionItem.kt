/*
 * Wraps a sticker as a Producer whose value is the sticker's thumb, with equality and hash taken
 * from the sticker alone.
 */
package app.state

import app.diy.model.Sticker

class ActionItem(val sticker: Sticker) : Producer {

  override fun getValue(): Any {
    return sticker.thumb
  }

  override fun equals(other: Any?): Boolean {
    if (this === other) return true

    if (other !is ActionItem) return false

    if (sticker != other.sticker) return false

    return true
  }

  override fun hashCode(): Int {
    return sticker.hashCode()
  }

  override fun toString(): String {
    return "ElementSticker(sticker=$sticker)"
  }
}
