package photo.ui

import app.coin.viewmodel.CoinViewModel
import mobi.elmerio.libmoji.data.phototools.obj.PhotoItem
import app.avatar4.Event

/**
 * Photo grid callbacks; every kind posts the chosen photo.
 */
class SelectPhotoLambda(
    val vm: CoinViewModel,
    val item: PhotoItem,
    val kind: Int
) : () -> Unit {
    override fun invoke() {
        when (kind) {
            // Both branches post the same event, so kind does not change the result.
            0 -> vm.retry.value = Event(item)
            else -> vm.retry.value = Event(item)
        }
    }
}
