/*
 * Wraps a list of challenge works and a count read from JSON, and writes both to a Parcel, handing
 * each item to WorkItemData.writeToParcel.
 */
package mobi.elmerio.selvolix.pk.challenge.data

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import app.parcel.MultiTypeParcelCreator

data class WorksResultData(

        @SerializedName("works")
        val workList: ArrayList<WorkItemData>,
        @SerializedName("count")
        val count: Int

) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            // The size prefix and the count are written separately: 3 items with count 40 write 3,
            // the three records, then 40.
            writeInt(workList.size)
            for (worksItemData in workList) {
                worksItemData.writeToParcel(this, flags)
            }
            writeInt(count)
        }
    }

    companion object {
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<WorksResultData> = MultiTypeParcelCreator(20) as Parcelable.Creator<WorksResultData>
    }
}
