/*
 * Rebuilds a face sticker list into the given MutableLiveData each time it is invoked, with mode
 * choosing the list. Modes 0 and 1 wrap each entry of stickerEntries or faceEntries in a
 * PricedEntry whose state comes from resolvePriceState. Mode 2 builds a header, up to four
 * first-group stickers, a footer, then the filtered stickers of the other groups. Any other mode
 * lists the first group alone. A mode sets nothing while a list or map it needs is still null.
 */
package selvolix.select

import app.clothes2.ClothesSelectionState
import app.sticker.StickerGroup
import app.clothes2.UnitSelection
import app.avatar.image.DecorationCategory
import app.avatar.image.UnlockCache
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import selvolix.select.entry.FaceStickerEntry
import selvolix.select.entry.FooterEntry
import selvolix.select.entry.HeaderEntry
import selvolix.select.entry.PricedEntry
import selvolix.select.entry.StickerEntryBase
import selvolix.select.entry.StickerItemEntry
import kotlin.jvm.internal.Lambda
import mobi.elmerio.libmoji.data.sticker.data.StickerItemInfo

// The hair unit's style id, as the hair list holds them.
private val UnitSelection.id get() = styleId
// A selection's unit map, empty before one is set.
private val ClothesSelectionState.unitIdMap: Map<String, String> get() = clothesSelectMap
// The tags a sticker is hidden for (the config's notshow list).
private val StickerItemInfo.notShowTypeList get() = notShowList

class StickerResultBuilder(
    private val viewModel: FaceStickerViewModel,
    private val mode: Int
) : Lambda<Unit>(1), Function1<Any?, Unit> {
    override operator fun invoke(p1: Any?) {
        when (mode) {
            0 -> {
                val data = p1 as MutableLiveData<List<Any>>
                // Returning before setValue leaves the previous list in place until stickerEntries
                // has a value.
                val entries = (viewModel.stickerEntries.value as LiveData<*>).value as List<StickerEntryBase>? ?: return

                // Missing sources get defaults so prices still resolve. A null freeList counts as
                // not loaded (loading states), a null purchased list as nothing bought, and a null
                // combined flag as not all unlocked.
                val priceEnabled = viewModel.freeList.value ?: false
                val freeCodes = (viewModel.purchasedStickers.value as LiveData<*>).value as List<*>? ?: emptyList<Any>()
                val hasAllItems = (viewModel.combinedLive.value as LiveData<*>).value as Boolean? ?: false

                data.setValue(entries.map { stickerEntry ->
                    PricedEntry(
                        stickerEntry,
                        FaceStickerViewModel.resolvePriceState(
                            viewModel,
                            stickerEntry,
                            priceEnabled,
                            freeCodes,
                            hasAllItems
                        )
                    )
                })
            }

            1 -> {
                val data = p1 as MutableLiveData<List<Any>>
                // Same pricing as mode 0, but over faceEntries.
                val entries = (viewModel.faceEntries.value as LiveData<*>).value as List<StickerEntryBase>? ?: return

                val priceEnabled = viewModel.freeList.value ?: false
                val freeCodes = (viewModel.purchasedStickers.value as LiveData<*>).value as List<*>? ?: emptyList<Any>()
                val hasAllItems = (viewModel.combinedLive.value as LiveData<*>).value as Boolean? ?: false

                data.setValue(entries.map { stickerEntry ->
                    PricedEntry(
                        stickerEntry,
                        FaceStickerViewModel.resolvePriceState(
                            viewModel,
                            stickerEntry,
                            priceEnabled,
                            freeCodes,
                            hasAllItems
                        )
                    )
                })
            }

            2 -> {
                val data = p1 as MutableLiveData<List<Any>>
                val tagAttributeMap = (viewModel.attributeUnitMap.value as LiveData<*>).value as Map<String, Set<String>>? ?: return
                val groups = (viewModel.stickerGroups.value as LiveData<*>).value as List<StickerGroup>? ?: return
                val hairList = (viewModel.hairIds.value as LiveData<*>).value as List<*>? ?: return

                val faceState = viewModel.selectionLiveData.value ?: return
                val hairCode = faceState.selections["hair"]?.id

                // The worn hair is kept only when its style id is in the hair list. Otherwise the
                // hairless copy made by selectFace is used, falling back to the full selection
                // when none exists. For example, hair "h7" missing from hairList picks
                // selectedSticker.
                val resolvedFace = if (hairCode != null && hairList.contains(hairCode)) {
                    faceState
                } else {
                    viewModel.selectedSticker ?: faceState
                }

                val result = ArrayList<Any>()
                result.add(HeaderEntry)
                // Only the first group's first four stickers go between the header and footer;
                // take(4) on a shorter list keeps them all.
                appendStickers(result, groups.firstOrNull()?.stickerItemInfoList?.take(4), resolvedFace)
                result.add(FooterEntry)

                // The remaining groups are flattened in order. A sticker whose nonzero releaseTime
                // is still in the future is dropped unless UnlockCache reports it released.
                val secondaryItems = groups.drop(1)
                    .flatMap { it.stickerItemInfoList }
                    // Stickers that are not released yet only show once they are unlocked
                    .filterNot { info ->
                        (info.releaseTime != 0L && System.currentTimeMillis() < info.releaseTime) &&
                            !UnlockCache.isReleased(info.id, DecorationCategory.STICKER)
                    }
                    // Hides stickers whose excluded types contain a unit worn by the avatar
                    .filter { info ->
                        val unitIds = faceState.unitIdMap.values
                        // A sticker stays only if none of its notshow tags maps to a unit id the
                        // avatar wears. If tag "glasses" maps to {"g1","g2"}, the sticker hides
                        // when faceState holds "g1". An unknown tag maps to an empty set.
                        info.notShowTypeList.firstOrNull { tagName ->
                            val attrs = tagAttributeMap[tagName] ?: emptySet()
                            unitIds.firstOrNull { attr -> attrs.contains(attr) } != null
                        } == null
                    }
                    .map { info ->
                        info.isFaceSticker = true
                        // These stickers are drawn with the full faceState rather than the
                        // resolved face, and each StickerItemInfo is marked isFaceSticker in
                        // place.
                        FaceStickerEntry(info, faceState)
                    }

                result.addAll(secondaryItems)
                data.setValue(result)
            }

            else -> {
                val data = p1 as MutableLiveData<List<Any>>
                val groups = (viewModel.stickerGroups.value as LiveData<*>).value as List<StickerGroup>? ?: return
                val hairList = (viewModel.hairIds.value as LiveData<*>).value as List<*>? ?: return

                val faceState = viewModel.selectionLiveData.value ?: return
                val hairCode = faceState.selections["hair"]?.id

                val resolvedFace = if (hairCode != null && hairList.contains(hairCode)) {
                    faceState
                } else {
                    viewModel.selectedSticker ?: faceState
                }

                val result = ArrayList<Any>()
                // With no header or footer, the whole first group is listed; an empty group list
                // yields an empty list.
                appendStickers(result, groups.firstOrNull()?.stickerItemInfoList, resolvedFace)
                data.setValue(result)
            }
        }
    }

    /**
     * Appends one StickerItemEntry per sticker, flagging each shared StickerItemInfo as a face
     * sticker; a null list adds nothing.
     */
    private fun appendStickers(
        target: MutableList<Any>,
        infos: List<StickerItemInfo>?,
        selectionState: ClothesSelectionState
    ) {
        infos?.map { info ->
            info.isFaceSticker = true
            StickerItemEntry(info, selectionState)
        }?.let(target::addAll)
    }
}
