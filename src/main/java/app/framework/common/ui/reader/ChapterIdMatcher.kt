/*
 * Predicate over chapters that is true only when a chapter's id equals chapterId.
 */
package app.framework.common.ui.reader

import app.model.Chapter

class ChapterIdMatcher(private val chapterId: Int) : (Chapter) -> Boolean {

    override fun invoke(chapter: Chapter): Boolean {
        return chapter.id == chapterId
    }
}
