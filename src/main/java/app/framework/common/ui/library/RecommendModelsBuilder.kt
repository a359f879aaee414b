/*
 * Fills an Epoxy controller with one LibraryRecommendItemModel per book in a Recommend. Each model
 * is wired to open the book detail screen and to report clicks and exposure. Each model's string
 * id embeds its index, so ids differ between the models added in one pass.
 */
package app.framework.common.ui.library

import app.framework.common.ui.bookdetail.BookDetailActivity
import app.framework.common.ui.bookdetail.WeakDetailCache
import app.framework.common.ui.home.ItemSensorData
import com.airbnb.epoxy.EpoxyController
import group.deny.app.analytics.AnalyticsTracker
import app.model.BookDetailTopBook
import app.model.BookDetailViewPagerInfo
import app.model.Recommend

/**
 * Builder for recommend models.
 */
class RecommendModelsBuilder(private val recommend: Recommend, private val fragment: LibraryFragment) : (EpoxyController) -> Unit {

    override operator fun invoke(withModels: EpoxyController) {
        recommend.data.forEachIndexed { index, item ->
            withModels.add(
                LibraryRecommendItemModel().apply {
                    // The index serves as both the in-group and the in-page position, and
                    // recommendIndex is fixed at 0.
                    withStringId("libraryRecommendItem $index")
                    book(item)
                    sensorData(
                        ItemSensorData(
                            bookId = item.bookId.toString(),
                            indexInGroup = index,
                            indexInPage = index,
                            recommendIndex = 0,
                            recommendId = recommend.id.toString()
                        )
                    )
                    recommend(recommend)
                    setListener { book, re ->
                        val id = book.bookId.toString()
                        // A tap stores a detail pager state listing every book of the recommend,
                        // with missing vertical covers as empty strings. That state is cached
                        // under the recommend id, then BookDetailActivity starts and the click is
                        // reported with the row index.
                        val topBooks = re.data.map { BookDetailTopBook(vert = it.cover?.vert ?: "" , id = it.bookId) }
                        fragment.pendingState = BookDetailViewPagerInfo(bookId = id, topBooks = topBooks)
                        WeakDetailCache.put(re.id.toString(), fragment.pendingState)
                        BookDetailActivity.start(fragment.requireContext(), bookId=book.bookId.toString(), sourcePage = "library", recommendId = re.id)
                        AnalyticsTracker.reportItemClick(
                            rItemPosition = index,
                            rUiPosition = index,
                            rPageTabId = re.id.toString(),
                            rPageLocation = "library",
                            rItemId = book.bookId.toString()
                        )
                    }
                    // Exposure of single books and of the whole recommend both go to
                    // sensorReportViewModel under the page name "library". The full-visibility
                    // callback passes 0 as its last argument and does not use its sensorData.
                    setVisibleChangeListener { isVisible, sensorData ->
                        fragment.sensorReportViewModel.updateBookExposure(isVisible, "library", sensorData)
                    }
                    setFullVisibleChangeListener { isFullVisible, sensorData, recommendId ->
                        fragment.sensorReportViewModel.updateRecommendExposure(
                            isFullVisible,
                            recommendId,
                            "library",
                            0
                        )
                    }
                }
            )
        }
    }
}
