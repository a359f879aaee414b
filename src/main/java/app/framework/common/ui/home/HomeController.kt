/*
 * Builds the home page's recycler list as Epoxy models from three inputs: recommendation groups,
 * an appended list of extra books, and that list's title. Callers change state only through the
 * public methods. Each one updates the stored lists or the load-more flags, then calls setData
 * with all three values, so Epoxy reruns buildModels on the full current state and diffs the
 * result against the previous models. buildModels walks the groups in order and picks a layout
 * from each group's type code. For a group it adds a title, the group's items and a spacer, and it
 * keeps a running item count that feeds the position data used for visibility tracking. After the
 * groups come the extra-book section and at most one load-more footer chosen from the flags, and
 * every click or visibility change is forwarded to host listeners that are optional and skipped
 * when unset.
 */
package app.framework.common.ui.home

import app.framework.common.ui.home.epoxy_models.BookGridItemModel_
import app.framework.common.ui.home.epoxy_models.BookGridModel_
import app.framework.common.ui.home.epoxy_models.BookGridSmallItemModel_
import app.framework.common.ui.home.epoxy_models.BookLikeItem2_
import app.framework.common.ui.home.epoxy_models.BookListItemModel_
import app.framework.common.ui.home.epoxy_models.BookListLiteItemModel_
import app.framework.common.ui.home.epoxy_models.BookListSmallItemModel_
import app.framework.common.ui.home.epoxy_models.ChannelsItemModel_
import app.framework.common.ui.home.epoxy_models.ChannelsWithTitleItemModel_
import app.framework.common.ui.home.epoxy_models.HomeBannerItemWithoutTextModel_
import app.framework.common.ui.home.epoxy_models.HomeSpaceItemModel_
import app.framework.common.ui.home.epoxy_models.HorizontalScrollerModel_
import app.framework.common.ui.home.epoxy_models.LoadMoreEndedModel_
import app.framework.common.ui.home.epoxy_models.LoadMoreFailedItemModel_
import app.framework.common.ui.home.epoxy_models.LoadMoreItem_
import app.framework.common.ui.home.epoxy_models.RankingRecommendItemModel_
import app.framework.common.ui.home.epoxy_models.ShortcutsItemModel_
import app.framework.common.ui.home.epoxy_models.TitleItemModel_
import app.framework.common.ui.home.epoxy_models.TitleLikeItem_
import app.framework.common.ui.home.epoxy_models.TopTagsItemModel_
import app.framework.common.ui.home.model_helpers.EpoxyOnItemClickListener

import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.Typed3EpoxyController

import app.model.Book
import app.model.StoreRecommend
import app.model.StoreRecommendBanner
import app.model.UpdateBookList

/**
 * The three type parameters match buildModels: groups, extra books and the extra-book title.
 * pageName is built into most model ids, except title ids, so two controllers with different page
 * names give the same data distinct ids.
 */
class HomeController(private val pageName: String) : Typed3EpoxyController<List<StoreRecommend>, List<Book>, String>() {

    /**
     * Load-more footer flags. Only resetLoadMoreState turns them off; each show method sets one
     * flag to true without clearing the others. buildModels checks ended first, then failed, then
     * loading, so a higher-priority flag that is already true keeps its footer until the next
     * reset.
     */
    private var showLoadMore = false
    private var showLoadMoreFailed = false
    private var showLoadMoreEnded = false
    /**
     * Single receiver for all click events from every model; while null, clicks are dropped.
     */
    private var epoxyOnItemClickListener: EpoxyOnItemClickListener? = null

    /**
     * 各种各样的spanSize
     */
    private val defaultSpanSize = EpoxyModel.SpanSizeOverrideCallback { _, _, _ -> 12 }
    /**
     * Each callback ignores its arguments and returns a fixed span count. Taking defaultSpanSize's
     * 12 as a full row, 6, 4 and 3 put two, three and four items side by side.
     */
    private val spanSize6 = EpoxyModel.SpanSizeOverrideCallback { _, _, _ -> 6 }
    private val spanSize4 = EpoxyModel.SpanSizeOverrideCallback { _, _, _ -> 4 }
    private val spanSize3 = EpoxyModel.SpanSizeOverrideCallback { _, _, _ -> 3 }

