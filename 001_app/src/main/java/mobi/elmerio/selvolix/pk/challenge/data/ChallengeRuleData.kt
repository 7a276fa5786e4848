/*
 * Carries a challenge's entry rules from JSON (background ids, an avatar rule, sticker tags and
 * extra notes), each with its own description text, and exposes them under the names other screens
 * read. The background rule has two sources, settled by effectiveBgRule. getAllDescriptions merges
 * the description texts and the others notes into one list.
 */
package mobi.elmerio.selvolix.pk.challenge.data

import android.os.Parcel
import android.os.Parcelable
import app.parcel.MultiTypeParcelCreator
import com.google.gson.annotations.SerializedName

data class ChallengeRuleData(
    @field:SerializedName("bg") val bgRule: ArrayList<String>?,
    @field:SerializedName("bg_desc") val bgRuleDesc: String?,
    @field:SerializedName("avatar") val avatarRule: String?,
    @field:SerializedName("avatar_desc") val avatarRuleDesc: String?,
    @field:SerializedName("sticker") val stickerRule: ArrayList<String>?,
    @field:SerializedName("sticker_desc") val stickerRuleDesc: String?,
    @field:SerializedName("others") val others: ArrayList<String>?,
    @field:SerializedName("new_bg") val newBgRule: ArrayList<String>?
) : Parcelable {

    /**
     * newBgRule wins whenever it is non-null, even when it is empty: new_bg [] with bg ["a"]
     * yields []. Only a missing new_bg falls back to bg.
     */
    val effectiveBgRule get() = newBgRule ?: bgRule
    /** effectiveBgRule under the name the background list reads. */
    val backgroundIds: ArrayList<String>? get() = effectiveBgRule

    // The names the confirm dialog's check uses: the avatar-count rule (">N" or "N") with its
    // description, and the sticker tags with theirs.
    val levelRule: String? get() = avatarRule
    val description: String? get() = avatarRuleDesc
    val requiredTags: ArrayList<String>? get() = stickerRule
    val extraDescription: String? get() = stickerRuleDesc

    /**
     * Builds a new list in this order: the bg, avatar and sticker descriptions, then all of
     * others. Null fields are skipped but empty strings are kept, so with only avatarRuleDesc "x"
     * and others ["y","z"] the result is ["x","y","z"].
     */
    fun getAllDescriptions(): ArrayList<String> {
        return arrayListOf<String>().apply {
            if (bgRuleDesc != null) {
                add(bgRuleDesc)
            }
            if (avatarRuleDesc != null) {
                add(avatarRuleDesc)
            }
            if (stickerRuleDesc != null) {
                add(stickerRuleDesc)
            }
            if (others != null) {
                addAll(others)
            }
        }
    }

    /**
     * Parcel's writeString and writeStringList accept null, so no presence flags are written here.
     * This field order is what a reader must follow.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(bgRule)
        parcel.writeString(bgRuleDesc)
        parcel.writeString(avatarRule)
        parcel.writeString(avatarRuleDesc)
        parcel.writeStringList(stickerRule)
        parcel.writeString(stickerRuleDesc)
        parcel.writeStringList(others)
        parcel.writeStringList(newBgRule)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = MultiTypeParcelCreator(11)
    }
}
