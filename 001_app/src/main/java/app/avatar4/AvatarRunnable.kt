/*
 * Starts the avatar load chain: run asks the layer source to load into an AvatarResultCallback
 * that carries the selection, listener, size and scale.
 */
package app.avatar4

import app.clothes2.ClothesSelectionState
import app.coin.ui.CoinPresenter as MainTabController
import app.layers.LayerSource
import app.privario.EditorViewHolder
import app.sources.AvatarSources

internal class AvatarRunnable(private val avatarInfo: ClothesSelectionState, private val listener: AvatarListener, private val width: Int, private val height: Int, private val scale: Float, private val kind: Int) : Runnable {
    override fun run() {
        // Kind 0 continues as kind 0 and needs a MainTabController listener; any other kind
        // becomes 1. Traced through the chain, kind 0 ends in template rendering and any other
        // kind in direct rendering.
        if (kind == 0) {
            ((EditorViewHolder.getInstance().sources as AvatarSources).layerSource as LayerSource).load(AvatarResultCallback(avatarInfo, listener as MainTabController, width, height, scale, 0))
        } else {
            ((EditorViewHolder.getInstance().sources as AvatarSources).layerSource as LayerSource).load(AvatarResultCallback(avatarInfo, listener, width, height, scale, 1))
        }
    }

    /** Holds the coin store opener the clothes editor calls on this class (CreateAvatarAction). */
    companion object
}
