/*
 * Rebuilds parcel data into one of thirty model types through a single Parcelable.Creator, where
 * the index given to the constructor picks the type. newArray and createFromParcel switch on the
 * same index, so 0 means WorkStateInfo in both, and any index not matched, above 28 or negative,
 * falls to VoteRequestData. Each createFromParcel branch reads fields in a fixed order that must
 * match the order in which that type's data was written. An optional nested object is preceded by
 * an int flag, and a list by a flag, a count, or both. Nested records are read through those
 * types' CREATOR objects or parcelableCreator, so some branches rely on layouts kept elsewhere.
 */
package app.parcel

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.facebook.ads.internal.util.parcelable.WrappedParcelable
import com.google.android.gms.common.internal.safeparcel.SafeParcelReader
import com.google.firebase.messaging.RemoteMessage
import mobi.elmerio.selvolix.linkreward.LinkRewardInfo
import kotlinx.parcelize.parcelableCreator
import mobi.elmerio.selvolix.linkreward.RequestRewardInfo
import mobi.elmerio.selvolix.linkreward.ResponseRewardInfo
import mobi.elmerio.selvolix.network.pk.LoginInfo
import mobi.elmerio.selvolix.network.pk.TopicVotePushInfo
import mobi.elmerio.selvolix.photoeditor.photoedit.data.WorkStateInfo
import mobi.elmerio.selvolix.pk.challenge.data.ActiveChallengeInfo
import mobi.elmerio.selvolix.pk.challenge.data.BattleItemData
import mobi.elmerio.selvolix.pk.challenge.data.ChallengeItemData
import mobi.elmerio.selvolix.pk.challenge.data.ChallengeRankItemData
import mobi.elmerio.selvolix.pk.challenge.data.ChallengeRewardClothesItemData
import mobi.elmerio.selvolix.pk.challenge.data.ChallengeRewardData
import mobi.elmerio.selvolix.pk.challenge.data.ChallengeRewardRoundData
import mobi.elmerio.selvolix.pk.challenge.data.ChallengeRuleData
import mobi.elmerio.selvolix.pk.challenge.data.CommonResultData
import mobi.elmerio.selvolix.pk.challenge.data.EndedChallengeInfo
import mobi.elmerio.selvolix.pk.challenge.data.EndedChallengeItemData
import mobi.elmerio.selvolix.pk.challenge.data.MessageTokenData
import mobi.elmerio.selvolix.pk.challenge.data.SubmitChallengeInfo
import mobi.elmerio.selvolix.pk.challenge.data.WorkDetailData
import mobi.elmerio.selvolix.pk.challenge.data.WorkItemData
import mobi.elmerio.selvolix.pk.challenge.data.WorkValidateInfo
import mobi.elmerio.selvolix.pk.challenge.data.WorksResultData
import mobi.elmerio.selvolix.pk.vote.OfficialAccount
import mobi.elmerio.selvolix.pk.vote.ReportRequestData
import mobi.elmerio.selvolix.pk.vote.VoteItemData
import mobi.elmerio.selvolix.pk.vote.VoteRequestData
import mobi.elmerio.libmoji.data.sticker.data.StickerItemInfo

/**
 * Parcelable creator shared by several types; [index] selects the type it reads.
 */
class MultiTypeParcelCreator(val index: Int) : Parcelable.Creator<Any> {

