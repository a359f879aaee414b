/*
 * Shows a bottom-anchored dialog that lists infringement report reasons, plus one fixed entry that
 * hands off to BookReportDialog. Callers set reportItems and the callbacks before the view is
 * created, because onViewCreated reads reportItems only once to build the rows. Each row's tap
 * goes to ClickActionListener with this dialog, the item and kind 0. The fixed entry opens a
 * BookReportDialog with is_report_chapter false, forwards the reason it reports to
 * onReportSubmitted, and then dismisses this dialog.
 */
package app.framework.common.ui.bookdetail

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.idealfic.app.R
import app.ui.binding.ReportDialogBinding2
import app.ui.binding.ReportTitleDescBinding
import app.model.TortBookInfo

class BookInfringementReportDialog : DialogFragment() {

    /**
     * Assigned in onCreateView, so onViewCreated and onReportButtonClick only work after the view
     * exists; touching it earlier throws UninitializedPropertyAccessException.
     */
    private lateinit var mBinding: ReportDialogBinding2
    @JvmField var onSelected: ((String) -> Unit)? = null
    /**
     * Receives the reason string from the BookReportDialog opened by reportContent; when null,
     * that reason is dropped.
     */
    @JvmField var onReportSubmitted: ((String) -> Unit)? = null

    /**
     * A null or empty list leaves dynamicItem with no rows, and changes made after the view is
     * built are not picked up.
     */
    @JvmField var reportItems: List<TortBookInfo>? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent and not attached, since the dialog window's size is set later
        // in onStart.
        mBinding = ReportDialogBinding2.bind(
            inflater.inflate(
                R.layout.book_infringement_report_dialog,
                null,
                false
            )
        )
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        // Done in onStart because the window exists only once the dialog has been created: full
        // width, wrap-content height, transparent background so the layout's own background shows,
        // and pinned to the bottom.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setGravity(Gravity.BOTTOM)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        reportItems?.forEach {
            // Each row is inflated against dynamicItem only for its layout params; addView
            // attaches it after its text and click listener are set.
            val itemBinding = ReportTitleDescBinding.bind(layoutInflater.inflate(R.layout.item_report, mBinding.dynamicItem, false))
            itemBinding.reportTitle.text = it.title
            itemBinding.reportDesc.text = it.intro
            itemBinding.root.setOnClickListener(ClickActionListener(this, it, 0))
            mBinding.dynamicItem.addView(itemBinding.root)
        }

        mBinding.close.setOnClickListener {
            dismiss()
        }

        mBinding.reportContent.setOnClickListener {
            val reportDialog = BookReportDialog().apply {
                arguments = Bundle().apply {
                    putBoolean("is_report_chapter", false)
                }
                onReasonSelected = {
                    onReportSubmitted?.invoke(it)
                }
            }
            // Shown on parentFragmentManager, not this fragment's own manager, because the dismiss
            // that follows removes this fragment.
            reportDialog.show(parentFragmentManager, null)
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Builds a plain Dialog with the BottomSheetEditStyle theme; onStart then adjusts its
        // window.
        return Dialog(requireContext(), R.style.BottomSheetEditStyle)
    }

    companion object {
        /** Read by the row click (ClickActionListener kind 0) with the companion; no flag is set. */
        const val defaultFlag = 0

        /** The fixed report entry's click: opens the reason dialog, then closes this one. */
        @JvmStatic
        fun onReportButtonClick(dialog: BookInfringementReportDialog, view: View) {
            dialog.mBinding.reportContent.performClick()
        }
    }
}
