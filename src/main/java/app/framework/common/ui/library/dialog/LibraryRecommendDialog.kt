/*
 * Shows a recommended-book group in a centered popup as a horizontal, snapping carousel built by
 * an Epoxy controller. The recommend passed in feeds both the controller and the BookListViewModel
 * factory. Controller clicks either add a book to the shelf through the view model's repository or
 * open the book detail screen, and every click also sends a popup-click event. While the view
 * exists, the view model's resultSubject and changeSubject are observed to update shelf state in
 * the controller, and item exposure is reported through SensorReportViewModel using a visibility
 * tracker.
 */
package app.framework.common.ui.library.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.framework.common.ui.bookdetail.BookDetailActivity
import app.framework.common.ui.bookdetail.WeakDetailCache
import app.framework.common.ui.home.ItemSensorData
import app.framework.common.ui.home.SensorReportViewModel
import app.framework.common.ui.home.model_helpers.EpoxyOnItemClickListener
import app.framework.common.ui.library.BookListViewModel
import app.schedulers.WorkSchedulers
import com.airbnb.epoxy.EpoxyVisibilityTracker
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import com.idealfic.app.R
import group.deny.app.analytics.Analytics
import group.deny.app.analytics.AnalyticsTracker
import io.reactivex.disposables.CompositeDisposable
import app.ui.binding.RecommendBookDialogBinding
import app.model.Book
import app.model.BookDetailTopBook
import app.model.BookDetailViewPagerInfo
import app.model.Recommend
import schedulers.SchedulerProvider

class LibraryRecommendDialog(private val recommend: Recommend) : DialogFragment() {

    /** For the system's recreation: the recommend isn't kept, so the dialog comes back empty. */
    constructor() : this(Recommend("", emptyList(), 0, 0, 0))

    /**
     * Assigned in onCreateView; reading it earlier throws, so all view setup is done in
     * onViewCreated.
     */
    private lateinit var mBinding: RecommendBookDialogBinding

    /**
     * Holds the pager info built for the last book opened from the carousel; only click type 1
     * sets it.
     */
    private var selectedRecommend: BookDetailViewPagerInfo? = null

    /**
     * Holds the subscriptions tied to the current view; it is cleared in onDestroyView.
     */
    private val disposables = CompositeDisposable()

    /**
     * Created on first access and scoped to this dialog; the factory receives the recommend's book
     * list, so the no-argument constructor gives it an empty list.
     */
    val mViewModel: BookListViewModel by lazy {
        ViewModelProvider(
            this,
            BookListViewModel.BookListViewModelFactory(recommend.data)
        )[BookListViewModel::class.java]
    }

    private val saViewModel: SensorReportViewModel by lazy {
        ViewModelProvider(this, SensorReportViewModel.ViewModelFactory())[SensorReportViewModel::class.java]
    }

    private val epoxyVisibilityTracker: EpoxyVisibilityTracker by lazy {
        EpoxyVisibilityTracker()
    }