    /**
     * Each branch builds a typed array of nulls, and the whole when is cast to Array<Any?>, so the
     * unchecked-cast warning is suppressed. At runtime the array keeps its specific component
     * type: index 5 with size 3 gives three nulls in an array typed as BattleItemData.
     */
    @Suppress("UNCHECKED_CAST")
    override fun newArray(size: Int): Array<Any?> {
        return when(index) {
            0 ->
                arrayOfNulls<WorkStateInfo>(size)
            1 ->
                arrayOfNulls<LinkRewardInfo>(size)
            2 ->
                arrayOfNulls<RequestRewardInfo>(size)
            3 ->
                arrayOfNulls<ResponseRewardInfo>(size)
            4 ->
                arrayOfNulls<ActiveChallengeInfo>(size)
            5 ->
                arrayOfNulls<BattleItemData>(size)
            6 ->
                arrayOfNulls<ChallengeItemData>(size)
            7 ->
                arrayOfNulls<ChallengeRankItemData>(size)
            8 ->
                arrayOfNulls<ChallengeRewardClothesItemData>(size)
            9 ->
                arrayOfNulls<ChallengeRewardData>(size)
            10 ->
                arrayOfNulls<ChallengeRewardRoundData>(size)
            11 ->
                arrayOfNulls<ChallengeRuleData>(size)
            12 ->
                arrayOfNulls<CommonResultData>(size)
            13 ->
                arrayOfNulls<EndedChallengeInfo>(size)
            14 ->
                arrayOfNulls<EndedChallengeItemData>(size)
            15 ->
                arrayOfNulls<MessageTokenData>(size)
            16 ->
                arrayOfNulls<SubmitChallengeInfo>(size)
            17 ->
                arrayOfNulls<WorkDetailData>(size)
            18 ->
                arrayOfNulls<WorkItemData>(size)
            19 ->
                arrayOfNulls<WorkValidateInfo>(size)
            20 ->
                arrayOfNulls<WorksResultData>(size)
            21 ->
                arrayOfNulls<LoginInfo>(size)
            22 ->
                arrayOfNulls<TopicVotePushInfo>(size)
            23 ->
                arrayOfNulls<StickerItemInfo>(size)
            24 ->
                arrayOfNulls<WrappedParcelable>(size)
            25 ->
                arrayOfNulls<RemoteMessage>(size)
            26 ->
                arrayOfNulls<OfficialAccount>(size)
            27->
                arrayOfNulls<ReportRequestData>(size)
            // Index 28 and the fallback below must stay aligned with createFromParcel, where any
            // index outside 0..28 also reads VoteRequestData.
            28 ->
                arrayOfNulls<VoteItemData>(size)
            else ->
                arrayOfNulls<VoteRequestData>(size)
        } as Array<Any?>
    }

