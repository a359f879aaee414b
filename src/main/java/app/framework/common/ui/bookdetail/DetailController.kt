/*
 * Builds the Epoxy model list for a book detail screen from state that setters push in. It also
 * turns item clicks into numbered action codes for one registered listener. Each setter stores its
 * piece of data, and most then call requestModelBuild, which makes Epoxy run buildModels again.
 * buildModels emits nothing until setBook has run, and several setters skip the rebuild while no
 * book is set, so setBook is the call that first brings the screen up. The score summary shown
 * above the comments is recomputed from the user score, the comment count and the book score
 * whenever any of them changes. setTopBooks stores its data without rebuilding, so the pager
 * appears on the next build that another call triggers.
 */
package app.framework.common.ui.bookdetail

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.framework.common.ui.bookdetail.epoxy_models.DetailCommentEntrance_
import app.framework.common.ui.bookdetail.epoxy_models.DetailSpaceItemModelImpl as DetailSpaceItemModel
import app.framework.common.ui.bookdetail.epoxy_models.DetailTitleItemModel_
import app.framework.common.ui.bookdetail.epoxy_models.DetailTopTips_
import app.framework.common.ui.bookdetail.epoxy_models.ModelBookInfoBindingModel_
import app.framework.common.ui.bookdetail.epoxy_models.CommentEmptyItemModel as ModelCommentEmptyItemBindingModel_
import app.framework.common.ui.bookdetail.epoxy_models.CommentItemModel as ModelCommentItemBindingModel_
import app.framework.common.ui.bookdetail.epoxy_models.ModelCommentSectionHeaderItemBindingModel_
import app.framework.common.ui.bookdetail.epoxy_models.ModelCopyRightItemBindingModel_
import app.framework.common.ui.bookdetail.epoxy_models.DetailAdIntroItemModel as ModelDetailAdIntroItemBindingModel_
import app.framework.common.ui.bookdetail.epoxy_models.DetailBookIntroItemModel as ModelDetailBookIntroItemBindingModel_
import app.framework.common.ui.bookdetail.epoxy_models.DetailCatalogItemModel as ModelDetailCatalogItemBindingModel_
import app.framework.common.ui.bookdetail.epoxy_models.ModelDetailCommentAddItemBindingModel_
import app.framework.common.ui.bookdetail.epoxy_models.DetailRecommendBookItemModel as ModelDetailRecommendBookItemBindingModel_
import app.framework.common.ui.bookdetail.epoxy_models.DetailTagItemModel as ModelDetailTagItemBindingModel_
import app.framework.common.ui.bookdetail.epoxy_models.DetailTagsTitleItemModel as ModelDetailTagsTitleItemBindingModel_
import app.framework.common.ui.bookdetail.epoxy_models.ModelDetailToVipItemBindingModel_
import app.framework.common.ui.bookdetail.epoxy_models.ModelLoadingBindingModel_
import app.framework.common.ui.bookdetail.epoxy_models.TopFansItemModel as ModelTopFansItemBindingModel_
import app.framework.common.ui.bookdetail.epoxy_models.TopViewPagerItemModel as ModelTopViewPagerItemBindingModel_
import app.framework.common.ui.home.ItemSensorData
import app.framework.common.ui.home.model_helpers.EpoxyOnItemClickListener
import app.framework.common.ui.home.model_helpers.carouselNoSnapBuilder
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.GroupModel_
import kotlin.jvm.internal.Intrinsics
import com.idealfic.app.R
import app.comment.Comment
import app.model.Book
import app.model.BookDetailScoreInfo
import app.model.BookDetailViewPagerInfo
import app.model.NewBook
import app.model.Recommend
import app.model.RewardTopThree
import app.model.SameAuthorBooks
import app.model.Score
import app.model.ScoreInfo
import utils.dpToPx

/**
 * Every model this controller adds uses defaultSpanSize, so each row takes a span of 4 in the host
 * grid.
 */
class DetailController : EpoxyController() {

