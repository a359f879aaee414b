/*
 * Shows a bottom dialog where the user picks one of five report reasons from a radio group and
 * confirms. On confirm it sends a text reason through onReasonSelected, then dismisses and sends a
 * numeric type code through onTypeSelected. onCreateDialog builds the view-id-to-label and
 * view-id-to-code maps before the view exists, and the click handler reads them later.
 * isReportSent permits one submission per instance, so later presses only show a toast and close
 * the dialog. The "is_report_chapter" argument hides the other-issue and email rows.
 */
package app.framework.common.ui.bookdetail

import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment
import com.idealfic.app.R
import app.ui.binding.BookReportTypeBinding

class BookReportDialog : DialogFragment() {

    /**
     * Both maps are keyed by radio button view id and are filled in onCreateDialog.
     */
    lateinit var typeLabels: Map<Int, String>
    lateinit var typeCodes: Map<Int, Int>
    /**
     * Receives either the chosen label or the free text typed into the others field.
     */
    @JvmField var onReasonSelected: ((String) -> Unit)? = null
    @JvmField var onTypeSelected: ((Int) -> Unit)? = null
    lateinit var binding: BookReportTypeBinding
    /**
     * Read once, on first use; missing arguments count as false.
     */
    private val isReportChapter: Boolean by lazy { arguments?.getBoolean("is_report_chapter", false) ?: false }
    @JvmField var isReportSent = false
    /** The chapter-report flag as the Java click router reads it (ClickRouter kind 0). */
    @JvmField val isChapterReport: Lazy<Boolean> = lazy { isReportChapter }
    /** typeCodes and typeLabels under the names the Java click router reads; set with them. */
    @JvmField var _reportChapterType: Map<Int, Int>? = null
    @JvmField var _issueType: Map<Int, String>? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.BottomSheetEditStyle)
        typeLabels = mapOf(
            R.id.book_report_type1 to getString(R.string.book_report_content1),
            R.id.book_report_type2 to getString(R.string.book_report_content2),
            R.id.book_report_type3 to getString(R.string.book_report_content3),
            R.id.book_report_type4 to getString(R.string.book_report_content4),
            R.id.book_report_type5 to getString(R.string.book_report_content5)
        )
        // The first four buttons map to 1–4 in order, but the fifth maps to 100, the value the
        // confirm handler checks before it sends the typed text.
        typeCodes = mapOf(
            R.id.book_report_type1 to 1,
            R.id.book_report_type2 to 2,
            R.id.book_report_type3 to 3,
            R.id.book_report_type4 to 4,
            R.id.book_report_type5 to 100
        )
        _reportChapterType = typeCodes
        _issueType = typeLabels
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without a parent, so the window size is set separately in onStart.
        val view = inflater.inflate(R.layout.book_report_dialog, null, false)
        binding = BookReportTypeBinding.bind(view)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Full width and content height, with a transparent color-0 background and bottom gravity,
        // so the layout itself draws the sheet.
        dialog?.window?.let { window ->
            window.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
        }
        dialog?.window?.setBackgroundDrawable(ColorDrawable(0))
        dialog?.window?.setGravity(Gravity.BOTTOM)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.close.setOnClickListener { dismiss() }
        binding.button.setOnClickListener {
            // -1 means no button is checked, and then the press does nothing.
            if (binding.typeGroup.checkedRadioButtonId != -1) {
                if (!isReportSent) {
                    isReportSent = true
                    // Example: if the second button is checked, the reason is 2, so
                    // onReasonSelected gets its label, the dialog closes, and onTypeSelected gets
                    // 2. If the fifth is checked, the reason is 100 and the others field's text is
                    // sent instead.
                    val reason = typeCodes[binding.typeGroup.checkedRadioButtonId]
                    // Code 100 forwards the typed text; every other type passes its label. This
                    // always runs before onTypeSelected.
                    if (reason == 100) {
                        onReasonSelected?.invoke(binding.others.text.toString())
                    } else {
                        onReasonSelected?.invoke(typeLabels[binding.typeGroup.checkedRadioButtonId] ?: "")
                    }
                    // An id missing from typeCodes gives null, so the dialog stays open and
                    // onTypeSelected is not called.
                    reason?.let {
                        dismiss()
                        onTypeSelected?.invoke(it)
                    }
                } else {
                    Toast.makeText(requireContext(), getString(R.string.report_success), Toast.LENGTH_SHORT).show()
                    dismiss()
                }
            }
        }
        // The free-text field appears only for the fifth button, and the button is enabled once
        // any option is checked.
        binding.typeGroup.setOnCheckedChangeListener { _, checkedId ->
            binding.others.visibility = if (checkedId == R.id.book_report_type5) View.VISIBLE else View.GONE
            binding.button.isEnabled = binding.typeGroup.checkedRadioButtonId != -1
        }
        // Copies the address to the clipboard without any on-screen confirmation.
        binding.otherEmail.setOnClickListener {
            val clipboard = ContextCompat.getSystemService(requireContext(), ClipboardManager::class.java)
            clipboard?.setPrimaryClip(ClipData.newPlainText("email", "report@mail.example"))
        }
        // The accent color runs from the address's position to the end of the text. With no
        // context, the text stays uncolored.
        val content = getString(R.string.report_email).format("report@mail.example")
        val spanContent = SpannableStringBuilder(content)
        context?.let {
            spanContent.setSpan(
                ForegroundColorSpan(ContextCompat.getColor(it, R.color.colorAccent)),
                content.indexOf("report@mail.example"), content.length,
                Spanned.SPAN_INCLUSIVE_EXCLUSIVE
            )
        }
        binding.otherEmail.setText(spanContent)
        // 章节举报时隐藏其他问题和邮箱
        if (isReportChapter) {
            binding.otherIssues.visibility = View.GONE
            binding.otherEmail.visibility = View.GONE
        }
    }

    companion object
}
