/*
 * Binds each reward round row by setting its title, collecting reward binders in a fixed order and
 * handing them to three slot views. Score rewards come first, then VIP rewards, then one entry for
 * each claimable clothes item whose info resolves through rankLabels. bindRewardRow invokes each
 * collected entry as a function of an icon and a label, so every entry must be callable that way,
 * and slots past the list size are hidden.
 */
package app.challenge.adapter

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import app.coin.price.CoinViewModel
import app.dailybonus.GiftListAdapter
import app.dailybonus.ItemViewHolder
import torlelia.DiamondPurchaseHandler
import challenge.photo.ChallengePhotoUtils
import mobi.elmerio.selvolix.pk.challenge.data.ChallengeRewardClothesItemData
import mobi.elmerio.selvolix.pk.challenge.data.ChallengeRewardRoundData

/**
 * Adapter for challenge reward rounds.
 * Each row shows a round title and up to 3 reward slots.
 */
class ChallengeRewardAdapter(
    layoutResId: Int,
    items: Collection<Any?>? = null,
    rankLabelResId: Int = 0
) : GiftListAdapter(layoutResId, items, rankLabelResId) {

    /**
     * Passed to findClothesInfo for every clothes reward; a change takes effect at the next bind.
     */
    var rankLabels: Map<*, *>? = null

    override fun onBindItemHolder(holder: ItemViewHolder, position: Int) {
        val round = items[position] as ChallengeRewardRoundData
        holder.containerView.findViewById<AppCompatTextView>(2131363795).setText(round.title)

        val rewards = ArrayList<Any?>()

        val scoreReward = round.scoreReward
        // A score reward is added only when it is positive and prices are not free.
        if (scoreReward > 0 && !CoinViewModel.getInstance().isPriceFree()) {
            rewards.add(ScoreImageBinder(this, scoreReward))
        }

        val vipReward = round.vipReward
        // A VIP reward is skipped while VIP is already active.
        if (vipReward > 0 && !CoinViewModel.getInstance().isVipActive) {
            rewards.add(PlaceholderBinder(vipReward))
        }

        // A null clothes list counts as empty; clothes that are not claimable, or whose info is
        // not found, add no entry.
        val clothesDataList: List<ChallengeRewardClothesItemData> = round.clothesList ?: emptyList()
        val claimableClothes = clothesDataList.filter { ChallengePhotoUtils.isRewardClaimable(it) }

        for (clothesItem in claimableClothes) {
            val clothesInfo = ChallengePhotoUtils.findClothesInfo(
                clothesItem.clothesId, clothesItem.clothesType, rankLabels
            )
            if (clothesInfo != null) {
                rewards.add(DiamondPurchaseHandler(2, clothesInfo, clothesItem))
            }
        }

        // bind up to 3 slots
        bindRewardRow(holder, rewards, 0)
        // Only indices 0 to 2 are ever bound, so with five rewards collected, entries 3 and 4 are
        // not shown.
        bindRewardRow(holder, rewards, 1)
        bindRewardRow(holder, rewards, 2)
    }

    companion object {
        @JvmStatic
        fun bindRewardRow(
            holder: ItemViewHolder,
            rewards: ArrayList<Any?>,
            slot: Int
        ) {
            val containerView = holder.containerView
            val slot0Label = containerView.findViewById<AppCompatTextView>(2131363905)
            val slot1Label = containerView.findViewById<AppCompatTextView>(2131363906)
            val slot2Label = containerView.findViewById<AppCompatTextView>(2131363907)
            val slot1Badge = containerView.findViewById<AppCompatImageView>(2131362827)
            val slot2Badge = containerView.findViewById<AppCompatImageView>(2131362828)
            val slot0Icon = containerView.findViewById<AppCompatImageView>(2131362874)
            val slot1Icon = containerView.findViewById<AppCompatImageView>(2131362875)
            val slot2Icon = containerView.findViewById<AppCompatImageView>(2131362876)

            // badge, icon and label of the requested slot; the first slot has no badge
            val slotInfo: Triple<AppCompatImageView?, AppCompatImageView, AppCompatTextView>? = when (slot) {
                0 -> Triple(null, slot0Icon, slot0Label)
                1 -> Triple(slot1Badge, slot1Icon, slot1Label)
                2 -> Triple(slot2Badge, slot2Icon, slot2Label)
                else -> null
            }
            // A slot outside 0 to 2 returns without touching any view.
            if (slotInfo == null) return

            val badge: View? = slotInfo.first
            val icon: ImageView = slotInfo.second
            val label: TextView = slotInfo.third
            // With two rewards, slots 0 and 1 are shown and slot 2 goes GONE along with its badge,
            // so the row collapses instead of leaving a blank gap.
            if (rewards.size > slot) {
                badge?.visibility = View.VISIBLE
                icon.visibility = View.VISIBLE
                label.visibility = View.VISIBLE
                @Suppress("UNCHECKED_CAST")
                val rewardFn = rewards[slot] as (ImageView, TextView) -> Any?
                rewardFn.invoke(icon, label)
            } else {
                badge?.visibility = View.GONE
                icon.visibility = View.GONE
                label.visibility = View.GONE
            }
        }
    }
}
