/*
 * Third step of the chain: takes the art style details as an AdConfig. It finds the parts source
 * of the avatar entry named by the selection and loads parts into an AvatarArtCallback, which
 * carries everything gathered so far.
 */
package app.avatar4

import app.clothes2.ClothesSelectionState
import app.coin.ui.CoinPresenter as MainTabController
import app.model2.AdConfig
import app.parts.PartsSource
import app.privario.EditorViewHolder
import app.avatar2.AvatarFormat as ReferenceCallback
import lazy.ResultListener

internal class AvatarSuccessCallback : ResultListener {
    private val kind: Int
    private val avatarInfo: ClothesSelectionState
    private val artStyle: ReferenceCallback
    private val listener: AvatarListener
    private val width: Int
    private val height: Int
    private val scale: Float

    constructor(avatarInfo: ClothesSelectionState, artStyle: ReferenceCallback, listener: AvatarListener, width: Int, height: Int, scale: Float, kind: Int) {
        this.kind = kind
        this.avatarInfo = avatarInfo
        this.artStyle = artStyle
        this.listener = listener
        this.width = width
        this.height = height
        this.scale = scale
    }

    override fun onSuccess(result: Any) {
        // Kind passes through unchanged. 0 leads to direct rendering in AvatarArtCallback. Any
        // other value leads to kind 1 and template rendering, where the listener must be a
        // MainTabController, as it is cast here.
        if (kind == 0) {
            val artStyleInfo = result as AdConfig
            (EditorViewHolder.getInstance().getAvatarEntry(avatarInfo.avatarName).partsSource as PartsSource).load(AvatarArtCallback(avatarInfo, artStyle, artStyleInfo, listener, width, height, scale, 0))
        } else {
            val artStyleInfo = result as AdConfig
            (EditorViewHolder.getInstance().getAvatarEntry(avatarInfo.avatarName).partsSource as PartsSource).load(AvatarArtCallback(avatarInfo, artStyle, artStyleInfo, (listener as MainTabController), width, height, scale, 1))
        }
    }
}
