/*
 * Runs a book's chapter download screen. It reads the book id, name and starting chapter from the
 * fragment arguments, builds a DownloadViewModel for them, and renders that view model's chapter,
 * download event, error, loading and message streams on the main thread. bindChapterInfo fills in
 * the unlock count, price and action button for a chosen range. downloadChapters checks the
 * network, records or starts the download through the view model on an IO thread, enqueues a
 * WorkManager job that needs a connection, and then shows a dialog that either opens the download
 * manager or closes the activity.
 */
package app.framework.common.ui.download

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.room.a0_2
import androidx.room.f_2
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.ExistingWorkPolicy
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkRequest
import androidx.work.workDataOf
import app.framework.common.BaseFragment
import app.framework.common.ads.SwitchConsumer
import app.framework.common.ads.UiEventConsumer
import app.framework.common.ui.bookdetail.MultiActionClickListener2
import app.framework.common.ui.bookdetail.SwitchClickListener
import app.framework.common.ui.dialog.NormalDialog
import app.framework.common.ui.download.manage.ChapterDownloadManageActivity
import app.framework.common.widgets.DefaultStateHelper
import app.ui.binding.DownloadSettingsBinding
import com.facebook.appevents.k_2
import com.idealfic.app.R
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import app.dialog.LoadingDialog
import group.deny.app.data.worker.DownloadChaptersWorkerNovelCat
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.model.ChapterDownloadItem
import app.model.User
import org.json.JSONObject
import util.ToastUtils
import util.ToastUtils as AppUtils
import com.jakewharton.rxbinding3.view.clicks
import java.util.concurrent.TimeUnit

/**
 * Also implements ScreenAutoTracker so the analytics SDK gets a fixed screen name and title
 * property for this page.
 */
class ChapterDownloadFragment : BaseFragment<DownloadSettingsBinding>(), ScreenAutoTracker {

    companion object {}

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DownloadSettingsBinding =
        DownloadSettingsBinding.bind(inflater.inflate(R.layout.chapter_download_frag, container, false))

    /**
     * Falls back to 0 both when there are no arguments and when the key is missing, because
     * Bundle.getInt returns 0 for an absent key.
     */
    val bookId by lazy {
        arguments?.getInt("book_id") ?: 0
    }

    val bookName by lazy {
        arguments?.getString("book_name") ?: ""
    }

    /**
     * Passed to the view model factory and sent to the worker as start_chapter_id, so both work
     * from the same starting chapter.
     */
    val beginChapterId by lazy {
        arguments?.getInt("begin_chapter_id") ?: 0
    }

    /**
     * Lazy, so the view model is built on first use, after the arguments are set;
     * ViewModelProvider scoped to this fragment returns the same instance across configuration
     * changes.
     */
    val viewModel by lazy {
        ViewModelProvider(this, DownloadViewModel.Factory(bookId, beginChapterId)).get(DownloadViewModel::class.java)
    }

    val adapter by lazy {
        DownloadAdapter()
    }

    /**
     * Holds the item most recently passed to bindChapterInfo.
     */
    @JvmField var chapterInfo: ChapterDownloadItem? = null

    var user: User? = null

    /**
     * Added to the user's coin and premium balance when bindChapterInfo decides whether the price
     * can be paid.
     */
    @JvmField var extraCoins: Int = 0

    lateinit var stateHelper: DefaultStateHelper

    /**
     * Lazy because requireContext only works once the fragment is attached.
     */
    val subscribeLoadingDialog by lazy { LoadingDialog(requireContext()) }

