/*
 * Shows a bottom-anchored, non-cancelable dialog for writing a comment on a book or on a quoted
 * chapter paragraph, with an optional ScoreView rating row. onViewCreated wires Rx streams from
 * the close button, the submit button and the text input to CommentViewModel, and listens to its
 * results to update the button, show a toast and dismiss. A BookInfoViewModel is shared with the
 * ScoreView, and its detail stream and the rating listener both feed updateSubmitButton. All
 * subscriptions go into one CompositeDisposable that is cleared when the view is destroyed.
 */
package app.framework.common.ui.bookdetail

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.idealfic.app.R
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.widget.afterTextChangeEvents
import app.ui.binding.CommentEditBinding as DialogCommentEditBinding
import group.deny.app.util.MarketUtils
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import java.util.concurrent.TimeUnit

class CommentDialogFragment : DialogFragment() {
    companion object {
        // Digits only, a chunk repeated four or more times, a run of five digits, or three or more blanks in a row.
        val spamPattern = "(?:^\\d+\$)|(?:(\\S+\\s*)\\1{3,})+|(?:\\d{5,}.*)|(?:.*\\s{3,}.*)".toRegex()

        /**
         * Builds a type 1 book-level comment with an empty paragraph text, so onViewCreated shows
         * the score view and hides the quoted paragraph.
         */
        fun newInstance(bookId: Int): CommentDialogFragment =
            CommentDialogFragment().apply {
                arguments = Bundle().apply {
                    putInt("type", 1)
                    putInt("book_id", bookId)
                    putInt("chapter_id", 0)
                    putInt("index_of_paragraph", 0)
                    putInt("chapter_code", 0)
                    putString("chapter_paragraph_text", "")
                }
            }
    }

    private val mViewModel: CommentViewModel by lazy {
        ViewModelProvider(this, CommentViewModel.ViewModelFactory()).get(
            CommentViewModel::class.java
        )
    }
    private val mScoreViewModel: BookInfoViewModel by lazy {
        ViewModelProvider(this, BookInfoViewModel.ViewModelFactory()).get(
            BookInfoViewModel::class.java
        )
    }
    /**
     * Each argument is read lazily on first access and falls back to a default when arguments are
     * null or the key is missing.
     */
    private val mType by lazy { arguments?.getInt("type", 1) ?: 1 }
    var mController: CommentPostedCallback? = null
    lateinit var mBinding: DialogCommentEditBinding
    private val mDisposables = CompositeDisposable()

    private val mBookId by lazy { arguments?.getInt("book_id", 0) ?: 0 }
    private val mChapterId by lazy { arguments?.getInt("chapter_id", 0) ?: 0 }
    val mChapterCode by lazy { arguments?.getInt("chapter_code", 0) ?: 0 }
    private val mIndexOfParagraph by lazy { arguments?.getInt("index_of_paragraph", 0) ?: 0 }
    private val mChapterParagraphText by lazy {
        arguments?.getString(
            "chapter_paragraph_text"
        ) ?: ""
    }

    var score: Int = 0

