/*
 * A retained, headless fragment that decides which action dialogs to show for one page, based on
 * cached DialogCache rules. onCreate reads the "page" argument and loads the config. If the cache
 * is missing, expired or tied to another store balance, it enqueues ActionDialogWorker and
 * observes it. Otherwise handlePageConfig applies the page rule right away. tryShowDialog checks
 * the dialog's time window and past show record, then calls showDialog. checkExit and
 * tryShowDialog are also called by BaseActivity when back is pressed.
 */
package app.framework.common

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.framework.common.actiondialog.ActionDialogWorker
import app.framework.common.view.actiondialog.ActionDialogView
import app.framework.common.view.actiondialog.DialogType4
import app.framework.common.view.actiondialog.DialogType6
import app.framework.common.view.actiondialog.Type1ActionDialog
import app.framework.common.view.actiondialog.Type2ActionDialog
import app.framework.common.view.actiondialog.Type3ActionDialog
import app.framework.common.view.actiondialog.Type5ActionDialog
import app.di.ServiceLocator
import group.deny.app.analytics.Analytics
import app.model.ActionDetail
import model.DialogCache
import model.PageRule
import scheduler.RxSchedulers
import schedulers.SchedulerProvider
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkManager as Workers

class ActionDialogDelegateFragment : Fragment() {

    private val mViewModel: BaseFragmentViewModel by viewModels { BaseFragmentViewModel.ViewModelFactory() }
    /**
     * Holds only the page-events subscription; its size is the re-subscribe guard in onAttach, and
     * it is disposed in onDestroy.
     */
    private val mDisposable by lazy { io.reactivex.disposables.CompositeDisposable() }
    /**
     * Set from the "page" argument in onCreate and read by BaseActivity.tryInterceptBack; empty
     * when no argument was given.
     */
    var page = ""
    val app: MatrixApplication by lazy { requireContext().applicationContext as MatrixApplication }

    companion object {
        const val NONE = 0
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A retained fragment attaches again after a configuration change; it is subscribed already.
        if (mDisposable.size() != 0) return
        val pageEvents = mViewModel.pageEvents
        // Page events are moved to the main thread before reaching the subscriber built from this
        // fragment.
        mDisposable.add(androidx.appcompat.widget.i_2.d(pageEvents, pageEvents)
            .observeOn(SchedulerProvider.mainThread())
            .subscribe(androidx.room.f_2(this, 0)))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Keeps this instance across configuration changes, so onCreate and the config load run
        // once, while onAttach runs on every reattach.
        retainInstance = true
        page = arguments?.getString("page") ?: ""
        loadDialogConfig(page)
    }

    override fun onDestroy() {
        mDisposable.dispose()
        super.onDestroy()
    }

    //执行退出的逻辑
    fun checkExit(useApp: Boolean, fromUnlock: Boolean): Boolean {
        // With useApp set, the app-wide "APP" rule is used instead of this fragment's page.
        val pageKey = if (useApp) "APP" else page
        app.repository?.let { repository ->
            val rule = repository.pages?.get(pageKey)
            // The "reader" page's exit rule is only used when coming from unlock; for example,
            // page "reader" with fromUnlock false returns false without showing anything.
            if (pageKey.isNotEmpty() && repository.pages != null && rule != null
                && (fromUnlock || pageKey != "reader")
            ) {
                // The result is true only for the plain "exit" event, so a dialog shown for
                // "exit_from_unlock" still returns false and back goes on.
                return tryShowDialog(pageKey, rule, if (!fromUnlock) "exit" else "exit_from_unlock")
            }
        }
        return false
    }

    fun loadDialogConfig(page: String) {
        val cache = app.repository
        //1.如果获取不到dialog的缓存或者缓存时间已经过期 或者dialog的缓存有问题：执行ActionDialogWorker，获取dialog数据
        //2.如果缓存的数据还ok，直接执行handlePageConfig()
        if (cache == null || cache.expireAt * 1000L <= System.currentTimeMillis() || cache.storeBalance != ServiceLocator.getStoreBalance()) {
            val work = OneTimeWorkRequest.Builder(ActionDialogWorker::class.java).build()
            Workers.getInstance(requireContext().applicationContext).enqueue(work)
            // The observer is tied to this fragment's lifecycle, so it only gets work-info updates
            // while the fragment is active and is removed when it is destroyed.
            Workers.getInstance(requireContext().applicationContext).getWorkInfoByIdLiveData(work.id)
                .observe(this, WorkSucceededObserver(this, page))
        } else handlePageConfig(page, cache)
    }

