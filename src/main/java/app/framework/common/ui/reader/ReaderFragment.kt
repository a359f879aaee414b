package app.framework.common.ui.reader

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.framework.common.BaseFragment
import app.framework.common.ui.bookdetail.BookDetailActivity
import app.framework.common.ui.bookdetail.BookReportDialog
import app.framework.common.ui.reader.mark.BookmarkAdapter
import app.framework.common.widgets.DefaultStateHelper
import app.model.Book
import app.ui.binding.ReaderBinding
import com.idealfic.app.R
import group.deny.reader.config.OptionConfig
import group.deny.reader.config.OptionLoader
import io.reactivex.android.schedulers.AndroidSchedulers
import page.PageLayout
import resource.ResourceStatus
import per.goweii.anylayer.PopupLayer

/**
 * The reader screen: the page view with its chapter, the toolbar and bottom panel that a tap in
 * the middle of the page shows, the catalog and bookmarks in the side drawer, and the add-to-library
 * prompt. Arguments (set by ReaderActivity): book_id, chapter_id, add_library, source_page,
 * source_position.
 */
class ReaderFragment : BaseFragment<ReaderBinding>() {

    val viewModel: ReaderViewModel2 by lazy {
        ViewModelProvider(this, ReaderViewModel2.Factory(getBookId(), startChapterId))
            .get(ReaderViewModel2::class.java)
    }

    fun readerViewModel(): ReaderViewModel2 = viewModel

    fun getBookId(): Int = arguments?.getInt("book_id") ?: 0

    fun bookId(): Int = getBookId()

    fun binding(): ReaderBinding = mBinding

    /** The chapter the reader opens first; 0 means the book's last read chapter. */
    @JvmField
    var startChapterId = 0

    val chapterId: Int
        get() = viewModel.currentChapterId

    @JvmField
    var stateHelper: DefaultStateHelper? = null

    @JvmField
    var mBookIndexStateHelper: DefaultStateHelper? = null

    @JvmField
    var mBookmarkStateHelper: DefaultStateHelper? = null

    @JvmField
    var adapter: ChapterIndexAdapter? = null

    @JvmField
    var mBookmarkAdapter: BookmarkAdapter? = null

    @JvmField
    var isFork = false

    @JvmField
    var chapterJumped = false

    @JvmField
    var pendingChapterId = 0

    @JvmField
    var isFirstLoad = true

    @JvmField
    var isPageChanging = false

    @JvmField
    var pageIndex = 0

    @JvmField
    var restartOnCatalogLoaded = false

    @JvmField
    var catalogLoaded = false

    @JvmField
    var pendingScroll = false

    @JvmField
    var isResetting = false

    @JvmField
    var pendingLibraryPrompt = false

    @JvmField
    var libraryPromptShown = false

    @JvmField
    var isAutoUnlock = false

    @JvmField
    var showParagraphComments = true

    @JvmField
    var issueText = ""

    /** The time-limit tooltip shown under the chronometer; a new tap replaces it. */
    @JvmField
    var limitPopup: PopupLayer? = null

    @JvmField
    var firstVisiblePosition = 0

    @JvmField
    var lastVisiblePosition = 0

    @JvmField
    var totalItemCount = 0

    @JvmField
    var forceVisibleUpdate = false

    val autoUnlockEnabled get() = viewModel.autoUnlockEnabled

    lateinit var exchangeLauncher: ActivityResultLauncher<Intent>

