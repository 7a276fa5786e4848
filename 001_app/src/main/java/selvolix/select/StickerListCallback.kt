/*
 * Receives loaded sticker groups and publishes them to one LiveData in a shape chosen by kind.
 * onStickerGroupsLoaded copies every group and sticker, then publishes a flat list: a TitleEntry
 * per group, each followed by that group's stickers that pass the release filter, mapped with the
 * group's name. onResult publishes one of three things: the group list itself for kind 0; for kind
 * 1, the items of the group named "Pose", handed to the pose loader; for any other kind, a map
 * from sticker id to sticker. Both methods set liveData.value directly, so they must be called on
 * the main thread.
 */
package selvolix.select

import androidx.lifecycle.MutableLiveData
import app.zalbetec.items.TitleEntry
import avatar.select.viewmodel.LiveDataForwarder
import photo.loader.ResourceLoader
import mobi.elmerio.selvolix.sticker.list.StickerListMapper
import mobi.elmerio.libmoji.data.RawPriceInfo
import mobi.elmerio.libmoji.data.sticker.data.StickerItemInfo
import app.photoedit.StickerMatcher
import app.privario.EditorViewHolder
import repository.StickerGroupsCallback
import resource.ResultListener
import app.avatar.assets.UiDelegateHolder as TipProvider
import app.sticker.StickerGroup
import app.privario.StickerListResult

// The editor's config holder, and its home pose loader, under the names this callback reads.
private val EditorViewHolder?.challengeTip get() = EditorViewHolder.getInstance().root
private val TipProvider.loader get() = poseLoader
@Suppress("FunctionName", "UNCHECKED_CAST")
private fun LiveDataForwarder(kind: Int, liveData: MutableLiveData<Any?>) = LiveDataForwarder(kind, liveData as MutableLiveData<Any>)

// RawPriceInfo's fields under the copy's names, in its constructor's order.
private val RawPriceInfo.priceType get() = coinPrice
private val RawPriceInfo.price get() = diamondPrice
private val RawPriceInfo.originalPrice get() = inflationDiamondPrice
private val RawPriceInfo.currency get() = testPrice
private val RawPriceInfo.enabled get() = vip
// The list keeps the stickers the mapper's release test lets through.
private fun Sequence<StickerItemInfo>.filter(test: StickerListMapper) = filter { test(it) as Boolean }
// The copy keeps the sticker's image file and its release time.
private var StickerItemInfo.source: String
    get() = file
    set(value) { file = value }
private var StickerItemInfo.sortOrder: Long
    get() = releaseTime
    set(value) { releaseTime = value }

class StickerListCallback(
    val kind: Int,
    val liveData: MutableLiveData<Any?>
) : ResultListener<Any?>, StickerGroupsCallback {

    override fun onStickerGroupsLoaded(result: StickerListResult) {
        val normalGroups = result.groups

        val normalCopies = ArrayList<StickerGroup>()
        for (g in normalGroups) {
            val copy = StickerGroup()
            copy.name = g.name
            val items = ArrayList<StickerItemInfo>()
            for (item in g.stickerItemInfoList) {
                val itemCopy = StickerItemInfo()
                itemCopy.id = item.id
                val price = item.priceInfo
                // The price is rebuilt field by field, so the copy gets its own RawPriceInfo
                // instead of sharing the source's.
                itemCopy.priceInfo = RawPriceInfo(
                    price.priceType,
                    price.price,
                    price.originalPrice,
                    price.currency,
                    price.enabled
                )
                itemCopy.category = item.category
                // A null title becomes an empty string in the copy; the other fields are copied as
                // they are.
                itemCopy.title = item.title ?: ""
                itemCopy.tag = item.tag
                itemCopy.source = item.source
                itemCopy.sortOrder = item.sortOrder
                items.add(itemCopy)
            }
            copy.items = items
            normalCopies.add(copy)
        }
        val tagMap = HashMap<String, StickerItemInfo>()
        for (g in normalCopies) {
            for (item in g.stickerItemInfoList) {
                tagMap[item.id] = item
            }
        }
        val resultList = ArrayList<Any?>()
        for (group in normalCopies) {
            // A group with a null name throws here and stops the whole list from being published.
            val groupId = group.name!!
            resultList.add(TitleEntry(groupId))
            // Only stickers the mapper's expired-sticker filter accepts reach the list, so a group
            // whose stickers are all filtered out still gets its title row.
            val source = group.stickerItemInfoList.asSequence().filter(StickerListMapper.expiredStickerFilter)
            val mapper = StickerMatcher(groupId, 2)
            resultList.addAll(source.map(mapper).toList())
        }
        liveData.value = resultList
    }

    /**
     * Only kind 0 accepts a null result; the other two branches dereference the list with !! and
     * throw on null.
     */
    override fun onResult(result: Any?) {
        val groups = result as List<StickerGroup>?
        when (kind) {
            0 -> {
                liveData.value = groups
            }
            ID_GROUP -> {
                var groupData: StickerGroup? = null
                for (g in groups!!) {
                    // The first group whose name is exactly "Pose" wins; if none exists, the
                    // loader's source is set to null.
                    if (g.name == "Pose") {
                        groupData = g
                        break
                    }
                }
                val loader = (EditorViewHolder.instance.challengeTip as TipProvider).loader as ResourceLoader
                loader.source = groupData?.stickerItemInfoList
                // The loader reports through a forwarder of kind 0 that writes into the same
                // liveData this callback publishes to.
                loader.load(LiveDataForwarder(0, liveData))
            }
            else -> {
                val items = ArrayList<StickerItemInfo>()
                for (group in groups!!) {
                    items.addAll(group.stickerItemInfoList)
                }
                val map = ArrayList<Pair<String, StickerItemInfo>>(items.size)
                for (item in items) {
                    val stickerId = item.id
                    map.add(Pair(stickerId, item))
                }
                // With duplicate ids, toMap keeps the last pair, so two stickers with id "a" leave
                // only the later one in the map.
                liveData.value = map.toMap()
            }
        }
    }

    companion object {
        private const val ID_GROUP = 1
    }
}