    /**
     * Built lazily on first use in onViewCreated, with the click, visibility and full-visibility
     * callbacks wired before any data is set.
     */
    val controller: RecommendDialogController by lazy {
        RecommendDialogController().apply {
            setOnEpoxyItemClickedListener(object : EpoxyOnItemClickListener {
                override fun onClick(clickType: Int, model: Any?, id: String?, itemSensorData: ItemSensorData?) {
                    // Type 12 adds a Book to the shelf and type 1 opens a book passed as a Pair of
                    // Book and Recommend; other types match no branch but still reach the
                    // popup-click event below.
                    when (clickType) {
                        // 加入书架
                        12 -> {
                            if (model != null && model is Book) {
                                val viewModel = mViewModel
                                // The add runs on the IO scheduler and pushes true to
                                // changeSubject only on success, which the observer in
                                // onViewCreated turns into a model rebuild; the error callback
                                // does nothing, and the disposable is kept by the view model
                                // rather than this dialog, so closing the view does not end it.
                                val disposable = viewModel.repository.addToShelf(model.bookId)
                                    .subscribeOn(WorkSchedulers.IO)
                                    .doOnSuccess { viewModel.changeSubject.onNext(true) }
                                    .subscribe({ }, { })
                                viewModel.disposables.add(disposable)
                                // Both analytics calls run at once, before the shelf request has
                                // finished.
                                Analytics.recordAddToLibrary(model.bookId.toString())
                                AnalyticsTracker.trackAddToLibrary(
                                    model.bookId.toString(),
                                    model.status.toString(),
                                    true,
                                    "0"
                                )
                            }
                        }
                        // 跳转到书籍详情
                        1 -> {
                            if (model != null && model is Pair<*, *>) {
                                val book = model.first as Book
                                // This local shadows the dialog's own recommend inside the branch,
                                // so the cache key and the click event use the clicked group's id.
                                val recommend = model.second as Recommend

                                selectedRecommend = BookDetailViewPagerInfo(
                                    bookId = book.bookId.toString(),
                                    topBooks = recommend.data.map {
                                        // A book with no cover gets an empty vert string; id and
                                        // score are copied as they are.
                                        BookDetailTopBook(
                                            vert = it.cover?.vert ?: "",
                                            id = it.bookId,
                                            score = it.score
                                        )
                                    }
                                )
                                // 推荐 cache
                                WeakDetailCache.put(
                                    id = recommend.id.toString(),
                                    data = selectedRecommend
                                )

                                // 跳转到详情
                                BookDetailActivity.start(
                                    context = requireContext(),
                                    bookId = book.bookId.toString(),
                                    sourcePage = "popup"
                                )
                                AnalyticsTracker.trackRecommendBookClick(
                                    itemSensorData?.indexInGroup ?: 0,
                                    itemSensorData?.indexInPage ?: 0,
                                    "${recommend.id}",
                                    "popup",
                                    book.bookId.toString()
                                )
                            }
                        }
                    }
                    // Sent after every click, whatever its type, with the id of the recommend this
                    // dialog was built with.
                    AnalyticsTracker.trackPopupClick(
                        this@LibraryRecommendDialog.recommend.id.toString(),
                        "1",
                        "init_bookshelf",
                        "",
                        ""
                    )
                }
            })
            // Exposure changes are forwarded with the fixed page name popup.
            setOnBookItemVisibleChangeListener { isVisible, sensorData ->
                saViewModel.updateBookExposure(isVisible, "popup", sensorData)
            }
            setOnBookItemFullVisibleChangeListener { recommendId, isVisible, modelPosition ->
                saViewModel.updateRecommendExposure(
                    isVisible,
                    recommendId,
                    "popup",
                    modelPosition
                )
            }
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Builds a plain Dialog with the loading theme; its window size, background and gravity
        // are set later in onStart.
        return Dialog(requireContext(), R.style.Theme_AppCompat_Dialog_Loading).apply {
            setCancelable(false)
            setCanceledOnTouchOutside(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mBinding = RecommendBookDialogBinding.bind(
            inflater.inflate(R.layout.recommend_book_dialog,
            container,
            false),
        )
        return mBinding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // clear rather than dispose keeps the composite usable, so a recreated view can add its
        // subscriptions again.
        disposables.clear()
    }

    override fun onStart() {
        super.onStart()
        // The window is set up in onStart, once it exists: full width, height of the content, a
        // transparent background so only the layout's own drawing shows, and centered.
        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        dialog?.window?.setGravity(Gravity.CENTER)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 可视范围超过 75% 才算曝光
        epoxyVisibilityTracker.partialImpressionThresholdPercentage = 75
        epoxyVisibilityTracker.attach(mBinding.rvRecommendBookList)

        mBinding.rvRecommendBookList.apply {
            layoutManager = LinearLayoutManager(context).apply {
                orientation = RecyclerView.HORIZONTAL
            }
            adapter = controller.adapter
            addItemDecoration(SpacingItemDecoration())
        }

        // Snaps the nearest card to the center after a drag or fling; the true argument lets the
        // last item snap too.
        val gravitySnapHelper = GravitySnapHelper(Gravity.CENTER, true)
        gravitySnapHelper.attachToRecyclerView(mBinding.rvRecommendBookList)

        // Hands the whole recommend to the controller; the book ids for shelf state arrive later
        // through resultSubject.
        controller.setData(recommend)

        // One exposure event per view creation, so a recreated view sends it again.
        AnalyticsTracker.trackPopupExposure(recommend.id.toString(), "1", "init_bookshelf", "", "")

        mBinding.btnClose.setOnClickListener {
            dismiss()
        }

        // hide() exposes the subject only as an Observable; each emitted set of book ids reaches
        // the controller on the main thread.
        val libraryBooksDisposable = mViewModel.resultSubject.hide()
            .observeOn(SchedulerProvider.mainThread())
            .doOnNext { bookIds ->
                controller.setBookIds(bookIds)
            }
            .subscribe()
        disposables.add(libraryBooksDisposable)

        // Only true triggers a rebuild; false values are dropped.
        val libraryChangeDisposable = mViewModel.changeSubject.hide()
            .observeOn(SchedulerProvider.mainThread())
            .doOnNext { isLib ->
                if (isLib) controller.requestModelBuild()
            }
            .subscribe()
        disposables.add(libraryChangeDisposable)
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
