/*
 * Routes one click to an action on a screen or list item, chosen by the integer type given at
 * construction. Each listener holds one target and casts it to the class that its type expects, so
 * pairing a type with the wrong target throws ClassCastException on the first click. Most branches
 * forward to a callback field on the target, dismiss a dialog, close or go back in the host
 * activity, or reload data through a view model. Types 15 and 22 delegate to companion handleClick
 * functions, and any type outside 0 to 28 is treated as a SearchResultFragment.
 */
package app.framework.common.ui.bookdetail

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Build
import android.provider.Settings
import android.view.View
import androidx.core.app.ActivityCompat
import app.framework.common.ui.bookdetail.topfans.TopFansFragment
import app.framework.common.ui.dialog.AppUpdateDialog
import app.framework.common.ui.dialog.PushNoticeDialog
import app.framework.common.ui.download.ChapterDownloadFragment
import app.framework.common.ui.exchange.epoxy_models.ExchangeSkuItem
import app.framework.common.ui.feedback.detail.FeedBackDetailFragment
import app.framework.common.ui.feedback.submit.SubmitFeedBackActivity
import app.framework.common.ui.genre.GenreFragment
import app.framework.common.ui.genre.epoxy_models.GenreItem
import app.framework.common.ui.genre.more.GenreMoreFragment
import app.framework.common.ui.home.HomeFragment
import app.framework.common.ui.home.epoxy_models.BookLikeItem
import app.framework.common.ui.home.epoxy_models.TitleItem
import app.framework.common.ui.home.more.HomeMoreFragment
import app.framework.common.ui.library.LibraryFragment
import app.framework.common.ui.library.dialog.LibraryBookInfoDialog
import app.framework.common.ui.library.dialog.LibraryDeleteDialog
import app.framework.common.ui.library.dialog.LibraryRecommendDialog
import app.framework.common.ui.login.LoginFragment
import app.framework.common.ui.login.email.LoginEmailFragment
import app.framework.common.ui.message.NotificationItem
import app.framework.common.ui.mine.RatingDialog
import app.framework.common.ui.payment.epoxy_models.PaymentFuelBagSkuItem
import app.framework.common.ui.profile.ProfileFragment
import app.framework.common.ui.ranking.RankingFragment
import app.framework.common.ui.ranking.epoxy_models.BookRankingNewItem
import app.framework.common.ui.reader.ReaderMoreDialog
import app.framework.common.ui.reader.end.EndActivity
import app.framework.common.ui.reader.end.EndFragment
import app.framework.common.ui.search.SearchActivity
import app.framework.common.ui.search.result.SearchResultFragment
import com.airbnb.epoxy.k0_2
import com.idealfic.app.R
import app.ui.binding.EmailLoginBinding
import app.feedback.ChatEntry as Feedback
import group.deny.snsauth.AuthType
import util.ToastUtils

/**
 * The target and type stay fixed for the listener's life; only types 15, 22 and 23 use the clicked
 * view.
 */
