/*
 * Holds one two-sided vote battle between work A and work B, with fields mapped to JSON keys
 * through Gson annotations and passed around as a Parcelable. A random swap flag, fixed when the
 * object is built, decides which stored side the own-side getters read and which side the opponent
 * getters read. Callers therefore work in left and right terms, while markVoted and the stored
 * counts stay in A and B terms. For the "topic" and "pgc" types, names and portraits come from two
 * official accounts that are picked lazily and kept different where possible. writeToParcel writes
 * everything, including the picked accounts and the flags, in one fixed order.
 */
package mobi.elmerio.selvolix.pk.vote

import android.os.Parcel
import android.os.Parcelable
import app.parcel.MultiTypeParcelCreator
import app.util4.DataUtils
import accounts.BannerAdHelper
import com.google.gson.annotations.SerializedName
import kotlin.random.Random

data class VoteItemData(
    @SerializedName("battle_id")
    val battleId: String,
    @SerializedName("belong")
    val belong: String?,
    @SerializedName("works_a")
    private val worksA: String?,
    @SerializedName("works_b")
    private val worksB: String?,
    @SerializedName("works_url_a")
    private val worksUrlA: String?,
    @SerializedName("works_url_b")
    private val worksUrlB: String?,
    @SerializedName("author_a")
    private val authorA: String?,
    @SerializedName("author_b")
    private val authorB: String?,
    @SerializedName("author_name_a")
    private val authorNameA: String?,
    @SerializedName("author_name_b")
    private val authorNameB: String?,
    @SerializedName("author_portrait_a")
    private val portraitA: String?,
    @SerializedName("author_portrait_b")
    private val portraitB: String?,
    @SerializedName("votes_a")
    private var votesA: Int,
    @SerializedName("votes_b")
    private var votesB: Int,

    @SerializedName("title")
    val title: String?,
    @SerializedName("question")
    val question: String?,
    @SerializedName("type")
    val type: String?,

    var voteWork: Int,
    private var leftOfficialAccount: OfficialAccount?,
    private var rightOfficialAccount: OfficialAccount?
) : Parcelable {

    var hasLeftSeen = false
    var hasRightSeen = false

    var votedA = false
    var votedB = false

    /**
     * True only after markVoted has matched both worksA and worksB, in either order.
     */
    val isBothVoted : Boolean
        get() = votedA && votedB

    /**
     * Compares against the unswapped A and B ids, so the result does not depend on swap. An id
     * that matches neither side changes nothing, and when worksA equals worksB only votedA is set.
     */
    fun markVoted(workId: String) {
        if (workId == worksA) votedA = true
        else if (workId == worksB) votedB = true
    }

    /**
     * Here left means the displayed side. With swap false a left vote raises votesA, and with swap
     * true it raises votesB, which mirrors getVotes and getOpponentVotes.
     */
    fun addVote(left: Boolean) {
        if (left) {
            if (!swap) votesA++
            else votesB++
        } else {
            if (!swap) votesB++
            else votesA++
        }
    }

    // Picks a random official account, different from the right one when that is already set.
    fun getLeftOfficialAccount(): OfficialAccount {
        // The account is picked only once and then kept, and it is also parceled, so repeated
        // calls return the same account.
        if (leftOfficialAccount == null) {
            if(rightOfficialAccount != null) {
                val array = BannerAdHelper.officialAccounts
                leftOfficialAccount =
                    array.asList().minus(rightOfficialAccount).randomOrNull(Random)
                if(leftOfficialAccount == null) leftOfficialAccount = array[0]
            } else {
                // If officialAccounts is empty, the field stays null here and the !! below throws.
                leftOfficialAccount =
                    BannerAdHelper.officialAccounts.asList().randomOrNull(Random)
            }
        }

        return leftOfficialAccount!!
    }

    // Picks a random official account, different from the left one when that is already set.
    fun getRightOfficialAccount(): OfficialAccount {
        if (rightOfficialAccount == null) {
            if(leftOfficialAccount != null) {
                val array = BannerAdHelper.officialAccounts
                rightOfficialAccount =
                    array.asList().minus(leftOfficialAccount).randomOrNull(Random)
                if(rightOfficialAccount == null) rightOfficialAccount = array[0]
            } else {
                rightOfficialAccount =
                    BannerAdHelper.officialAccounts.asList().randomOrNull(Random)
            }
        }

        return rightOfficialAccount!!
    }

    /**
     * For "topic" and "pgc" the left official account replaces the author. Otherwise the own-side
     * name is chosen by swap, with null returned as "".
     */
    fun getAuthorName() = if (type == "topic" || type == "pgc") getLeftOfficialAccount().name else if (!swap) authorNameA ?: "" else authorNameB ?: ""

    fun getPortrait() = if (type == "topic" || type == "pgc") getLeftOfficialAccount().portrait else if (!swap) portraitA ?: "" else portraitB ?: ""

    fun getVotes() = if (!swap) votesA else votesB

    fun getWorks() = if (!swap) worksA else worksB
    /**
     * JvmName renames the property getter, because its default JVM name getWorks would clash with
     * the getWorks function above.
     */
    val works: String? @JvmName("worksValue") get() = getWorks()
    val opponentWorks: String? @JvmName("opponentWorksValue") get() = getOpponentWorks()

    fun getWorksUrl() = (if (!swap) worksUrlA else worksUrlB) ?: ""

    /**
     * Mirrors getAuthorName: it uses the right official account for "topic" and "pgc", and
     * otherwise the author name that the own side does not use.
     */
    fun getOpponentName() = if (type == "topic" || type == "pgc") getRightOfficialAccount().name else if (!swap) authorNameB ?: "" else authorNameA ?: ""

    fun getOpponentPortrait() = if (type == "topic" || type == "pgc") getRightOfficialAccount().portrait else if (!swap) portraitB ?: "" else portraitA ?: ""

    fun getOpponentVotes() = if (!swap) votesB else votesA

    fun getOpponentWorks() = if (!swap) worksB else worksA

    fun getOpponentWorksUrl() = (if (!swap) worksUrlB else worksUrlA) ?: ""

    // Randomly decides whether work B is shown as the own side instead of work A.
    var swap = DataUtils.roundToInt(Math.random()) == 1

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(battleId)
        parcel.writeString(belong)
        parcel.writeString(worksA)
        parcel.writeString(worksB)
        parcel.writeString(worksUrlA)
        parcel.writeString(worksUrlB)
        parcel.writeString(authorA)
        parcel.writeString(authorB)
        parcel.writeString(authorNameA)
        parcel.writeString(authorNameB)
        parcel.writeString(portraitA)
        parcel.writeString(portraitB)
        parcel.writeInt(votesA)
        parcel.writeInt(votesB)
        parcel.writeString(title)
        parcel.writeString(question)
        parcel.writeString(type)
        parcel.writeInt(voteWork)
        // Each account is preceded by a 1 or 0 marker, so the reader knows whether account data
        // follows.
        val left = leftOfficialAccount
        if (left == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            left.writeToParcel(parcel, flags)
        }
        val right = rightOfficialAccount
        if (right == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            right.writeToParcel(parcel, flags)
        }
        // The booleans are written as 1 or 0 ints after the accounts, and a reader must consume
        // every value in exactly this order.
        parcel.writeInt(if (swap) 1 else 0)
        parcel.writeInt(if (votedA) 1 else 0)
        parcel.writeInt(if (votedB) 1 else 0)
        parcel.writeInt(if (hasLeftSeen) 1 else 0)
    }

    override fun describeContents(): Int {
        // No file descriptors are written, so no content flags are reported.
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = MultiTypeParcelCreator(28)
    }

}
