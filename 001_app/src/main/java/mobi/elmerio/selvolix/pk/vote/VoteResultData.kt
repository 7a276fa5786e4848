/*
 * Cacheable list of VoteItemData that Gson reads from "contents". Parceling writes the count and
 * then each item, and equality and hash use only the list.
 */
package mobi.elmerio.selvolix.pk.vote

import android.os.Parcel
import android.os.Parcelable

import app.vote.ModelParcelCreator

import java.util.ArrayList

import mobi.elmerio.selvolix.cache.BaseCacheData

import com.google.gson.annotations.SerializedName

class VoteResultData(@field:SerializedName("contents") val voteList: ArrayList<VoteItemData>) :
    BaseCacheData(0L) {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The count comes first so a reader knows how many items follow.
        voteList.size.apply {
            out.writeInt(this)
        }
        for (votebean in voteList) {
           votebean.writeToParcel(out, flags)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is VoteResultData) return false

        // ArrayList equality compares elements in order, so two results with equal items in the
        // same order are equal whatever BaseCacheData holds.
        if (voteList != other.voteList) return false

        return true
    }

    override fun hashCode(): Int {
        return voteList.hashCode()
    }

    override fun toString(): String {
        return "VoteResultData(voteList=$voteList)"
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<VoteResultData> = ModelParcelCreator(0) as Parcelable.Creator<VoteResultData>
        /**
         * A single shared instance whose list is a mutable ArrayList, so items added through it
         * would be seen by every user of EMPTY.
         */
        @JvmField
        val EMPTY = VoteResultData(arrayListOf())
    }
}
