/*
 * Implements one RxJava Consumer and one Function whose behaviour is picked by the integer kind
 * given at construction, with target receiving every effect. accept casts target and the incoming
 * value to the pair of types its kind expects, then updates views, pushes into a subject on
 * target, shows toasts or reports analytics. apply checks the upstream value's type and returns
 * target, so a stream can be mapped onto that object. A kind paired with the wrong target or value
 * type fails with ClassCastException at the first cast. The dispatcher keeps no mutable state of
 * its own; all state it changes belongs to target.
 */
package app.framework.common.ui.payment

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import androidx.core.content.ContextCompat
import androidx.work.Data
import androidx.work.workDataOf
import app.framework.common.ui.bookdetail.ClickActionListener
import app.framework.common.ui.home.ItemSensorData
import app.framework.common.ui.payment.dialog.DirectPaymentFragment
import app.framework.common.ui.payment.dialog.PaymentDialogViewModel
import app.framework.common.ui.payment.log.PaymentLogFragment
import app.framework.common.ui.payment.log.PaymentLogViewModel
import app.framework.common.ui.profile.ProfileEvent
import app.framework.common.ui.profile.ProfileFragment
import app.framework.common.ui.profile.nickname.NickNameFragment
import app.framework.common.ui.reader.end.EndFragment
import app.framework.common.ui.rewards.RewardsFragment
import app.framework.common.ui.search.hint.SearchHintFragment
import app.framework.common.ui.search.result.SearchResultFragment
import app.framework.common.ui.settings.account.AccountSettingFragment
import app.framework.common.ui.settings.email.changeemail.ChangeEmailFragment
import app.framework.common.ui.settings.email.resetpwd.ResetPwdFragment
import app.framework.common.ui.settings.email.resetpwd.ResetPwdPresenter
import app.framework.common.ui.subscribe.batchsubscribeLog.BatchSubscribeLogViewModel
import app.framework.common.ui.wallet.WalletFragment
import app.framework.common.ui.wallet.WalletViewModel
import app.framework.common.ui.web.WebReportDialog
import app.framework.common.view.actiondialog.DialogType6
import app.checkin.ui.CheckInSuccessFragment
import com.idealfic.app.R
import com.elritix.data.CoreStore
import com.elritix.data.network.model.BalanceModel
import com.elritix.data.network.model.UserVipOwnerModel
import app.ui.binding.BookEndListBinding
import app.ui.binding.HistoryItemBinding
import app.ui.binding.PaymentListBinding
import app.ui.binding.ReportDialogBinding
import app.ui.binding.SearchBinding
import app.ui.binding.UserProfileBinding
import errors.ErrorMessages
import group.deny.app.analytics.Analytics
import group.deny.app.analytics.AnalyticsTracker
import app.prediction.ViewFinder
import kotlin.jvm.internal.Ref
import app.model.ActOperationList
import app.model.DailyRewards
import app.model.DialogRecommend
import app.model.EndPageBook
import app.model.Message
import app.model.BatchSubscribeDetail as PaymentLog
import app.model.PaymentOrder
import app.model.PaymentResult
import app.model.PurchaseDetail
import app.model.User
import org.json.JSONObject
import app.resource.Resource
import resource.ResourceStatus
import app.search.model.SearchFilter
import util.ToastUtils
import viewmodel.DialogViewModel