    /**
     * 已经获取的精选推荐数据列表
     */
    private val recommendList = mutableListOf<StoreRecommend>()
    /**
     * Extra books appended by addMoreBooks and cleared only by refreshData. This same list object
     * is passed as the second setData argument on every rebuild.
     */
    private val moreBooks = mutableListOf<Book>()
    /**
     * Title of the extra-book section, replaced by each addMoreBooks call and kept across
     * refreshData.
     */
    private var loadMoreTitle = ""
    /**
     * Receives type, id, pop position, visibility, event id and group id for banner items, in the
     * order onBannerVisibleChangeListener passes them.
     */
    private var bannerItemVisibleChangeListener: ((String, String, String, Boolean, String, String) -> Unit)? = null
    /**
     * Receives the visibility flag and the item's ItemSensorData for book items in groups and in
     * the extra-book section.
     */
    private var bookItemVisibleChangeListener: ((Boolean, ItemSensorData) -> Unit)? = null
    /**
     * Receives the recommend id as text, the visibility flag, and recommendIndex (0 when null)
     * from the full-visibility callbacks of book items.
     */
    private var bookItemFullVisibleChangeListener: ((String, Boolean, Int) -> Unit)? = null

    /**
     * Appends a page of extra books without removing duplicates and replaces the section title
     * with the page's title. It then clears all footer flags and rebuilds, so a loading or failed
     * footer disappears once books arrive.
     */
    fun addMoreBooks(books: UpdateBookList) {
        loadMoreTitle = books.title
        moreBooks.addAll(books.list)

        // Must run before setData, otherwise the rebuild would still show the footer of the
        // request that produced this page.
        resetLoadMoreState()
        setData(recommendList, moreBooks, loadMoreTitle)
    }

    /**
     * Drops all extra books and rebuilds. Groups, the section title and the footer flags are kept,
     * so a footer that was showing now sits right after the groups.
     */
    fun refreshData() {
        moreBooks.clear()
        setData(recommendList, moreBooks, loadMoreTitle)
    }

    /**
     * Only clears the flags and does not rebuild; the change shows on the next setData call.
     */
    fun resetLoadMoreState() {
        showLoadMore = false
        showLoadMoreEnded = false
        showLoadMoreFailed = false
    }

    /**
     * Replaces the groups with the elements of list, held in the controller's own recommendList,
     * so later flag and book updates rebuild with these groups. Extra books are kept.
     */
    fun setHomePage(list: List<StoreRecommend>) {
        recommendList.clear()
        recommendList.addAll(list)
        setData(list, moreBooks, loadMoreTitle)
    }

    /**
     * Marks a next page as loading and rebuilds to show the spinner footer, unless the ended or
     * failed flag is already set.
     */
    fun showLoadMore() {
        showLoadMore = true
        setData(recommendList, moreBooks, loadMoreTitle)
    }

    /**
     * Marks that no more pages exist; the ended footer takes priority over both other footers.
     */
    fun showLoadMoreEnded() {
        showLoadMoreEnded = true
        setData(recommendList, moreBooks, loadMoreTitle)
    }

    /**
     * Marks the last page request as failed; the failed footer shows unless the ended flag is also
     * set.
     */
    fun showLoadMoreFailed() {
        showLoadMoreFailed = true
        setData(recommendList, moreBooks, loadMoreTitle)
    }

