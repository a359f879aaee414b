/*
 * Shows a non-cancelable, centered dialog of report reasons. Choosing one enables the report
 * button, and pressing it passes the chosen reason's code to onIssueSelected, while the close
 * button only dismisses.
 */
package app.framework.common.ui.comment.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.ui.binding.BookReportDialogBinding
import com.idealfic.app.R

class CommentReportDialog : DialogFragment() {

    companion object {}

    lateinit var mBinding: BookReportDialogBinding

    /**
     * Maps radio button ids to issue codes, and the fourth option maps to 100, not 4.
     */
    private val _issueType by lazy {
        mapOf(
            R.id.comment_report_type1 to 1,
            R.id.comment_report_type2 to 2,
            R.id.comment_report_type3 to 3,
            R.id.comment_report_type4 to 100
        )
    }

    @JvmField var onIssueSelected: ((Int) -> Unit)? = null

    /** mBinding and the issue codes under the names the Java submit handler reads (MultiActionClickListener2 kind 4). */
    lateinit var binding: BookReportDialogBinding
    @JvmField val issueTypes: Lazy<Map<Int, Int>> = lazy { _issueType }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // This is set on both the fragment and the dialog, so back presses and outside touches do
        // not dismiss it.
        isCancelable = false
        val builder =
            Dialog(requireContext(), R.style.Theme_AppCompat_Dialog_Loading)
        return builder.apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated with no parent, so the root's layout params are dropped and the size comes from
        // onStart instead.
        mBinding = BookReportDialogBinding.bind(inflater.inflate(R.layout.book_comment_report_dialog, null, false))
        binding = mBinding

        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        // Width is 83% of the screen, so a 1080 px screen gives 896 px.
        dialog?.window?.setLayout((resources.displayMetrics.widthPixels * 0.83f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setGravity(Gravity.CENTER)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.run {
            btnClose.setOnClickListener { dismiss() }

            // Any check enables the button, and nothing here disables it again.
            rgTypes.setOnCheckedChangeListener { _, _ ->
                btnReport.isEnabled = true
            }

            btnReport.setOnClickListener {
                // An id missing from the map, such as -1 when nothing is checked, sends 0.
                onIssueSelected?.invoke(_issueType[rgTypes.checkedRadioButtonId] ?: 0)
            }
        }
    }
}