    /**
     * Stops at the network check. Otherwise it asks the view model to record or start the
     * download, and it queues the worker and shows the notice dialog only when one of those
     * branches ran.
     */
    fun downloadChapters(chapterDownloadItem: ChapterDownloadItem) {
        if (!AppUtils.isNetworkAvailable(context)) {
            ToastUtils.showToast(context, getString(R.string.no_network))
            return
        }
        // A chapterNum of -1 means the count comes from the user's selected ids: with 12 selected
        // ids needCount is 12, and with chapterNum 50 it is 50.
        val needCount = if (chapterDownloadItem.chapterNum == -1) {
            viewModel.selectedChapterIds.size
        } else {
            chapterDownloadItem.chapterNum
        }
        // 0: a download is already running, 1: download starts, 2: download is pending
        var success = 0
        // If there is no download record yet, one is created from downloadConfig. An existing
        // record is restarted only when its downloadState is 0.
        when (viewModel.downloadBook) {
            null -> {
                // When downloadConfig is also null, success stays 0 and the method ends at the
                // download_have_task toast.
                val downloadBook = viewModel.downloadConfig
                if (downloadBook != null) {
                    // 1 when the view model's chapter list is empty and 2 otherwise; the value
                    // only picks the start or pending text in the dialog.
                    success = if (viewModel.chapterList.isEmpty()) 1 else 2
                    // Runs on the IO scheduler and is tracked by the view model's disposables, so
                    // it is tied to the view model's lifetime, not to this view.
                    viewModel.disposables.add(
                        Completable.fromAction(
                            DownloadRecordTask(
                                viewModel, downloadBook, chapterDownloadItem.chapterId, needCount
                            )
                        ).subscribeOn(Schedulers.io())
                            .subscribe()
                    )
                }
            }
            else -> {
                // Any other downloadState leaves success at 0, so no worker is queued.
                if (viewModel.downloadBook?.downloadState == 0) {
                    success = if (viewModel.chapterList.isEmpty()) 1 else 2
                    viewModel.disposables.add(
                        Completable.fromAction(DownloadStartTask(viewModel, needCount))
                            .subscribeOn(Schedulers.io())
                            .subscribe()
                    )
                }
            }
        }

        if (success == 0) {
            ToastUtils.showToast(requireContext(), getString(R.string.download_have_task))
            return
        }

        val data = workDataOf(
            "book_id" to bookId,
            "book_name" to bookName,
            "count" to chapterDownloadItem.chapterNum,
            "end_chapter_id" to chapterDownloadItem.chapterId,
            "start_chapter_id" to beginChapterId,
        )

        // With APPEND_OR_REPLACE, a request for a name that already has work is chained after it,
        // and a failed or cancelled chain is replaced. The job waits for a connected network and
        // retries with linear backoff starting at the library's minimum delay.
        k_2.workManager
            .beginUniqueWork(
                "DownloadChaptersWorkerNovelCat".format(":$bookId"),
                ExistingWorkPolicy.APPEND_OR_REPLACE,
                OneTimeWorkRequestBuilder<DownloadChaptersWorkerNovelCat>()
                    .setConstraints(
                        Constraints.Builder()
                            .setRequiredNetworkType(NetworkType.CONNECTED)
                            .build()
                    )
                    .setBackoffCriteria(
                        BackoffPolicy.LINEAR,
                        WorkRequest.MIN_BACKOFF_MILLIS,
                        TimeUnit.MILLISECONDS
                    )
                    .setInputData(data)
                    .addTag("DownloadChaptersWorkerNovelCat".format(":$bookId"))
                    .build()
            )
            .enqueue()

        // The dialog reads its texts from the argument keys set below.
        val dialog = NormalDialog()
        dialog.arguments = Bundle().apply {
            putString("dia_title", getString(R.string.download_chapter_notice_title))
            putString(
                "dia_desc",
                if (success == 1) getString(R.string.download_chapter_notice_desc_start)
                else getString(R.string.download_chapter_notice_desc_pending)
            )
            putString("dia_negative", getString(R.string.download_chapter_notice_negative))
            putString("dia_positive", getString(R.string.download_chapter_notice_positive))
        }
        // Opens the download manager for this book, then closes the host activity if there still
        // is one.
        dialog.onPositive = {
            ChapterDownloadManageActivity.start(requireContext(), bookId)
            if (getActivity() != null) {
                getActivity()!!.finish()
            }
        }
        // Only closes the host activity.
        dialog.onNegative = {
            if (getActivity() != null) {
                getActivity()!!.finish()
            }
        }
        dialog.show(childFragmentManager)
    }