    /**
     * Called by Epoxy after setData with the three stored values, and models appear in the order
     * they are added. Each group's models end with a spacer, except groups left early through
     * return@forEachIndexed. groupPos counts the items of all earlier groups and gives each book
     * its overall position in ItemSensorData. For most types, groupPos grows by the count of
     * books, banners, channels, tags or navigations even when one model shows them all.
     */
    override fun buildModels(list: List<StoreRecommend>?, books: List<Book>, moreTitle: String) {

        // Example: if group 0 has 4 books and group 1 has 3 banners, the first book of group 2
        // gets overall position 7.
        var groupPos = 0
        // The list parameter is nullable. A null list adds no groups, but the footer and the extra
        // books are still built.
        list?.forEachIndexed { indexGroup, store ->

            when (store.type) {
                // Type 116: the first book becomes a full-width list row, and the rest become
                // span-3 grid cells.
                116 -> {
                    // return@forEachIndexed leaves only this group's lambda, so no title and no
                    // trailing spacer are added, and the loop goes on with the next group.
                    if (store.books.isEmpty()) return@forEachIndexed

                    /** 加入title*/
                    getTitleModel(store, indexGroup)

                    /** 加入数据*/
                    store.books.forEachIndexed { indexItem, b ->
                        if (indexItem < 1) {
                            /*单本*/
                            val bookListItemModel = BookListSmallItemModel_().apply {
                                // The id combines book id, posId, type and page name, so the same
                                // book in two groups yields two distinct models.
                                id("bookListSmallItem ${b.bookId} ${store.posId} ${store.type} $pageName")
                                book(b)
                                recommend(store)
                                // ItemSensorData gets the book's index in the group, its overall
                                // index and the group index. For example, with groupPos 7 and
                                // indexItem 2, the overall index is 9.
                                sensorData(ItemSensorData(b.bookId.toString(), indexItem, groupPos + indexItem, indexGroup, store.posId.toString()))
                                realPos(indexItem)
                                spanSizeOverride(defaultSpanSize)

                                // Clicks go out as type 1 with the book id as text paired with the
                                // group; entraType and the sensor data pass through unchanged.
                                listener { book, recommend, entraType, p3 ->
                                    onItemClicked(1, Pair(book.bookId.toString(), recommend), entraType, p3)
                                }
                                visibleChangeListener { guess, p2 ->
                                    onItemVisibleChangeListener(guess, p2)
                                }
                                // Reports the recommend id and recommendIndex taken from the data
                                // the model hands back, using 0 when recommendIndex is null.
                                fullVisibleChangeListener { guess, p2 ->
                                    onItemFullVisibleChangeListener(p2.recommendId.toString(), guess, p2.recommendIndex ?: 0)
                                }
                            }
                            add(bookListItemModel)
                        } else {
                            /*多本*/
                            val bookListItemModel = BookGridSmallItemModel_().apply {
                                id("bookGridSmallItem ${b.bookId} ${store.posId} ${store.type} $pageName")
                                book(b)
                                recommend(store)
                                sensorData(ItemSensorData(b.bookId.toString(), indexItem, groupPos + indexItem, indexGroup, store.posId.toString()))
                                // Subtracts one so grid cells number from 0 after the single list
                                // row; with five books, the grid cells get 0 to 3.
                                realPos(indexItem - 1)
                                spanSizeOverride(spanSize3)

                                listener { book, recommend, entraType, p3 ->
                                    onItemClicked(1, Pair(book.bookId.toString(), recommend), entraType, p3)
                                }
                                visibleChangeListener { guess, p2 ->
                                    onItemVisibleChangeListener(guess, p2)
                                }
                                fullVisibleChangeListener { guess, p2 ->
                                    onItemFullVisibleChangeListener(p2.recommendId.toString(), guess, p2.recommendIndex ?: 0)
                                }
                            }
                            add(bookListItemModel)
                        }
                    }
                    // Adds the whole group size, including the list row.
                    groupPos += store.books.size
                }

                // Types 113 and 114 use getModels with no list rows, which is the same all-grid
                // layout as type 101 and unknown types.
                113,
                114 -> {
                    // getModels returns the new running count, so its result replaces groupPos
                    // instead of being added to it.
                    groupPos = getModels(store, 0, indexGroup, groupPos)
                }

                // Type 123: the first two books become list rows, and the rest become grid cells.
                123 -> {
                    groupPos = getModels(store, 2, indexGroup, groupPos)
                }

                // Types 105 and 106: every book becomes a span-6 lite row.
                105,
                106 -> {
                    // Unlike the early-return groups, an empty group here still gets the trailing
                    // spacer added after the when.
                    if (store.books.isNotEmpty()) {

                        /** 加入title*/
                        getTitleModel(store, indexGroup)

                        /** 加入数据*/
                        store.books.forEachIndexed { indexItem, b ->
                            val bookListItemModel = BookListLiteItemModel_().apply {
                                id("bookListLiteItem ${b.bookId} ${store.posId} ${store.type} $pageName")
                                book(b)
                                recommend(store)
                                realPos(indexItem)
                                sensorData(ItemSensorData(b.bookId.toString(), indexItem, groupPos + indexItem, indexGroup, store.posId.toString()))
                                spanSizeOverride(spanSize6)

                                listener { book, recommend, entraType, p3 ->
                                    onItemClicked(1, Pair(book.bookId.toString(), recommend), entraType, p3)
                                }
                                visibleChangeListener { guess, p2 ->
                                    onItemVisibleChangeListener(guess, p2)
                                }
                                fullVisibleChangeListener { guess, p2 ->
                                    onItemFullVisibleChangeListener(p2.recommendId.toString(), guess, p2.recommendIndex ?: 0)
                                }
                            }
                            add(bookListItemModel)
                        }
                        groupPos += store.books.size
                    }
                }

                // Type 134: one channels model covers the whole group, with no title. groupPos
                // still grows by the channel count, not by one.
                134 -> {
                    if (store.channels.isNotEmpty()) {


                        /** 加入数据*/
                        val channel = ChannelsItemModel_().apply {
                            id("channelsItem ${store.posId} ${store.type} $pageName")
                            setRecommend(store)
                            // Clicks go out as type 10 with the channel and recommend id as a
                            // pair.
                            setListener { channel, recommendId ->
                                onItemClicked(10, Pair(channel, recommendId))
                            }
                            spanSizeOverride(defaultSpanSize)
                        }
                        add(channel)

                        groupPos += store.channels.size
                    }
                }

                // Type 128: one span-6 grid model per banner, with no title.
                128 -> {
                    if (store.banners.isNotEmpty()) {

                        /** 加入数据*/
                        store.banners.forEachIndexed { indexItem, bannerItem ->
                            val grid = BookGridModel_().apply {
                                id("topicStreamerItem ${store.type} ${store.name} ${store.posId} $pageName")
                                recommendId(store.posId.toString())
                                realPos(indexItem)
                                // On click, a StoreRecommendBanner is rebuilt from the clicked
                                // item's fields plus the group's recommend id, and sent as type 6.
                                listener { recommendId, item ->
                                    onItemClicked(6, item.run {
                                        StoreRecommendBanner(recommendId, dataType, title, desc, appLink, img, popPosition, eventId, groupId)
                                    })
                                }
                                banner(bannerItem)
                                spanSizeOverride(spanSize6)
                                // Banner visibility goes out with the literal type "2" and the
                                // item's id, pop position, event id and group id.
                                setVisibleChangeListener { guess, item ->
                                    onBannerVisibleChangeListener("2", item.id, item.popPosition, guess, item.eventId, item.groupId)
                                }
                            }

                            add(grid)
                        }


                        groupPos += store.banners.size
                    }
                }

                // Type 130: one horizontal scroller holds the whole group, and groupPos still
                // grows by the book count.
                130 -> {
                    if (store.books.isEmpty()) return@forEachIndexed

                    /** 加入title*/
                    getTitleModel(store, indexGroup)

                    /** 加入数据*/
                    val scroller = HorizontalScrollerModel_().apply {
                        id("horizontalScroller ${store.type} ${store.name} ${store.posId} $pageName")
                        recommend(store)
                        // This listener supplies the book id directly, so the pair is sent without
                        // entraType or sensor data.
                        listener { bookId, recommend ->
                            onItemClicked(1, Pair(bookId, recommend))
                        }
                        spanSizeOverride(defaultSpanSize)
                    }
                    add(scroller)

                    groupPos += store.books.size
                }


                // Type 109: one carousel holds all banners, with no title.
                109 -> {
                    if (store.banners.isEmpty()) return@forEachIndexed

                    /** 加入数据*/
                    //如果该轮播图是第1个模块, 那么需要间隔
                    if (indexGroup == 0) {
                        val space = HomeSpaceItemModel_().apply {
                            // This id has posId and type where the trailing spacer's id has the
                            // group index.
                            idText("homeSpaceItem ${store.posId} ${store.type} $pageName")
                            spanSizeOverrideValue(defaultSpanSize)
                        }
                        add(space)
                    }
                    val banner = HomeBannerItemWithoutTextModel_().apply {
                        idText("homeBannerItem ${store.posId} ${store.type} $pageName")
                        banners(store.banners)
                        // Sends the clicked banner items as type 7; the position argument is not
                        // forwarded.
                        listener { position, items ->
                            onItemClicked(7, items)
                        }
                        visibleChangeListener { items, po, guess ->
                            onBannerVisibleChangeListener("2", items.id, items.popPosition, guess, items.eventId, items.groupId)
                        }
                        spanSizeOverrideValue(defaultSpanSize)
                    }
                    add(banner)


                    groupPos += store.banners.size
                }


                // Type 133: a title plus one tag model, and a tag click sends the tag as type 9.
                133 -> {
                    if (store.topTags.isNotEmpty()) {

                        /** 加入title*/
                        getTitleModel(store, indexGroup)

                        /** 加入数据*/
                        val grid = TopTagsItemModel_().apply {
                            id("topTagsItem ${store.type} ${store.name} ${store.posId} $pageName")
                            setRecommend(store)
                            setListener { tag ->
                                onItemClicked(9, tag)
                            }
                            spanSizeOverride(defaultSpanSize)
                        }
                        add(grid)


                        groupPos += store.topTags.size
                    }
                }

                // Type 137: shortcuts with no title, and a click sends the navigation's action as
                // type 3.
                137 -> {
                    if (store.navigations.isNotEmpty()) {

                        /** 加入数据*/
                        val nav = ShortcutsItemModel_().apply {
                            shortcutsId()
                            setNavigations(store.navigations)
                            setListener {
                                onItemClicked(3, it.action)
                            }
                            spanSizeOverride(defaultSpanSize)
                        }
                        add(nav)

                        groupPos += store.navigations.size
                    }
                }
                // Type 135: a title plus one ranking model; its listener's book and group go out
                // as a type 1 pair.
                135 -> {
                    if (store.books.isEmpty()) return@forEachIndexed
                    /** 加入title*/
                    getTitleModel(store, indexGroup)
                    /** 加入数据*/
                    val rank = RankingRecommendItemModel_().apply {
                        id("rankingRecommendItem ${store.type} ${store.name} ${store.posId} $pageName")
                        spanSizeOverride(defaultSpanSize)
                        setRecommend(store)
                        setListener { book, recommend ->
                            onItemClicked(1, Pair(book, recommend))
                        }
                    }
                    add(rank)

                    groupPos += store.books.size
                }
                // Type 136: shown only when banners exist, though the model receives the whole
                // group; groupPos grows by the banner count.
                136 -> {
                    if (store.banners.isNotEmpty()) {
                        /** 加入数据*/
                        val channel = ChannelsWithTitleItemModel_().apply {
                            id("channelsWithTitleItem ${store.posId} ${store.type} $pageName")
                            setRecommend(store)
                            setListener { channel, recommendId ->
                                onItemClicked(10, Pair(channel, recommendId))
                            }
                            spanSizeOverride(defaultSpanSize)
                        }
                        add(channel)

                        groupPos += store.banners.size
                    }
                }

                // Type 124: every book becomes a span-3 grid cell with realPos equal to its index,
                // and there is no leading list row, unlike 116.
                124 -> {
                    if (store.books.isEmpty()) return@forEachIndexed

                    /** 加入title*/
                    getTitleModel(store, indexGroup)

                    /** 加入数据*/
                    store.books.forEachIndexed { indexItem, b ->
                        val bookGridSmallItemModel = BookGridSmallItemModel_().apply {
                            id("bookGridSmallItem ${b.bookId} ${store.posId} ${store.type} $pageName")
                            book(b)
                            recommend(store)
                            sensorData(ItemSensorData(b.bookId.toString(), indexItem, groupPos + indexItem, indexGroup, store.posId.toString()))
                            realPos(indexItem)
                            spanSizeOverride(spanSize3)

                            listener { book, recommend, entraType, p3 ->
                                onItemClicked(1, Pair(book.bookId.toString(), recommend), entraType, p3)
                            }
                            visibleChangeListener { guess, p2 ->
                                onItemVisibleChangeListener(guess, p2)
                            }
                            fullVisibleChangeListener { guess, p2 ->
                                onItemFullVisibleChangeListener(p2.recommendId.toString(), guess, p2.recommendIndex ?: 0)
                            }
                        }
                        add(bookGridSmallItemModel)
                    }
                    groupPos += store.books.size
                }

                // Type 102: every book becomes a full-width list row with a title above.
                102 -> {
                    if (store.books.isNotEmpty()) {

                        /** 加入title*/
                        getTitleModel(store, indexGroup)

                        /** 加入数据*/
                        store.books.forEachIndexed { indexItem, b ->
                            val bookListItemModel = BookListItemModel_().apply {
                                id("bookListItem ${b.bookId} ${store.posId} ${store.type} $pageName")
                                book(b)
                                recommend(store)
                                sensorData(ItemSensorData(b.bookId.toString(), indexItem, groupPos + indexItem, indexGroup, store.posId.toString()))
                                realPos(indexGroup)
                                spanSizeOverride(defaultSpanSize)

                                listener { book, recommend, entraType, p3 ->
                                    onItemClicked(1, Pair(book.bookId.toString(), recommend), entraType, p3)
                                }
                                visibleChangeListener { guess, p2 ->
                                    onItemVisibleChangeListener(guess, p2)
                                }
                                fullVisibleChangeListener { guess, p2 ->
                                    onItemFullVisibleChangeListener(p2.recommendId.toString(), guess, p2.recommendIndex ?: 0)
                                }
                            }
                            add(bookListItemModel)
                        }
                        groupPos += store.books.size
                    }
                }

                // Type 103: the first book becomes a list row, and the rest become grid cells.
                103 -> {
                    groupPos = getModels(store, 1, indexGroup, groupPos)
                }

                101 -> {
                    groupPos = getModels(store, 0, indexGroup, groupPos)
                }

                else -> {
                    // Unknown type codes fall back to the all-grid layout, so a new group type
                    // with books still shows instead of being dropped.
                    groupPos = getModels(store, 0, indexGroup, groupPos)
                }
            }

            // Trailing spacer for each group not left early; its id uses the group index, so each
            // group's spacer has a distinct id within a page.
            add(HomeSpaceItemModel_().apply {
                idText("homeSpaceItem $indexGroup $pageName")
                spanSizeOverrideValue(defaultSpanSize)
            })
        }


        /** 结尾数据的加载状态 */
        if (books.isEmpty()) {
            //加载更多结束
            if (showLoadMoreEnded) {
                // With no extra books, at most one footer follows the groups directly. Ended wins
                // over failed, and failed wins over loading; with no flag set, nothing is added.
                LoadMoreEndedModel_().apply {
                    loadMoreEndedId()
                    spanSizeOverride(defaultSpanSize)
                }.run {
                    add(this)
                }

            }
            //加载失败
            else if (showLoadMoreFailed) {
                LoadMoreFailedItemModel_().apply {
                    loadMoreFailedId()
                    spanSizeOverride(defaultSpanSize)
                }.run {
                    add(this)
                }

            }
            //正在加载更多
            else if (showLoadMore) {
                LoadMoreItem_().apply {
                    loadMoreViewId()
                    spanSizeOverride(defaultSpanSize)
                }.run {
                    add(this)
                }
            }
        }

        //猜你喜欢
        if (books.isNotEmpty()) {
            // With extra books, a title row, one full-width row per book and then the same footer
            // choice follow the groups, so any footer is always the last model.
            val more = TitleLikeItem_().apply {
                withMoreBooksId()
                title(moreTitle)
                spanSizeOverride(defaultSpanSize)
            }
            add(more)
            books.forEachIndexed { index, items ->
                BookLikeItem2_().apply {
                    id("bookLikeItem ${items.bookId} $pageName")
                    book(items)
                    // Overall positions continue after the last group; with groupPos 12, the third
                    // extra book gets 14. The index also fills the group-index slot, and the group
                    // id is the fixed "10000".
                    sensorData(ItemSensorData(items.bookId.toString(), index, groupPos + index, index, "10000"))
                    // A plain click goes out as type 8 with the model's two values. guessListener
                    // instead sends type 1 with the book id, "0" as the group and entraType
                    // "guess".
                    listener { b, s ->
                        onItemClicked(8, Pair(b, s))
                    }
                    guessListener { guess, p2 ->
                        onItemClicked(1, Pair(guess.bookId.toString(), "0"), "guess", p2)
                    }
                    visibleChangeListener { guess, p2 ->
                        onItemVisibleChangeListener(guess, p2)
                    }
                    spanSizeOverride(defaultSpanSize)
                }.run {
                    add(this)
                }
            }
            //加载更多结束
            if (showLoadMoreEnded) {
                LoadMoreEndedModel_().apply {
                    loadMoreEndedId()
                    spanSizeOverride(defaultSpanSize)
                }.run {
                    add(this)
                }

            }
            //加载失败
            else if (showLoadMoreFailed) {
                LoadMoreFailedItemModel_().apply {
                    loadMoreFailedId()
                    spanSizeOverride(defaultSpanSize)
                }.run {
                    add(this)
                }

            }
            //正在加载更多
            else if (showLoadMore) {
                LoadMoreItem_().apply {
                    loadMoreViewId()
                    spanSizeOverride(defaultSpanSize)
                }.run {
                    add(this)
                }
            }

        }
    }


