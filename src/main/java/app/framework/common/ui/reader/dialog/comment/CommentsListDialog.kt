/*
 * Shows a bottom-anchored dialog listing the comments of a book, chapter or paragraph named by the
 * fragment arguments, and lets the user report, delete or block from each comment's popup. Three
 * view models are scoped to this fragment. CommentsViewModel loads, reports and deletes,
 * CommentViewModel takes part in posting, and BlockUserViewModel blocks users. onViewCreated wires
 * view events and every view-model stream to consumers, and each view-model stream is moved to the
 * main thread before its handler touches the views. The lazy argument fields must be read only
 * after the arguments are set, because the list view model is built from them.
 */
package app.framework.common.ui.reader.dialog.comment

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.framework.common.MultiCallback
import app.framework.common.ViewBindingFragment
import app.framework.common.ads.TaggedCallback
import app.framework.common.ui.bookdetail.BlockUserViewModel
import app.framework.common.ui.bookdetail.BookDetailMapper
import app.framework.common.ui.bookdetail.CommentViewModel
import app.framework.common.ui.bookdetail.DispatchingClickListener
import app.framework.common.ui.comment.dialog.CommentReportDialog
import app.framework.common.ui.dialog.NormalDialog
import app.framework.common.ui.mine.InputTrimConsumer
import app.framework.common.ui.profile.nickname.SwitchConsumer
import app.framework.common.ui.settings.CommonTwoDialog
import app.framework.common.widgets.DefaultStateHelper
import com.idealfic.app.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.ui.binding.CommentDialogBinding
import app.di.ServiceLocator
import group.deny.highlight.Highlight as HighlightHelper
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import com.jakewharton.rxbinding3.view.clicks as viewFinder
import app.binding.text.AfterTextChangeObservable
import app.binding.text.TextChangesObservable

class CommentsListDialog : ViewBindingFragment<CommentDialogBinding>() {

  /**
   * Scoped to this fragment; onMoreActionClicked calls its blockUser, and onViewCreated listens to
   * its blockResults.
   */
  private val mReportBookViewModel by lazy {
    ViewModelProvider(
      this,
      BlockUserViewModel.ViewModelFactory()
    )[BlockUserViewModel::class.java]
  }
  private val mCommentViewModel by lazy {
    ViewModelProvider(
      this,
      CommentViewModel.ViewModelFactory()
    )[CommentViewModel::class.java]
  }
  /**
   * Built lazily from the argument fields, so the arguments are read on first use; book id and
   * type are passed by position, chapter and paragraph by name.
   */
  private val requestCommentModel by lazy {
    RequestCommentModel(
      mBookId,
      mType,
      chapterId = mChapterId,
      indexOfParagraph = mIndexOfParagraph
    )
  }
  /**
   * Built through a factory because it needs requestCommentModel, so its first access also reads
   * the fragment arguments.
   */
  @get:JvmName("getViewModel") val mViewModel: CommentsViewModel by lazy {
    val factory = CommentsViewModel.Factory(requestCommentModel)
    ViewModelProvider(this, factory)[CommentsViewModel::class.java]
  }
  @get:JvmName("getCommentsAdapter") val mAdapter: CommentsListAdapter by lazy { CommentsListAdapter() }


  /**
   * Each argument field falls back to 0 when the fragment has no arguments, and Bundle.getInt also
   * yields 0 for a missing key.
   */
  private val mBookId: Int by lazy {
    arguments?.getInt("book_id") ?: 0
  }

  @get:JvmName("getType") val mType by lazy {
    arguments?.getInt("type") ?: 0
  }

  private val mChapterId by lazy {
    arguments?.getInt("chapter_id") ?: 0
  }

  private val mChapterCode: Int by lazy {
    arguments?.getInt("chapter_code") ?: 0
  }

  private val mIndexOfParagraph by lazy {
    arguments?.getInt("index_of_paragraph") ?: 0
  }