class SwitchClickListener(
    private val target: Any,
    private val type: Int
): View.OnClickListener {
    override fun onClick(view: View) {
        when (type) {
            // Only puts a fixed plain-text clip with the label "user-id" on the clipboard; the
            // dialog stays open.
            0 -> {
                (target as BookReportDialog).apply {
                    val cm =
                        requireActivity().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    val mClipData =
                        ClipData.newPlainText("user-id", "report@company.example")
                    cm.setPrimaryClip(mClipData)
                }
            }
            1 -> {
                (target as UnlockBookDialog).apply {
                    onUnlock?.invoke()
                    dismiss()
                }
            }
            2 -> {
                (target as TopFansFragment).apply {
                    // Finishes the host activity, playing its exit transition where the platform
                    // supports one.
                    ActivityCompat.finishAfterTransition(requireActivity())
                }
            }
            3 -> {
                (target as AppUpdateDialog).apply {
                    // The negative callback always runs; the dialog stays open when shouldDismiss
                    // is false.
                    onNegativeCallback()
                    if (shouldDismiss) {
                        dismiss()
                    }
                }
            }
            4 -> {
                (target as PushNoticeDialog).apply {
                    // The dialog is closed before the notification settings screen opens. Below
                    // API 26 the package and uid go as "app_package" and "app_uid" extras; from 26
                    // on, EXTRA_APP_PACKAGE is used and FLAG_ACTIVITY_NEW_TASK is set.
                    dismiss()
                    val intent = Intent()
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
                        intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                        intent.putExtra("app_package", context?.packageName)
                        intent.putExtra("app_uid", context?.applicationInfo?.uid)
                    } else {
                        intent.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                        intent.putExtra(Settings.EXTRA_APP_PACKAGE, context?.packageName)
                        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    // Fragment.startActivity throws IllegalStateException if the fragment is no
                    // longer attached to a host.
                    startActivity(intent)
                }
            }
            5 -> {
                (target as ChapterDownloadFragment).apply {
                    activity?.onBackPressed()
                }
            }
            6 -> {
                (target as ExchangeSkuItem).apply {
                    listener?.invoke(product)
                }
            }
            7 -> {
                (target as FeedBackDetailFragment).apply {
                    // Acts only when the list has data; the first entry must be a Feedback.Header,
                    // or the cast throws. The reply screen gets reply=true, the fragment's feedId
                    // and that header's feedType.
                    if (adapter.data.isNotEmpty()) {
                        (adapter.data[0] as Feedback.Header).let {
                            context?.let { ctx ->
                                val intent = Intent(ctx, SubmitFeedBackActivity::class.java)
                                intent.putExtra("reply", true)
                                intent.putExtra("feed_id", feedId)
                                intent.putExtra("feed_type", it.feedback.feedType)
                                ctx.startActivity(intent)
                            }
                        }
                    }
                }
            }
            8 -> {
                (target as GenreFragment).apply {
                    // stateHelper may be null, in which case the reset is skipped but the genres
                    // still reload.
                    stateHelper?.reset()
                    mViewModel.loadGenres()
                }
            }
            9 -> {
                (target as GenreItem).apply {
                    listener?.invoke(genre)
                }
            }
            10 -> {
                (target as GenreMoreFragment).apply {
                    viewModel.refresh()
                }
            }
            11 -> {
                (target as HomeFragment).apply {
                    // The state view is reset first, then load-more is re-enabled so paging works
                    // again, and only then does the view model refresh and request fresh data with
                    // true.
                    stateHelper.reset()
                    loadMoreListener.setHasMoreData(true)
                    mViewModel.refresh()
                    mViewModel.requestData(true)
                }
            }
            12 -> {
                (target as BookLikeItem).apply {
                    listener?.invoke(book, sensorData)
                }
            }
            13 -> {
                (target as TitleItem).apply {
                    // The name is appended as a query parameter: action "book/1" with name "Top"
                    // gives "book/1?name=Top", "book/1?a=2" gives "book/1?a=2&name=Top", and an
                    // empty action is passed on empty without a name.
                    val url = recommend.action.let {
                        if (it.isEmpty()) {
                            return@let it
                        }
                        val split = if (it.contains("?")) {
                            "&"
                        } else {
                            "?"
                        }
                        buildString {
                            append(it)
                            append(split)
                            append("name=")
                            append(recommend.name)
                        }
                    }
                    listener?.invoke(url)
                }
            }
            14 -> {
                (target as HomeMoreFragment).apply {
                    ActivityCompat.finishAfterTransition(requireActivity())
                }
            }
            15 -> {
                LibraryFragment.handleClick(target as LibraryFragment, view)
            }
            16 -> {
                (target as LibraryBookInfoDialog).apply {
                    // The detail listener runs only for a non-null item; the dialog closes either
                    // way.
                    item?.let { openDetailListener(it) }
                    dismiss()
                }
            }
            17 -> {
                (target as LibraryDeleteDialog).apply {
                    dismiss()
                }
            }
            18 -> {
                (target as LibraryRecommendDialog).apply {
                    dismiss()
                }
            }
            19 -> {
                (target as LoginFragment).apply {
                    // The loading dialog is shown before Facebook sign-in starts and is not hidden
                    // in this branch.
                    loadingDialog.pendingMessage = getString(R.string.sign_in_signing)
                    loadingDialog.show()
                    authManager.login(AuthType.AUTH_TYPE_FACEBOOK)
                }
            }
            20 -> {
                (target as LoginEmailFragment).apply {
                    val binding = mBinding as EmailLoginBinding
                    val email = binding.emailInput.text.toString().trim()
                    if (!k0_2.F(email)) {
                        ToastUtils.showToast(requireContext(), getString(R.string.email_bind_email_invalid))
                        // Because apply is inline, this return leaves onClick itself, so nothing
                        // below runs for this input.
                        return
                    }
                    // Stored on the fragment before sendCode, so the value is kept after the input
                    // changes.
                    this.email = email
                    // The progress bar shows and continueContainer stops taking clicks while
                    // sendCode runs; neither is restored in this branch.
                    binding.progressBar.visibility = View.VISIBLE
                    binding.continueContainer.isClickable = false
                    mViewModel.sendCode(email)
                }
            }
            21 -> {
                (target as NotificationItem).apply {
                    // Selection toggles only while showShadowMask is true, and the negated flag is
                    // sent: selected false reports true for message.id.
                    if (showShadowMask) {
                        onSelectionChanged?.invoke(message.id, !selected)
                    }
                }
            }
            22 -> {
                RatingDialog.handleClick(target as RatingDialog, view)
            }
            23 -> {
                (target as PaymentFuelBagSkuItem).apply {
                    // Forwards the clicked view, so the item's listener sees the real source view.
                    listener?.onClick(view)
                }
            }
            24 -> {
                (target as ProfileFragment).apply {
                    activity?.onBackPressed()
                }
            }
            25 -> {
                (target as RankingFragment).apply {
                    loadRankings(1)
                }
            }
            26 -> {
                (target as BookRankingNewItem).apply {
                    // Passes the item's rankPosition along with the book, so the receiver knows
                    // which rank was tapped.
                    listener?.invoke(book, rankPosition)
                }
            }
            27 -> {
                (target as ReaderMoreDialog).apply {
                    dismiss()
                }
            }
            // The host must be an EndActivity, or the cast throws. The final branch instead uses a
            // safe cast, so on any host other than SearchActivity it does nothing.
            28 -> {
                (target as EndFragment).apply {
                    (requireActivity() as EndActivity).onBackPressed()
                }
            }
            else -> {
                (target as SearchResultFragment).apply {
                    (requireActivity() as? SearchActivity)?.searchIfTextPresent()
                }
            }
        }
    }
}
