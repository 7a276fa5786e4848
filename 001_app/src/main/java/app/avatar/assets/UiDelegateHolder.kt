package app.avatar.assets

import app.avatar.loader.GenderAssets

/** The boy and girl config loaders, kept by the singleton EditorViewHolder. */
class UiDelegateHolder {
    @JvmField
    val boyAssets = GenderAssets(true)
    @JvmField
    val girlAssets = GenderAssets(false)
}
