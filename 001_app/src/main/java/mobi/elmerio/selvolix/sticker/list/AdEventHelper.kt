package mobi.elmerio.selvolix.sticker.list

import android.content.Intent
import mobi.elmerio.selvolix.zalbetec.ZalbeTecActivity

/**
 * The sticker page's click actions; kind 0 is the DIY sticker button: opens the DIY sticker editor
 * for the avatar chosen in the banner (none chosen: the editor's own default).
 */
class AdEventHelper(@JvmField val fragment: StickerFragment, @JvmField val kind: Int) : () -> Any? {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                app.dispatch3.AnalyticsLogger.logEvent("App_StickerPage_DIYSticker_Clicked")
                val intent = Intent(fragment.requireContext(), ZalbeTecActivity::class.java)
                fragment.bannerViewModel.selectionLiveData.value?.avatarName?.let {
                    intent.putExtra("AVATAR_UUID", it)
                }
                fragment.startActivity(intent)
            }
        }
        return Unit
    }
}
