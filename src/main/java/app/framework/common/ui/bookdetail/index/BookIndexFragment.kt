/*
 * Chapter list for one book. The "book_id" argument is read in onAttach and passed to
 * BookIndexViewModel, whose subjects drive the screen. Chapters fill CatalogAdapter, status drives
 * the empty and error states, detail supplies the book name, and selection marks the current
 * chapter. onResume reloads chapters through the repository into the same chapters subject.
 * Pull-to-refresh asks the view model to refresh. Download requires sign-in and opens the download
 * screen directly or after a successful login result.
 */
package app.framework.common.ui.bookdetail.index

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.framework.common.BaseFragment
import app.framework.common.ui.download.ChapterDownloadActivity
import app.framework.common.widgets.DefaultStateHelper
import com.idealfic.app.R
import com.jakewharton.rxbinding3.swiperefreshlayout.refreshes
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper
import com.sensorsdata.analytics.android.sdk.ScreenAutoTracker
import app.ui.binding.BookIndexBinding as BookIndexListFragBinding
import io.reactivex.android.schedulers.AndroidSchedulers
import app.model.Book
import org.json.JSONObject

class BookIndexFragment : BaseFragment<BookIndexListFragBinding>(), ScreenAutoTracker {
    companion object {
        /**
         * Request code for the sign-in flow; onActivityResult matches it to continue to the
         * download screen.
         */
        private const val LOGIN_REQ = 666

        /** The download button's click: once signed in, opens the download screen for the book. */
        @JvmStatic
        fun onDownloadClick(fragment: BookIndexFragment, view: View) {
            // bookId must parse as an Int here, because toInt throws on an empty or non-numeric
            // string. The book name stays null until the detail subject has emitted.
            fragment.startLoginIfNeededWithDefaults(LOGIN_REQ) {
                ChapterDownloadActivity.start(fragment.requireContext(), fragment.bookId.toInt(), 0, fragment.bookInfo?.bookName)
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(view)
        }
        fun newInstance(bookId: String): Fragment {
            return BookIndexFragment()
                .apply {
                    arguments = Bundle()
                        .apply {
                            putString("book_id", bookId)
                        }
                }
        }
    }

    /**
     * Filled from arguments in onAttach; empty if the argument is absent.
     */
    @JvmField var bookId: String = ""
    private val mAdapter: CatalogAdapter by lazy {
        CatalogAdapter(requireContext(), arrayListOf())
    }
    /**
     * The factory reads bookId on first access, so the view model must not be touched before
     * onAttach has set it.
     */
    private val mViewModel: BookIndexViewModel by viewModels {
        BookIndexViewModel.Factory(bookId.toInt())
    }
    @JvmField var stateHelper: DefaultStateHelper? = null
    @JvmField var bookInfo: Book? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        arguments?.let {
            bookId = it.getString("book_id").orEmpty()
        }
    }

    override fun onResume() {
        super.onResume()
        if (bookId.isNotEmpty()) {
            val viewModel = mViewModel
            // The true argument goes to getChapters as given. The result is pushed into
            // chaptersSubject so the list observer in onViewCreated redraws. The empty error
            // handler drops failures, leaving the current list shown.
            val disposable = viewModel.bookRepository.getChapters(viewModel.bookId, true)
                .doOnSuccess { viewModel.chaptersSubject.onNext(it) }
                .subscribe({}, {})
            // Tied to the view model's disposables, so the fetch is not cancelled when this view
            // is torn down.
            viewModel.disposables.add(disposable)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Tells the refresh layout which child's scroll position decides whether a pull starts a
        // refresh.
        mBinding.indexListRefresh.setScollUpChild(mBinding.chapterList)
        mBinding.chapterList.adapter = mAdapter
        val helper = DefaultStateHelper(mBinding.stateLayout)
        helper.attach(viewLifecycleOwner)
        helper.setEmptyContent(
            R.drawable.img_list_empty_state,
            getString(R.string.there_is_nothing)
        )
        // The error state's action closes the host activity rather than retrying.
        helper.setError(getString(R.string.something_went_wrong)) {
            activity?.finish()
        }
        stateHelper = helper
        mBinding.backButton.setOnClickListener {
            activity?.finish()
        }

        addDisposable(
            mBinding.indexListRefresh.refreshes()
                .doOnNext { mViewModel.refresh() }
                .subscribe()
        )

        mBinding.downloadBook.setOnClickListener {
            startLoginIfNeededWithDefaults(LOGIN_REQ) {
                ChapterDownloadActivity.start(
                    requireContext(),
                    bookId.toInt(),
                    0,
                    bookInfo?.bookName
                )
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(it)
        }

        mBinding.chapterList.setOnItemClickListener { _, _, position, _ ->
            if (position >= 0) {
                val catalogItem =
                    mAdapter.getItem(position)
                catalogItem?.startReader(
                    this@BookIndexFragment,
                    bookInfo?.bookName
                )
            }
        }

        addDisposable(
            mViewModel.chaptersSubject
                .hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext { mBinding.indexListRefresh.isRefreshing = false }
                .doOnNext { mAdapter.updateItems(it) }
                .subscribe {
                    mAdapter.notifyDataSetChanged()
                }
        )

        addDisposable(
            mViewModel.statusSubject
                .hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    stateHelper?.setState(it)
                }
                .subscribe()
        )

        addDisposable(
            mViewModel.detailSubject
                .hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    // Stored for the download and reader calls, which pass its book name.
                    bookInfo = it
                }
                .doOnNext {
                    activity?.title = it.bookName
                }
                .subscribe()
        )

        addDisposable(
            mViewModel.selectionSubject
                .hide()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext {
                    mAdapter.updateSelection(it)
                }
                .subscribe()
        )
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Resumes the download that was deferred while the user signed in; a cancelled sign-in
        // does nothing.
        if (requestCode == LOGIN_REQ && resultCode == Activity.RESULT_OK) {
            ChapterDownloadActivity.start(
                requireContext(),
                bookId.toInt(),
                0,
                bookInfo?.bookName
            )
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): BookIndexListFragBinding {
        return BookIndexListFragBinding.inflate(inflater, container, false)
    }

    override fun getScreenUrl(): String {
        return "catalog"
    }

    override fun getTrackProperties(): JSONObject {
        // The "$" is escaped so the key is sent literally as $title.
        return JSONObject().put("\$title", "catalog")
    }

    fun getViewModel(): BookIndexViewModel = mViewModel

    fun getIndexAdapter(): CatalogAdapter = mAdapter
}
