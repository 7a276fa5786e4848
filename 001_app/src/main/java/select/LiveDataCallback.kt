package select

import androidx.lifecycle.MutableLiveData
import app.privario.StickerListResult
import app.zalbetec.items.StickerEntry
import app.zalbetec.items.TitleEntry
import lazy.ResultListener
import mobi.elmerio.selvolix.sticker.list.StickerListMapper

/**
 * Hands a loaded config to a LiveData. Kind 3: the sticker config (a StickerListResult) as the
 * sticker page's rows: each group's title, then its stickers that are released already.
 */
class LiveDataCallback(@JvmField val kind: Int, @JvmField val liveData: MutableLiveData<Any>) : ResultListener {
    override fun onSuccess(obj: Any?) {
        when (kind) {
            3 -> {
                val rows = ArrayList<Any>()
                (obj as StickerListResult?)?.groups?.forEach { group ->
                    val stickers = group.items.filter { StickerListMapper.expiredStickerFilter(it) as Boolean }
                    if (stickers.isNotEmpty()) {
                        rows.add(TitleEntry(group.name))
                        stickers.forEach { rows.add(StickerEntry(it)) }
                    }
                }
                liveData.postValue(rows)
            }
            else -> liveData.postValue(obj)
        }
    }
}
