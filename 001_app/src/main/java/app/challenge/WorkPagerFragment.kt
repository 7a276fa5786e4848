/*
 * A full-screen dialog that pages through works passed in its arguments, and for the page in view
 * shows the owner's portrait, name, a rank badge and a "more" button. onCreate reads the arguments
 * and the activity-scoped ReportViewModel, onViewReady binds the views, and onActivityCreated sets
 * up the pager, moves it to startIndex and observes vote results. Each selected page sets
 * currentWork and calls bindWorkItem. That method fills the header from the work for someone
 * else's works, or from the stored user preferences when isMe is set.
 */
package app.challenge

import app.dispatch3.AnalyticsLogger
import mobi.elmerio.selvolix.R
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import app.action2.ActionLambda
import app.avatar4.PortraitLoader
import app.ui2.BaseDialogFragment
import app.challenge.adapter.WorkImageAdapter
import app.dispatch.ObserverDispatcher
import app.prefs.PreferenceUtils
import app.ui.util.ViewUtils
import app.avatar.listener.ReportViewModel
import com.bumptech.glide.Glide
import mobi.elmerio.selvolix.pk.challenge.data.WorkItemData

class WorkPagerFragment : BaseDialogFragment() {
    override fun getLayoutResId(): Int {
        return R.layout.fragment_work_pager
    }

    override fun getThemeResId(): Int {
        return R.style.BottomSheetFullDialog
    }

    override fun getFragmentTag(): String {
        return "works_pager"
    }

    lateinit var voteViewModel: ReportViewModel
    lateinit var bannerWorkImg: ViewPager2
    lateinit var ivBack: AppCompatImageView
    lateinit var ivPortrait: AppCompatImageView
    lateinit var tvUserName: AppCompatTextView
    lateinit var ivRank: AppCompatImageView
    lateinit var ivMore: AppCompatImageView
    /**
     * Another getter for the same view as ivMore.
     */
    val iv_more: AppCompatImageView get() = ivMore
    lateinit var photoCover: ConstraintLayout

    /**
     * Holds the "work_list" argument when it is given; the pager and the adapter both index this
     * same list.
     */
    @JvmField var workList: ArrayList<WorkItemData> = ArrayList()
    var isMe = false
    var startIndex = 0
    /**
     * Stays null until the first page is bound; bindWorkItem does nothing while it is null.
     */
    @JvmField var currentWork: WorkItemData? = null
    var workTag = ""
    var from = ""
    /** The work whose report dialog was opened from the "more" popup (StickerActionLambda type 1). */
    var reportingWorkId = ""