    /**
     * Both the fragment flag and the dialog flags are turned off, so back presses and outside taps
     * do not close it and the dismissAllowingStateLoss calls below are what close it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        isCancelable = false
        return Dialog(requireContext(), R.style.InputDialog).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated with no parent, so its width, height and gravity come from the
        // window settings applied in onStart.
        mBinding = DialogCommentEditBinding.bind(
            layoutInflater.inflate(R.layout.dialog_comment_edit, null, false)
        )
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear rather than dispose keeps the container usable, because a recreated view adds new
        // subscriptions in onViewCreated.
        mDisposables.clear()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so the window is full width at the bottom and the keyboard reopens
        // each time the dialog returns to the foreground.
        dialog?.window?.apply {
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }
        mBinding.commentEditInput.requestFocus()
        MarketUtils.showKeyboard(mBinding.commentEditInput, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // An empty paragraph text means a book-level comment with a rating; otherwise the quoted
        // paragraph is shown in place of the rating row.
        mBinding.scoreView.visibility = if (chapterParagraphText.isEmpty()) View.VISIBLE else View.GONE
        mBinding.chaptersParagraphContent.visibility = if (chapterParagraphText.isNotEmpty()) View.VISIBLE else View.GONE
        mBinding.chaptersParagraphContent.text = chapterParagraphText

        mBinding.commentEditClose.clicks()
            .doOnNext { dismissAllowingStateLoss() }
            .subscribe().also { mDisposables.add(it) }

        // throttleFirst keeps the first tap and drops further taps within 400 ms, and the enabled
        // check drops taps while updateSubmitButton has disabled the button.
        mBinding.commentEditSubmit.clicks()
            .throttleFirst(400, TimeUnit.MILLISECONDS)
            .map { mBinding }
            .filter { it.commentEditSubmit.isEnabled }
            .doOnNext {
                // The text is trimmed and each run of newlines is collapsed to one, so "a\n\n\nb"
                // is sent as "a\nb".
                mViewModel.postComment(
                    bookId,
                    mChapterId,
                    indexOfParagraph,
                    0,
                    type,
                    mBinding.commentEditInput.text.trim().toString().replace("\\n+".toRegex(), "\n"),
                    mBinding.scoreView.rating
                )
            }
            .subscribe().also { mDisposables.add(it) }

        // Each edit first recomputes the button, then any non-empty text enables it again; input
        // of only spaces is non-empty here even though its trimmed length is 0.
        mBinding.commentEditInput
            .afterTextChangeEvents()
            .doOnNext { (_, _) ->
                updateSubmitButton()
            }
            .filter { it.editable?.isNotEmpty() ?: false }
            .doOnNext { mBinding.commentEditSubmit.isEnabled = true }
            .subscribe().also { mDisposables.add(it) }

        mDisposables.add(
            mViewModel.results
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { result ->
                    when (result) {
                        is CommentViewModel.Results.PostPending -> {
                            // The label is blanked while a post is pending and restored to the
                            // publish string on failure or success.
                            mBinding.commentEditSubmit.text = ""
                        }
                        is CommentViewModel.Results.PostFailed -> {
                            mBinding.commentEditSubmit.text = getString(R.string.publish)
                        }
                        is CommentViewModel.Results.PostSuccessful -> {
                            mBinding.commentEditSubmit.text = getString(R.string.publish)
                        }
                    }
                }
                .subscribe { result ->
                    if (result is CommentViewModel.Results.PostSuccessful) {
                        // The toast depends on whether the current input matches spamPattern;
                        // either way the callback runs and the dialog closes.
                        if (spamPattern.containsMatchIn(mBinding.commentEditInput.text)) {
                            Toast.makeText(requireContext(), R.string.content_violation, Toast.LENGTH_SHORT).show()
                        } else {
                            Toast.makeText(requireContext(), R.string.comment_successful, Toast.LENGTH_SHORT).show()
                        }
                        mController?.onPosted()
                        dismissAllowingStateLoss()
                    }
                }
        )

        if (type == 1) {
            // The book id must be set before setViewModel, because setViewModel loads the book
            // with the stored id straight away.
            mBinding.scoreView.setBookId(bookId)
            mBinding.scoreView.setViewModel(mScoreViewModel)
            mBinding.scoreView.setOnScoreChangeListener { _, _ ->
                updateSubmitButton()
            }
        }

        // A Detail result recomputes the button state, so it reflects the rating once the book
        // detail has been delivered.
        mDisposables.add(
            mScoreViewModel.detail
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { result ->
                    when (result) {
                        is BookInfoViewModel.Results.Detail -> updateSubmitButton()
                    }
                }
                .subscribe()
        )
    }

    // Enables and fades the submit button from the trimmed input and the chosen score.
    fun updateSubmitButton() {
        // With a nonzero score or a type other than 1, the button stays enabled and only its alpha
        // follows the trimmed text: 1.0 with text, 0.3 when empty.
        if (score != 0 || type != 1) {
            mBinding.commentEditSubmit.isEnabled = true
            val alpha = if ((mBinding.commentEditInput.text?.trim()?.length ?: 0) != 0) 1.0f else 0.3f
            mBinding.commentEditSubmit.alpha = alpha
            return
        }

        val length = mBinding.commentEditInput.text?.trim()?.length ?: 0
        val score = mBinding.scoreView.rating

        // Here score is 0, so the rating is compared against 0: empty text is enabled only once a
        // rating is picked.
        mBinding.commentEditSubmit.isEnabled = if (length <= 0) {
            score != this.score
        } else {
            true
        }

        // Examples: empty text with rating 3 gives enabled at 0.3; text "hi" with rating 0 gives
        // enabled at 0.3; text "hi" with rating 4 gives enabled at 1.0.
        val alpha = if (((length == 0) && (score != this.score))
            || ((length > 0) && (score == this.score))
        ) 0.3f else 1.0f

        mBinding.commentEditSubmit.alpha = alpha

    }

    /**
     * These getters expose the lazily read arguments and the comment view model.
     */
    val type get() = mType

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    val bookId get() = mBookId
    val chapterId get() = mChapterId
    val chapterParagraphText get() = mChapterParagraphText
    val indexOfParagraph get() = mIndexOfParagraph
    val viewModel get() = mViewModel
}