    /**
     * [isTwoLine] 前 isTwoLine 本书以列表样式展示，其余以网格展示
     */
    private fun getModels(store: StoreRecommend, isTwoLine: Int, groupPos: Int, _bookPos: Int): Int {
        // Adds a title and the group's books, and returns _bookPos plus the number of books added,
        // or _bookPos alone when the group has none. The groupPos parameter receives the group
        // index, not a position count. Example: _bookPos 7, five books and isTwoLine 2 give list
        // rows with realPos 0 and 1, grid cells with realPos 0 to 2, and a result of 12.
        return store.run {
            (books.isNullOrEmpty()).run {
                if (books.isNotEmpty()) {

                    /** 加入title*/
                    getTitleModel(store, groupPos)

                    /** 加入数据*/
                    books.forEachIndexed { index, b ->

                        if (index < isTwoLine) {
                            val bookListItemModel = BookListItemModel_().apply {
                                // These ids leave out the group type, unlike the ids built in
                                // buildModels.
                                id("bookListItem ${b.bookId} ${store.posId} $pageName")
                                book(b)
                                recommend(store)
                                realPos(index)
                                // Overall positions start at _bookPos, the running count passed in
                                // from buildModels.
                                sensorData(ItemSensorData(b.bookId.toString(), index, _bookPos + index, groupPos, store.posId.toString()))
                                spanSizeOverride(defaultSpanSize)

                                listener { book, recommend, entraType, p3 ->
                                    onItemClicked(1, Pair(book.bookId.toString(), recommend), entraType, p3)
                                }
                                visibleChangeListener { guess, p2 ->
                                    onItemVisibleChangeListener(guess, p2)
                                }
                                fullVisibleChangeListener { guess, p2 ->
                                    onItemFullVisibleChangeListener(p2.recommendId.toString(), guess, p2.recommendIndex ?: 0)
                                }
                            }
                            add(bookListItemModel)
                        } else {
                            val bookGridItemModel = BookGridItemModel_().apply {
                                id("bookGridItem ${b.bookId}  ${store.posId} $pageName")
                                book(b)
                                recommend(store)
                                realPos(index - isTwoLine)//此处为推荐位内书籍位置
                                sensorData(ItemSensorData(b.bookId.toString(), index, _bookPos + index, groupPos, store.posId.toString()))
                                spanSizeOverride(spanSize4)

                                listener { book, recommend, entraType, p3 ->
                                    onItemClicked(1, Pair(book.bookId.toString(), recommend), entraType, p3)
                                }
                                visibleChangeListener { guess, p2 ->
                                    onItemVisibleChangeListener(guess, p2)
                                }
                                fullVisibleChangeListener { guess, p2 ->
                                    onItemFullVisibleChangeListener(p2.recommendId.toString(), guess, p2.recommendIndex
                                            ?: 0)
                                }
                            }
                            add(bookGridItemModel)
                        }
                    }
                    // This value flows out of both run blocks; the + _bookPos after their closing
                    // braces is applied to it.
                    books.size
                } else {
                    0
                }
            }
        } + _bookPos
    }

