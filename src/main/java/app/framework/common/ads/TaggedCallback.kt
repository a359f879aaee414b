/*
 * Routes callbacks from RxJava, list adapters, toolbars, banners, tag layouts and Play Services
 * tasks through one class that implements all of their listener interfaces. The integer chosen at
 * construction picks a branch inside each interface method, and that branch casts target and the
 * incoming value to the types it expects. A kind and target that do not match fail with a
 * ClassCastException only when the callback fires. Kind numbers mean different things in different
 * methods, and some methods ignore kind entirely. Any state a branch needs, such as the payment
 * fragment's request counter, lives on the target object.
 */
package app.framework.common.ads

import android.content.Intent
import androidx.core.os.bundleOf
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import app.framework.common.ui.comment.CommentFragment
import app.framework.common.ui.feedback.preview.PreviewActivity
import app.framework.common.ui.feedback.user.UserFeedBackFragment
import app.framework.common.ui.gift.giftwall.GiftWallViewModel
import app.framework.common.ui.home.epoxy_models.TopTagsItem
import app.framework.common.ui.library.LibraryFragment
import app.framework.common.ui.profile.ProfileEvent
import app.framework.common.ui.library.LibraryViewModel
import app.framework.common.ui.library.folder.FolderInfo
import app.framework.common.ui.library.folder.MoveFolderDialog
import app.framework.common.ui.login.LoginActivity
import app.framework.common.ui.payment.OrderAttachMapper
import app.framework.common.ui.payment.OrderResultMapper
import app.framework.common.ui.payment.CompleteOrder
import app.framework.common.ui.payment.PaymentViewModel
import app.framework.common.ui.payment.ProductSkuMerger
import app.framework.common.ui.payment.dialog.PaymentDialogFragment
import app.framework.common.ui.payment.log.PageState
import app.framework.common.ui.profile.ProfileFragment
import app.framework.common.ui.profile.ProfileViewModel
import app.framework.common.ui.profile.nickname.NickNameFragment
import app.framework.common.ui.ranking.RankingFragment
import app.framework.common.ui.ranking.RankingViewModel
import app.framework.common.ui.reader.BatchSubscribeFragment
import app.framework.common.ui.reader.BatchSubscribeViewModel
import app.framework.common.ui.reader.ReaderSettingView
import app.framework.common.ui.reader.ReaderViewModel
import app.framework.common.ui.reader.dialog.comment.CommentsListDialog
import app.framework.common.ui.reader.dialog.comment.CommentsViewModel
import app.framework.common.ui.reader.end.EndFragment
import app.framework.common.ui.reading_preference.ReadingPreferenceFragment
import app.framework.common.ui.rewards.MissionViewModel as RewardsViewModel
import app.framework.common.ui.search.result.SearchResultViewModel
import app.framework.common.ui.settings.account.AccountSettingFragment
import app.framework.common.ui.settings.email.EmailState
import app.framework.common.ui.settings.email.changeemail.ChangeEmailFragment
import app.framework.common.ui.settings.email.changeemail.ChangeEmailViewModel
import app.framework.common.ui.splash.SplashFragment
import app.framework.common.ui.wallet.WalletViewModel

import com.airbnb.epoxy.k0_2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.OnSuccessListener
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.idealfic.app.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.elritix.data.UserDataRepository
import app.model.ActOperation
import app.model.AdConfig
import app.model.LastPageBookInfo
import com.elritix.domain.model.PurchaseProduct
import app.model.PaymentResult
import app.model.RankingBookList
import app.model.RankingTitle
import app.model.Message
import app.model.Pagination
import app.model.BookAndExtension
import app.model.Balance


import app.ui.binding.CommentDialogBinding
import app.ui.binding.BulkUnlockBinding
import app.ui.binding.UserProfileBinding
import app.ui.binding.RankingFragmentBinding

import errors.ErrorMessages

import group.deny.app.analytics.AnalyticsTracker
import group.deny.app.analytics.Analytics
import group.deny.app.util.MarketUtils
import group.deny.common.InAppUpdateLifecycle
import group.deny.platform_api.payment.IPaymentClient

import java.io.File



import app.navigation.UrlNavigator


import app.di.ServiceLocator

import app.resource.Resource
import resource.ResourceStatus

import shelf.ShelfViewModel

