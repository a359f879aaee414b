package mapper

import app.ads.BookEntity
import app.prediction.ViewFinder
import com.elritix.data.network.model.BookModel

/** Maps the backend's books to the rows of the book cache. */
object EntityMappers {
    /** The cache row of a fetched book (see [ViewFinder.toEntity]). */
    @JvmStatic
    fun toBookEntity(model: BookModel): BookEntity = ViewFinder.toEntity(model)
}