    fun handlePageConfig(page: String, cache: DialogCache) {
        // A page with no rule in the cache does nothing.
        cache.pages?.get(page)?.let { rule ->
            if (rule.enabled) {
                val viewModel = mViewModel
                val pageActions = viewModel.repository.loadPageActions(page)
                val callback = PageCallback(viewModel, page, 0)
                val disposable = pageActions.doOnSuccess(callback).subscribe()
                viewModel.disposables.add(disposable)
            } else {
                // The app-wide "APP" page uses the "foreground" event; every other page uses
                // "enter".
                if (page == "APP") tryShowDialog(page, rule, "foreground")
                else tryShowDialog(page, rule, "enter")
            }
        }
    }

    //执行dialog展示
    fun tryShowDialog(page: String, rule: PageRule, from: String): Boolean {
        // Becomes true only when a dialog is actually shown.
        var toExit = false
        val dialog = rule.actions[from]
        //没有dialog
        if (dialog == null) {
            return false
        }

        // startTime and endTime are in seconds, and both ends of the window are excluded.
        if (System.currentTimeMillis() > dialog.startTime * 1000L &&
            System.currentTimeMillis() < dialog.endTime * 1000L
        ) {
            // blockingGet holds the calling thread until the background read of the show record
            // finishes; subscribeOn only moves the read itself.
            val record = mViewModel.repository.getDialogRecord(dialog.id).subscribeOn(RxSchedulers.background).blockingGet()
            // A showMode other than 1 or 2 shows nothing.
            when (dialog.showMode) {
                2 -> { //展示多次
                    // shownAt 0 means never shown. For example, with intervalSeconds 3600 and a
                    // last show 600 seconds ago, 600 ≤ 3600, so the dialog is skipped.
                    if (record.shownAt > 0 && System.currentTimeMillis() - record.shownAt * 1000L <= dialog.intervalSeconds * 1000L) {
                        // 展示过了，并且不到指定的时长
                    } else {
                        showDialog(page, dialog, from)
                        toExit = true
                    }
                }
                1 -> { //只展示一次
                    if (record.shownAt > 0) {
                        // 已经展示过
                    } else {
                        showDialog(page, dialog, from)
                        toExit = true
                    }
                }
            }
        }
        // Only exit events report that back was consumed; "enter", "foreground" and
        // "exit_from_unlock" always return false.
        if (toExit && (from == "exit" || from == "exit_from_free" || from == "exit_from_vip")) {
            return true
        } else return false
    }

    fun showDialog(page: String, dialog: ActionDetail, from: String) { //dialog - ActionDetail实例, from - event字段
        val context = requireActivity()
        // An unknown type gives null: no view is shown, but the background call below still runs.
        val dialogView: ActionDialogView? = when (dialog.type) {
            1 -> Type1ActionDialog(context)
            2 -> Type2ActionDialog(context)
            3 -> Type3ActionDialog(context)
            4 -> DialogType4(context)
            5 -> Type5ActionDialog(context)
            6 -> DialogType6()
            else -> null
        }
        dialogView?.apply {
            setPage(page)
            // The confirm listener gets the triggering event and the page; the cancel listener
            // gets the dialog data and the view.
            setConfirmListener(ExitDialogClickListener(from, page, this@ActionDialogDelegateFragment))
            bindData(dialog)
            setCancelListener(
                    ActionDialogClickListener(this@ActionDialogDelegateFragment, dialog, dialogView)
            )
            // DialogFragment types go through this fragment's childFragmentManager, all under the
            // tag "DialogType6"; other views show themselves.
            if (dialogView is DialogFragment) {
                dialogView.show(this@ActionDialogDelegateFragment.childFragmentManager, "DialogType6")
                Analytics.mFbLogger.logEvent(
                    "event_dialog_show",
                    bundleOf("position" to page, "event_id" to dialog.id.toString())
                )
            } else {
                show()
                Analytics.mFbLogger.logEvent(
                    "event_dialog_show",
                    bundleOf("position" to page, "event_id" to dialog.id.toString())
                )
            }
        }

        val viewModel = mViewModel
        // Runs on the background scheduler for every call, whether or not a view was created.
        val deferredCallRunnable = DeferredCallRunnable(viewModel, dialog.id)
        val completable = io.reactivex.Completable.fromAction(deferredCallRunnable).subscribeOn(RxSchedulers.background).subscribe()
        viewModel.disposables.add(completable)
    }
}