    /**
     * Reads from the parcel's current position. Each branch must consume exactly the data its type
     * occupies, so that a caller reading consecutive or nested objects continues at the right
     * offset. A null source throws NullPointerException at the first !! in every branch except 23
     * and 24, which pass source directly to a constructor.
     */
    override fun createFromParcel(source: Parcel?): Any {
        return when(index) {
            0 -> {
                // Layout is two strings, then six booleans, each stored as an int where any
                // nonzero value means true.
                WorkStateInfo(
                    source!!.readString(),
                    source!!.readString(),
                    source!!.readInt() != 0,
                    source!!.readInt() != 0,
                    source!!.readInt() != 0,
                    source!!.readInt() != 0,
                    source!!.readInt() != 0,
                    source!!.readInt() != 0
                )
            }
            // The three strings come before the int in the parcel, in constructor order.
            1 -> {
                // After the first !!, the compiler smart-casts source to non-null, so the later
                // reads in this branch need no assertion.
                val first = source!!.readString()
                val second = source.readString()
                val third = source.readString()
                // The !! on each string makes a null in any of the three string slots throw
                // instead of producing a LinkRewardInfo.
                LinkRewardInfo(
                    first!!,
                    second!!,
                    third!!,
                    source.readInt()
                )
            }
            2 -> {
                RequestRewardInfo(
                    source!!.readString(),
                    source!!.readString(),
                    source!!.readString(),
                    source!!.readString()
                )
            }
            3 -> {
                // Layout is an int id, a string url, then an int flag. Only when the flag is
                // nonzero do a count and that many LinkRewardInfo records follow.
                val responseRewardId = source!!.readInt()
                val responseRewardUrl = source!!.readString()

                val hasRewards = source.readInt() != 0
                // A zero flag gives null rewards, which differs from a present list with count 0.
                // In the second case, flag 1 followed by count 0 gives an empty list.
                val rewards = if (hasRewards) {
                    val rewardsSize = source.readInt()
                    val list = ArrayList<LinkRewardInfo>(rewardsSize)
                    // 0..(rewardsSize - 1) is empty for a count of 0, so no records are read. A
                    // count of 3 reads three records into positions 0, 1 and 2. A negative count
                    // makes the ArrayList constructor above throw IllegalArgumentException.
                    for (i in 0..(rewardsSize - 1)) {
                        list.add(i, parcelableCreator<LinkRewardInfo>().createFromParcel(source!!))
                    }
                    list
                } else {
                    null
                }
                ResponseRewardInfo(responseRewardId, responseRewardUrl, rewards)
            }
            4 -> {
                // There is no presence flag here: the count is always read, so ActiveChallengeInfo
                // always gets a list, which is empty when the count is 0.
                val size = source!!.readInt()
                val datas = ArrayList<ChallengeItemData>(size)
                for (i in 0..(size - 1)) {
                    datas.add(i, ChallengeItemData.CREATOR.createFromParcel(source!!))
                }
                ActiveChallengeInfo(datas)
            }
            5 -> {
                // The two nullable ints use a flag-then-value encoding. Parcel ints 1, 7 yield 7.
                // A single 0 yields null, and no value int follows, so the next read moves on to
                // the next argument.
                BattleItemData(
                    source!!.readString(),
                    source!!.readString(),
                    if (source!!.readInt() == 0) {
                        null
                    } else {
                        source?.readInt()
                    },
                    if (source!!.readInt() == 0) {
                        null
                    } else {
                        source?.readInt()
                    },
                    source.readInt(),
                    source.readString(),
                    source.readString()
                )
            }
            6 -> {
                // Layout is two strings, two longs, an int, two strings, two optional nested
                // objects each behind a flag, and five strings. bannerType is read last and
                // assigned in apply, so it must be the final int written for this type.
                ChallengeItemData(
                    source!!.readString(),
                    source!!.readString(),
                    source!!.readLong(),
                    source!!.readLong(),
                    source!!.readInt(),
                    source.readString(),
                    source.readString(),
                    if (source!!.readInt() == 0) {
                        null
                    } else {
                        // The cast narrows the creator's result to the constructor's parameter
                        // type. The flag has already been consumed by the condition above.
                        source?.let { (ChallengeRewardData.CREATOR.createFromParcel(it) as ChallengeRewardData) }
                    },
                    if (source!!.readInt() == 0) {
                        null
                    } else {
                        source?.let { (ChallengeRuleData.CREATOR.createFromParcel(it) as ChallengeRuleData) }
                    },
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString()
                ).apply { bannerType = source.readInt() }
            }
            7 -> {
                // Layout is five strings in constructor order.
                ChallengeRankItemData(
                    source!!.readString(),
                    source!!.readString(),
                    source!!.readString(),
                    source!!.readString(),
                    source!!.readString()
                )
            }
            8 -> {
                // Layout is two strings followed by an int.
                ChallengeRewardClothesItemData(
                    source!!.readString(),
                    source!!.readString(),
                    source!!.readInt()
                )
            }
            9 -> {
                // Layout is seven optional reward rounds, each preceded by its own flag, with
                // round data placed right after a nonzero flag. For example, flag 1, round, five 0
                // flags, then flag 1 and a round fills only the first and seventh slots.
                ChallengeRewardData(
                    if (source!!.readInt() == 0) {
                        null
                    } else {
                        source?.let { (ChallengeRewardRoundData.CREATOR.createFromParcel(it) as ChallengeRewardRoundData) }
                    },
                    if (source!!.readInt() == 0) {
                        null
                    } else {
                        source?.let { (ChallengeRewardRoundData.CREATOR.createFromParcel(it) as ChallengeRewardRoundData) }
                    },
                    if (source!!.readInt() == 0) {
                        null
                    } else {
                        source?.let { (ChallengeRewardRoundData.CREATOR.createFromParcel(it) as ChallengeRewardRoundData) }
                    },
                    if (source!!.readInt() == 0) {
                        null
                    } else {
                        source?.let { (ChallengeRewardRoundData.CREATOR.createFromParcel(it) as ChallengeRewardRoundData) }
                    },
                    if (source!!.readInt() == 0) {
                        null
                    } else {
                        source?.let { (ChallengeRewardRoundData.CREATOR.createFromParcel(it) as ChallengeRewardRoundData) }
                    },
                    if (source!!.readInt() == 0) {
                        null
                    } else {
                        source?.let { (ChallengeRewardRoundData.CREATOR.createFromParcel(it) as ChallengeRewardRoundData) }
                    },
                    if (source!!.readInt() == 0) {
                        null
                    } else {
                        source?.let { (ChallengeRewardRoundData.CREATOR.createFromParcel(it) as ChallengeRewardRoundData) }
                    }
                )
            }
            10 -> {
                // This local named index shadows the class property for the rest of the branch, so
                // any use of index here means the value read from the parcel.
                val index = source!!.readInt()
                val count = source.readInt()

                // The clothes list follows the same flag, count, records pattern as the rewards in
                // branch 3.
                val hasClothes = source.readInt() != 0
                val clothes = if (hasClothes) {
                    val clothesSize = source.readInt()
                    val list = ArrayList<ChallengeRewardClothesItemData>(clothesSize)
                    for (i in 0..(clothesSize - 1)) {
                        list.add(i, ChallengeRewardClothesItemData.CREATOR.createFromParcel(source))
                    }
                    list
                } else {
                    null
                }

                // Parcel order and constructor order differ: the list is read last but passed
                // first.
                ChallengeRewardRoundData(clothes, index, count)
            }
            11 -> {
                // Four string lists are interleaved with four strings. createStringArrayList reads
                // a count and then that many strings, and returns null when the count is -1.
                ChallengeRuleData(
                    source!!.createStringArrayList(),
                    source!!.readString(),
                    source!!.readString(),
                    source!!.readString(),
                    source!!.createStringArrayList(),
                    source!!.readString(),
                    source!!.createStringArrayList(),
                    source!!.createStringArrayList()
                )
            }
            12 -> {
                // Layout is an int followed by a string.
                CommonResultData(
                    source!!.readInt(),
                    source!!.readString()
                )
            }
            13 -> {
                // Like branch 4, this list has no flag: a count is always present, and a count of
                // 0 yields an empty list.
                val size = source!!.readInt()
                val datas = ArrayList<EndedChallengeItemData>(size)
                for (i in 0..(size-1)) {
                    datas.add(i, (EndedChallengeItemData.CREATOR.createFromParcel(source) as EndedChallengeItemData))
                }

                EndedChallengeInfo(datas)
            }
            14 -> {
                // The last argument is an optional rank list. A flag is read first, and the count
                // and records follow only when the flag is nonzero.
                EndedChallengeItemData(
                    source!!.readString(),
                    source!!.readString(),
                    source!!.readLong(),
                    source!!.readLong(),
                    source!!.readInt(),
                    source.readString(),
                    source.let {
                        val hasDatas = it!!.readInt() != 0

                        if (hasDatas) {
                            val size = it.readInt()
                            val datas = ArrayList<ChallengeRankItemData>(size)
                            for (i in 0..(size - 1)) {
                                datas.add(i, ChallengeRankItemData.CREATOR.createFromParcel(it))
                            }

                            datas
                        } else {
                            null
                        }
                    }
                )
            }
            15 -> {
                // Layout is two strings followed by an int.
                MessageTokenData(
                    source!!.readString(),
                    source!!.readString(),
                    source!!.readInt()
                )
            }
            16 -> {
                // Layout is three strings, then a boolean stored as an int.
                SubmitChallengeInfo(
                    source!!.readString(),
                    source!!.readString(),
                    source!!.readString(),
                    source!!.readInt() != 0
                )
            }
            17 -> {
                // Parcel order is two ids, a counted battle list with no flag, the result string,
                // a reason int, a model url, an optional reward behind a flag, then one more
                // string and a boolean.
                val workId = source!!.readString()
                val submitId = source!!.readString()

                val battleCount = source.readInt()
                val battles = ArrayList<BattleItemData>(battleCount)
                for (i in 0..(battleCount - 1)) {
                    battles.add(i, BattleItemData.CREATOR.createFromParcel(source))
                }

                val result = source.readString()
                val resultReason = source.readInt()
                val modelUrl = source.readString()

                val hasReward = source.readInt() != 0
                // With a zero flag, no reward data follows, so the next read is already the
                // trailing string.
                val reward = if (hasReward) {
                    (ChallengeRewardData.CREATOR.createFromParcel(source) as ChallengeRewardData)
                } else {
                    null
                }

                // Arguments are evaluated left to right, so the two reads inside this call happen
                // after the reward has been consumed, matching the parcel order.
                WorkDetailData(
                    workId, submitId,
                    battles,
                    result, resultReason, modelUrl,
                    reward,
                    source.readString(),
                    source.readInt() != 0
                )
            }
            18 -> {
                // Layout is four strings, an int, three strings and a final int.
                WorkItemData(
                    source!!.readString(),
                    source!!.readString(),
                    source!!.readString(),
                    source!!.readString(),
                    source!!.readInt(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readInt()
                )
            }
            19 -> {
                // Layout is a string followed by an int.
                WorkValidateInfo(
                    source!!.readString(),
                    source!!.readInt()
                )
            }
            20 -> {
                // The trailing int passed to WorksResultData is read after all the items, so in
                // the parcel it follows the list.
                val size = source!!.readInt()
                val infos = ArrayList<WorkItemData>(size)
                for (i in 0..(size-1)) {
                    infos.add(i, WorkItemData.CREATOR.createFromParcel(source))
                }

                WorksResultData(infos, source.readInt())
            }
            21 -> {
                // Layout is two strings.
                LoginInfo(
                    source!!.readString(),
                    source.readString()
                )
            }
            22 -> {
                // Layout is a count of VoteItemData records with no flag, then an int and four
                // strings.
                val size = source!!.readInt()
                val infos = ArrayList<VoteItemData>(size)
                for (i in 0..(size-1)) {
                    infos.add(i, (VoteItemData.CREATOR.createFromParcel(source) as VoteItemData))
                }

                TopicVotePushInfo(
                        infos,
                        source.readInt(), source.readString(),
                        source.readString(), source.readString(), source.readString()
                )
            }
            23 -> {
                // This branch and the next hand the parcel to a constructor that takes a Parcel.
                // Their layout is defined by those classes, and source goes in without a null
                // assertion.
                StickerItemInfo(source)
            }
            24 -> {
                WrappedParcelable(source)
            }
            25 -> {
                // Safe-parcel layout: only field 2 (the message bundle) is read
                val objectEnd = SafeParcelReader.validateObjectHeader(source!!)
                var bundle: Bundle? = null
                while (source.dataPosition() < objectEnd) {
                    val header = SafeParcelReader.readHeader(source)
                    // Any field whose id is not 2 is skipped using the size in its header, so the
                    // read position stays aligned for the next header.
                    if (SafeParcelReader.getFieldId(header) != 2) {
                        SafeParcelReader.skipUnknownField(source, header)
                        continue
                    }
                    // If field 2 appears more than once, the last bundle read replaces the earlier
                    // ones.
                    bundle = SafeParcelReader.createBundle(source, header)
                }
                // Checks that reading stopped exactly at objectEnd before the message is built.
                SafeParcelReader.ensureAtEnd(source, objectEnd)
                // Field 2 (the bundle) must appear; without it the message can't be built.
                RemoteMessage(bundle!!)
            }
            26 -> {
                // Both strings are asserted non-null, so a null in either slot throws instead of
                // producing an OfficialAccount.
                OfficialAccount(
                        source!!.readString()!!,
                        source.readString()!!
                )
            }
            27 -> {
                // Layout is two strings.
                ReportRequestData(
                    source!!.readString(),
                    source.readString()
                )
            }
            28 -> {
                // Layout is twelve strings, two ints, three strings and an int, then two optional
                // OfficialAccount objects each behind a flag. Four booleans follow and are
                // assigned in apply after construction.
                VoteItemData(
                    source!!.readString(), source.readString(),
                    source.readString(), source.readString(), source.readString(),
                    source.readString(), source.readString(),
                    source.readString(), source.readString(),
                    source.readString(), source.readString(), source.readString(),
                    source.readInt(), source.readInt(),
                    source.readString(), source.readString(), source.readString(),
                    source.readInt(),
                    if (source!!.readInt() == 0) {
                        null
                    } else {
                        source?.let { parcelableCreator<OfficialAccount>().createFromParcel(it) }
                    },
                    if (source!!.readInt() == 0) {
                        null
                    } else {
                        source?.let { parcelableCreator<OfficialAccount>().createFromParcel(it) }
                    }).apply {
                    // These four reads must stay last and in this order. Each treats any nonzero
                    // int, such as 2, as true.
                    swap = source.readInt() != 0
                    votedA = source.readInt() != 0
                    votedB = source.readInt() != 0
                    hasLeftSeen = source.readInt() != 0
                }
            }
            else -> {
                // Reached for index 29 and for every index not listed above. Layout is two strings
                // followed by an int.
                VoteRequestData(
                    source!!.readString(), source.readString(),
                    source.readInt()
                )
            }
        }
    }
}