    companion object {
        const val TAG = "DetailController"
    }

    private var book: Book? = null
    private var mTopBooksInfo: BookDetailViewPagerInfo? = null
    /**
     * Placeholder score used until setUserScoreInfo supplies a real one; it is also the scoreBean
     * whenever setBook or setComments rebuild bookDetailScoreInfo.
     */
    private var userScoreInfo = Score(
        false, 0,
        0L, ScoreInfo(
            0, 0, 0
        )
    )

    /**
     * Value passed to the score row. setBook, setComments and setUserScoreInfo each rebuild it
     * from userScoreInfo, commentNum and the book's score, so each call refreshes its own input
     * and keeps the others. Example: setComments(list, 12) before any book gives commentNum 12 and
     * bookScore 0f; a later setBook with score 8.5f gives commentNum 12 and bookScore 8.5f.
     */
    private var bookDetailScoreInfo = BookDetailScoreInfo(
        scoreBean = userScoreInfo, commentNum = 0, bookScore = 0f
    )

    /**
     * Count supplied to setComments, kept apart from curComments, whose size it need not match.
     * setBook and setUserScoreInfo reuse it when they rebuild the score info.
     */
    private var commentNum = 0

    private var rewardTopThree: RewardTopThree? = null
    private var recommend: Recommend? = null

    /**
     * Called for the "more" view of a comment row with the clicked view, the comment and its
     * index; it goes around the numbered action listener.
     */
    var bookCommentMoreClick: ((view: View, comment: Comment, position: Int) -> Unit)? = null


    private var sameAuthorBooks: SameAuthorBooks? = null

    /**
     * When true, buildModels emits only the top pager (if set) and a loading row, leaving out all
     * book content.
     */
    private var showLoading = false

    private var showMoreCopyRight = false

    private var adView: View? = null

    /**
     * Stays null until setComments runs, which leaves out the whole comment section; a non-null
     * empty list still shows the section with an empty-state row.
     */
    private var curComments: MutableList<Comment>? = null
    /**
     * setBookExtension replaces this whole object, and updateExtension replaces it with a copy
     * that has a new last value.
     */
    private var bookExtension: NewBook =
        NewBook(false, 0, 0, "0", 0, "0", "0")

    private var epoxyOnItemClickListener: EpoxyOnItemClickListener? = null

    private var bookItemVisibleChangeListener: ((Boolean, ItemSensorData) -> Unit)? =
        null

    private var bookItemFullVisibleChangeListener: ((String, Boolean, Int) -> Unit)? =
        null

    fun setOnEpoxyItemClickedListener(listener: EpoxyOnItemClickListener?) {
        epoxyOnItemClickListener = listener
    }

    fun setOnBookItemFullVisibleChangeListener(listener: ((key: String, isVisible: Boolean, realPos: Int) -> Unit)?) {
        bookItemFullVisibleChangeListener = listener
    }

    fun setOnBookItemVisibleChangeListener(listener: ((isVisible: Boolean, sensorData: ItemSensorData) -> Unit)?) {
        bookItemVisibleChangeListener = listener
    }

    /**
     * All clicks funnel through here as an integer action code plus an optional extra payload,
     * target id and tracking data; nothing happens when no listener is registered.
     */
    private fun onItemClicked(
        action: Int,
        extra: Any? = null,
        targetId: String? = null,
        sensorData: ItemSensorData? = null
    ) {
        epoxyOnItemClickListener?.onClick(action, extra, targetId, sensorData)
    }

    private fun onItemVisibleChangeListener(isVisible: Boolean, sensorData: ItemSensorData) {
        bookItemVisibleChangeListener?.invoke(isVisible, sensorData)
    }

    /**
     * Always reports 0 as the real position, whatever item changed visibility.
     */
    private fun onItemFullVisibleChangeListener(key: String, isVisible: Boolean) {
        bookItemFullVisibleChangeListener?.invoke(key, isVisible, 0)
    }

