/*
 * Shows the details page of one challenge: its title, a reward list and its rule descriptions.
 * onCreate reads the item from the arguments and, when it is present, asks EditorViewHolder to
 * fetch an image with a MultiCallback. onCreateView inflates and binds the views, and
 * onActivityCreated then fills them. It also maps the view lifecycle's resume and pause onto the
 * base class's hidden-state handling.
 */
package app.challenge

import mobi.elmerio.selvolix.R
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatTextView
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.ui2.BaseFragment
import app.challenge.adapter.ChallengeRewardAdapter
import app.clothes.ui2.MultiCallback
import app.coin.price.CoinViewModel
import app.privario.EditorViewHolder
import challenge.photo.isEditing
import mobi.elmerio.selvolix.pk.challenge.data.ChallengeItemData
import mobi.elmerio.selvolix.pk.challenge.utils.RuleDescItemView

class ChallengeDescFragment: BaseFragment() {

    var challengeItem: ChallengeItemData? = null
    var titleView: AppCompatTextView? = null
    var placeholderView: AppCompatTextView? = null
    var descRecycler: RecyclerView? = null
    var ruleLayout: LinearLayout? = null
    /**
     * Built with the whole-page item layout; the init block gives it an empty rank label map.
     */
    val adapter = ChallengeRewardAdapter(R.layout.challenge_detail_item_in_whole_page)

    init {
        adapter.rankLabels = emptyMap<Any?, Any?>()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        challengeItem = arguments?.getParcelable<ChallengeItemData>("active_challenge_item")
        // No fetch is made when the arguments carry no challenge item.
        challengeItem?.also {
            EditorViewHolder.getInstance().fetchImage(
                    EditorViewHolder.getInstance().getCurrentAvatarInfo().isEditing,
                    MultiCallback(7, this, it))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.layout_challenge_detail, container, false)
        titleView = view.findViewById(R.id.title)
        placeholderView = view.findViewById(R.id.placeholder)
        descRecycler = view.findViewById(R.id.reward_list)
        ruleLayout = view.findViewById(R.id.rule_layout)
        return view
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        titleView?.apply {
            text = challengeItem?.title
        }
        // The reward list is attached when the challenge has no type or VIP is not active; a typed
        // challenge with active VIP hides both the placeholder and the list.
        if (challengeItem?.challengeType.isNullOrEmpty() || !CoinViewModel.getInstance().isVipActive) {
            descRecycler?.apply {
                adapter = this@ChallengeDescFragment.adapter
            }
        } else {
            placeholderView?.visibility = View.GONE
            descRecycler?.visibility = View.GONE
        }

        val ruleDescs = challengeItem?.rule?.getAllDescriptions()
        if (!ruleDescs.isNullOrEmpty()) {
            for (ruleDesc in ruleDescs) {
                if (!TextUtils.isEmpty(ruleDesc)) {
                    // The style argument is 1 here, where the confirm dialog passes 0 for the same
                    // rule texts; empty texts are skipped.
                    val ruleDescItem = RuleDescItemView(requireContext(), ruleDesc, 1)
                    ruleLayout?.addView(ruleDescItem)
                }
            }
        }

        // Forward page visibility to the base class as hidden changes
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            // Calls the BaseFragment version directly; resume reports the page as shown (false),
            // and pause reports it as hidden (true).
            override fun onResume(owner: LifecycleOwner) {
                super@ChallengeDescFragment.onHiddenChanged(false)
            }

            override fun onPause(owner: LifecycleOwner) {
                super@ChallengeDescFragment.onHiddenChanged(true)
            }
        })
    }
}
