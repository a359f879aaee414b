/*
 * Holds a ready-made RxJava function that turns a paginated tags-search answer into a page of
 * SearchBook.
 */
package mapping

import com.airbnb.epoxy.k0_2
import com.elritix.common.network.model.PaginationModel
import com.elritix.data.search.SearchByTagsListLambda
import com.elritix.data.search.network.model.SearchBookModel
import io.reactivex.functions.Function
import app.model.Pagination
import app.search.model.SearchBook

/** Maps the search-by-tags answer to a page of books. */
object ResultMappings {
    @JvmField
    val TAGS_RESULT = Function<PaginationModel<SearchBookModel>, Pagination<SearchBook>> {
        // The same answer is passed twice: once as it is, and once wrapped in a
        // SearchByTagsListLambda.
        k0_2.S(it, SearchByTagsListLambda(it))
    }
}
