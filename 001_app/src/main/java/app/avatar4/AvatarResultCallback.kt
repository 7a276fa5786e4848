/*
 * Second step of the chain that AvatarRunnable starts. It takes the layer source's result as an
 * AvatarFormat. It then asks the art-style store to load the art style into an
 * AvatarSuccessCallback, which carries the selection, size, scale and listener onward.
 */
package app.avatar4

import app.clothes2.ClothesSelectionState
import app.coin.ui.CoinPresenter as MainTabController
import app.privario.EditorViewHolder
import app.sources.AvatarSources
import app.avatar2.AvatarFormat as ReferenceCallback
import app.store.AvatarStore
import lazy.ResultListener

internal class AvatarResultCallback : ResultListener {
    private val kind: Int
    private val avatarInfo: ClothesSelectionState
    private val listener: AvatarListener
    private val width: Int
    private val height: Int
    private val scale: Float

    constructor(avatarInfo: ClothesSelectionState, listener: AvatarListener, width: Int, height: Int, scale: Float, kind: Int) {
        this.kind = kind
        this.avatarInfo = avatarInfo
        this.listener = listener
        this.width = width
        this.height = height
        this.scale = scale
    }

    override fun onSuccess(result: Any) {
        // The kind is flipped for the next step: 0 here becomes 1 in AvatarSuccessCallback, and
        // any other value becomes 0. On the kind 0 path the listener must be a MainTabController,
        // because it is cast.
        if (kind == 0) {
            val artStyle = result as ReferenceCallback
            ((EditorViewHolder.getInstance().sources as AvatarSources).artStyleSource as AvatarStore).loadArtStyle(AvatarSuccessCallback(this.avatarInfo, artStyle, listener as MainTabController, width, height, scale, 1))
        } else {
            val artStyle = result as ReferenceCallback
            ((EditorViewHolder.getInstance().sources as AvatarSources).artStyleSource as AvatarStore).loadArtStyle(AvatarSuccessCallback(this.avatarInfo, artStyle, listener, width, height, scale, 0))
        }
    }
}
