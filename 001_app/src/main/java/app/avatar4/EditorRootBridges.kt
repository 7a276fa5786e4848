package app.avatar4

import app.avatar.assets.UiDelegateHolder
import lazy.AbstractLoader

/** The editor root's sticker list loader; the root of the singleton EditorViewHolder is a UiDelegateHolder. */
internal val Any?.photoSourceTip: AbstractLoader get() = (this as UiDelegateHolder).photoSourceTip

/** Loads on the calling thread. */
internal fun AbstractLoader.loadSync(): Any? = getValue()
