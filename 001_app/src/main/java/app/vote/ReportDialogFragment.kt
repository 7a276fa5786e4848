/*
 * A report dialog with a six-row reason list, a text field, a submit button and a close button.
 * onCreate reads work id, battle id, position and origin from the arguments and builds the reasons
 * list. onViewReady looks up the views. onActivityCreated needs those views; it wires the adapter,
 * both clicks and an observer of ReportViewModel's vote result. reason and submitting give
 * read-write access to the same two fields that selectedReason and isSubmitted expose read-only.
 */
package app.vote

import mobi.elmerio.selvolix.R
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.avatar.AvatarHelper
import app.avatar.listener.ReportViewModel
import app.avatar4.ScreenUtils
import app.clothes.ui3.TextListAdapter
import app.decoration.StickerActionLambda
import app.dispatch.ActionLambda
import app.dispatch.ObserverDispatcher
import app.ui.util.ViewUtils
import app.ui2.BaseDialogFragment
import java.util.ArrayList

class ReportDialogFragment : BaseDialogFragment() {
    internal var battleId: String = ""
    var from: String = ""
    /**
     * Assigned in onCreate; reading reasonList before that throws.
     */
    private lateinit var reasons: ArrayList<String>
    private var reportType: String = ""
    private var submitted: Boolean = false
    // Whether a report was sent and its reason, as the report-result observer reads them.
    val isSubmitted: Boolean get() = submitted
    val selectedReason: String get() = reportType
    /**
     * Stays -1 only when the fragment has no arguments at all.
     */
    internal var position: Int = -1
    /**
     * Assigned in onCreate, from the argument or from an empty fallback when there are no
     * arguments.
     */
    internal lateinit var workId: String
    // The submit action's names (app.decoration.StickerActionLambda type 5).
    internal var submitting: Boolean
        get() = submitted
        set(value) { submitted = value }
    internal var reason: String
        get() = reportType
        set(value) { reportType = value }
    internal val etReport get() = et_report
    internal val reasonList: List<String> get() = reasons

    /**
     * These view fields are lateinit and assigned in onViewReady. onActivityCreated reads them, so
     * it depends on onViewReady having run first.
     */
    internal lateinit var rv_report: RecyclerView
    internal lateinit var et_report: AppCompatEditText
    internal lateinit var btn_report_submit: AppCompatTextView
    internal lateinit var iv_close: AppCompatImageView
    internal lateinit var layout_report: ConstraintLayout

    override fun getLayoutResId(): Int {
        return R.layout.card_image_lock
    }

    override fun getFragmentTag(): String {
        return "vote_report"
    }

    override fun onViewReady(view: View) {
        layout_report = view.findViewById(R.id.report_root)
        rv_report = view.findViewById(R.id.report_rv)
        et_report = view.findViewById(R.id.report_edit)
        btn_report_submit = view.findViewById(R.id.report_submit_btn)
        iv_close = view.findViewById(R.id.report_close_btn)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val activity = this.requireActivity()
        // Scoped to the host activity, so fragments of that activity share this ReportViewModel
        // instance, and it outlives this dialog.
        val viewModel = ViewModelProvider(activity).get(
            ReportViewModel::class.java
        )
        val resources = requireActivity().resources
        // These displayed labels come from the activity's resources. The reasons field is a
        // separate six-entry list built in onCreate.
        val list = listOf(
            resources.getString(R.string.label_fail_to_open),
            resources.getString(R.string.label_advert),
            resources.getString(R.string.label_original),
            resources.getString(R.string.label_abusive),
            resources.getString(R.string.label_lost_visit),
            resources.getString(R.string.title_other)
        )
        val adapter = TextListAdapter(list)
        // Orientation 1 is vertical, and the list is not reversed.
        rv_report.layoutManager = LinearLayoutManager(getActivity(), 1, false)
        adapter.itemListener = AvatarHelper(this, adapter)
        rv_report.adapter = adapter

        // Submit runs StickerActionLambda type 5, which receives this fragment, the adapter and
        // the activity-scoped view model.
        ViewUtils.setThrottledClickListener(btn_report_submit, StickerActionLambda(5, this, adapter, viewModel))
        ViewUtils.setThrottledClickListener(iv_close) { ActionLambda(this, 27)() }
        // Observed with the view's lifecycle, so the observer is removed when the dialog's view is
        // destroyed.
        viewModel.voteResultLiveData.observe(
            viewLifecycleOwner, ObserverDispatcher(
                this,
                29
            )
        )
    }

    override fun getThemeResId(): Int {
        return R.style.Widget_Moji_TransparentAlertDialog
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val arguments = arguments
        // getString with a default returns that default for a missing key. A null here therefore
        // means only that there were no arguments.
        var workId = arguments?.getString("key_work_id", "")
        this.workId = workId ?: ""
        val battleArgs = getArguments()
        var battleId = battleArgs?.getString("key_battle_id", "")
        this.battleId = battleId ?: this.battleId
        val positionArgs = getArguments()
        // getInt returns 0 for a missing key, so a bundle without key_position sets position to 0,
        // not -1.
        var position = positionArgs?.getInt("key_position")
        this.position = position ?: this.position
        val fromArgs = getArguments()
        var from = fromArgs?.getString("from", "")
        this.from = from ?: this.from
        // Six entries, each fetched through ScreenUtils.getStringToEnglish; this is the same count
        // as the labels shown in onActivityCreated.
        this.reasons = arrayListOf(
            ScreenUtils.getStringToEnglish(requireContext(), R.string.avatar_rt_others_title_default),
            ScreenUtils.getStringToEnglish(requireContext(), R.string.avatar_rt_others_subtitle_default),
            ScreenUtils.getStringToEnglish(requireContext(), R.string.avatar_rt_others_empty_default),
            ScreenUtils.getStringToEnglish(requireContext(), R.string.avatar_rt_others_error_default),
            ScreenUtils.getStringToEnglish(requireContext(), R.string.avatar_rt_others_error_nointernet),
            ScreenUtils.getStringToEnglish(requireContext(), R.string.title_other)
        )
    }
}