    lateinit var downloadLauncher: ActivityResultLauncher<Intent>

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ReaderBinding =
        ReaderBinding.bind(inflater.inflate(R.layout.reader_fragment, container, false))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        startChapterId = arguments?.getInt("chapter_id") ?: 0
        pendingLibraryPrompt = arguments?.getBoolean("add_library") ?: false
        // Coming back from the exchange screen, the chapter on screen may now be unlocked.
        exchangeLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            viewModel.reloadChapter()
        }
        // The download screen may have unlocked the chapter that sent the user there.
        downloadLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (pendingChapterId > 0) viewModel.loadChapter(pendingChapterId, 0L, false)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val settings = getSettings()
        stateHelper = DefaultStateHelper(mBinding.readerStatus).attach(viewLifecycleOwner)
        stateHelper?.setError(getString(R.string.error_hint_text_common), ReaderClickListener(this, 1))
        mBookIndexStateHelper = DefaultStateHelper(mBinding.readerCatalogState).attach(viewLifecycleOwner)
        mBookmarkStateHelper = DefaultStateHelper(mBinding.bookmarkStatusLayout).attach(viewLifecycleOwner)

        adapter = ChapterIndexAdapter(requireContext(), settings)
        mBinding.readerCatalog.adapter = adapter
        mBinding.readerCatalog.setOnScrollListener(ReaderScrollListener(this))
        mBinding.readerCatalog.onItemClickListener = ReaderChapterClickListener(this)

        mBookmarkAdapter = BookmarkAdapter(settings)
        mBinding.bookmarksList.layoutManager = LinearLayoutManager(requireContext())
        mBinding.bookmarksList.adapter = mBookmarkAdapter
        mBookmarkAdapter?.setOnItemLongClickListener(app.framework.common.ui.activitycenter.ActionDispatcher(this, 0))
        mBookmarkAdapter?.setOnItemClickListener(androidx.room.a0_2(this, 0))

        mBinding.toolbar.inflateMenu(R.menu.reader_menu)
        mBinding.toolbar.setNavigationOnClickListener { requireActivity().onBackPressed() }
        mBinding.toolbar.setOnMenuItemClickListener(ReaderFragmentMenuListener(this))
        mBinding.readerPageView.pageCallback = ReaderPageCallback(this)
        mBinding.readerPageView.onPageChanged = { viewModel.onPageShown(it) }
        mBinding.readerPageView.onLastPage = { viewModel.onLastPage() }
        mBinding.readerPageView.onFirstPage = { ReaderSettingListener(this).onPreviousChapter() }
        mBinding.readerPageView.onParagraphLongPress = { chapter, paragraph -> issueText = paragraphText(chapter, paragraph); showParagraphPopup(paragraph) }
        // The page opens in the text size and line spacing kept with the settings (OptionLoader.instance).
        mBinding.readerPageView.layout.textStyle.setTextSize(settings.primaryFontSize.toFloat())
        mBinding.readerPageView.layout.config.lineGap = settings.lineSpaceExtra
        // The settings panel starts at the page's text size; its changes and the menu's buttons go to the listener.
        mBinding.readerSettingView.setTextSize(mBinding.readerPageView.layout.textStyle.paint.textSize.toInt())
        ReaderSettingListener(this).let {
            mBinding.readerSettingView.setSettingChangeListener(it)
            mBinding.readerSettingView.setMenuEventListener(it)
        }
        // The theme and line spacing kept with the settings, checked on the panel: its listener gives the page, the
        // panel and its Night button their look.
        mBinding.readerSettingView.setTheme(settings.getThemeId())
        ReaderSettingListener.LINE_GAPS.map { util.DensityUtil.dp(it) }.indexOf(settings.lineSpaceExtra).takeIf { it >= 0 }?.let { mBinding.readerSettingView.setLineIndex(it) }
        // The page turn kept with the settings: checked on the panel, and the page turns by it.
        mBinding.readerSettingView.setAnimation(settings.pageAnimation)
        mBinding.readerPageView.turnMode = settings.pageAnimation
        mBinding.readerAddToLibrary.setOnClickListener {
            viewModel.addToLibrary()
            mBinding.readerAddToLibrary.isVisible = false
        }
        mBinding.tableContent.setOnClickListener { ReaderFragmentConsumer(this, 3).accept(Unit) }
        mBinding.tableMark.setOnClickListener { ReaderFragmentObserver(this, 4).accept(Unit) }

        val main = AndroidSchedulers.mainThread()
        addDisposables(
            viewModel.bookSubject.observeOn(main).subscribe { book ->
                mBinding.toolbar.title = book.book.name
                mBinding.readerBookName.text = book.book.name
                mBinding.readerAddToLibrary.isVisible = !book.extension.favorite
            },
            viewModel.contentSubject.observeOn(main).subscribe(ReaderFragmentConsumer(this, 0)),
            viewModel.readChapterIdsSubject.observeOn(main).subscribe(ReaderFragmentConsumer(this, 1)),
            viewModel.refreshSignal.observeOn(main).subscribe(ReaderFragmentConsumer(this, 2)),
            viewModel.chapterListSubject.observeOn(main).subscribe(ReaderCatalogObserver(this, 3)),
            viewModel.statusSubject.observeOn(main).subscribe(ReaderUiConsumer(this, 2)),
            viewModel.endSubject.observeOn(main).subscribe(ReaderUiConsumer(this, 1)),
            viewModel.autoUnlockEnabled.observeOn(main).subscribe { isAutoUnlock = it }
        )
        viewModel.observePurchases()
        // The bookmark tab's list, the paragraphs' comment counts and the offer to continue at a newer read log.
        addDisposables(
            viewModel.bookmarksSubject.observeOn(main).subscribe(ReaderFragmentObserver(this, 2)),
            viewModel.progressSubject.observeOn(main).subscribe(ReaderUiConsumer(this, 0)),
            viewModel.readLogSubject.observeOn(main).subscribe(ReaderCatalogObserver(this, 0))
        )
        // The chapter on screen takes its marks again whenever the book's bookmarks change (one saved or taken away by
        // the toolbar's Bookmark), so its page holds the mark and the next Bookmark there takes it away.
        addDisposables(
            viewModel.bookmarksSubject.observeOn(main)
                .filter { (it.status is ResourceStatus.SuccessStatus || it.status is ResourceStatus.LoadStateEmpty) && mBinding.readerPageView.currentChapter != null }
                .map { marks -> marks.data.orEmpty().filter { it.chapterId == mBinding.readerPageView.currentChapter!!.chapterIndex }.map { it.chapterPosition }.sorted() }
                .subscribe(ReaderEventConsumer(this, 2))
        )
        viewModel.loadBookmarks()
        // Reading notices: the first report goes out now, each notice says when to report again.
        addDisposables(readingTimeViewModel.value.chapterSubject.observeOn(main).subscribe(ReaderFragmentObserver(this, 1)))
        readTimer.start(0L)
    }

    fun getSettings(): OptionConfig = OptionLoader.instance!!

    fun getPageLayout(): PageLayout = mBinding.readerPageView.layout

    fun getBook(): Book? = viewModel.currentBook()

    fun canShowAddLibraryDialog(): Boolean = viewModel.currentBook() != null

    fun setLoading(loading: Boolean) {
        mBinding.readerLoadingIndicator.isVisible = loading
    }

    fun showLoading(loading: Boolean) = setLoading(loading)

    fun hasContent(): Boolean = mBinding.readerPageView.currentChapter != null

    fun hasChapterContent(): Boolean = hasContent()

    fun canFinish(): Boolean = hasContent()

    fun canRetry(): Boolean = !hasContent()

    fun retry() {
        stateHelper?.reset()
        viewModel.reload()
    }

    fun closeReader() {
        requireActivity().finish()
    }

    /** The bookmark item is usable only on an unlocked chapter. */
    fun updateMenu(enabled: Boolean) {
        val item = mBinding.toolbar.menu.findItem(R.id.reader_menu_more_bookmark) ?: return
        val chapter = mBinding.readerPageView.currentChapter
        item.isEnabled = enabled && chapter != null && !chapter.isLocked
    }

    fun updateUnlockState(unlocked: Boolean) {
        setLoading(false)
        updateMenu(unlocked)
    }

    fun handlePageAction() = toggleToolbar()

    /** Shows the toolbar and bottom panel, or hides them when they are shown. */
    fun toggleToolbar() {
        if (mBinding.topPanel.isVisible) {
            ReaderHideRunnable(mBinding.root, this).run()
        } else {
            showTopPanel()
        }
    }

    fun showTopPanel() {
        mBinding.topPanel.translationY = 0f
        mBinding.readerBottomPanel.translationY = 0f
        mBinding.readerSettingView.setMoreLayout(false)
        mBinding.topPanel.isVisible = true
        mBinding.readerBottomPanel.isVisible = true
        updateMenu(true)
        ReaderViewVisibilityTask(this, 1).run()
    }

    /** Index of the chapter in the catalog, or -1. */
    fun findChapterIndex(chapterId: Int): Int =
        adapter?.items?.indexOfFirst { it.id == chapterId } ?: -1

    fun getChapterPosition(chapterId: Int): Int = findChapterIndex(chapterId).coerceAtLeast(0)

    /** Index of the chapter being read in the catalog, or -1. */
    fun getCurrentChapterIndex(): Int = findChapterIndex(viewModel.currentChapterId)

    /**
     * Where the current chapter stands against the visible catalog rows: -1 above them, 1 below
     * them, 0 on screen (positions are 1-based, as ReaderScrollListener keeps them).
     */
    fun currentVisibleState(): Int {
        val position = findChapterIndex(viewModel.currentChapterId) + 1
        return when {
            position <= 0 -> 0
            position < firstVisiblePosition -> -1
            position > lastVisiblePosition -> 1
            else -> 0
        }
    }

    /** Shows the pointer that leads back to the current chapter when it is scrolled away. */
    fun updateVisibleState(state: Int) {
        mBinding.readerCatalogPositionPointerTop.isVisible = state == -1
        mBinding.readerCatalogPositionPointerBottom.isVisible = state == 1
    }

    override fun onDestroyView() {
        limitPopup?.dismiss()
        limitPopup = null
        adapter = null
        mBookmarkAdapter = null
        hideHandler.removeCallbacksAndMessages(null)
        super.onDestroyView()
    }

    /** Runs hideRunnable: a touch on the page cancels it, and releasing the touch posts it again. */
    @JvmField
    val hideHandler = Handler(Looper.getMainLooper())

    /** Hides the menu bars of a reader left untouched. */
    @JvmField
    val hideRunnable = Runnable { if (view != null) ReaderHideRunnable(mBinding.root, this).run() }

    /** Set once a chapter has been shown. */
    var contentShown = false

    /** Whether the user's VIP is being opened; the chapter is reloaded when this changes. */
    var vipOpening = false

    /** The more menu's report entry: a report on the chapter on screen. */
    fun showChapterReport() {
        val dialog = BookReportDialog()
        dialog.arguments = Bundle().apply { putBoolean("is_report_chapter", true) }
        dialog.onReasonSelected = { viewModel.reportChapter(it) }
        dialog.show(childFragmentManager, null)
    }

    fun showBookDetail() = BookDetailActivity.start(requireContext(), getBookId().toString(), "reader")

    fun changeAutoUnlock(enabled: Boolean) {
        isAutoUnlock = enabled
        viewModel.setAutoUnlock(enabled)
    }

    /** Shows or hides the comment marks after paragraphs, on the page now and on chapters to come. */
    fun changeParagraphComments(show: Boolean) {
        showParagraphComments = show
        viewModel.showParagraphComments = show
        mBinding.readerPageView.getCurrentChapter()?.drawsMarks = show
        mBinding.readerPageView.invalidate()
    }

    companion object {
        /** Lets the page content extend under the system bars. */
        @JvmStatic
        fun applyWindowInsets(view: View, insets: WindowInsets): WindowInsets {
            view.setPadding(0, 0, 0, 0)
            return insets
        }

        /** A long click on a bookmark row deletes that bookmark. */
        @JvmStatic
        fun handleItemLongClick(fragment: ReaderFragment, position: Int) {
            val adapter = fragment.mBookmarkAdapter ?: return
            val id = adapter.getItem(position)?.id ?: return
            io.reactivex.Completable.fromAction(ReaderPositionTask(fragment.viewModel, id))
                .subscribeOn(io.reactivex.schedulers.Schedulers.io()).onErrorComplete().subscribe()
            adapter.remove(position)
        }
    }

    /** The chapter view model: takes the reading tasks that a reading notice reports finished. */
    @JvmField
    internal val chapterViewModel: Lazy<ChapterViewModel> = lazy {
        ViewModelProvider(this, ChapterViewModel.ChapterViewModelFactory()).get(ChapterViewModel::class.java)
    }

    /** The reading-time view model: reports the time read and hands back the reading notice. */
    @JvmField
    internal val readingTimeViewModel: Lazy<ReaderViewModel> = lazy {
        ViewModelProvider(this).get(ReaderViewModel::class.java)
    }

    /**
     * Counts down to the next reading-time report that the last reading notice asked for
     * (ReaderFragmentObserver kind 1); opening another chapter stops it.
     */
    inner class ReadTimer : Runnable {
        fun start(delayMillis: Long) {
            stop()
            hideHandler.postDelayed(this, delayMillis)
        }

        fun stop() = hideHandler.removeCallbacks(this)

        /** Reports the reading time kept for today (yyyyMMdd, as the reading statistics key it). */
        override fun run() {
            val date = java.text.SimpleDateFormat("yyyyMMdd", java.util.Locale.US).format(java.util.Date()).toInt()
            readingTimeViewModel.value.pageSubject.onNext(date)
        }
    }

    @JvmField
    val readTimer = ReadTimer()

    fun startReadTimer(delayMillis: Long) = readTimer.start(delayMillis)

    fun stopReadTimer() = readTimer.stop()

    /** The sign-in gate (FragmentExtensions.requireLogin) as a member, for the Java listeners. */
    fun requireLogin(requestCode: Int?, sourcePage: String?, action: () -> Unit) =
        startLoginIfNeededWithDefaults(requestCode, sourcePage, starter = action)

    /** The comments on paragraph [index] of the chapter on screen (comment type 5: a paragraph). */
    fun showCommentDialog(index: Int) {
        val chapter = viewModel.getCurrentChapter() ?: return
        val dialog = app.framework.common.ui.reader.dialog.comment.CommentFloatFragment.newInstance(
            5, getBookId(), chapter.id, chapter.chapterCode, index, getSettings().isThemeNight()
        )
        // The dialog reports the paragraph's new comment count; the mark after the paragraph shows it.
        dialog.onCommentAction = { chapterId, paragraph, count ->
            handlePair(Pair(chapterId, mapOf((paragraph + 1).toString() to count)))
        }
        dialog.show(childFragmentManager, "CommentFloatFragment")
    }

    /**
     * The popup of a paragraph pressed long: report it, or its comments (ReaderPopupInitializer joins both buttons);
     * dismissed, the paragraph is no longer selected (ReaderLayerCallback).
     */
    fun showParagraphPopup(paragraph: Int) {
        PopupLayer(mBinding.readerPageView).apply {
            contentView(R.layout.reader_paragraph_popup)
            vertical(per.goweii.anylayer.Align.Vertical.ABOVE).offsetYpx(mBinding.readerPageView.downY)
            onBindData(ReaderPopupInitializer(this@ReaderFragment, paragraph))
            onVisibleChangeListener(ReaderLayerCallback(this@ReaderFragment))
        }.show()
    }

    /** The text of paragraph [index] of [chapter], which a paragraph report sends along. */
    fun paragraphText(chapter: group.deny.app.reader.ChapterItem, index: Int): String {
        val lines = chapter.pages.flatMap { (it as? app.reader.text.TextPage.Content)?.lines.orEmpty() }.filter { it.indexOfParagraph == index }
        return if (lines.isEmpty()) "" else chapter.processedContent.substring(lines.first().offsetInText, lines.last().end)
    }

    /**
     * Comment counts of a chapter's paragraphs (chapter id to paragraph number, 1-based, -> count):
     * put on that chapter where the page view holds it, and drawn again.
     */
    fun handlePair(counts: Pair<Int, Map<String, Int>>) {
        val view = binding?.readerPageView ?: return
        listOfNotNull(view.currentChapter, view.pendingChapter)
            .filter { it.chapterIndex == counts.first }
            .forEach { chapter ->
                counts.second.forEach { (key, count) -> key.toIntOrNull()?.let { chapter.commentCounts[it] = count } }
            }
        view.invalidate()
    }

    /** The VIP state of the user (the membership view model that the mine screen also uses). */
    @JvmField
    internal val searchViewModel: Lazy<app.framework.common.ui.mine.SearchViewModel> = lazy {
        ViewModelProvider(this, app.framework.common.ui.mine.SearchViewModel.Factory())
            .get(app.framework.common.ui.mine.SearchViewModel::class.java)
    }

    /** The character offset of the page on screen in its chapter. */
    fun getReadPosition(): Long = mBinding.readerPageView.getCurrentPosition()

    /**
     * The close-ad dialog's confirm: the dialog goes and the exchange screen opens (coming back, the
     * chapter on screen is reloaded, see [exchangeLauncher]).
     */
    fun closeAdListener(dialog: app.framework.common.ui.exchange.CloseAdDialog): () -> Unit = {
        dialog.dismiss()
        exchangeLauncher.launch(Intent(requireContext(), app.framework.common.ui.exchange.ExchangeActivity::class.java))
    }
}
