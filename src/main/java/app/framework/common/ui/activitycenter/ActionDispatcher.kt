/*
 * Routes many unrelated callbacks through one class: each instance holds a target and an integer
 * kind, and every callback casts the target, and usually its argument, to the class that kind
 * expects before acting. Methods serving several screens switch on type. The rest assume one
 * target class whatever the kind. Holds no state beyond the two constructor values, so a target
 * that does not match the kind fails with ClassCastException at the first cast.
 * ActivityCenterViewModel, for one, passes itself with kind 0 so that apply becomes its per-query
 * loader.
 */
package app.framework.common.ui.activitycenter

import android.content.Intent
import android.database.Cursor
import android.view.MenuItem
import android.view.View

import androidx.appcompat.widget.Toolbar
import androidx.room.a0_2
import androidx.viewpager2.widget.ViewPager2

import app.framework.common.ui.profile.nickname.NicknameActionRunnable
import app.framework.common.ui.bookdetail.FolderTextView
import app.framework.common.ui.bookdetail.epoxy_models.DetailBookIntroItem
import app.framework.common.ui.bookdetail.epoxy_models.DetailCommentItem
import app.framework.common.ui.comment.CommentFragment
import app.framework.common.ui.exchange.ExchangeFragment
import app.framework.common.ui.feedback.detail.FeedBackDetailActivity
import app.framework.common.ui.feedback.user.UserFeedBackFragment
import app.framework.common.ui.gift.reward.RewardFragment
import app.framework.common.ui.home.tag.FilterLayout
import app.framework.common.ui.library.CallbackDispatcher as LibraryActionDispatcher
import app.framework.common.ui.profile.ProfileActionRunnable
import app.framework.common.ui.login.LoginActivity
import app.framework.common.ui.main.PaymentViewModel as MainPurchaseViewModel
import app.framework.common.ui.mine.MineFragment
import app.framework.common.ui.payment.CompleteOrder as Purchase
import app.framework.common.ui.payment.premium.PremiumListFragment
import app.framework.common.ui.profile.ProfileViewModel
import app.framework.common.ui.profile.nickname.MultiActionConsumer
import app.framework.common.ui.profile.nickname.NickViewModel
import app.framework.common.ui.reader.ReaderFragment
import app.framework.common.ui.reader.ReaderViewModel2 as ReaderViewModel
import app.framework.common.ui.reader.dialog.comment.CommentFloatFragment
import app.framework.common.ui.rewards.MissionViewModel
import app.framework.common.ui.search.SearchActivity
import app.framework.common.ui.search.hint.SearchHintFragment
import app.framework.common.ui.search.result.SearchFilterLayout
import app.framework.common.ui.settings.email.bindemail.BindEmailViewModel
import app.framework.common.ui.subscribe.record.SubscribeRecordFragment

import com.applovin.exoplayer2.l.p_2
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.play.core.assetpacks.u0_2
import com.google.firebase.crashlytics.AnalyticsDeferredProxy
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbHandler
import com.google.firebase.crashlytics.internal.breadcrumbs.BreadcrumbSource
import com.google.firebase.crashlytics.internal.breadcrumbs.DisabledBreadcrumbSource
import com.idealfic.app.R
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.elritix.data.BookDataRepository
import com.elritix.data.network.model.BookSubscriptionModel
import app.model.ActOperation
import app.model.RewardItem

import group.deny.app.analytics.AnalyticsTracker
import group.deny.app.analytics.Analytics

import app.di.ServiceLocator

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

import java.io.File

import com.google.android.datatransport.runtime.scheduling.persistence.SQLiteEventStore

import app.navigation.UrlNavigator

import util.ToastUtils

import elritix.io.component.widget.BannerView
import elritix.io.component.widget.FlowLayout

/**
 * Shared listener whose behaviour is selected by [type]; [target] is the object the callback acts on.
 */
