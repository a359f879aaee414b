/*
 * Shows a rating dialog for one book. The book id comes from the "book_id" argument, and the score
 * widget gets that id and a BookInfoViewModel scoped to this dialog. The score listener keeps the
 * submit button's enabled state in step, and both buttons hand their clicks to listeners built
 * with this dialog. onStart sizes the window to a share of the screen width.
 */
package app.framework.common.ui.reader.dialog.end

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.framework.common.ui.activitycenter.SwitchClickListener
import app.framework.common.ui.bookdetail.BookInfoViewModel
import app.framework.common.ui.reader.OnClickDispatcher
import com.idealfic.app.R
import app.ui.binding.RateDialogBinding

class RateDialog : DialogFragment() {
    /**
     * Created on first use in onViewCreated.
     */
    private val mScoreViewModel by lazy {
        ViewModelProvider(this, BookInfoViewModel.ViewModelFactory())[BookInfoViewModel::class.java]
    }
    private val mBookId by lazy {
        // No arguments bundle gives DEFAULT_VALUE; a bundle without the key gives 0 from getInt.
        arguments?.getInt("book_id") ?: DEFAULT_VALUE
    }
    lateinit var mBinding: RateDialogBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // With a null parent, the root's layout width and height attributes have nothing to apply
        // to; onStart sets the window size instead.
        mBinding = RateDialogBinding.inflate(inflater, null, false)
        return mBinding.root
    }

    override fun onStart() {
        super.onStart()
        val width = requireContext().resources.displayMetrics.widthPixels
        dialog?.window?.run {
            // For a 1080 px wide screen, 1080 × 0.83 = 896.4, giving a 896 px wide dialog.
            setLayout((width * 0.83).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.run {
            bookScore.setBookId(mBookId)
            bookScore.setViewModel(mScoreViewModel)
            // Submitting is only possible once a score has been chosen
            bookScore.setOnScoreChangeListener { _, _ ->
                mBinding.rateSubmit.isEnabled =
                    mBinding.bookScore.visibility == View.VISIBLE && mBinding.bookScore.rating > 0
            }
            rateCancel.setOnClickListener(SwitchClickListener(this@RateDialog, 21))
            rateSubmit.setOnClickListener(OnClickDispatcher(this@RateDialog, 2))
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.Theme_AppCompat_Dialog_Loading_Fullscreen)
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
