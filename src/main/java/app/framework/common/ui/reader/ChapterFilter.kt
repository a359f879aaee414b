/*
 * Turns a ChapterPurchase and a chapter list into a list of chapter ids: the current chapter when
 * sourceId is 1, plus every VIP chapter after it that is not among the purchase's chapterIds. The
 * current chapter and source come from the shared ReaderPreloadViewModel.
 */
package app.framework.common.ui.reader

import io.reactivex.functions.BiFunction
import app.model.Chapter
import app.model.ChapterPurchase

class ChapterFilter(val state: ReaderPreloadViewModel) : BiFunction<Any, Any, Any> {

    override fun apply(first: Any, second: Any): Any {

        val subscription = first as ChapterPurchase
        val chapters = second as List<Chapter>
        // Both times are in seconds; a VIP purchase or a discount that has not started yet gives
        // an empty list.
        return if (!subscription.vip && subscription.discountStartTime <= System.currentTimeMillis() / 1000) {
            val purchasedChapterIds = subscription.chapterIds
            ArrayList<Int>().run {
                // Chapters before the current one are skipped, and if the current id is never
                // found the list stays empty. Example: 10 free, 11 VIP, 12 current, 13 VIP bought,
                // 14 VIP with sourceId 1 gives [12, 14].
                var pre = true
                for (chapter in chapters) {
                    val chapterId = chapter.id

                    when {
                        chapterId == state.chapterId -> {
                            if (state.sourceId == 1) {
                                add(chapterId)
                            }
                            pre = false
                        }
                        // VIP chapters after the current one that were not purchased
                        chapter.vip != 0 && !pre -> {
                            if (!purchasedChapterIds.contains(chapterId)) {
                                add(chapter.id)
                            }
                        }
                    }
                }
                this
            }
        } else {
            emptyList<Int>()
        }
    }

}
