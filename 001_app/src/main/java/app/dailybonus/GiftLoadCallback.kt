/*
 * Page callback that refreshes the dialog's adapter when loading starts. On a result it stores the
 * fallback selection if there is one, else the main selection, as the current avatar, then fetches
 * avatar defaults through a position-1 FragmentObserver.
 */
package app.dailybonus

import app.avatar2.AvatarDefaults
import app.clothes.ui2.DisposableListener
import app.clothes2.ClothesSelectionState
import app.privario.EditorViewHolder
import app.callback.PageCallback

class GiftLoadCallback(private val fragment: DailyBonusDialog) : PageCallback, DisposableListener {
    override fun onLoadStart() {
        fragment.adapter.notifyDataSetChanged()
    }

    override fun onResult(selection: ClothesSelectionState, fallbackSelection: ClothesSelectionState?) {
        fragment.currentAvatar = fallbackSelection ?: selection
        val defaultBitmapFetcher = EditorViewHolder.getInstance().getImageByGender(
            fragment.currentAvatar!!.hasChanges
        ).container as AvatarDefaults
        defaultBitmapFetcher.fetch(FragmentObserver(fragment, 1))
    }
}