    /**
     * Starts true, so the VIP row stays hidden until setVipInfo passes false.
     */
    private var mVipOpening = true
    private var discount: String? = ""

    /**
     * Span size used by every model in this controller; the lambda ignores its arguments and
     * returns 4.
     */
    private val defaultSpanSize =
        EpoxyModel.SpanSizeOverrideCallback { _, _, _ -> 4 }
    private val spanSize2 =
        EpoxyModel.SpanSizeOverrideCallback { _, _, _ -> 1 }
    private val spanSize3 =
        EpoxyModel.SpanSizeOverrideCallback { _, _, _ -> 3 }

    override fun buildModels() {
        if (book == null) return
        // Captured in a local so that every model built below gets the same non-null book.
        val localBook = book!!
        //首部
        mTopBooksInfo?.let {
            // Only added after setTopBooks; a page selection sends action 28 with the selected
            // position as extra.
            ModelTopViewPagerItemBindingModel_().apply {
                useDefaultId()
                bookDetailViewPagerInfo(it)
                listenerSelect { position: Int ->
                    onItemClicked(
                        action = 28, extra = position
                    )
                }
                spanSizeOverride(defaultSpanSize)
            }.let { add(it) }
        }

        if (showLoading) {
            ModelLoadingBindingModel_().apply {
                useDefaultId()
                spanSizeOverride(defaultSpanSize)
            }.let { add(it) }
        } else {
            // Shown only when VIP is reported as not open, and it carries the discount text; a
            // click sends action 11.
            if (!mVipOpening) {
                ModelDetailToVipItemBindingModel_().apply {
                    useDefaultId()
                    discount(discount)
                    listener {
                        onItemClicked(
                            action = 11
                        )
                    }
                    spanSizeOverride(defaultSpanSize)
                }.let { add(it) }
            }
            //书籍信息
            ModelBookInfoBindingModel_().apply {
                useDefaultId()
                book(localBook)
                spanSizeOverride(defaultSpanSize)
            }.let { add(it) }

            //原创声明
            val isShowOriginal =
                localBook.isOriginal == 1 && localBook.userId > 0 && localBook.authorName.isNotEmpty()
            DetailTopTips_(isShowOriginal).apply {
                useDefaultId()
                clickListener {
                    onItemClicked(
                        action = 6
                    )
                }
                spanSizeOverride(defaultSpanSize)
            }.let { add(it) }

            DetailSpaceItemModel().apply {
                useDefaultId()
                spanSizeOverride(defaultSpanSize)
            }.let { add(it) }

            //书的简介
            ModelDetailBookIntroItemBindingModel_().apply {
                useDefaultId()
                book(localBook)
                listener { }
                spanSizeOverride(defaultSpanSize)
            }.let { add(it) }

            //广告
            adView?.let {
                // The ad row appears only after setAdView, which wraps the single view in a
                // one-item list.
                ModelDetailAdIntroItemBindingModel_().apply {
                    useDefaultId()
                    adView(listOf(it))
                    spanSizeOverride(defaultSpanSize)
                }.let { add(it) }
            }


            //目录
            ModelDetailCatalogItemBindingModel_().apply {
                useDefaultId()
                book(localBook)
                listener { onItemClicked(action = 10) }
                spanSizeOverride(defaultSpanSize)
            }.let { add(it) }

            //标签
            if (localBook.tags.isNotEmpty()) {
                // Tags are split on commas first; if that yields one piece, the string is split
                // again on semicolons. Example: "a,b" gives [a, b]; "a;b" first gives [a;b] and
                // then [a, b]; "solo" stays [solo].
                var tags = localBook.tags.split(",")
                if (tags.size == 1) tags = localBook.tags.split(";")
                if (tags.isNotEmpty()) {
                    // Tags render as a fixed-id group that holds a title model and a horizontal
                    // carousel of tag chips.
                    GroupModel_().apply {
                        id("bookDetailTags")
                        layout(R.layout.horizontal_linear_group)
                        add(ModelDetailTagsTitleItemBindingModel_().apply { useDefaultId() })
                        carouselNoSnapBuilder {
                            id("detailTagsCarousel")
                            paddingDp(0)
                            tags.forEachIndexed { index, tag ->
                                ModelDetailTagItemBindingModel_().apply {
                                    // The index is part of the id, so a tag that appears twice
                                    // still gets a distinct model id.
                                    id("detailTagItem $tag $index")
                                    label(tag)
                                    // A tap sends action 9 with the tag that the chip reports as
                                    // extra.
                                    clickHandler { clickedTag ->
                                        this@DetailController.onItemClicked(
                                            action = 9, extra = clickedTag
                                        )
                                    }
                                }.let { add(it) }
                            }
                        }
                        spanSizeOverride(this@DetailController.defaultSpanSize)
                    }.let { add(it) }
                }
            }

            //top fans
            rewardTopThree?.let {
                // Only added after setTopFans; the tap to see the fans sends action 8.
                ModelTopFansItemBindingModel_().apply {
                    useDefaultId()
                    rewardTopThree(it)
                    listenerLookTopFans { onItemClicked(action = 8) }
                    spanSizeOverride(defaultSpanSize)
                }.let { model -> add(model) }
            }


            // recommend
            recommend?.let { localRecommend ->
                Intrinsics.stringPlus("buildModels: recommend", localRecommend.data.size)
                // An empty recommendation list adds neither the title row nor the carousel.
                if (localRecommend.data.isNotEmpty()) {
                    DetailTitleItemModel_().apply {
                        useDefaultId()
                        title(localRecommend.name)
                        spanSizeOverride(defaultSpanSize)
                    }.let { add(it) }

                    //推荐
                    GroupModel_().apply {
                        id("recommendList")
                        layout(R.layout.nested_scroll_host_group)
                        carouselNoSnapBuilder {
                            id("recommendCarouselNoSnap")
                            paddingDp(0)
                            //间距
                            itemDecoration(object : RecyclerView.ItemDecoration() {
                                // Spacing for the horizontal list: the first item gets a 24dp left
                                // inset, every other item 14dp, and the last item also gets a 20dp
                                // right inset. With three books, position 0 gets left 24, position
                                // 1 gets left 14, and position 2 gets left 14 and right 20. A
                                // single book gets left 24 and right 20.
                                override fun getItemOffsets(
                                    outRect: Rect,
                                    view: View,
                                    parent: RecyclerView,
                                    state: RecyclerView.State
                                ) {
                                    super.getItemOffsets(outRect, view, parent, state)
                                    val pos = parent.getChildAdapterPosition(view)
                                    when (pos) {
                                        0 -> outRect.left = 24.dpToPx()
                                        else -> outRect.left = 14.dpToPx()
                                    }

                                    // Compared against the data size captured when this decoration
                                    // was built, so it matches the carousel built in the same
                                    // pass.
                                    when (pos) {
                                        localRecommend.data.size - 1 -> outRect.right = 20.dpToPx()
                                    }
                                }
                            })

                            localRecommend.data.forEachIndexed { index, recommendBook ->
                                ModelDetailRecommendBookItemBindingModel_().apply {
                                    // Book id plus index keeps the ids distinct if the same book
                                    // is listed twice.
                                    id("detailRecommendBookItem ${recommendBook.bookId} $index")
                                    book(recommendBook)
                                    withRecommend(localRecommend)
                                    realPos(index)
                                    // Group and page index are both the position in this list, and
                                    // recommendIndex is set to 0 here.
                                    withSensorData(
                                        ItemSensorData(
                                            bookId = recommendBook.bookId.toString(),
                                            indexInGroup = index,
                                            indexInPage = index,
                                            recommendIndex = 0,
                                            recommendId = localRecommend.id.toString()
                                        )
                                    )
                                    // A tap sends action 1 with a Pair of the book id and the
                                    // recommendation id as strings, plus the tracking data.
                                    listener { book, recommend, sensorData ->
                                        this@DetailController.onItemClicked(
                                            action = 1,
                                            extra = Pair(
                                                book.bookId.toString(), recommend.id.toString()
                                            ),
                                            sensorData = sensorData
                                        )
                                    }
                                    visibleChangeListener { isVisible, sensorData ->
                                        this@DetailController.onItemVisibleChangeListener(isVisible, sensorData)
                                    }
                                    // The key passed upward is the recommendIndex of the reported
                                    // sensor data, turned into a string.
                                    fullVisibleChangeListener { isVisible, sensorData ->
                                        this@DetailController.onItemFullVisibleChangeListener(
                                            sensorData.recommendIndex.toString(), isVisible
                                        )
                                    }
                                }.let { add(it) }
                            }
                        }
                        spanSizeOverride(this@DetailController.defaultSpanSize)
                    }.let { add(it) }
                }
            }

            //评论
            curComments?.let { comments ->
                //上面头部
                ModelCommentSectionHeaderItemBindingModel_().apply {
                    useDefaultId()
                    spanSizeOverride(defaultSpanSize)
                }.let { add(it) }

                //评分
                val scoreInfo = bookDetailScoreInfo
                // Score row fed with bookDetailScoreInfo as last rebuilt by a setter; a click
                // sends action 5.
                ModelDetailCommentAddItemBindingModel_().apply {
                    useDefaultId()
                    bookDetailScoreInfo(scoreInfo)
                    listener { onItemClicked(action = 5) }
                    spanSizeOverride(defaultSpanSize)
                }.let { add(it) }

                if (comments.isNotEmpty()) {
                    //评论内容
                    comments.forEachIndexed { index, comment ->
                        ModelCommentItemBindingModel_().apply {
                            // Comment id plus index keeps the model ids distinct even when comment
                            // ids repeat.
                            id("detailCommentItem ${comment.commentId} $index")
                            comment(comment)
                            index(index)
                            // Routes by the id of the clicked view. The like count sends action 2
                            // with Pair(index, comment), the more button goes to
                            // bookCommentMoreClick, and any other view does nothing.
                            listener { v, bean, idx ->
                                when (v.id) {
                                    R.id.comment_item_like_num -> {
                                        onItemClicked(
                                            action = 2,
                                            extra = Pair(idx, bean),
                                        )
                                    }

                                    R.id.comment_more -> {
                                        bookCommentMoreClick?.invoke(v, bean, idx)
                                    }
                                }
                            }
                            spanSizeOverride(defaultSpanSize)
                        }.let { add(it) }
                    }

                } else {
                    //空评论
                    ModelCommentEmptyItemBindingModel_().apply {
                        useDefaultId()
                        spanSizeOverride(defaultSpanSize)
                    }.let { add(it) }
                }

                //入口
                DetailCommentEntrance_().apply {
                    useDefaultId()
                    // Entry row that closes the comment section; a click sends action 3.
                    clickListener { onItemClicked(action = 3) }
                    spanSizeOverride(defaultSpanSize)
                }.let { add(it) }
            }

            // Always the last row. Toggling "show more" stores the new flag and requests a
            // rebuild, so the next pass passes the flag back in.
            ModelCopyRightItemBindingModel_().apply {
                useDefaultId()
                book(localBook)
                showMoreCopyRight(showMoreCopyRight)
                onShowMoreChange {
                    showMoreCopyRight = it
                    requestModelBuild()
                }
                onItemClick {
                    onItemClicked(action = 6)
                }
                spanSizeOverride(defaultSpanSize)
            }.let { add(it) }
        }
    }