import util.ToastUtils as AppUtils

import elritix.io.component.widget.BannerView
import elritix.io.component.widget.FlowLayout

/**
 * Shared callback object: [kind] selects which handler runs, [target] is the object it works on.
 */
class TaggedCallback(val target: Any?, val kind: Int) :
    io.reactivex.functions.Predicate<Any?>,
    BaseQuickAdapter.OnItemClickListener,
    BaseQuickAdapter.RequestLoadMoreListener,
    BaseQuickAdapter.OnItemChildClickListener,
    FlowLayout.OnTagClickListener,
    BannerView.OnBannerClickListener,
    io.reactivex.functions.Function<Any?, Any?>,
    Toolbar.OnMenuItemClickListener,
    Continuation<Any?, Any?>,
    io.reactivex.functions.Consumer<Any?>,
    OnSuccessListener<Any?> {

    /**
     * Each kind casts target and o to its own types. A kind with no branch here, such as 11, 16 or
     * 19, goes to the final branch, which requires target to be a List<String>.
     */
    override fun accept(o: Any?) {
        when (kind) {
            0 -> {
                val fragment = target as PaymentDialogFragment
                val resource = o as Resource<*>
                val state = resource.status
                // Loading shows the purchasing dialog. The message is set before show() so that
                // the dialog opens with it already in place.
                if (state == ResourceStatus.LoadingStatus) {
                    val loadingDialog = fragment.loadingDialog
                    val string = fragment.getString(R.string.dialog_text_purchasing)
                    loadingDialog.pendingMessage = string
                    fragment.loadingDialog.show()
                } else if (state == ResourceStatus.SuccessStatus) {
                    // A Success with null data does nothing, so requestCounter is not decremented
                    // for it.
                    val result = resource.data as PaymentResult?
                    if (result != null) {
                        // The payment client is looked up by the result's tip. If no client is
                        // registered under that tip, every success step below is skipped,
                        // including the counter decrement.
                        val client = fragment.paymentClients[result.tip]
                        if (client != null) {
                            "\u6d88\u8017\u8ba2\u5355--> " + result.tip
                            // A non-200 code only adds a toast. The activity result, balance
                            // invalidation, broadcast and client.purchase call below still run for
                            // it.
                            if (result.code != 200) {
                                AppUtils.showToast(fragment.requireContext(), result.message)
                            }
                            // -1 is Activity.RESULT_OK.
                            fragment.requireActivity().setResult(-1)
                            val sku = result.skuId
                            (ServiceLocator.provideUserRepository() as UserDataRepository).coreStore.invalidateBalance()
                            // This broadcast goes through the application context and carries the
                            // purchased skuId under the "sku" extra.
                            LocalBroadcastManager.getInstance(fragment.requireContext().applicationContext)
                                .sendBroadcast(
                                    Intent("elritix.intent.action.ACTION_H5_PURCHASE_SUCCESS")
                                        .putExtra("sku", sku)
                                )
                            // The token and sku are handed to the client only after the balance
                            // and broadcast steps above.
                            client.purchase(result.purchaseToken, result.skuId)
                            // Only code 200 records a successful purchase. The revenue event
                            // additionally needs the sku in pendingOrders, and it falls back to
                            // "0" when eventId is null.
                            if (result.code == 200) {
                                fragment.trackPurchase(result.skuId, true, null)
                                val product = fragment.pendingOrders[result.skuId]
                                if (product != null) {
                                    val price = product.microsPrice
                                    val currency = product.currency
                                    val bookId = fragment.eventId
                                    Analytics.logPurchase(price, currency, bookId ?: "0")
                                }
                            }
                            // requestCounter counts order results still outstanding. With 2
                            // pending, the first result leaves 1 and the dialog stays open; the
                            // second reaches 0, which dismisses the loading dialog, broadcasts
                            // PAY_RESULT, toasts and closes the fragment.
                            if (fragment.requestCounter.decrementAndGet() == 0) {
                                fragment.loadingDialog.dismiss()
                                LocalBroadcastManager.getInstance(fragment.requireContext())
                                    .sendBroadcast(Intent("elritix.intent.action.PAY_RESULT"))
                                AppUtils.showToast(fragment.requireContext(), result.message)
                                fragment.dismiss()
                            }
                        }
                    }
                } else if (state is ResourceStatus.Error) {
                    // The error code decides between the generic described message and the
                    // pending-payment message.
                    val code = (resource.status as ResourceStatus.Error).code
                    // 9130 and 9131 mark a pending payment, which gets its own message.
                    if (code != 9130 && code != 9131) {
                        val context = fragment.requireContext()
                        val error = resource.status as ResourceStatus.Error
                        val message = ErrorMessages.describe(context, error.code, error.desc)
                        AppUtils.showToast(fragment.requireContext(), message)
                    } else {
                        AppUtils.showToast(
                            fragment.requireContext(),
                            fragment.getString(R.string.google_dialog_text_error_pending)
                        )
                    }
                    // On error, reaching zero only hides the loading dialog. The fragment stays
                    // open and no PAY_RESULT broadcast is sent.
                    if (fragment.requestCounter.decrementAndGet() == 0) {
                        fragment.loadingDialog.dismiss()
                    }
                    // A failure is tracked only when the view model still holds a paymentCallback.
                    // The error code is passed as text, so 9130 becomes "9130".
                    val order = fragment.viewModel.paymentCallback
                    if (order != null) {
                        fragment.trackPurchase(
                            order.sku,
                            false,
                            (resource.status as ResourceStatus.Error).code.toString()
                        )
                    }
                }
            }
            // o is ignored; any emission triggers a restore on the client.
            1 -> {
                val client = target as IPaymentClient
                client.restorePurchases()
            }
            // Each emitted string is forwarded as a nickname candidate.
            2 -> {
                val fragment = target as NickNameFragment
                val viewModel = fragment.mViewModel
                viewModel.nameSubject.onNext(o as String)
            }
            // Re-binds the stored subscribe info, if any, before refreshing the balance line with
            // the coin and premium counts as text.
            3 -> {
                val fragment = target as BatchSubscribeFragment
                val wallet = o as Balance
                val batchInfo = fragment.subscribeInfo
                if (batchInfo != null) {
                    fragment.bindSubscribeInfo(batchInfo)
                }
                (fragment.mBinding!! as BulkUnlockBinding).bulkUnlockBalance.text =
                    fragment.getString(
                        R.string.subscribe_balance_hint,
                        wallet.coin.toString(),
                        wallet.premium.toString()
                    )
            }
            // o is ignored. With no menu listener set, nothing happens.
            4 -> {
                val view = target as ReaderSettingView
                view.menuListener?.onNextChapter()
            }
            5 -> {
                val viewModel = target as ReaderViewModel
                // The Resource's element type is erased at runtime, so it is forwarded unchanged
                // to the typed subject.
                viewModel.chapterSubject.onNext((o as Resource<*>).uncheckedCast())
            }
            6 -> {
                val viewModel = target as BatchSubscribeViewModel
                viewModel.chapterIds.onNext(o as List<Int>)
            }
            // o is ignored. Any emission re-enables the submit button and the input, then empties
            // the input.
            7 -> {
                val dialog = target as CommentsListDialog
                (dialog.mBinding!! as CommentDialogBinding).submitButton.isEnabled = true
                (dialog.mBinding!! as CommentDialogBinding).commentInput.isEnabled = true
                val text = (dialog.mBinding!! as CommentDialogBinding).commentInput.text
                text?.clear()
            }
            8 -> {
                val viewModel = target as CommentsViewModel
                viewModel.updateSubject.onNext((o as Resource<*>).uncheckedCast())
            }
            // The emitted info replaces the controller's last-page book data.
            9 -> {
                val fragment = target as EndFragment
                val controller = fragment.controller
                controller.setLastPageBookInfo(o as LastPageBookInfo)
            }
            // Forwards the resource unchanged to the daily subject.
            10 -> {
                val viewModel = target as RewardsViewModel
                viewModel.dailySubject.onNext((o as Resource<*>).uncheckedCast())
            }
            // Forwards the search resource unchanged to the results subject.
            12 -> {
                val viewModel = target as SearchResultViewModel
                val resource = o as Resource<*>
                viewModel.searchResults.onNext(resource.uncheckedCast())
            }
            // The list is passed through without checking its element types.
            13 -> {
                val fragment = target as AccountSettingFragment
                fragment.updateLinkedAccounts((o as List<*>).uncheckedCast())
            }
            // The clear icon follows only whether the new email is non-empty. The send button also
            // needs the k0_2.F check and a non-empty current-email field; for example, a typed
            // "a@b" with an empty current email shows the icon but keeps the button disabled.
            14 -> {
                val fragment = target as ChangeEmailFragment
                val email = o as CharSequence
                val clearEmail = fragment.mInputEmailRoot.clearEmail
                clearEmail.visibility = if (email.length > 0) View.VISIBLE else View.GONE
                val continueButton = fragment.mInputEmailRoot.btnSendCode
                continueButton.isEnabled = email.length > 0 &&
                    k0_2.F(email) &&
                    fragment.mInputEmailRoot.editCurrentEmail.text.toString().length > 0
            }
            // The throwable is parsed once for its code and again for its description, and the
            // pair is published as a Message.
            15 -> {
                val viewModel = target as ChangeEmailViewModel
                val error = o as Throwable
                val resultSubject = viewModel.closeSubject
                val code = AppUtils.parseError(error).code
                val desc = AppUtils.parseError(error).desc
                resultSubject.onNext(Message(code, desc))
            }
            // Cancels the timer and then calls onFinish directly, so its finish logic runs at once
            // instead of waiting for the countdown. With a null timer, neither call runs.
            17 -> {
                val fragment = target as SplashFragment
                fragment.countDownTimer?.cancel()
                fragment.countDownTimer?.onFinish()
            }
            // Maps each entry to its book's id, keeping list order. An empty list emits an empty
            // id list.
            20 -> {
                val viewModel = target as ShelfViewModel
                val datas = o as List<BookAndExtension>
                val bookIds = viewModel.bookIds
                bookIds.onNext(datas.map { it.book }.map { it.id })
            }
            else -> {
                val books = target as List<String>
                for (book in books) {
                }
            }
        }
    }

    /**
     * Kinds not listed return target unchanged.
     */
    override fun apply(o: Any): Any? = when (kind) {
        // Returns a Completable that removes nothing until it is subscribed. Ids are collapsed
        // into a set, so [3, 3, 5] removes {3, 5}.
        7 -> {
            val viewModel = target as LibraryViewModel
            val ids = o as List<*>
            io.reactivex.Completable.fromAction { viewModel.bookRepository.removeBooks((ids as List<Int>).toSet()) }
        }
        // The order is stored as pendingPayment before any request is built. A channel equal to
        // "huawei", ignoring case, uses the channel-aware completion call; any other channel uses
        // the plain one.
        9 -> {
            val viewModel = target as PaymentViewModel
            val order = o as CompleteOrder
            viewModel.pendingPayment = order
            val single: io.reactivex.internal.operators.single.SingleOnErrorReturn<*>
            if (order.channel.equals("huawei", ignoreCase = true)) {
                val orderSingle = viewModel.purchaseRepository
                    .completeOrderWithChannel(
                        order.packageName,
                        order.sku,
                        order.purchaseToken,
                        order.orderId,
                        viewModel.orderSource,
                        order.channel
                    )
                    .map(OrderAttachMapper(order))
                // SingleOnErrorReturn turns an error from the completion request into a value
                // produced by the given function, so the stream emits instead of failing.
                single = io.reactivex.internal.operators.single.SingleOnErrorReturn(orderSingle, androidx.room.d_2.t, null)
            } else {
                val orderSingle = viewModel.purchaseRepository
                    .completeOrder(order.packageName, order.sku, order.purchaseToken, order.orderId, viewModel.orderSource)
                    .map(OrderResultMapper(order, 0))
                single = io.reactivex.internal.operators.single.SingleOnErrorReturn(orderSingle, androidx.room.ResourceMappers.r, null)
            }
            single
        }
        // Queries details for every product id, passing 0 as the second argument. ProductSkuMerger
        // then combines the answer with the original product list.
        10 -> {
            val paymentClient = target as IPaymentClient
            val products = o as List<PurchaseProduct>
            val skuDetails = paymentClient.queryProductDetails(products.map { it.productId }, 0)
            skuDetails.map(ProductSkuMerger(products))
        }
        // The string is passed as a path to deleteFileByPath. Completion publishes Cancelled and
        // failure publishes Error with the parsed code and description. onErrorComplete then
        // swallows the error so the outer stream keeps running.
        12 -> {
            val viewModel = target as ProfileViewModel
            val nickname = o as String
            val completable = viewModel
                .repository
                .deleteFileByPath(nickname)
                .doOnComplete { viewModel.eventSubject.onNext(ProfileEvent.Cancelled) }
                .doOnError { viewModel.eventSubject.onNext(ProfileEvent.Error(AppUtils.parseError(it).code, AppUtils.parseError(it).desc)) }
            completable.onErrorComplete()
        }
        // An empty page means Complete when viewModel.page is above 1, and LoadStateEmpty on the
        // first page. A non-empty page is appended to the accumulated books, and the whole list is
        // wrapped.
        14 -> {
            val viewModel = target as RankingViewModel
            val page = o as RankingBookList
            val resource: Resource<*>
            if (page.list.isEmpty()) {
                // Example: an empty result while on page 3 yields Complete; an empty result on
                // page 1 yields LoadStateEmpty.
                resource = if (viewModel.page > 1) {
                    Resource<Any>(ResourceStatus.Complete)
                } else {
                    Resource<Any>(ResourceStatus.LoadStateEmpty)
                }
            } else {
                viewModel.books.addAll(page.list)
                val books = viewModel.books
                resource = Resource(books)
            }
            resource
        }
        // Takes the first count ids from the subject's current value, treating null as an empty
        // list. count must not exceed that list's size, or subList throws.
        15 -> {
            val viewModel = target as BatchSubscribeViewModel
            val count = o as Int
            val chapterIds: List<Int>? = viewModel.chapterIds.value
            // Example: ids [10, 11, 12] with count 2 select [10, 11].
            val selected = (chapterIds ?: emptyList()).subList(0, count)
            val subscribe = viewModel.repository.downloadChapters(viewModel.bookId, selected.toIntArray())
            // The selected ids are published only after the download completes. A failed download
            // is swallowed by onErrorComplete and publishes nothing.
            val withCallback = subscribe.doOnComplete { viewModel.subscribedSubject.onNext(selected) }
            val completable = withCallback
            completable.onErrorComplete()
        }
        18 -> {
            val viewModel = target as RewardsViewModel
            // Fetches with a null argument and maps the result. As in kind 9, an error is replaced
            // by a value from the given function.
            val rewards = viewModel.rewardRepository.fetchBookDownloadInfo(null).map(androidx.room.b_2.q)
            io.reactivex.internal.operators.single.SingleOnErrorReturn(rewards, androidx.room.ResourceMappers.B, null)
        }
        19 -> {
            val viewModel = target as ChangeEmailViewModel
            // Returns the repository's fetchDiskUsage result as is, ignoring o.
            viewModel.userRepository.fetchDiskUsage()
        }
        20 -> {
            val viewModel = target as WalletViewModel
            val user = viewModel.repository.fetchDiskUsage()
            // Drops the Single's value so only completion matters, and onErrorComplete swallows
            // any failure.
            val completable = io.reactivex.internal.operators.completable.CompletableFromSingle(user)
            completable.onErrorComplete()
        }
        else -> target
    }

    /**
     * Ignores kind and position. navigate reports whether it handled the operation's url: on true
     * the click is logged to both analytics sinks, and on false the login screen opens with
     * "library" as its source page.
     */
    override fun onBannerClick(position: Int, data: Any?) {
        val fragment = target as LibraryFragment
        val navigator = UrlNavigator()
        val context = fragment.requireContext()
        val operation = data as ActOperation
        val isJump = navigator.navigate(context, operation.url, "library")
        if (isJump) {
            val eventId = operation.id.toString()
            // The position parameter is the fixed string "18", whatever the banner's index.
            Analytics.mFbLogger.logEvent(
                "event_banner_click",
                bundleOf(Pair("position", "18"), Pair("event_id", eventId))
            )
            AnalyticsTracker.reportOperationClick(
                operation.id.toString(),
                operation.popPosition.toString(),
                operation.title,
                operation.type.toString()
            )
        }
        if (!isJump) {
            val loginContext = fragment.requireContext()
            val intent = Intent(loginContext, LoginActivity::class.java)
            intent.putExtra("source_page", "library")
            fragment.startActivity(intent)
        }
    }

    /**
     * Ignores kind. The edit item's title serves as the mode flag: a non-empty title means editing
     * is active and this click saves, and an empty title means this click enters edit mode. Every
     * path tracks the item and returns true.
     */
    override fun onMenuItemClick(item: MenuItem): Boolean {
        val fragment = target as ProfileFragment
        if (item.itemId == R.id.profile_edit) {
            if (item.title!!.isNotEmpty()) {
                // The name in the field's hint is compared with the typed text so that an
                // unchanged name is not published.
                val oldText = (fragment.mBinding!! as UserProfileBinding)
                    .nickName
                    .hint
                    .toString()
                    .trim()
                val inputNickName =
                    (fragment.mBinding!! as UserProfileBinding)
                        .nickName
                        .text
                        .toString()
                        .trim()
                // Blank input stays in edit mode and only shows the hint toast. It still tracks
                // the click and reports it as handled.
                if (inputNickName.isBlank()) {
                    AppUtils.showToast(
                        fragment.context,
                        fragment.getString(R.string.nickname_input_hint)
                    )
                    SensorsDataAutoTrackHelper.trackMenuItem(item)
                    return true
                }

                val binding = fragment.mBinding!! as UserProfileBinding
                binding.apply {
                    nickName.isEnabled = false
                    nickName.setPadding(0, 0, 0, 0)
                    nickNameContainer.background = null
                    clearText.visibility = View.GONE

                    // Only a changed name reaches nameSubject. For example, hint "Ann" and input
                    // "Ann " trim to the same value, so nothing is sent.
                    if (oldText != inputNickName) {
                        fragment.viewModel.nameSubject.onNext(inputNickName)
                    }
                    userEdit.visibility = View.VISIBLE
                    item.icon = ContextCompat.getDrawable(fragment.requireContext(), R.drawable.ic_profile_edit)
                    // Clearing the title flips the mode flag, so the next click enters edit mode
                    // again.
                    item.title = ""
                }
            } else {
                item.icon = null
                // A non-empty title marks edit mode for the next click.
                item.title = fragment.getString(R.string.nickname_page_act)

                val binding = fragment.mBinding!! as UserProfileBinding
                binding.apply {
                    userEdit.visibility = View.GONE
                    nickName.isEnabled = true
                    // Adds 16dp left and 10dp right padding while editing; the save path resets it
                    // to zero.
                    nickName.setPadding(AppUtils.dpToPx(16), 0, AppUtils.dpToPx(10), 0)
                    nickNameContainer.setBackgroundResource(R.drawable.bg_profile_edit_mode)
                    clearText.visibility = View.VISIBLE
                    // Places the cursor at the end of the current name before focusing and showing
                    // the keyboard.
                    nickName.setSelection(nickName.length())
                    nickName.requestFocus()

                    MarketUtils.setKeyboardVisible(nickName, true)
                }
            }
        }
        SensorsDataAutoTrackHelper.trackMenuItem(item)
        return true
    }

    /**
     * Ignores kind. Passes the app link of the tag at position to the listener; with no listener
     * set, nothing happens.
     */
    override fun onTagClick(parent: View?, view: View?, position: Int) {
        val topTagsItem = target as TopTagsItem
        topTagsItem.listener?.invoke(topTagsItem.recommend.topTags.get(position).appLink)
    }

    override fun onItemChildClick(
        adapter: BaseQuickAdapter<*,
            *>?,
        view: View?,
        i: Int,
    ) {
        // Kind 3 opens the preview for feedback images. Each of the four image views maps to start
        // index 0 to 3 in that row's image array, and any other view id does nothing.
        when (kind) {
            3 -> {
                val fragment = target as UserFeedBackFragment
                val images = with(fragment) { fragment.adapter.data[i].feedImages.toStringArray() }
                when (view?.id) {
                    R.id.user_feed_img_one ->
                        PreviewActivity
                            .start(
                                fragment.requireContext(),
                                images,
                                0
                            )
                    R.id.user_feed_img_two ->
                        PreviewActivity
                            .start(
                                fragment.requireContext(),
                                images,
                                1
                            )
                    R.id.user_feed_img_three ->
                        PreviewActivity
                            .start(
                                fragment.requireContext(),
                                images,
                                2
                            )
                    R.id.user_feed_img_four ->
                        PreviewActivity
                            .start(
                                fragment.requireContext(),
                                images,
                                3
                            )
                }
            }
            else -> {
                // Any other kind toggles the tapped row's preferred flag. view must not be null
                // here.
                val fragment = target as ReadingPreferenceFragment
                if (view!!.id == R.id.iv_preferred) {
                    val entity =
                        fragment
                            .adapter
                            .data[i]
                    // Only 0 becomes 1; every other value, for example 2, becomes 0.
                    entity.preferred =
                        if (entity.preferred == 0) {
                            1
                        } else {
                            0
                        }
                    // Rebinds just the changed row rather than the whole list.
                    fragment
                        .adapter
                        .notifyItemChanged(i)
                }
            }
        }
    }

    override fun onItemClick(
        adapter: BaseQuickAdapter<*,
            *>?,
        view: View?,
        position: Int,
    ) {
        // Kind 8 reports the tapped folder's name to the dialog's callback and then closes the
        // dialog.
        when (kind) {
            8 -> {
                val dialog = target as MoveFolderDialog
                dialog.onOpenBookFolder.invoke((dialog.adapter.data.get(position) as FolderInfo).folderName)
                dialog.dismiss()
            }
            else -> {
                // Any other kind handles the ranking tab list, and only when the tab adapter has
                // data.
                val fragment = target as RankingFragment
                val data = fragment.mRankingTabAdapter.data
                if (data.isNotEmpty()) {
                    val tabList =
                        fragment
                            .mRankingTabAdapter
                            .data
                    // The work below runs only for a tab other than the selected one. It moves the
                    // selection, resets the right index to 0 and reloads from page 1.
                    if (fragment.mRankingTabAdapter.selectedPosition != position) {
                        fragment.mRankingTabAdapter.selectedPosition = position
                        fragment.mRankingTabAdapter.notifyDataSetChanged()
                        fragment.mLeftPos = position
                        fragment.mRightPos = 0
                        val selects =
                            tabList[position].rankingSelectList
                        // The select list is cached for each left index the first time that tab is
                        // chosen; later taps keep the cached entry.
                        if (fragment.mPopLists.get(fragment.mLeftPos) == null) {
                            fragment
                                .mPopLists
                                .put(fragment.mLeftPos, selects)
                        }
                        // Because mRightPos was just reset, the subtitle comes from the first
                        // select entry. Missing titles become "", and the flag is true only when
                        // the tab has more than one select entry.
                        fragment.mController.setRightTitleView(
                            RankingTitle(
                                tabList[fragment.mLeftPos]?.rankTypeTitle
                                    ?: "",
                                tabList[fragment.mLeftPos]
                                    ?.rankingSelectList
                                    ?.get(fragment.mRightPos)
                                    ?.rankTitle
                                    ?: "",
                                (
                                    tabList[fragment.mLeftPos]
                                        ?.rankingSelectList
                                        ?.size
                                        ?: 0
                                    ) > 1
                            )
                        )
                        fragment.loadRankings(1)
                    }

                    // Runs on every tap, changed or not, for tabs after the third.
                    if (position > 2) {
                        fragment
                            .mViewModel
                            .tabScrollEvent
                            .onNext(true)
                    }

                    // Scrolls the tab list by half the gap between two visible children's tops.
                    // For example, with first visible 0, last visible 9 and position 3, children 3
                    // and 6 at tops 300 and 600 give a scroll of (300 - 600) / 2 = -150.
                    val layoutManager =
                        (fragment.mBinding!! as RankingFragmentBinding)
                            .rankingTabList
                            .layoutManager as LinearLayoutManager
                    val firstItemPosition =
                        layoutManager.findFirstVisibleItemPosition()
                    val lastItemPosition =
                        layoutManager.findLastVisibleItemPosition()

                    val firstTop =
                        (fragment.mBinding!! as RankingFragmentBinding)
                            .rankingTabList
                            .getChildAt(position - firstItemPosition)
                            .top
                    val lastTop =
                        (fragment.mBinding!! as RankingFragmentBinding)
                            .rankingTabList
                            .getChildAt(lastItemPosition - position)
                            .top

                    (fragment.mBinding!! as RankingFragmentBinding)
                        .rankingTabList
                        .scrollBy(0, (firstTop - lastTop) / 2)
                }
            }
        }
    }

    /**
     * Ignores kind. Each load-more request asks the view model for the next comments.
     */
    override fun onLoadMoreRequested() {
        val fragment = target as CommentFragment
        fragment
            .viewModel
            .loadComments()
    }

    /**
     * A downloaded update is completed immediately. An available update prompts when no reminder
     * time is stored (0), when the stored time falls on another day than now, or when forceRemind
     * is set.
     */
    override fun onSuccess(value: Any?) {
        val inAppUpdateLifecycle =
            target as InAppUpdateLifecycle

        val updateInfo = value as AppUpdateInfo
        if (updateInfo.installStatus() == InstallStatus.DOWNLOADED) {
            inAppUpdateLifecycle.completeUpdate()
        } else if (updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE) {
            // Example: a reminder stored at 09:00 today, checked at 15:00 with forceRemind false,
            // starts no flow.
            val lastRemindTime =
                inAppUpdateLifecycle
                    .repository
                    .dataSource
                    .cacheClient
                    .getLong("last_remind_in_app_update_time")
            val now =
                System.currentTimeMillis()
            if (
                lastRemindTime ==
                0L ||
                !AppUtils.isSameDay(
                    lastRemindTime,
                    now
                ) ||
                inAppUpdateLifecycle.forceRemind
            ) {
                // Update type 0 is flexible, 1 is immediate.
                if (kind == 0 && updateInfo.isUpdateTypeAllowed(0)) {
                    inAppUpdateLifecycle
                        .appUpdateManager()
                        .startUpdateFlow(updateInfo, inAppUpdateLifecycle.activity, AppUpdateOptions.defaultOptions(0))
                } else if (updateInfo.isUpdateTypeAllowed(1)) {
                    inAppUpdateLifecycle
                        .appUpdateManager()
                        .startUpdateFlow(updateInfo, inAppUpdateLifecycle.activity, AppUpdateOptions.defaultOptions(1))
                }
                // The reminder time is stored whenever the reminder check passes, even if neither
                // update type was allowed and no flow started.
                inAppUpdateLifecycle
                    .repository
                    .dataSource
                    .cacheClient
                    .putLong(
                        "last_remind_in_app_update_time",
                        System.currentTimeMillis()
                    )
            }
        }
    }

    /**
     * Predicate used as a stream filter; each kind decides whether the value passes.
     */
    override fun test(value: Any): Boolean =
        when (kind) {
            // Kind 0 keeps only ad configs whose page appears in the view model's positions.
            0 -> {
                val viewModel = target as AdsDelegateViewModel
                viewModel.positions.contains((value as AdConfig).page)
            }
            // Kind 4 publishes EMPTY or COMPLETE as a side effect and lets only non-empty lists
            // through.
            4 -> {
                val viewModel =
                    target as GiftWallViewModel

                val list = value as List<*>
                if (list.isEmpty()) {
                    viewModel
                        .pageStateSubject
                        .onNext(PageState.EMPTY)
                } else {
                    viewModel
                        .pageStateSubject
                        .onNext(PageState.COMPLETE)
                }
                list.isNotEmpty()
            }
            else -> {
                // Any other kind rejects a comment that wholly matches CommentsListDialog.REGEX,
                // since String.matches needs a full-string match. A rejected comment shows the
                // rule toast; all other comments pass.
                val dialog = target as CommentsListDialog
                val s = value as String
                if (s.matches(CommentsListDialog.REGEX)) {
                    AppUtils.showToast(
                        dialog.context,
                        dialog.context?.getString(
                            R.string.message_comment_error_rule
                        )
                    )
                    false
                } else {
                    true
                }
            }
        }

    /**
     * Continuation that copies the task's outcome onto target's TaskCompletionSource and returns
     * null as its own result. The try-variants leave an already completed source unchanged instead
     * of throwing.
     */
    override fun then(task: Task<Any?>): Any? {
        val taskCompletionSource = target as TaskCompletionSource<Any?>
        if (task.isSuccessful) {
            taskCompletionSource.trySetResult(
                task.result
            )
        } else {
            taskCompletionSource.trySetException(
                task.exception!!
            )
        }
        return null
    }

    /** Hands a value whose element type is erased to a typed receiver. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> Any?.uncheckedCast(): T = this as T
}
