/*
 * Rebuilds one of nine parcelable types from a Parcel, chosen by the constructor's type. Types 0
 * to 7 map to the classes below, and any other value maps to BadgeDrawable.SavedState. newArray
 * uses the same mapping, so one class can act as the Parcelable.Creator for each type, given a
 * different number. Values are read in a fixed order, which must match the order they were
 * written.
 */
package app.vote

import android.os.Parcel
import android.os.Parcelable
import com.google.android.material.badge.BadgeDrawable
import java.util.Locale
import mobi.elmerio.ads.core.bean.BanUserResult
import mobi.elmerio.ads.core.bean.UserLevelResult
import mobi.elmerio.selvolix.cache.BaseCacheData
import mobi.elmerio.selvolix.photoeditor.addtext.TextStyleInfo
import mobi.elmerio.selvolix.photoeditor.core.base.PrivaRioItem
import mobi.elmerio.selvolix.pk.vote.VoteItemData
import mobi.elmerio.selvolix.pk.vote.VoteResultData
import mobi.elmerio.libmoji.data.RawPriceInfo
import mobi.elmerio.libmoji.data.clothes.obj.ClothesUIUnitInfo

class ModelParcelCreator(private val type: Int) : Parcelable.Creator<Any> {

    override fun createFromParcel(source: Parcel): Any {
        return when (type) {
            0 -> {
                // Reads a count first, then that many items, each through VoteItemData's own
                // creator. A count of 0 gives an empty list.
                val size = source.readInt()
                val items = ArrayList<VoteItemData>(size)
                repeat(size) {
                    items += VoteItemData.CREATOR.createFromParcel(source) as VoteItemData
                }
                VoteResultData(items)
            }

            1 -> {
                // The first int is the flag (nonzero means true), yet the constructor takes it
                // last. For example, the ints 1, 5, 9, 2, 0 give RawPriceInfo(5, 9, 2, 0, true).
                val skipRangeCheck = source.readInt() != 0
                val selectedFrom = source.readInt()
                val selectedTo = source.readInt()
                val boundaryType = source.readInt()
                val markFlag = source.readInt()
                RawPriceInfo(selectedFrom, selectedTo, boundaryType, markFlag, skipRangeCheck)
            }

            // Reads four strings and then four ints, passed in constructor order.
            2 -> TextStyleInfo(
                source.readString(),
                source.readString(),
                source.readString(),
                source.readString(),
                source.readInt(),
                source.readInt(),
                source.readInt(),
                source.readInt()
            )

            3 -> {
                val size = source.readLong()
                BaseCacheData(size)
            }

            4 -> PrivaRioItem(source)
            5 -> BanUserResult(source.readInt())
            // The cast throws if the parcel holds a null string at this point.
            6 -> UserLevelResult(source.readString() as String)
            7 -> ClothesUIUnitInfo(source)
            // The library (Material 1.4.0) keeps these fields private; its own creator reads them.
            else -> BadgeDrawable.SavedState.CREATOR.createFromParcel(source)
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> {
        return when (type) {
            0 -> arrayOfNulls<VoteResultData>(size)
            1 -> arrayOfNulls<RawPriceInfo>(size)
            2 -> arrayOfNulls<TextStyleInfo>(size)
            3 -> arrayOfNulls<BaseCacheData>(size)
            4 -> arrayOfNulls<PrivaRioItem>(size)
            5 -> arrayOfNulls<BanUserResult>(size)
            6 -> arrayOfNulls<UserLevelResult>(size)
            7 -> arrayOfNulls<ClothesUIUnitInfo>(size)
            else -> arrayOfNulls<BadgeDrawable.SavedState>(size)
        } as Array<Any?>
    }
}
