/*
 * Shows a full-screen dialog with the comments on one paragraph of a chapter, plus an input field
 * for posting a new one. The launch arguments set in newInstance are read lazily into fields,
 * which build the request that the CommentsViewModel factory receives. initViews wires the list,
 * the adapter and Rx subscriptions from CommentsViewModel, CommentViewModel and BlockUserViewModel
 * to consumer objects that get this fragment. Taps on row children lead to a like, a popup
 * offering delete or block plus report, or closing the dialog. Actions that need an account go
 * through startIfLoggedIn.
 */
package app.framework.common.ui.reader.dialog.comment

import android.app.Dialog
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView
import androidx.appcompat.widget.i_2
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.z_2
import app.framework.common.BaseDialogFragment
import app.framework.common.ui.activitycenter.ActivityCenterClickListener
import app.framework.common.ui.bookdetail.BlockUserViewModel
import app.framework.common.ui.bookdetail.ClickRouter
import app.framework.common.ui.bookdetail.CommentViewModel
import app.framework.common.ui.comment.dialog.CommentReportDialog
import app.framework.common.ui.dialog.NormalDialog
import app.framework.common.ui.profile.nickname.MultiActionConsumer
import app.framework.common.ui.settings.CommonTwoDialog
import app.framework.common.widgets.DefaultStateHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.idealfic.app.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import app.comment.Comment
import app.ui.binding.CommentInputBinding
import app.di.ServiceLocator
import android.view.GestureDetector as ReaderGestureDetector
import group.deny.app.util.MarketUtils
import group.deny.highlight.Highlight as Highlighter
import group.deny.highlight.Constraints
import highlight.HighlightParameter
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.TimeUnit
import util.ToastUtils
import helper.AppHelper
import com.jakewharton.rxbinding3.view.clicks

class CommentFloatFragment : BaseDialogFragment<CommentInputBinding>() {
  var selectedPosition: Int = 0

  @JvmField var onCommentAction: ((Int, Int, Int) -> Unit)? = null

  /**
   * Obtained with this fragment as the ViewModelProvider owner, so it lasts as long as the dialog
   * fragment.
   */
  private val blockUserViewModel by lazy { ViewModelProvider(this, BlockUserViewModel.ViewModelFactory()).get(BlockUserViewModel::class.java) }

  /**
   * Holds the more-button popup currently shown, so the delete/block and report handlers can
   * dismiss it; each more click replaces it.
   */
  private var highlighter: Highlighter? = null

  @JvmField var stateHelper: DefaultStateHelper? = null

  /**
   * These fields fall back to 0 when there are no arguments or a key is missing, since
   * Bundle.getInt also returns 0 for an absent key.
   */
  val bookId by lazy { arguments?.getInt("book_id") ?: 0 }

  val type by lazy { arguments?.getInt("type") ?: 0 }

  val chapterId by lazy { arguments?.getInt("chapter_id") ?: 0 }

  val chapterCode by lazy { arguments?.getInt("chapter_code") ?: 0 }

  val indexOfParagraph by lazy { arguments?.getInt("index_of_paragraph") ?: 0 }