  /**
   * The current more-tips popup, kept so the companion click handlers can dismiss it; the safe
   * calls skip that while it is null.
   */
  var highlight: HighlightHelper? = null
  @JvmField var stateHelper: DefaultStateHelper? = null
  @JvmField var pendingPosition: Int = 0
  override fun createBinding(
    inflater: LayoutInflater,
    container: ViewGroup?
  ): CommentDialogBinding {
    return CommentDialogBinding.inflate(inflater, container, false)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Request 2020 came back successfully: reload the list from scratch.
    if (requestCode == 2020 && resultCode == Activity.RESULT_OK) {
      // Clearing and redrawing before loadCurrentPage keeps old rows off screen while the fresh
      // page loads.
      mAdapter.data.clear()
      mAdapter.notifyDataSetChanged()
      mViewModel.loadCurrentPage()
    }
  }

  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return Dialog(
      requireContext(),
      R.style.BottomSheetEditStyle
    ).apply {
      // Neither a back press nor a touch outside the dialog dismisses it.
      setCancelable(false)
      setCanceledOnTouchOutside(false)
    }
  }

  override fun onResume() {
    super.onResume()
    // Only users with an active VIP can focus the input and raise the keyboard. For others,
    // setFocusable(false) also clears touch-mode focusability, yet clicks on the input still reach
    // the click stream set up in onViewCreated.
    if (ServiceLocator.hasActiveVip()) {
      mBinding.commentInput.isFocusable = true
      mBinding.commentInput.isFocusableInTouchMode = true
    } else {
      mBinding.commentInput.isFocusable = false
    }
  }

  override fun onStart() {
    super.onStart()
    // Full width, content height, a transparent background and BOTTOM gravity give the window a
    // bottom-sheet shape; the null checks skip this when there is no dialog window.
    if (dialog != null && dialog?.window != null) {
      dialog?.window?.setLayout(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT
      )
      dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
      dialog?.window?.setGravity(Gravity.BOTTOM)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // Type 2 shows the send-comments title; any other value, including the default 0, shows the
    // loading text.
    if (mType == 2) {
      mBinding.titleText.text =
        resources.getString(R.string.reader_setting_send_comments)
    } else {
      mBinding.titleText.text =
        resources.getString(R.string.dialog_comment_loading_des)
    }

    // Bound to viewLifecycleOwner, so the helper follows each recreated view rather than the
    // fragment itself.
    stateHelper = DefaultStateHelper(mBinding.statusLayout).apply {
      attach(viewLifecycleOwner)
      setEmptyContent(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
      setError(
        getString(R.string.something_went_wrong),
        ClickRouter(this@CommentsListDialog, 0)
      )
    }

    mBinding.closeButton.setOnClickListener(DispatchingClickListener(this, 26))
    mBinding.commentList.apply {
      layoutManager = LinearLayoutManager(requireContext())
      adapter = mAdapter
    }.also {
      mAdapter.setOnLoadMoreListener(MultiCallback(this, 13), mBinding.commentList)
    }

    disposables.add(TextChangesObservable(mBinding.commentInput)
      .doOnNext(CommentLikeConsumer(this, 1))
      .subscribe())
    disposables.add(mBinding.commentInput.viewFinder()
      .doOnNext(CommentErrorConsumer(this, 1))
      .subscribe())
    // Only text that passes the length filter reaches the trim consumer.
    disposables.add(AfterTextChangeObservable(mBinding.commentInput)
      .filter(BookDetailMapper.TEXT_LENGTH_FILTER)
      .doOnNext(InputTrimConsumer.ON_TEXT)
      .subscribe())
    // throttleFirst keeps only the first tap in each 400 ms window, so a double tap submits once.
    // The filter then drops blank text and anything REGEX fully matches, for example "12345" or
    // "aaaa", before the click is mapped and handled.
    disposables.add(mBinding.submitButton.viewFinder()
      .throttleFirst(400, TimeUnit.MILLISECONDS)
      .filter { mBinding.commentInput.text.toString().trim().let { it.isNotEmpty() && !REGEX.matches(it) } }
      .map(CommentItemClickHandler(this))
      .doOnNext(CommentReplyConsumer(this, 1))
      .subscribe())
    // The same handler type maps submit clicks above and handles the adapter's child clicks, with
    // each instance bound to this dialog.
    mAdapter.setOnItemChildClickListener(CommentItemClickHandler(this))
    // Block results are subscribed at once, and the Disposable is handed to addDisposable through
    // EnsureSubscribeAction.
    val blockUser = mReportBookViewModel.blockResults
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(CommentResultConsumer(this, 0))
    addDisposable(EnsureSubscribeAction(blockUser))
    // hide() exposes each subject only as a plain observable, so this screen cannot push into it,
    // and observeOn delivers results on the main thread where views may be touched.
    disposables.add(mViewModel.resultSubject
      .hide()
      .observeOn(AndroidSchedulers.mainThread())
      .doOnNext(MultiCallback(this, 2))
      .subscribe())

    disposables.add(mCommentViewModel.resultSubject.hide()
      .observeOn(AndroidSchedulers.mainThread())
      .doOnNext(TaggedCallback(this, 7))
      .subscribe(SwitchConsumer(this, 2)))

    disposables.add(mViewModel.stateSubject
      .hide()
      .observeOn(AndroidSchedulers.mainThread())
      .doOnNext(CommentReplyConsumer(this, 0))
      .subscribe())

    // throttleFirst passes the first emission in each 1000 ms window and drops the rest, so a
    // burst of repeated taps is handled once.
    disposables.add(mViewModel.getCommentSubject()
      .throttleFirst(1000, TimeUnit.MILLISECONDS)
      .observeOn(AndroidSchedulers.mainThread())
      .doOnNext(CommentLikeConsumer(this, 0))
      .subscribe())

    disposables.add(mViewModel.loadStateSubject
      .hide()
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(CommentErrorConsumer(this, 0)))

    disposables.add(mViewModel.updateSubject
      .hide()
      .observeOn(AndroidSchedulers.mainThread())
      .doOnNext(CommentResultConsumer(this, 1))
      .subscribe())
  }

  override fun initViews() {
  }

  companion object {
    /**
     * Matches comment input that is only digits, repeats a token four or more times in a row,
     * holds five or more consecutive digits, or holds three or more consecutive whitespace characters.
     */
    @JvmField
    val REGEX = Regex("(?:^\\d+$)|(?:(\\S+\\s*)\\1{3,})+|(?:\\d{5,}.*)|(?:.*\\s{3,}.*)")

    /** Report action of the more-tips popup: opens the report dialog for [commentId]. */
    @JvmStatic
    fun onReportClicked(dialog: CommentsListDialog, commentId: Int, view: View) {
      // The report dialog is created only inside the startIfLoggedIn block, and the chosen reason
      // goes with commentId to reportComment. Dismissing the popup and tracking the click below
      // run either way.
      dialog.startIfLoggedIn {
        val reportDialog = CommentReportDialog()
        reportDialog.onIssueSelected = { reason: Int ->
          dialog.mViewModel.reportComment(commentId, reason)
        }
        reportDialog.show(dialog.childFragmentManager, null)
      }
      dialog.highlight?.dismiss()
      SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /**
     * More action of the more-tips popup: the current user may delete an own comment,
     * comments of other users lead to the block dialog.
     */
    @JvmStatic
    fun onMoreActionClicked(userId: Int, dialog: CommentsListDialog, position: Int, commentId: Int, view: View) {
      // A userId equal to the current user's id, say 7 and 7, opens the delete confirmation; any
      // other id opens the block confirmation.
      if (userId == ServiceLocator.currentUserId()) {
        val deleteDialog = CommonTwoDialog.newInstance(
          dialog.getString(R.string.comment_delete_title),
          dialog.getString(R.string.comment_delete_desc),
          null,
          dialog.getString(R.string.delete_cap)
        )
        // Deleting needs both the list position and the comment id, as captured when the popup was
        // opened.
        deleteDialog.onRightClick = {
          dialog.mViewModel.deleteComment(position, commentId)
        }
        deleteDialog.show(dialog.childFragmentManager, "DetailDeleteCommentDialog")
      } else {
        // blockUser takes the user id as a string, so it is converted here.
        val blockUserId = userId.toString()
        val title = dialog.getString(R.string.dialog_block_title)
        val desc = dialog.getString(R.string.dialog_block_desc)
        val negative = dialog.getString(R.string.cancel_cap)
        val positive = dialog.getString(R.string.confirm_cap)
        val blockDialog = NormalDialog()
        blockDialog.arguments = Bundle().apply {
          putString("dia_title", title)
          putString("dia_desc", desc)
          putString("dia_negative", negative)
          putString("dia_positive", positive)
        }
        blockDialog.onPositive = {
          dialog.mReportBookViewModel.blockUser(position, commentId, blockUserId)
        }
        NormalDialog.showDialog(blockDialog, dialog.childFragmentManager)
      }
      // Both branches dismiss the more-tips popup, if any, and record the click for analytics.
      dialog.highlight?.dismiss()
      SensorsDataAutoTrackHelper.trackViewOnClick(view)
    }

    /** [onMoreActionClicked] under the name FoldClickListener (default kind) calls. */
    @JvmStatic
    fun onMoreClick(userId: Int, dialog: CommentsListDialog, position: Int, commentId: Int, view: View) =
      onMoreActionClicked(userId, dialog, position, commentId, view)

    /** [onReportClicked] under the name MultiActionClickListener (default kind) calls. */
    @JvmStatic
    fun onReportClick(dialog: CommentsListDialog, commentId: Int, view: View) = onReportClicked(dialog, commentId, view)
  }

  /** The book, chapter and chapter code the comments belong to (fragment arguments, 0 when missing). */
  fun getBookId(): Int = mBookId

  fun getChapterId(): Int = mChapterId

  fun getChapterCode(): Int = mChapterCode

  fun getIndexOfParagraph(): Int = mIndexOfParagraph

  /** The comment poster, as the Java listeners read it (the same view model as mCommentViewModel). */
  @JvmField val commentViewModel: Lazy<CommentViewModel> = lazy { mCommentViewModel }
}