    /**
     * Removes a shown comment and rebuilds. It only acts when a list exists, is non-empty and a
     * book is set. The index must be in range, since removeAt throws otherwise. commentNum and the
     * score info stay as they were.
     */
    fun removeCommentAt(index: Int) {
        curComments?.let {
            if (it.isNotEmpty() && book != null) {
                it.removeAt(index)
                requestModelBuild()
            }
        }
    }

    /**
     * The view is kept even without a book, so it shows on the first build after setBook.
     */
    fun setAdView(view: View) {
        adView = view
        if (book == null) return
        requestModelBuild()
    }

    /**
     * Rebuilds the score info from the new book's score and the stored user score and comment
     * count, then always requests a build.
     */
    fun setBook(book: Book) {
        this.book = book
        bookDetailScoreInfo = BookDetailScoreInfo(
            scoreBean = userScoreInfo, commentNum = commentNum, bookScore = book.score
        )
        requestModelBuild()
    }

    /**
     * Copies the list so that removeCommentAt can edit it without touching the caller's list. The
     * count and the score info are stored even before a book exists; only the rebuild waits.
     */
    fun setComments(comments: List<Comment>, commentNum: Int) {
        curComments = comments.toMutableList()
        this.commentNum = commentNum
        bookDetailScoreInfo = BookDetailScoreInfo(
            scoreBean = userScoreInfo, commentNum = commentNum, bookScore = book?.score ?: 0f
        )
        if (book == null) return
        requestModelBuild()
    }

