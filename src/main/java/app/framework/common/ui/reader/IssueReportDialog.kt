/*
 * Bottom-anchored dialog for reporting an issue with a passage of text. The passage arrives as the
 * "text" argument and is shown in the selection view. The submit button's clicks go to a listener
 * built from this dialog and code 22. Every edit of the content field is streamed to consumers
 * built from this dialog. A host can read issueTypes to turn a chosen option's view id into a
 * numeric code, and can set onIssueSubmitted to receive a code and a string.
 */
package app.framework.common.ui.reader

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.framework.common.ViewBindingFragment
import app.framework.common.ui.activitycenter.ActivityCenterClickListener
import app.framework.common.ui.comment.MultiCaseDispatcher
import app.framework.common.ui.profile.ProfileEventConsumer2
import app.framework.common.ui.profile.nickname.MultiActionConsumer
import app.ui.binding.ReportIssueBinding
import com.idealfic.app.R
import app.binding.text.AfterTextChangeObservable

class IssueReportDialog : ViewBindingFragment<ReportIssueBinding>() {
    /**
     * Read on first access, after the fragment's arguments are set; a missing bundle or key gives
     * an empty string, so the selection view is then blank.
     */
    private val text: String by lazy {
        arguments?.getString("text").orEmpty()
    }

    // Issue type option view id -> issue type code
    @JvmField val issueTypes = mapOf(
        R.id.report_issue_type_1 to 1,
        R.id.report_issue_type_2 to 2,
        R.id.report_issue_type_3 to 3,
        R.id.report_issue_type_5 to 5,
        R.id.report_issue_type_6 to 6
    )


    @JvmField var onIssueSubmitted: ((Int, String) -> Unit)? = null


    companion object {
        const val DEFAULT_ID = 0
    }

    override fun onStart() {
        super.onStart()
        // The dialog is null when the fragment is not shown as a dialog, and then this block is
        // skipped. Otherwise the window fills the width, wraps its height, has a transparent
        // background so the layout's own background shows, and sits at the bottom of the screen.
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

            setGravity(Gravity.BOTTOM)
        }
    }


    override fun initViews() {

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // mBinding is only used after super.onViewCreated has run.
        mBinding.reportIssueSelection.text = text
        mBinding.reportIssueButton.setOnClickListener(ActivityCenterClickListener(this, 22))
        // Each edit goes to the consumer with code 3; edits past 500 characters then go on
        // to the consumer with code 5.
        AfterTextChangeObservable(mBinding.reportIssueContent)
            .doOnNext(MultiActionConsumer(this, 3))
            .filter(MultiCaseDispatcher.LONG_TEXT_FILTER_Q)
            .doOnNext(ProfileEventConsumer2(this, 5))
            .subscribe()


    }





    /**
     * The view is inflated without being attached, because the fragment attaches it itself.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ReportIssueBinding =
        ReportIssueBinding.bind(inflater.inflate(R.layout.issue_report_frag, container, false))

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {

        return Dialog(
            requireContext(),
            R.style.BottomSheetEditStyle
        )
    }
}