  /**
   * Passed to the list adapter when it is first built.
   */
  private val isNight by lazy { arguments?.getBoolean("is_night") ?: false }
  override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
    return Dialog(
      requireContext(),
      R.style.Theme_AppCompat_Dialog_Loading_CommentFullscreen
    ).also {
      // onStart runs after this and sets it back to false, so taps outside the window do not close
      // the dialog.
      it.setCanceledOnTouchOutside(true)
    }

  }

  /**
   * The window fills the screen, and ADJUST_NOTHING keeps it from resizing when the keyboard
   * opens; the keyboard is instead tracked by the layout watcher attached in initViews.
   */
  override fun onStart() {
    super.onStart()
    dialog?.apply {
      setCanceledOnTouchOutside(false)
      window?.run {
        setLayout(
          WindowManager.LayoutParams.MATCH_PARENT,
          WindowManager.LayoutParams.MATCH_PARENT
        )
        setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
      }
    }
  }

  /**
   * Lazy so that the arguments are read only after newInstance has set them; chapterCode is not
   * part of the request.
   */
  private val commentRequest: RequestCommentModel by lazy {
    RequestCommentModel(
      bookId,
      type,
      chapterId = chapterId,
      indexOfParagraph = indexOfParagraph
    )
  }


  private val commentViewModel by lazy {
    ViewModelProvider(this, CommentViewModel.ViewModelFactory()).get(CommentViewModel::class.java)
  }

  /**
   * Its first access builds commentRequest, which in turn reads the arguments.
   */
  private val floatViewModel by lazy {
    ViewModelProvider(
      this,
      CommentsViewModel.Factory(commentRequest)
    ).get(CommentsViewModel::class.java)
  }

  val adapter by lazy { CommentsListFloatAdapter(isNight) }
  /**
   * Only onSingleTapUp can return true; every other callback returns false, so scrolls and flings
   * still reach the list.
   */
  private val gestureDetector by lazy {
    ReaderGestureDetector(
      requireContext(),
      object : ReaderGestureDetector.OnGestureListener {
        override fun onDown(event: MotionEvent?): Boolean {
          return false
        }

        override fun onFling(e1: MotionEvent?, e2: MotionEvent?, velocityX: Float, velocityY: Float): Boolean {
          return false
        }

        override fun onLongPress(event: MotionEvent?) {

        }

        override fun onScroll(
          e1: MotionEvent?,
          e2: MotionEvent?,
          distanceX: Float,
          distanceY: Float
        ): Boolean {
          return false
        }

        override fun onShowPress(event: MotionEvent?) {

        }

        // A tap on the list collapses an open input field and consumes the tap.
        override fun onSingleTapUp(event: MotionEvent?): Boolean {
          val visible = binding.realInputGroup.isVisible
          if (visible) {
            MarketUtils.toggleSoftInput(binding.realInput, false)
            binding.realInput.clearFocus()
            binding.inputGroup.visibility = View.VISIBLE
            binding.realInputGroup.visibility = View.INVISIBLE
          }
          return visible
        }

      }

    )
  }
  override fun initViews() {
    // The error state's retry action calls refresh on the comments view model.
    stateHelper = DefaultStateHelper(binding.statusLayout).apply {
      setEmptyContent(R.drawable.img_list_empty_state, "There is Nothing.")
      setError("Something went wrong") { getViewModel().refresh() }
    }
    // Tapping the status layout opens the input just as the placeholder does, including the login
    // check.
    binding.statusLayout.setOnClickListener(View.OnClickListener {
      onInputAreaClick(it)
    })
    binding.tvInputClick.setOnClickListener(ActivityCenterClickListener(this, 26))

    // Posted to the main thread's queue, so the watcher is attached to the root on a later pass
    // rather than during initViews.
    binding.root.post { app.ui.widget.ViewLayoutWatcher(binding.root).listener = CommentFloatKeyboardListener(this) }
    binding.commentList.run {
      layoutManager = requireContext().let {
        LinearLayoutManager(it)
      }
      adapter = this@CommentFloatFragment.adapter
    }

    adapter.setOnLoadMoreListener(CommentLoadMoreListener(this@CommentFloatFragment), binding.commentList)

    binding.icClose.setOnClickListener(ClickRouter(this@CommentFloatFragment, 25))
    // Interception returns the detector's result, so a tap that collapses an open input is
    // consumed and never reaches the row beneath it.
    binding.commentList.addOnItemTouchListener(object : RecyclerView.OnItemTouchListener{
      override fun onInterceptTouchEvent(rv: RecyclerView, e: MotionEvent): Boolean {
        return gestureDetector.onTouchEvent(e)
      }

      override fun onTouchEvent(rv: RecyclerView, e: MotionEvent) {

      }

      override fun onRequestDisallowInterceptTouchEvent(disallowIntercept: Boolean) {

      }
    })
    binding.realInput.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

      }

      override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

      }

      // Only the send button's background changes, for example a disabled look for "" and the
      // enabled look for "a"; the button's click stream is wired separately further down.
      override fun afterTextChanged(s: Editable?) {
        val len = s?.length ?: 0
        if (len == 0) {
          binding.commentPost.setBackgroundResource(R.drawable.bg_comment_send_btn_disable)
        } else {
          binding.commentPost.setBackgroundResource(R.drawable.bg_comment_send_btn)
        }
      }
    })

    val blockResult =
      blockUserViewModel.blockResults
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(CommentSubmitConsumer(this, 1))
    // Each subscription below observes on the main thread and is kept in the fragment's
    // disposables.
    addDisposable { blockResult }

    val comments = getViewModel().resultSubject
    disposables.add(
      i_2.d(comments, comments)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(CommentListConsumer(this, 1))
        .subscribe()
    )

    val likeResults = getViewModel().stateSubject
    disposables.add(
      i_2.d(likeResults, likeResults)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(CommentEventConsumer(this, 1))
        .subscribe()
    )

    // throttleFirst lets the first like event through and drops any others arriving within the
    // window after it.
    disposables.add(
      getViewModel().getCommentSubject()
        .throttleFirst(1000L, TimeUnit.MICROSECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(CommentPostResultConsumer(this, 1))
        .subscribe()
    )

    val messageResults = getViewModel().loadStateSubject
    disposables.add(
      i_2.d(messageResults, messageResults)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(CommentListConsumer(this, 0))
    )

    val deleteResults = getViewModel().updateSubject
    disposables.add(
      i_2.d(deleteResults, deleteResults)
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(CommentEventConsumer(this, 0))
        .subscribe()
    )

    disposables.add(
      commentViewModel.resultSubject.hide()
        .observeOn(AndroidSchedulers.mainThread())
        .doOnNext(CommentPostResultConsumer(this, 0))
        .subscribe(MultiActionConsumer(this, 5))
    )

    // Post clicks are throttled, mapped, filtered and only then handed to the submit consumer.
    disposables.add(
      binding.commentPost.clicks()
        .throttleFirst(400L, TimeUnit.MICROSECONDS)
        .map(CommentLoadMoreListener(this))
        .filter(z_2(this, 8))
        .doOnNext(CommentSubmitConsumer(this, 0))
        .subscribe()
    )

    adapter.setOnItemChildClickListener { quickAdapter, view, position ->
      onItemChildClick(quickAdapter, view, position)
    }
  }


  override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): CommentInputBinding {
    return CommentInputBinding.bind(
      inflater.inflate(
        R.layout.comment_float_frag,
        container,
        false
      )
    )
  }

  /**
   * The popup is dismissed and the click tracked even when the login check stops the report dialog
   * from opening.
   */
  private fun onCommentReportClick(commentId: Int, view: View) {
    startIfLoggedIn(block = {
      showCommentReportDialog(
        commentId
      )
    })
    highlighter?.dismiss()
    SensorsDataAutoTrackHelper.trackViewOnClick(view)
  }

  /**
   * Swaps the placeholder group for the real input, focuses it and shows the keyboard, only once
   * the login check passes.
   */
  fun onInputAreaClick(view: View) {
    startIfLoggedIn(block = {
      binding.inputGroup.visibility = View.GONE
      binding.realInputGroup.visibility = View.VISIBLE
      binding.realInput.requestFocus()
      MarketUtils.toggleSoftInput(binding.realInput, true)
    })
    SensorsDataAutoTrackHelper.trackViewOnClick(view)
  }

  fun getViewModel() = floatViewModel

  /**
   * position must index the adapter's data, and the item there must be a Comment, or the cast
   * fails.
   */
  fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
    val item = adapter.data[position] as Comment
    when (view?.id) {
      R.id.comment_item_like_num -> {
        // Without a network the like is never sent, and a toast is shown instead.
        if (!AppHelper.isNetworkConnected(context)){
          ToastUtils.showToast(context, getString(R.string.no_network))
        }else{
          startIfLoggedIn(block = { addLike(position, item) })
        }
      }
      R.id.comment_more -> {
        val itemMore = view.findViewById<View>(R.id.comment_more)
        val commentId = item.commentId
        val userId = item.userId
        val contentView =
          LayoutInflater.from(requireContext()).inflate(R.layout.book_comment_popup_more, null)
        val tooltipDelete = contentView.findViewById<TextView>(R.id.tooltips_delete)
        val tooltipReport = contentView.findViewById<TextView>(R.id.tooltips_report)
        // The first menu entry depends on authorship: for the current user's own comment it reads
        // delete, otherwise block.
        tooltipDelete.text =
          getString(if(userId == ServiceLocator.currentUserId()) R.string.delete else R.string.comment_block_text)
        tooltipDelete.setCompoundDrawablesRelativeWithIntrinsicBounds(
          if(userId == ServiceLocator.currentUserId()) R.drawable.ic_comment_more_delete else R.drawable.ic_comment_more_block,
          0,
          0,
          0
        )
        tooltipReport.text =
          getString(R.string.report_issue_menu)

        tooltipDelete.setOnClickListener {
          onMoreItemAction(userId, position, commentId, it)
        }

        tooltipReport.setOnClickListener {
          onCommentReportClick(commentId, it)
        }

        // The popup is anchored to the more button, with its top at the button's bottom and its
        // end edges aligned.
        val builder: Highlighter = Highlighter(binding.root as ViewGroup).let { highlight ->
          highlight.setHighlightParameter {
            HighlightParameter().apply {
              highlightView = itemMore
              tipsView = contentView
              constraints.clear()
              constraints.addAll(Constraints.TopToBottomOfHighlight + Constraints.EndToEndOfHighlight)
            }
          }
          highlight.prepare()
          highlight.attach()
          highlight
        }
        highlighter = builder
        builder.show()
      }
      // Tapping a comment row closes the whole dialog, but only while the placeholder input group
      // is visible.
      R.id.comment_root ->{
        binding.inputGroup.run {
          if(isVisible)
          dismiss()
        }
      }
      else -> {
      }
    }
  }

  /**
   * Deleting one's own comment and blocking another author both ask for confirmation first, and
   * the view model acts only on the positive button.
   */
  private fun onMoreItemAction(userId: Int, position: Int, commentId: Int, view: View) {
    val ruserId = ServiceLocator.currentUserId()
    if (userId == ruserId) {
      CommonTwoDialog.newInstance(
        getString(R.string.comment_delete_title),
        getString(R.string.comment_delete_desc),
        null,
        getString(R.string.delete_cap)
      ).also {
        it.onRightClick = {
          getViewModel().deleteComment(position, commentId)
        }
        it.show(childFragmentManager, "DetailDeleteCommentDialog")
      }
    } else {
      // blockUser takes the author id as a string, together with the row position and comment id.
      val blockUserId = userId.toString()
      val title = getString(R.string.dialog_block_title)
      val desc = getString(R.string.dialog_block_desc)
      val negative = getString(R.string.cancel_cap)
      val positive = getString(R.string.confirm_cap)
      val dialog = NormalDialog()
      dialog.arguments = Bundle().apply {
        putString("dia_title", title)
        putString("dia_desc", desc)
        putString("dia_negative", negative)
        putString("dia_positive", positive)
      }
      dialog.onPositive = {
        blockUserViewModel.blockUser(position, commentId, blockUserId)
      }
      NormalDialog.showDialog(dialog, childFragmentManager)
    }
    // Runs straight away, whether or not the dialog gets confirmed.
    highlighter?.dismiss()
    SensorsDataAutoTrackHelper.trackViewOnClick(view)
  }

  /**
   * Emits the row position paired with its comment on the view model's commentSubject; nothing
   * here updates the row directly.
   */
  private fun addLike(position: Int, comment: Comment) {
    getViewModel().commentSubject.onNext(position to comment)
  }

  /**
   * The chosen reason is forwarded to reportComment together with the comment id captured when the
   * dialog opened.
   */
  private fun showCommentReportDialog(commentReportId: Int) {
    CommentReportDialog().also {
      it.onIssueSelected = { reason ->
        getViewModel().reportComment(
          commentReportId,
          reason
        )
      }
    }.also { it.show(childFragmentManager, null) }

  }
  companion object {
    // Matches low-effort comment text: digits only, a chunk repeated four or more times,
    // a run of five or more digits, or three or more consecutive whitespace characters.
    @JvmField val spamPattern = Regex("(?:^\\d+\$)|(?:(\\S+\\s*)\\1{3,})+|(?:\\d{5,}.*)|(?:.*\\s{3,}.*)")
    /**
     * The keys written here must match the keys read by the lazy argument fields; indexOfParagraph
     * defaults to 0 and isNight to false.
     */
    fun newInstance(
      type: Int,
      bookId: Int,
      chapterId: Int,
      chapterCode: Int,
      indexOfParagraph: Int = 0,
      isNight: Boolean = false
    ) = CommentFloatFragment().apply {
      val args = Bundle()
      args.putInt("type", type)
      args.putInt("book_id", bookId)
      args.putInt("chapter_id", chapterId)
      args.putInt("chapter_code", chapterCode)
      args.putInt("index_of_paragraph", indexOfParagraph)
      args.putBoolean("is_night", isNight)
      arguments = args
    }

    /** A comment's more button (FoldClickListener kind 1): delete one's own comment, else block its author. */
    @JvmStatic
    fun onMoreItemAction(userId: Int, fragment: CommentFloatFragment, position: Int, commentId: Int, view: View) =
      fragment.onMoreItemAction(userId, position, commentId, view)

    /** A comment's report button (MultiActionClickListener kind 2). */
    @JvmStatic
    fun onCommentReportClick(fragment: CommentFloatFragment, commentId: Int, view: View) =
      fragment.onCommentReportClick(commentId, view)
  }

  /** The paragraph's comment count, as the last page of comments or a delete reported it. */
  @JvmField var commentIndex: Int = 0

  /** The view model that posts a new comment (CommentSubmitConsumer kind 0). */
  fun commentViewModel(): CommentViewModel = commentViewModel
}
