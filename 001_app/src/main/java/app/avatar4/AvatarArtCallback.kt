/*
 * Last step of the avatar load chain: when the parts source delivers a PartsBundle, onSuccess
 * builds the layer template list from the saved selection, the art style and the AdConfig, then
 * renders it. With kind 0 it renders and crops the avatar here and gives it to the listener. Any
 * other kind prepares base templates and hands rendering to TemplateLoader, which gets the
 * listener through a TemplatesRenderedCallback.
 */
package app.avatar4

import app.avatar.render.AvatarRenderer
import app.avatar.render.AvatarUtils
import app.avatar3.AvatarOptions
import app.bundle.PartsBundle
import app.clothes2.ClothesSelectionState
import app.coin.ui.CoinPresenter as MainTabController
import app.model2.AdConfig
import app.avatar2.AvatarFormat as ReferenceCallback
import app.templates.TemplateLoader
import lazy.ResultListener

internal class AvatarArtCallback : ResultListener {
    private val kind: Int
    private val avatarInfo: ClothesSelectionState
    private val artStyle: ReferenceCallback
    private val artStyleInfo: AdConfig
    private val listener: AvatarListener
    private val width: Int
    private val height: Int
    private val scale: Float

    constructor(avatarInfo: ClothesSelectionState, artStyle: ReferenceCallback, artStyleInfo: AdConfig, listener: AvatarListener, width: Int, height: Int, scale: Float, kind: Int) {
        this.kind = kind
        this.artStyleInfo = artStyleInfo
        this.artStyle = artStyle
        this.avatarInfo = avatarInfo
        this.listener = listener
        this.width = width
        this.height = height
        this.scale = scale
    }

    /**
     * Rendering runs on the calling thread. spec holds the template layers and parts, and ctx
     * holds the scale and size. The crop uses ImageLoader's target size and corner radius. If
     * rendering or cropping returns null, the listener is never called.
     */
    private fun avatarArtFromArtInfo(source: Any) {
        val parts = source as PartsBundle
        val list = AvatarUtils.buildTemplateList(this.avatarInfo, this.artStyle, this.artStyleInfo)
        val spec = MainTabController(20)
        spec.layers = list
        spec.binding = parts
        val ctx = AvatarOptions()
        ctx.configure(scale, width, height)

        val bitmap = AvatarRenderer.renderAvatar(spec, ctx, ctx.aspectRatio)
        if (bitmap != null) {
            val rendered = AvatarUtils.cropCircle(bitmap, ImageLoader.targetWidth, ImageLoader.targetHeight, ImageLoader.cornerRadius)
            if (rendered != null) {
                listener.onBitmapReady(rendered)
            }
        }
    }

    private fun avatarArtFromBaseTemplates(source: Any) {
        val parts = source as PartsBundle
        val list = AvatarUtils.buildTemplateList(this.avatarInfo, this.artStyle, this.artStyleInfo)
        // list must not be null here, because the !! throws. The same list goes to both
        // TemplateLoader and the callback. The listener must be a MainTabController, since it is
        // cast.
        val baseTemplateList = TemplateLoader.prepare(list!!)
        TemplateLoader.loadAvatars(baseTemplateList, this.artStyleInfo, null, TemplatesRenderedCallback(listener as MainTabController, list, parts, width, height, scale))
    }

    override fun onSuccess(result: Any) {
        when (kind) {
            0 -> avatarArtFromArtInfo(result)
            else -> avatarArtFromBaseTemplates(result)
        }
    }
}