    override fun onViewReady(view: View) {
        bannerWorkImg = view.findViewById(R.id.banner_work_img)
        ivBack = view.findViewById(R.id.iv_back)
        ivPortrait = view.findViewById(R.id.iv_portrait)
        tvUserName = view.findViewById(R.id.tv_user_name)
        ivRank = view.findViewById(R.id.iv_rank)
        ivMore = view.findViewById(R.id.iv_more)
        photoCover = view.findViewById(R.id.photo_cover)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Dismissing with state loss allowed avoids an exception when the state has already been
        // saved.
        ViewUtils.setClickListener(ivBack) { dismissAllowingStateLoss() }
        // page item layout
        val adapter = WorkImageAdapter(2131558534)
        bannerWorkImg.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // position comes from the adapter, which holds this same workList, so the index is
                // in range.
                currentWork = workList[position]
                bindWorkItem()
            }

        })
        bannerWorkImg.adapter = adapter

        // For the user's own works, bindWorkItem never touches ivMore again, so the button stays
        // hidden.
        if (isMe) {
            ivMore.visibility = View.GONE
        }

        // Returning true consumes every touch on the cover, so none reach the views beneath it.
        photoCover.setOnTouchListener { _, _ ->
            return@setOnTouchListener true
        }

        adapter.replaceItems(workList)
        adapter.notifyDataSetChanged()
        // Index 0 is bound directly below instead of being left to a page change; this requires a
        // non-empty workList, because workList[0] on an empty list throws.
        bannerWorkImg.setCurrentItem(startIndex, false)
        if (startIndex == 0) {
            currentWork = workList[startIndex]
            bindWorkItem()
        }

        voteViewModel.voteResultLiveData.observe(viewLifecycleOwner, ObserverDispatcher(this, 9))
        // The "from" argument, or an empty string, is sent as the source of this event.
        AnalyticsLogger.logEvent("App_Challenge_Original_Pic_Page_Show", "From", from)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument or bundle leaves each field at its default: empty list, false, index
        // 0, and "" for from.
        workList = arguments?.getParcelableArrayList<WorkItemData>("work_list") ?: workList
        isMe = arguments?.getBoolean("is_me") ?: false
        startIndex = arguments?.getInt("index") ?: 0
        from = arguments?.getString("from", "") ?: from

        // Activity scope, so the vote results observed above come from the model shared with the
        // activity.
        voteViewModel = ViewModelProvider(requireActivity()).get(ReportViewModel::class.java)
    }

    fun bindWorkItem() {
        currentWork?.let { work ->
            val rank = work.rank
            // Only ranks 1 to 10 have a badge. Outside that range the badge is hidden.
            if (rank in 1..10) {
                ivRank.visibility = View.VISIBLE
                when (rank) {
                    1 -> ivRank.setImageResource(R.drawable.ic_market_32)
                    2 -> ivRank.setImageResource(R.drawable.ic_market_31)
                    3 -> ivRank.setImageResource(R.drawable.ic_market_33)
                    4 -> ivRank.setImageResource(R.drawable.ic_market_29)
                    5 -> ivRank.setImageResource(R.drawable.ic_market_27)
                    6 -> ivRank.setImageResource(R.drawable.ic_market_35)
                    7 -> ivRank.setImageResource(R.drawable.ic_market_34)
                    8 -> ivRank.setImageResource(R.drawable.ic_market_26)
                    9 -> ivRank.setImageResource(R.drawable.ic_market_30)
                    10 -> ivRank.setImageResource(R.drawable.ic_market_36)
                }
            } else {
                ivRank.visibility = View.GONE
            }
            if (!isMe) {
                // A null userId leaves ivMore as the previous page left it; a stored true under
                // this user id in "pk_user_sp" hides it.
                work.userId?.let {
                    if (PreferenceUtils.getBoolean("pk_user_sp", it, false)) {
                        ivMore.visibility = View.GONE
                    } else {
                        ivMore.visibility = View.VISIBLE
                    }
                }

                // Set again on every bind so the action receives this page's work, not an earlier
                // one.
                ViewUtils.setClickListener(ivMore, ActionLambda(18, this, work))
                // A null portrait hides the image, but the name below is always set.
                if (work.portrait != null) {
                    ivPortrait.visibility = View.VISIBLE
                    Glide.with(ivPortrait).load(work.portrait).into(ivPortrait)
                } else {
                    ivPortrait.visibility = View.GONE
                }
                tvUserName.text = work.userName
            } else {
                // An empty or missing stored portrait is replaced by getDefaultPortrait, the
                // locally made temporary portrait path.
                var sharedPortrait: String? =
                    PreferenceUtils.getString("avatar_user_sp", "user_portrait", "")
                if (sharedPortrait?.isEmpty() == true) {
                    sharedPortrait = null
                }
                if (sharedPortrait == null) {
                    sharedPortrait = PortraitLoader.getDefaultPortrait()
                }
                Glide.with(ivPortrait).load(sharedPortrait).into(ivPortrait)
                val userName =
                    PreferenceUtils.getString("avatar_user_sp", "user_name", "")
                tvUserName.text = userName
            }
        }

    }
}

/** The portrait shown while none is uploaded: the locally made one. */
private fun PortraitLoader.getDefaultPortrait(): String = getPortraitTempPath()