    fun setBookExtension(newBook: NewBook) {
        this.bookExtension = newBook
        requestModelBuild()
    }

    fun setRecommend(recommend: Recommend) {
        this.recommend = recommend
        if (book == null) return
        requestModelBuild()
    }

    fun setSameAuthorBooks(sameAuthorBooks: SameAuthorBooks) {
        this.sameAuthorBooks = sameAuthorBooks
        if (book == null) return
        requestModelBuild()
    }


    fun setTopFans(rewardTopThree: RewardTopThree) {
        this.rewardTopThree = rewardTopThree
        if (book == null) return
        requestModelBuild()
    }

    /**
     * Unlike the other setters, this one drops the score entirely when no book is set, so it must
     * be called after setBook.
     */
    fun setUserScoreInfo(scoreInfo: Score) {
        book ?: return
        userScoreInfo = scoreInfo
        bookDetailScoreInfo = BookDetailScoreInfo(
            scoreBean = scoreInfo, commentNum = commentNum, bookScore = book?.score ?: 0f
        )
        requestModelBuild()
    }

    /**
     * Rebuilds even without a book; buildModels then simply adds nothing.
     */
    fun setVipInfo(open: Boolean, discount: String?) {
        mVipOpening = open
        this.discount = discount
        requestModelBuild()
    }

