/*
 * Builds the app's SearchBook from a network search model, copying each field one to one apart
 * from the renamed fields and the cover.
 */
package mapper

import app.search.model.SearchBook
import app.model.Image
import com.elritix.data.search.network.model.SearchBookModel

/** Maps the search answers' books to the app's SearchBook. */
object SearchBookMapper {
    /**
     * bookId becomes id, bookWords becomes wordCount and bookStatus becomes status. A missing
     * cover gives null, and a present one keeps only vert.
     */
    @JvmStatic
    fun toSearchBook(model: SearchBookModel): SearchBook = SearchBook(
        id = model.bookId,
        sectionId = model.sectionId,
        name = model.name,
        authorName = model.authorName,
        label = model.label,
        tags = model.tags,
        intro = model.intro,
        bookTag = model.bookTag,
        wordCount = model.bookWords,
        status = model.bookStatus,
        className = model.className,
        subclassName = model.subclassName,
        cover = model.bookCover?.let { Image(it.vert) },
        bookScore = model.bookScore,
        totalPv = model.totalPv,
        vipBookLabel = model.vipBookLabel
    )
}
