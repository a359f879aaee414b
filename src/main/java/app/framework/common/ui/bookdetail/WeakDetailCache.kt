/*
 * Shared map from a string key to view-pager info that is held only weakly; put replaces an entry,
 * and collected data reads back as null.
 */
package app.framework.common.ui.bookdetail

import java.lang.ref.WeakReference
import app.model.BookDetailViewPagerInfo

object WeakDetailCache {
    val cache = mutableMapOf<String, WeakReference<BookDetailViewPagerInfo?>>()

    operator fun get(id: String): BookDetailViewPagerInfo? = cache[id]?.get()

    fun put(id: String, data: BookDetailViewPagerInfo?) {
        cache[id] = WeakReference(data)
    }
}