class ActionDispatcher(val target: Any, val type: Int) : Function<Any, Any?>, FolderTextView.OnFoldListener,
    BaseQuickAdapter.OnItemChildClickListener, Toolbar.OnMenuItemClickListener, BaseQuickAdapter.OnItemClickListener,
    FlowLayout.OnTagClickListener, BannerView.OnBannerClickListener, BaseQuickAdapter.OnItemLongClickListener,
    BaseQuickAdapter.RequestLoadMoreListener, Predicate<Any>, p_2.a_2<Any?>,
    com.applovin.exoplayer2.c.i_2.a_2<com.applovin.exoplayer2.c.i_2>, SynchronizationGuard.CriticalSection<Any?>, SQLiteEventStore.SqlFunction<Any, Any?>, BreadcrumbSource,
    Continuation<Any?, Any?>, Consumer<Any> {
    /**
     * Every kind takes the else branch. The removed flag picks whether the subscription is deleted
     * from or saved to the session's asset pack store, keyed by the session's getBalance() result
     * and by type.
     */
    override fun accept(m: Any) {
        when (type) {
            else -> {
                m as BookSubscriptionModel
                target as BookDataRepository
                if (m.removed) {
                    val dataSource = target.session
                    dataSource.assetPackStore.deleteSubscription(dataSource.getBalance(), type)
                } else {
                    val dataSource = target.session
                    dataSource.assetPackStore.saveSubscription(dataSource.getBalance(), type, m)
                }
            }
        }
    }

    /**
     * The result type depends on the kind: kinds 0, 9 and 17 give a Single, 12 and 13 a
     * Completable, 14 and 20 whatever the repository call returns, and the cursor branch gives
     * null.
     */
    override fun apply(m: Any): Any? = when (type) {
        0 -> {
            m as String
            target as ActivityCenterViewModel
            val single = target.repository.fetchBookInfo(m).map(androidx.room.ResourceMappers.e)
            // A failed fetch becomes a value from FunctionDispatcher.ERROR_RESOURCE_0 instead of
            // an error. Inside the view model's flatMapSingle, an inner error would otherwise end
            // the whole queryInput stream, and no later search would load.
            io.reactivex.internal.operators.single.SingleOnErrorReturn(single, FunctionDispatcher.ERROR_RESOURCE_0, null)
        }
        9 -> {
            m as Purchase
            target as MainPurchaseViewModel
            // The match ignores case, so "HUAWEI" and "Huawei" both take this path. Only this path
            // passes the channel on to the repository; both paths run a success side effect built
            // from the purchase.
            if (m.channel.equals("huawei", ignoreCase = true)) {
                val single = target.paymentRepository.fetchBookSearchByTag(m.packageName, m.sku, m.purchaseToken, m.orderId, null, m.channel)
                io.reactivex.internal.operators.single.SingleDoOnSuccess(single, a0_2(m, 23))
            } else {
                val single = target.paymentRepository.fetchBookSearch(m.packageName, m.sku, m.purchaseToken, m.orderId, null)
                io.reactivex.internal.operators.single.SingleDoOnSuccess(single, LibraryActionDispatcher(m, 6))
            }
        }
        12 -> {
            m as File
            target as ProfileViewModel
            // doOnError sits before onErrorComplete so the error handler still sees the failure.
            // onErrorComplete then turns it into normal completion, while the complete runnable
            // runs only after a successful save.
            val completable = target.repository.saveFile(m).doOnComplete(ProfileActionRunnable(target, 0)).doOnError(SwitchCallback(target, 29))
            completable.onErrorComplete()
        }
        13 -> {
            m as File
            target as NickViewModel
            val completable = target.repository.saveFile(m).doOnComplete(NicknameActionRunnable(target, 0))
                .doOnError(MultiActionConsumer(target, 0))
            // As in kind 12, a failed save reaches the error consumer and then completes normally.
            completable.onErrorComplete()
        }
        14 -> {
            target as ReaderViewModel
            // The argument is ignored; bookId is read from the view model at the time of each
            // call.
            target.bookRepository.fetchBookList(target.bookId, false)
        }
        17 -> {
            m as Int
            target as MissionViewModel
            val single = target.rewardRepository.addToShelf(m).map(a0_2(m, 15))
            // As in kind 0, an error is replaced by a value, here from androidx.room.d_2.A.
            io.reactivex.internal.operators.single.SingleOnErrorReturn(single, androidx.room.d_2.A, null)
        }
        20 -> {
            target as BindEmailViewModel
            // The argument is ignored.
            target.userRepository.fetchDiskUsage()
        }
        else -> {
            m as Cursor
            target as SQLiteEventStore
            // Records the dropped events of every log source that reached the retry limit.
            while (m.moveToNext()) {
                // Column 0 holds the count and column 1 the log source. An empty cursor records
                // nothing.
                val count = m.getInt(0)
                val logSource = m.getString(1)
                target.recordDroppedEvent(count.toLong(), LogEventDropped.Reason.MAX_RETRIES_REACHED, logSource)
            }
            null
        }
    }

    /**
     * The folded state is passed through unchanged: kind 1 drives the intro item's arrow, and any
     * other kind drives the comment item's like state.
     */
    override fun onToggled(folded: Boolean) {
        when (type) {
            1 -> (target as DetailBookIntroItem).setArrowSelected(folded)
            else -> (target as DetailCommentItem).setLikeSelected(folded)
        }
    }

    /**
     * The kind and the position are ignored. When navigate returns true, the click is recorded:
     * for operation id 42, the charge source becomes "42" and is flushed before the click report.
     * When it returns false, the login screen opens with "mine" as its source page.
     */
    override fun onBannerClick(position: Int, m: Any?) {
        target as MineFragment
        val router = UrlNavigator()
        val context = target.requireContext()
        val operation = m as ActOperation
        val isLogin = router.navigate(context, operation.url, "mine")
        if (isLogin) {
            Analytics.setChargeSource(operation.id.toString())
            Analytics.flush()
            AnalyticsTracker.reportOperationClick(operation.id.toString(), operation.popPosition.toString(), operation.title, operation.type.toString())
        }

        if (!isLogin) {
            val loginContext = target.requireContext()
            val intent = Intent(loginContext, LoginActivity::class.java)
            intent.putExtra("source_page", "mine")
            target.startActivity(intent)
        }
    }

    /**
     * Kinds 8 and the default both hand the click to the chip's group. Only kind 18 acts on it
     * here.
     */
    override fun onTagClick(parent: View?, view: View?, position: Int) {
        when (type) {
            8 -> { target as FilterLayout; forwardToGroup(parent, view, position) }
            18 -> {
                target as SearchHintFragment
                // The tag position indexes historyList directly, so the chips must be in the
                // list's order; a position past its end throws.
                val keyword = target.historyList[position]
                (target.requireActivity() as SearchActivity).onHistoryEvent(SearchActivity.HistoryEvent.EVENT.setKeyword(keyword))
            }
            else -> { target as SearchFilterLayout; forwardToGroup(parent, view, position) }
        }
    }

    /**
     * The filter layouts keep a chip's selection in the listener of the chip's own group, so the
     * click goes there; never back to this dispatcher, which would loop.
     */
    private fun forwardToGroup(parent: View?, view: View?, position: Int) {
        // A parent that is not a FlowLayout, or has no listener, drops the click.
        val listener = (parent as? FlowLayout)?.itemClickListener
        if (listener != null && listener !== this) listener.onTagClick(parent, view, position)
    }

    /**
     * The item itself is ignored: every item passes while a user id above 0 is set, and none pass
     * for 0 or below.
     */
    override fun test(m: Any): Boolean = ServiceLocator.currentUserId() > 0

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (type) {
            4 -> (target as CommentFragment).onItemChildClick(adapter, view, position)
            7 -> {
                target as RewardFragment
                // The selection is stored on both the fragment and the adapter, and the whole list
                // is redrawn so the old and new highlights both update.
                target.selectedPosition = position
                target.mAdapter.selectedPosition = position
                target.mAdapter.notifyDataSetChanged()
                // A missing gift value counts as 0 coins. With a price of 50 and 30 coins, the
                // else branch shows the get-coins text and the insufficient-balance toast. With 50
                // and 50, the send text is shown. The button stays enabled either way.
                if (((target.rewardItems[position] as RewardItem).value <= (target.mViewModel.giftSubject.value?.coin ?: 0))) {
                    target.binding!!.commitButton.text = target.requireContext().getString(R.string.send_gift_dia)
                    target.binding!!.commitButton.setBackgroundResource(R.drawable.dia_send_gift_commit_bg)
                    target.binding!!.commitButton.isEnabled = true
                } else {
                    target.binding!!.commitButton.text = target.requireContext().getString(R.string.get_coins_dia)
                    target.binding!!.commitButton.setBackgroundResource(R.drawable.dia_send_gift_commit_bg)
                    ToastUtils.show(target.requireContext(), target.getString(R.string.insufficient_balance))
                    target.binding!!.commitButton.isEnabled = true
                }
            }
            11 -> {
                target as PremiumListFragment
                val router = UrlNavigator()
                val context = target.requireContext()
                val item = target.adapter.getItem(position)!!
                // A false result from navigate opens the login screen.
                if (!router.navigate(context, item.action)) {
                    LoginActivity.start(target.requireContext())
                }
            }
            else -> (target as CommentFloatFragment).onItemChildClick(adapter, view, position)
        }
    }

    override fun onMenuItemClick(item: MenuItem): Boolean {
        target as ExchangeFragment
        // Only the restore item does anything. The pending flag is set before subscribeClients is
        // called. Every item is still tracked and reported as handled.
        if (item.itemId == R.id.gp_menu_restore) {
            target.restorePending = true
            target.getPaymentViewModel.subscribeClients()
        }
        SensorsDataAutoTrackHelper.trackMenuItem(item)
        return true
    }

    override fun onItemLongClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        // Returning true reports the long click as handled.
        ReaderFragment.handleItemLongClick(target as ReaderFragment, position)
        return true
    }

    @Suppress("UNCHECKED_CAST")
    override fun then(task: Task<Any?>): Any? {
        target as TaskCompletionSource<Any?>
        // Copies the task's outcome to the completion source. The try variants leave an already
        // completed source unchanged instead of throwing. The continuation's own result is null.
        if (task.isSuccessful) {
            target.trySetResult(task.result)
        } else {
            val exception = task.exception
            target.trySetException(exception!!)
        }
        return null
    }

    override fun onLoadMoreRequested() {
        target as SubscribeRecordFragment
        val data = target.adapter.data
        // The current item count is the offset of the next page: with 20 items loaded,
        // loadPage(20) is called.
        target.viewModel.loadPage(data.size)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
        target as UserFeedBackFragment
        // The adapter's item id is narrowed to Int and sent as the "feed_id" extra.
        val feedId = target.adapter.getItemId(position).toInt()
        val context = target.requireContext()
        val intent = Intent(context, FeedBackDetailActivity::class.java)
        intent.putExtra("feed_id", feedId)
        context.startActivity(intent)
    }

    override fun registerBreadcrumbHandler(handler: BreadcrumbHandler) {
        val proxy = target as AnalyticsDeferredProxy
        // The type check and the registration run under the same lock on the target, so both use
        // the same proxy.breadcrumbSource.
        synchronized(proxy) {
            // While breadcrumbs are disabled, the handler is also queued in breadcrumbHandlerList;
            // in every case it is registered with the current source.
            if (proxy.breadcrumbSource is DisabledBreadcrumbSource) {
                proxy.breadcrumbHandlerList.add(handler)
            }
            proxy.breadcrumbSource.registerBreadcrumbHandler(handler)
        }
    }

    /**
     * The guard runs this as its critical section and returns the store call's result unchanged.
     */
    override fun execute(): Any? = (target as EventStore).h()

    override fun invoke(listener: Any?) {
        com.applovin.exoplayer2.a.a_2.I(target as com.applovin.exoplayer2.a.b_2.a_2, listener as com.applovin.exoplayer2.a.b_2)
    }

    override fun releaseOutputBuffer(buffer: com.applovin.exoplayer2.c.i_2) {
        (target as com.applovin.exoplayer2.i.d_2).a(buffer as com.applovin.exoplayer2.i.k_2)
    }
}
