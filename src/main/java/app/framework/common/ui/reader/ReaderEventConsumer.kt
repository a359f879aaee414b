/*
 * One Consumer class serves four different reader streams, and caseId picks which one. Case 0
 * handles a chapter unlock result, case 1 handles the auto-unlock toggle, and case 2 replaces the
 * current chapter's bookmarks. Any other caseId treats the value as a PromptInfo that shows or
 * hides the limited-time banner. Each branch casts t to the type that its stream is expected to
 * emit.
 */
package app.framework.common.ui.reader

import android.view.View
import android.widget.FrameLayout
import app.framework.common.ui.dialog.ActionClickListener
import com.idealfic.app.R
import errors.ErrorMessages
import group.deny.app.analytics.AnalyticsTracker
import app.model.PromptInfo
import app.resource.Resource
import resource.ResourceStatus
import io.reactivex.functions.Consumer
import util.ToastUtils as ToastHelper

internal class ReaderEventConsumer(
    private val fragment: ReaderFragment,
    private val caseId: Int
) : Consumer<Any> {
    override fun accept(t: Any?) {
        when (caseId) {
            0 -> {
                val resource = t as Resource<*>
                // Statuses other than success and error, such as loading, are ignored.
                when (val status = resource.status) {
                    ResourceStatus.SuccessStatus -> {
                        AnalyticsTracker.trackUnlockSuccess(fragment.getBookId().toString(), "reader")
                        // chapterId is read before updateUnlockState runs, and that value is the
                        // one passed to loadChapter.
                        val chapterIndex = fragment.chapterId
                        fragment.updateUnlockState(true)
                        fragment.viewModel.loadChapter(chapterIndex, 0L, true)
                        // activity is null when the fragment is detached; in that case no result
                        // is set.
                        fragment.activity?.setResult(678)
                    }
                    is ResourceStatus.Error -> {
                        fragment.updateUnlockState(false)
                        val message = ErrorMessages.format(
                            fragment.requireContext(),
                            status.code,
                            status.desc
                        )
                        ToastHelper.show(fragment.requireContext(), message)
                    }
                    else -> {}
                }
            }
            1 -> {
                val enabled = t as Boolean
                // Auto-unlock is cancelled and the event tracked only when the switch turns off
                // while autoUnlockEnabled holds true. Turning it on, or turning it off while the
                // value is null or false, does nothing.
                if (!enabled && fragment.autoUnlockEnabled.value == true) {
                    fragment.viewModel.cancelAutoUnlock()
                    // The VIP value is sent as a string, and "0" is sent when there is no current
                    // chapter.
                    AnalyticsTracker.trackChapterEvent(
                        fragment.getBookId().toString(),
                        fragment.viewModel.currentChapter?.vip?.toString() ?: "0",
                        false,
                        "6"
                    )
                }
            }
            2 -> {
                val binding = fragment.mBinding
                // This requires a chapter to be loaded and bookmarkPositions to be mutable at
                // runtime; otherwise the !! or the casts throw. The list is emptied and refilled
                // in place, so any other holder of the same list sees the new values.
                val currentChapter = binding.readerPageView.currentChapter!!
                (currentChapter.bookmarkPositions as MutableList<Int>).clear()
                (currentChapter.bookmarkPositions as MutableList<Int>).addAll((t as List<Number>).map { it.toInt() })

                binding.readerPageView.refreshChapter(false, false, false)
            }
            else -> {
                val info = t as PromptInfo
                if (info.promptType != 0) {
                    val binding = fragment.mBinding
                    val layoutParams =
                        binding.limitTime.layoutParams as FrameLayout.LayoutParams
                    // The banner sits 2 dp above the bottom of the toolbar. For example, with
                    // padding 72, toolbar height 168, and 2 dp equal to 6 px, topMargin = 72 + 168
                    // - 6 = 234.
                    layoutParams.topMargin = ((binding.topPanel.paddingTop
                        + binding.toolbar.height) - com.airbnb.epoxy.k0_2.dpToPx(2f)).toInt()
                    binding.limitTime.layoutParams = layoutParams
                    // The countdown starts from info.showTime and uses the reader_timer_pattern
                    // format. A tap passes the same PromptInfo to ActionClickListener.
                    binding.limitTime.setElapseTime(info.showTime)
                    binding.limitTime.setTimePattern(fragment.getString(R.string.reader_timer_pattern))
                    binding.limitTime.start()
                    binding.limitTime.visibility = View.VISIBLE
                    binding.limitTime.setOnClickListener(ActionClickListener(fragment, info, 1))
                } else {
                    val binding = fragment.mBinding
                    // A promptType of 0 means no prompt, so the banner is hidden and keeps no
                    // space in the layout.
                    binding.limitTime.visibility = View.GONE
                }
            }
        }
    }
}
