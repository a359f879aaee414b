/*
 * Builds the reader's end-of-book list from nullable pieces of state held in private fields. Each
 * setter stores its piece and asks for a rebuild, and buildModels adds a row only for the pieces
 * that are present. Every row needs book, and the setters other than setBook skip the rebuild
 * while it is null, so the later setBook call builds rows from whatever was stored before it. Row
 * clicks go through onItemClick to the registered listener as numeric item types with optional
 * data and a target string.
 */
package app.framework.common.ui.reader.end

import app.framework.common.ui.home.model_helpers.EpoxyOnItemClickListener
import app.framework.common.ui.home.model_helpers.carouselNoSnapBuilder
import app.framework.common.ui.reader.end.epoxy_model.EndBookCouponItem_
import app.framework.common.ui.reader.end.epoxy_model.EndBookGiftShareItem_
import app.framework.common.ui.reader.end.epoxy_model.EndBookRecommendItem_
import app.framework.common.ui.reader.end.epoxy_model.EndBookRecommendTopItem_
import app.framework.common.ui.reader.end.epoxy_model.EndBookStatusItemModel
import app.framework.common.ui.reader.end.epoxy_model.EndBookTitleItem_

import com.airbnb.epoxy.GroupModel_
import com.airbnb.epoxy.EpoxyController

import com.idealfic.app.R

import app.model.Book
import app.model.DedicatedData
import app.model.EndPageBook
import app.model.LastPageBookInfo

class EndController : EpoxyController() {

    private var dedicatedData: DedicatedData? = null
    private var book: Book? = null
    private var endPageBook: EndPageBook? = null
    private var recommends: List<EndPageBook>? = null
    private var epoxyOnItemClickListener: EpoxyOnItemClickListener? = null
    private var lastPageBookInfo: LastPageBookInfo? = null

    override fun buildModels() {
        // With book null the list has no rows at all, whatever else is stored.
        book?.let { book ->
            lastPageBookInfo?.let {
                add(
                    EndBookStatusItemModel().apply {
                        withStatusItemId()
                        setLastPageBookInfo(it)
                        setBook(book)
                        setListener {
                            // Reads the controller's field at click time, so a following value set by
                            // updateFollow after this build reaches the listener.
                            onItemClick(21, this@EndController.lastPageBookInfo)
                        }
                    }
                )
            }

            dedicatedData?.let {
                add(
                    EndBookCouponItem_().apply {
                        setDefaultId()
                        setDedicatedData(it)
                        // A claim click sends type 22 with the coupon data; prizeSuccess later
                        // flips its selected flag and rebuilds.
                        setCallback { onItemClick(22, it, "claim") }
                    }
                )
            }

            add(
                EndBookGiftShareItem_().apply {
                    setDefaultId()
                    // Share positions map onto consecutive item types from 18, so position 2
                    // reports type 20.
                    setShareListener { position: Int -> onItemClick(18 + position) }
                }
            )

            // Only a null list skips the title and carousel; an empty list still adds both, with
            // no items in the carousel.
            recommends?.let {
                add(
                    EndBookTitleItem_().apply { withTitleItemId() }
                )


                add(GroupModel_().also { carousel ->
                    carousel.id("nestedScrollableGroup endBook")
                    carousel.layout(R.layout.nested_scroll_host_group)
                    carousel.carouselNoSnapBuilder {
                        id("carouselNoSnap")
                        paddingDp(0)
                        itemDecoration(RecommendItemSpacing())

                        it.forEachIndexed { index, recommend ->
                            add(
                                EndBookRecommendTopItem_().apply {
                                    // Adding the index keeps ids distinct if the same bookId
                                    // appears more than once in the list.
                                    setIdSequence("endBookRecommendTopItem ${recommend.bookId} $index")
                                    setEndPageBook(recommend)
                                    setListener {
                                        // The target is the item's index as text, so the listener
                                        // learns which slot was clicked.
                                        this@EndController.onItemClick(1, recommend, index.toString())
                                    }
                                }
                            )
                        }
                    }
                })
            }

            endPageBook?.let {
                add(
                    EndBookRecommendItem_().apply {
                        setDefaultId()
                        setBook(it)
                    }
                )
            }
        }
    }

    fun prizeSuccess() {
        // Mutates the stored object in place; when it is null nothing changes, but a rebuild is
        // still requested.
        dedicatedData.apply {
            this?.selected = true
        }
        requestModelBuild()
    }

    fun setBook(book: Book) {
        this.book = book
        requestModelBuild()
    }

    fun setDedicatedData(dedicatedData: DedicatedData) {
        this.dedicatedData = dedicatedData
        // Guard: state set before book is kept and shown when setBook triggers its build.
        book ?: return
        requestModelBuild()
    }

    fun setEndPageBook(endPageBook: EndPageBook) {
        this.endPageBook = endPageBook
        book ?: return
        requestModelBuild()
    }

    fun setLastPageBookInfo(lastPageBookInfo: LastPageBookInfo) {
        this.lastPageBookInfo = lastPageBookInfo
        book ?: return
        requestModelBuild()
    }

    fun setRecommend(recommends: List<EndPageBook>) {
        this.recommends = recommends
        book ?: return
        requestModelBuild()
    }

    fun updateFollow(following: Int) {
        // copy leaves the field null if no info was stored yet, so the status row stays hidden.
        lastPageBookInfo = lastPageBookInfo?.copy(followStatus = following)

        requestModelBuild()
    }

    /**
     * A click with no registered listener is dropped.
     */
    private fun onItemClick(itemType: Int, data: Any? = null, target: String? = null) {
        epoxyOnItemClickListener?.onClick(itemType, data, target)
    }

    /**
     * No rebuild is needed because the listener is read when a click happens, not when models are
     * built.
     */
    fun setOnEpoxyItemClickedListener(listener: EpoxyOnItemClickListener?) {
        epoxyOnItemClickListener = listener
    }

    fun getRecommend(): List<EndPageBook>? = recommends

    fun getContinueChapterId(): Int? = endPageBook?.continueChapterId

    fun getEndPageBookId(): Int? = endPageBook?.bookId

}