    /**
     * Adds a group's header row, spanning the full row; a click sends whatever the model provides
     * as type 0. The id has no page name, so it depends only on type, name and posId.
     */
    private fun getTitleModel(store: StoreRecommend, indexGroup: Int) {
        val title = TitleItemModel_().apply {
            id("titleItem ${store.type} ${store.name} ${store.posId}")
            recommend(store)
            listener {
                onItemClicked(0, it)
            }
            withSpanSizeOverride(defaultSpanSize)
        }
        add(title)
    }

    private fun onBannerVisibleChangeListener(type: String, id: String, popPosition: String, visible: Boolean, eventId: String, groupId: String) {
        // Forwards to the host listener when one is set; otherwise the event is dropped.
        bannerItemVisibleChangeListener?.invoke(type, id, popPosition, visible, eventId, groupId)
    }

    /**
     * item点击回调
     */
    private fun onItemClicked(type: Int, data: Any? = null, entraType: String? = null, fix: ItemSensorData? = null) {
        // Type codes sent here are 0 title, 1 book, 3 shortcut action, 6 grid banner, 7 carousel
        // banners, 8 extra-book click, 9 tag and 10 channel. The receiver has to read data
        // according to the code.
        epoxyOnItemClickListener?.onClick(type, data, entraType, fix)
    }