    /**
     * Stores the item, shows the count and real price, and sets the label and colours of the
     * unlock button.
     */
    fun bindChapterInfo(chapterInfo: ChapterDownloadItem) {
        this.chapterInfo = chapterInfo
        mBinding.apply {
            downloadUnlockNum.text = getString(R.string.download_chapter_unlock_nums).format(chapterInfo.count)
            downloadUnlockCoin.text = chapterInfo.realPrice.toString()
            // These five views are all shown or hidden together: a count of 0 or less hides every
            // one of them.
            downloadUnlockNum.visibility = if (chapterInfo.count > 0) View.VISIBLE else View.GONE
            downloadUnlockCoinImg.visibility = if (chapterInfo.count > 0) View.VISIBLE else View.GONE
            downloadUnlockCoin.visibility = if (chapterInfo.count > 0) View.VISIBLE else View.GONE
            autoLoadSwitch.visibility = if (chapterInfo.count > 0) View.VISIBLE else View.GONE
            autoLoadSwitchDesc.visibility = if (chapterInfo.count > 0) View.VISIBLE else View.GONE

            // The button is left unchanged until the user is known.
            user?.let { userinfo ->
                when {
                    // Checked first, so chapters already downloaded always get the view-downloads
                    // label, whatever their price.
                    viewModel.isChaptersDownloaded(chapterInfo.chapterNum, chapterInfo.chapterId) -> {
                        chapterDownloadUnlock.text = getString(R.string.to_check_downloads)
                        chapterDownloadUnlock.setBackgroundColor(resources.getColor(R.color.colorAccentAlpha))
                        chapterDownloadUnlock.setTextColor(resources.getColor(R.color.colorAccent))
                    }
                    chapterInfo.count <= 0 -> {
                        chapterDownloadUnlock.text = getString(R.string.detail_download)
                        chapterDownloadUnlock.setBackgroundColor(resources.getColor(R.color.colorAccent))
                        chapterDownloadUnlock.setTextColor(resources.getColor(R.color.white))
                    }
                    // Example: coin 30, premium 10 and extraCoins 5 give 45, so a realPrice of 50
                    // shows the get-coins label and a realPrice of 45 shows the unlock label.
                    userinfo.coin + userinfo.premium + extraCoins < chapterInfo.realPrice -> {
                        chapterDownloadUnlock.text = getString(R.string.subscribe_button_get_coins)
                        chapterDownloadUnlock.setBackgroundColor(resources.getColor(R.color.colorAccent))
                        chapterDownloadUnlock.setTextColor(resources.getColor(R.color.white))
                    }
                    else -> {
                        chapterDownloadUnlock.text = getString(R.string.chapter_download_unlock)
                        chapterDownloadUnlock.setBackgroundColor(resources.getColor(R.color.colorAccent))
                        chapterDownloadUnlock.setTextColor(resources.getColor(R.color.white))
                    }
                }
            }
        }
    }

    /**
     * Screen name reported to the analytics SDK.
     */
    override fun getScreenUrl(): String = "download_chapter"

    override fun getTrackProperties(): JSONObject =
        JSONObject().put("\$title", "download_chapter")

    override fun onResume() {
        super.onResume()
        // Emits on every resume, so the view model reacts again each time the user comes back to
        // this screen.
        viewModel.clickSubject.onNext(1)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Bound to the view lifecycle; sets the empty-state image and text, and the error text
        // with its retry listener.
        stateHelper = DefaultStateHelper(mBinding.subPageState).apply {
            attach(viewLifecycleOwner)
            setEmptyContent(R.drawable.img_list_empty_state, getString(R.string.there_is_nothing))
            setError(
                getString(R.string.something_went_wrong),
                SwitchClickListener(this@ChapterDownloadFragment, 6)
            )
        }

        mBinding.apply {
            toolbar.title = getString(R.string.download_chapter)
            downloadListView.layoutManager = LinearLayoutManager(requireContext())
            downloadListView.adapter = adapter
            // List item taps are handled through a touch listener, not the adapter.
            downloadListView.addOnItemTouchListener(ChapterItemClickListener(this@ChapterDownloadFragment))
            toolbar.setNavigationOnClickListener(MultiActionClickListener2(this@ChapterDownloadFragment, 5))
            // Taps on the unlock button go to ChapterDownloadObserver and are tracked by the
            // fragment's disposables.
            disposables.addAll(
                chapterDownloadUnlock.clicks()
                    .subscribe(ChapterDownloadObserver(this@ChapterDownloadFragment, 1))
            )
        }

        // Each view model subject is exposed through hide() so it cannot be cast back and emitted
        // into, and each handler runs on the main thread because it touches views.
        val chaptersDisposable = viewModel.chaptersSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(ChapterDownloadObserver(this@ChapterDownloadFragment, 0))
            .subscribe()

        val downloadEventDisposable = viewModel.downloadEventSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(SwitchConsumer(this@ChapterDownloadFragment, 9))
            .subscribe()

        val errorDisposable = viewModel.errorSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(a0_2(this@ChapterDownloadFragment, 8))
            .subscribe()

        val loadingDisposable = viewModel.loadingSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(UiEventConsumer(this@ChapterDownloadFragment, 10))
            .subscribe()

        val messageDisposable = viewModel.messageSubject.hide()
            .observeOn(AndroidSchedulers.mainThread())
            .doOnNext(f_2(this@ChapterDownloadFragment, 9))
            .subscribe()

        // Collected together so all five subscriptions can be disposed as one group.
        disposables.addAll(
            chaptersDisposable,
            loadingDisposable,
            downloadEventDisposable,
            messageDisposable,
            errorDisposable
        )
    }
}
