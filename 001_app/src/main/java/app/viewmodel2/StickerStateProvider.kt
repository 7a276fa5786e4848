/*
 * Supplies the sticker activity's view model factory, read at each call rather than captured.
 */
package app.viewmodel2

import mobi.elmerio.selvolix.photoeditor.addsticker.SelectStickerActivity

class StickerStateProvider(private val activity: SelectStickerActivity) : () -> Any {

  override fun invoke(): Any {
    return activity.viewModelFactory
  }
}