    /**
     * buildModels passes the recommend id as type and recommendIndex as booksSize.
     */
    private fun onItemFullVisibleChangeListener(type: String, visible: Boolean, booksSize: Int) {
        bookItemFullVisibleChangeListener?.invoke(type, visible, booksSize)
    }

    /**
     * ---页面推荐位有效展示---
     *
     * @param visible item是否可见 true-可见 false-不可见
     * @param fix     item对应的ItemSensorData
     */
    private fun onItemVisibleChangeListener(visible: Boolean, fix: ItemSensorData) {
        // Called for book items in groups and for extra books; skipped when no listener is set.
        bookItemVisibleChangeListener?.invoke(visible, fix)
    }

    /**
     * Counts only the appended extra books, not the books inside groups.
     */
    fun getMoreBooksSize() = moreBooks.size

    /**
     * True once addMoreBooks has added at least one book and refreshData has not cleared them
     * since.
     */
    fun hasMoreBooks() = moreBooks.isNotEmpty()

    /**
     * Does not rebuild. The field is read each time an item callback fires, so a new listener also
     * applies to models already built.
     */
    fun setOnBannerVisibleChangeListener(click: ((String, String, String, Boolean, String, String) -> Unit)?) {
        bannerItemVisibleChangeListener = click
    }

    fun setOnBookItemFullVisibleChangeListener(click: ((String, Boolean, Int) -> Unit)?) {
        bookItemFullVisibleChangeListener = click
    }


    fun setOnBookItemVisibleChangeListener(click: ((Boolean, ItemSensorData) -> Unit)?) {
        bookItemVisibleChangeListener = click
    }

    /**
     * Replaces the single click receiver, and passing null stops click forwarding.
     */
    fun setOnEpoxyItemClickedListener(listener: EpoxyOnItemClickListener?) {
        epoxyOnItemClickListener = listener
    }

    companion object {
        const val TAG = "HomeController"

        /** The span that defaultSpanSize gives: a whole row of 12. */
        @JvmStatic
        fun defaultSpanSizeOf(totalSpanCount: Int, position: Int, itemCount: Int): Int = 12
    }
}
