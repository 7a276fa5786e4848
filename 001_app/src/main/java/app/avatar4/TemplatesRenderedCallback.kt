package app.avatar4

import app.avatar.render.AvatarRenderer
import app.avatar.render.AvatarUtils
import app.avatar3.AvatarOptions
import app.coin.ui.CoinPresenter
import sato.Callback2

/**
 * Once the layers' art is fetched, renders the avatar from [layers] and [parts] at the given size
 * and scale and hands the cropped bitmap to [listener]; a failed render calls nothing, as the
 * direct path does.
 */
internal class TemplatesRenderedCallback(
    private val listener: CoinPresenter,
    private val layers: List<*>,
    private val parts: Any?,
    private val width: Int,
    private val height: Int,
    private val scale: Float
) : Callback2 {
    override fun notifyResult(result: Int) {
        val spec = CoinPresenter(20)
        spec.layers = layers
        spec.binding = parts
        val options = AvatarOptions()
        options.configure(scale, width, height)
        val bitmap = AvatarRenderer.renderAvatar(spec, options, options.aspectRatio) ?: return
        val rendered = AvatarUtils.cropCircle(bitmap, ImageLoader.targetWidth, ImageLoader.targetHeight, ImageLoader.cornerRadius)
        if (rendered != null) {
            listener.onBitmapReady(rendered)
        }
    }
}
