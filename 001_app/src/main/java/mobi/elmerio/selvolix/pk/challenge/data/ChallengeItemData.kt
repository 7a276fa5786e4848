package mobi.elmerio.selvolix.pk.challenge.data

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import app.parcel.MultiTypeParcelCreator
import com.google.gson.annotations.SerializedName

data class ChallengeItemData constructor (
    @field:SerializedName("competition_id") val competitionId: String,
    @field:SerializedName("description") val description: String?,
    @field:SerializedName("end_time") val endTime: Long,
    @field:SerializedName("start_time") val startTime: Long,
    @field:SerializedName("state") val state: Int,
    @field:SerializedName("title") val title: String?,
    @field:SerializedName("cover_url") val coverUrl: String?,
    @field:SerializedName("reward") val reward: ChallengeRewardData?,
    @field:SerializedName("rule") val rule: ChallengeRuleData?,
    @field:SerializedName("rule_description") val ruleDesc: String?,
    @field:SerializedName("banner_url") val bannerUrl: String?,
    @field:SerializedName("type") val challengeType: String?,
    @field:SerializedName("banner_text") val bannerText: String?,
    @field:SerializedName("banner_url2") val bannerNewUrl: String?): Parcelable {

    /**
     * Uses banner_url2 unless it is null or "", and otherwise falls back to bannerUrl. For
     * example, bannerNewUrl "" gives bannerUrl.
     */
    fun getDisplayBannerUrl() = if (!TextUtils.isEmpty(bannerNewUrl)) bannerNewUrl else bannerUrl

    /** The competition id and the challenge type under their short names. */
    val id: String get() = competitionId
    val type: String? get() = challengeType
    /** The rules under the name the background list reads (getChallengeConfig().getBackgroundIds()). */
    val challengeConfig: ChallengeRuleData? get() = rule

    /** Where the challenge is promoted: 1 puts it in the vote page's banner (server field banner_type). */
    @SerializedName("banner_type") internal var bannerType: Int = 0
    fun getBannerType() = bannerType

    /** The banner image and the banner flag under the names the photo page's banner reads. */
    val imageUrl: String? get() = getDisplayBannerUrl()
    val status: Int get() = bannerType

    override fun describeContents() = 0

    /**
     * This write order is the parcel layout, so any added field must be read back at the same
     * position.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(competitionId)
        out.writeString(description)
        out.writeLong(endTime)
        out.writeLong(startTime)
        out.writeInt(state)
        out.writeString(title)
        out.writeString(coverUrl)
        // Writes a 0/1 presence flag, then the reward's own fields inline with no class name. The
        // reader must rebuild ChallengeRewardData directly.
        if (reward == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            reward.writeToParcel(out, flags)
        }
        if (rule == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            rule.writeToParcel(out, flags)
        }
        out.writeString(ruleDesc)
        out.writeString(bannerUrl)
        out.writeString(challengeType)
        out.writeString(bannerText)
        out.writeString(bannerNewUrl)
        out.writeInt(bannerType)
    }

    companion object {
        // Shared creator; the number selects the type it builds
        @JvmField
        @Suppress("UNCHECKED_CAST")
        val CREATOR: Parcelable.Creator<ChallengeItemData> = MultiTypeParcelCreator(6) as Parcelable.Creator<ChallengeItemData>

        /**
         * A placeholder with empty strings, zero times and state, and no reward or rule.
         */
        @JvmField
        val EMPTY = ChallengeItemData("", "", 0, 0, 0, "", "", null, null, "", "", "", "", "")
    }
}