    /**
     * While on, buildModels shows the loading row in place of the content; it rebuilds whether or
     * not a book is set.
     */
    fun showLoading(shouldShow: Boolean) {
        showLoading = shouldShow
        requestModelBuild()
    }

    /**
     * Stores the pager data without requesting a build; it appears on the next build that another
     * setter triggers.
     */
    fun setTopBooks(bookDetailViewPagerInfo: BookDetailViewPagerInfo) {
        mTopBooksInfo = bookDetailViewPagerInfo
    }

    /**
     * Rebuilds bookExtension with every field copied from the current one except the last
     * constructor argument, which becomes ticketNum, and then requests a build.
     */
    fun updateExtension(ticketNum: String) {
        val isNewBook = bookExtension.isNewBook
        val newBookLimitTime = bookExtension.newBookLimitTime
        val voteNum = bookExtension.voteNumber
        val fuzzyVoteNumer = bookExtension.fuzzyVoteNumber
        val reward = bookExtension.rewardNum
        val fuzzyRewardNum = bookExtension.fuzzyRewardNum
        bookExtension = NewBook(
            isNewBook,
            newBookLimitTime,
            voteNum,
            fuzzyVoteNumer,
            reward,
            fuzzyRewardNum,
            ticketNum
        )
        requestModelBuild()
    }

    /**
     * True once setBook has run; no method in this controller sets the book back to null.
     */
    fun hasBookData() = book != null
}