// Routes each subscribed result to the screen or model chosen by kind.
class ResultDispatcher(val target: Any?, val kind: Int) :
    io.reactivex.functions.Consumer<Any?>, io.reactivex.functions.Function<Any?, Any?> {
    /**
     * Every branch starts by casting target and result, so the caller must pair kind with matching
     * types. Kinds 0 to 22 have their own branch, and any other value falls through to the subject
     * branch at the end.
     */
    @Suppress("UNCHECKED_CAST", "CyclomaticComplexMethod", "LongMethod")
    override fun accept(result: Any?) {
        when (kind) {
            0 -> { val fragment = target as PaymentFragment; val result = result as ActOperationList; fragment.controller.setActBanner(result) }
            // Each order first bumps requestCounter and then emits a CompleteOrder built from the
            // app's package name and the order's sku id, note, id and channel. For example, two
            // orders raise the counter by 2 and emit twice, in list order. An empty list does
            // neither.
            1 -> { val fragment = target as DirectPaymentFragment; val result = result as List<PaymentOrder>; if (result.isNotEmpty()) {
                for (order in result) {
                    fragment.requestCounter.getAndIncrement()
                    "ensureSubscribe: purchaseComplete channel --> " + order.channel
                    fragment.viewModel.purchaseRequestSubject.onNext(
                        CompleteOrder(fragment.requireContext().packageName, order.skuId, order.note, order.id, order.channel)
                    )
                }
            } }
            2 -> { val viewModel = target as PaymentDialogViewModel; val result = result as Resource<PaymentResult>; viewModel.orderResultSubject.onNext(result) }
            // Only loading, success and error statuses are handled; any other status leaves the
            // screen as it is.
            3 -> { val fragment = target as PaymentLogFragment; val result = result as Resource<List<PurchaseDetail>>
                val status = result.status
                when {
                    // Loading resets the state helper only while paymentRefresh is refreshing, so
                    // appending a further page keeps the current rows on screen.
                    status == ResourceStatus.LoadingStatus -> if ((fragment.binding!! as PaymentListBinding).paymentRefresh.isRefreshing) { fragment.stateHelper?.reset() }
                    // loadMoreComplete runs before the page is inspected, so the adapter's
                    // load-more state is settled before content, empty or end is chosen.
                    status == ResourceStatus.SuccessStatus -> {
                        val data = result.data
                        if (data != null) {
                            fragment.adapter.loadMoreComplete()
                            // An empty page shows the empty state only when the adapter holds no
                            // rows yet. With rows already listed, the content stays and
                            // loadMoreEnd marks that no further page follows.
                            if (data.isEmpty()) {
                                if (fragment.adapter.data.size == 0) { fragment.stateHelper?.showEmpty() } else {
                                    fragment.stateHelper?.showContent(); fragment.adapter.loadMoreEnd()
                                }
                            } else {
                                fragment.stateHelper?.showContent()
                                // While paymentRefresh is refreshing the page replaces the list,
                                // otherwise it is appended after the existing rows.
                                if ((fragment.binding!! as PaymentListBinding).paymentRefresh.isRefreshing) { fragment.adapter.setNewData(data) } else { fragment.adapter.addData(data) }
                            }
                        }
                        // A success without data also ends load-more. The refresh spinner is
                        // stopped for both null and non-null data.
                        if (data == null) { fragment.adapter.loadMoreEnd() }
                        (fragment.binding!! as PaymentListBinding).paymentRefresh.setRefreshing(false)
                    }
                    // The code and message are turned into display text, which is set as the error
                    // description before showError, so the error view shows that text.
                    status is ResourceStatus.Error -> {
                        val errorMessage = ErrorMessages.getErrorMessage(fragment.requireContext(), status.code, status.message)
                        fragment.stateHelper?.setErrorDesc(errorMessage); fragment.stateHelper?.showError()
                    }
                }
            }
            4 -> { val viewModel = target as PaymentLogViewModel; val resource = result as Resource<List<PurchaseDetail>>; viewModel.ordersSubject.onNext(resource) }
            // The emitted value is not read. The avatar is reloaded from avatarSubject's current
            // value, the upload dialog is dismissed and two analytics calls follow the toast.
            5 -> { val fragment = target as ProfileFragment; ToastUtils.showToast(fragment.context, fragment.getString(R.string.user_info_page_upload_complete))
                com.bumptech.glide.Glide.with(fragment).asDrawable().load(fragment.viewModel.avatarSubject.value).into((fragment.binding!! as UserProfileBinding).avatar)
                fragment.uploadDialog.dismiss(); Analytics.mFbLogger.logEvent("profile_update_avatar")
                Analytics.mAnalytics.onSplashStart() }
            // A Cancelled event is handled as a completed nickname change: a toast is shown and
            // the screen goes back. An Error event shows its mapped message. Any other event
            // leaves through return@with without effect.
            6 -> { val fragment = target as NickNameFragment; val profileEvent = result as ProfileEvent
                with(fragment) {
                    if (profileEvent is ProfileEvent.Cancelled) {
                        ToastUtils.showToast(context, getString(R.string.nickname_updated))
                        activity?.onBackPressed()
                    } else {
                        if (profileEvent !is ProfileEvent.Error) {
                            return@with
                        }
                        val errorMessage = ErrorMessages.getErrorMessage(
                            requireContext(),
                            profileEvent.code,
                            profileEvent.message
                        );ToastUtils.showToast(context, errorMessage)
                    }
                }
            }
            7 -> { val fragment = target as EndFragment; val result = result as Resource<List<EndPageBook>>
                val status = result.status
                when {
                    // On success readNow is shown and the first book is marked selected while
                    // every other book is cleared, so exactly one entry is selected.
                    status == ResourceStatus.SuccessStatus -> {
                        (fragment.binding!! as BookEndListBinding).readNow.visibility = View.VISIBLE
                        val data = result.data
                        if (data != null) {
                            data.forEachIndexed { index, book -> book.selected = index == 0 }
                            fragment.controller.setRecommend(data)
                            // The first book of the list also becomes the end-page book, and its
                            // id is used for the exposure reports below.
                            val readyToEndBook = data[0]
                            fragment.controller.setEndPageBook(readyToEndBook)
                            val bookId = data[0].bookId.toString()
                            // Book and recommend exposure are both reported for position 0 on page
                            // "reader_end", with the recommend id passed as the string "10001".
                            fragment.saViewModel.updateBookExposure(
                              true, "reader_end",
                              ItemSensorData(bookId,0,0,recommendId = 10001.toString())
                            )
                            fragment.saViewModel.updateRecommendExposure(
                              true,
                              recommendId = 10001.toString(),
                              page = "reader_end",
                              recommendIndex = 0
                            )
                        }
                    }
                    // Both an empty result and an error hide readNow; only the error case also
                    // shows a toast.
                    status == ResourceStatus.LoadStateEmpty -> {
                        (fragment.binding!! as BookEndListBinding).readNow.visibility = View.GONE
                    }
                    status is ResourceStatus.Error -> {
                        (fragment.binding!! as BookEndListBinding).readNow.visibility = View.GONE
                        val errorMessage = ErrorMessages.getErrorMessage(
                            fragment.requireContext(),
                            status.code,
                            status.message
                        )
                        ToastUtils.showToast(fragment.requireContext(), errorMessage)
                    }
                }
            }
            8 -> { val fragment = target as RewardsFragment; val resource = result as Resource<DialogRecommend>
                // The dialog is dismissed before the status is checked, so it closes on success,
                // error and any other status alike.
                fragment.dialog.dismiss()
                val status = resource.status
                when {
                    status == ResourceStatus.SuccessStatus -> {
                        // The success dialog appears only when data is non-null. The state reload,
                        // markChecked, toast and analytics below run whether or not data is
                        // present.
                        resource.data?.let { data ->
                            val dialog = CheckInSuccessFragment()
                            dialog.index = fragment.count
                            dialog.data = data
                            dialog.title = fragment.getString(R.string.welfare_check_in_success_title)
                            dialog.show(fragment.parentFragmentManager, null as String?)
                        };fragment.viewModel.loadState()
                        fragment.controller.markChecked()
                        ToastUtils.showToast(
                            fragment.requireContext(),
                            fragment.getString(R.string.welfare_check_in_success_text)
                        )
                        fragment.controller.checkedDays
                        Analytics.mFbLogger.logEvent("fb_mobile_level_achieved")
                        Analytics.mAnalytics.onRefresh()
                        // checkedDays is read after markChecked, so the tracked value is the
                        // controller's count after marking.
                        val checkedDays = fragment.controller.checkedDays
                        val count = fragment.count
                        val sensorsData = AnalyticsTracker.sensorsDataApi
                        if (sensorsData != null) {
                            // With checkedDays 3 and count 5, the event "check_in" carries
                            // {"days":3,"vouchers":5}. Nothing is tracked when sensorsDataApi is
                            // null.
                            val jSONObject = JSONObject()
                            jSONObject.put("days", checkedDays)
                            jSONObject.put("vouchers", count)
                            sensorsData.track("check_in", jSONObject)
                        }
                    }
                    status is ResourceStatus.Error -> {
                        val errorMessage = ErrorMessages.getErrorMessage(fragment.requireContext(), status.code, status.message)
                        ToastUtils.showToast(fragment.requireContext(), errorMessage)
                    }
                }
            }
            9 -> { val fragment = target as SearchHintFragment; val list = result as List<String>
                with(fragment) {
                    // The history list is replaced, not merged, so it always mirrors the latest
                    // emission.
                    historyList.clear()
                    historyList.addAll(list)
                    (binding!! as SearchBinding).run {
                        // Old rows are removed before the list is checked, so an empty list leaves
                        // the container empty as well as hidden.
                        this.historyContainer.removeAllViews()
                        if (list.isEmpty()) {
                            this.historyContainer.visibility = View.GONE
                            this.historyTitle.visibility = View.GONE
                            this.clearAllHistory.visibility = View.GONE
                        } else {
                            this.historyTitle.visibility = View.VISIBLE
                            this.historyContainer.visibility = View.VISIBLE
                            this.clearAllHistory.visibility = View.VISIBLE
                            // Each term gets its own inflated row with no parent. Its clear button
                            // gets a ClickActionListener bound to this fragment, the term and
                            // action 2.
                            list.forEach { item ->
                                val binding = HistoryItemBinding.bind(
                                    layoutInflater.inflate(
                                        R.layout.item_history_search,
                                        null,
                                        false
                                    )
                                )
                                // Terms longer than 20 characters keep their first 20 and end in
                                // "...", so a 25-character term is shown as 23 characters. A term
                                // of exactly 20 is shown unchanged.
                                val str1 =
                                    if (item.length > 20) item.replaceRange(20, item.length, "...")
                                        .toString() else item;
                                binding.wordText.text = str1
                                binding.clearButton.setOnClickListener(
                                    ClickActionListener(
                                        this@with,
                                        item,
                                        2
                                    )
                                )
                                this.historyContainer.addView(binding.root)
                            }
                        }
                    }
                }
            }
            // Only a success with a non-null filter reaches the filter layout; an error status
            // leaves the UI unchanged.
            10 -> { val fragment = target as SearchResultFragment; val result = result as Resource<SearchFilter?>
                val status = result.status
                when {
                    status == ResourceStatus.SuccessStatus -> {
                        val data = result.data;
                        if (data != null) {
                            fragment.filterLayout.setData(data)
                        }
                    }
                    status is ResourceStatus.Error -> {
                    }
                }
            }
            11 -> { val fragment = target as AccountSettingFragment; val resource = result as Resource<Any>
                with(fragment) {
                    when {
                        resource.status == ResourceStatus.LoadingStatus -> {
                        }
                        // On success the linked-account list is rebuilt from mViewModel.accounts
                        // before the toast is shown; loading does nothing.
                        resource.status == ResourceStatus.SuccessStatus -> {
                            updateLinkedAccounts(mViewModel.accounts)
                            ToastUtils.showToast(
                                requireContext(),
                                "Unbind successfully"
                            )
                        }
                        resource.status is ResourceStatus.Error -> {
                            // The cast repeats the is check in the condition above, which gives
                            // access to code and message.
                            val error = resource.status as ResourceStatus.Error;
                            val message = ErrorMessages.getErrorMessage(requireContext(), error.code, error.message)
                            ToastUtils.showToast(
                                requireContext(),
                                message
                            )
                        }
                    }
                }
            }
            12 -> { val fragment = target as ChangeEmailFragment; with(fragment) { val charSequence = result as CharSequence
                // Continue is enabled only at exactly 5 characters. Below 5, both highlight and
                // text paint are set to the accent color. At 5 or more, the colors are left as
                // they are, and above 5 the button is disabled.
                mVerifyCodeRoot.btnContinue.isEnabled = charSequence.length == 5;
                with(mVerifyCodeRoot) {
                    if (charSequence.length < 5) {
                        this.editEmailCode.setHighlightPaintColor(
                            resources.getColor(R.color.pinFieldLibraryAccent)
                        )
                        this.editEmailCode.setTextPaintColor(
                            resources.getColor(R.color.pinFieldLibraryAccent)
                        )
                    }
                }
            }}
            // The host activity finishes for any emitted Boolean, true or false.
            13 -> { val fragment = target as ResetPwdFragment; val data = result as Boolean; fragment.requireActivity().finish() }
            // The throwable is converted by toApiError twice, once for the code and once for the
            // description, and the pair is emitted as a Message.
            14 -> { val presenter = target as ResetPwdPresenter; val t = result as Throwable; presenter.messageSubject.onNext(
              Message(
                ToastUtils.toApiError(t).code,
                ToastUtils.toApiError(t).desc
              )
            ) }
            15 -> { val viewModel = target as BatchSubscribeLogViewModel; val result = result as Resource<List<PaymentLog>>; viewModel.resultSubject.onNext(result) }
            // Top-up opens for every emission, null included.
            16 -> { val fragment = target as WalletFragment; val t1 = result as Unit?; WalletFragment.openTopUp(fragment) }
            17 -> { val viewModel = target as WalletViewModel; val result = result as User; viewModel.balanceSubject.onNext(result) }
            18 -> { val dialog = target as WebReportDialog; val result = result as com.jakewharton.rxbinding3.widget.TextViewAfterTextChangeEvent
                // A null editable counts as length 0, so the counter still shows "0/500".
                result.editable.run {
                    val orZero = this?.length ?: 0;
                    val text = String.format("%s/500", orZero)
                    SpannableStringBuilder(text).apply {
                        // The colored span covers only the count before "/500": for 12 characters
                        // the text "12/500" has length 6, so the span runs from 0 to 2. A count of
                        // 0 gets no span.
                        if (orZero > 0) {
                            setSpan(
                                ForegroundColorSpan(
                                    ContextCompat.getColor(
                                        dialog.requireContext(),
                                        R.color.colorAccent
                                    )
                                ),
                                0,
                                text.length - 4,
                                Spanned.SPAN_INCLUSIVE_INCLUSIVE
                            )
                        }
                    }
                }.let {
                    (dialog.binding!! as ReportDialogBinding).errorCountText.text = it
                }
            }
            19 -> { val dialog = target as DialogType6; val list = result as List<Int>; dialog.controller.setBookIds(list) }
            // Only an API error with code -3 emits true into resultSubject; every other error is
            // dropped here.
            20 -> { val viewModel = target as DialogViewModel; val t2 = result as Throwable; if (ToastUtils.toApiError(t2).code == -3) {
                viewModel.resultSubject.onNext(true)
            } }
            21 -> { val store = target as CoreStore; val userVipOwnerModel = result as UserVipOwnerModel; store.assetPackStore.p(userVipOwnerModel) }
            // The result is stored in the Ref's element, so the code holding that Ref reads it
            // after the subscription has run. Reward 5 with premiumName "Gold" gives OUTPUT_STR "5
            // Gold".
            22 -> { val outputData = target as Ref.ObjectRef<Data>; val result = result as DailyRewards; outputData.element = workDataOf("OUTPUT_STR" to "${result.reward} ${result.premiumName}") }
            else -> { val skuItems = target as io.reactivex.subjects.BehaviorSubject<List<Any?>>; val list = result as List<Any?>; skuItems.onNext(list) }
        }
    }

    /**
     * apply always returns target. The cast only checks the upstream type, BalanceModel for kind 0
     * and Throwable for all others, and a mismatch throws.
     */
    override fun apply(result: Any): Any? = when (kind) {
      0 -> { result as BalanceModel; target }
      else -> { result as Throwable; target }
    }
}
