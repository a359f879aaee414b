package app.bookshelf

import app.ads.BookShelfEntity
import com.google.android.play.core.assetpacks.r0_2
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref

/**
 * Saves the merged shelf (local and cloud books) of a user who migrates, in one transaction, as
 * the cloud-shelf sync does: guest books missing from the merged list take new orders, and rows
 * the list lacks go. shelfCount is the user's shelf size read before the save.
 */
class BookshelfSnapshot(
    val shelfCount: Int,
    val store: r0_2,
    val userId: Int,
    val books: List<BookShelfEntity>
) : Consumer<List<BookShelfEntity>> {
    override fun accept(merged: List<BookShelfEntity>) {
        val dao = store.database.metricsDao()
        val guestOnly = dao.getGuestBooks().filter { guest -> merged.none { it.bookId == guest.bookId } }
        val maxOrder = Ref.FloatRef().apply { element = dao.getMaxOrder(userId) }
        val maxOrderFile = Ref.FloatRef().apply { element = dao.getMaxOrderFile(userId) }
        store.database.runInTransaction(
            ShelfMigrationTask(shelfCount, store, userId, guestOnly, merged, maxOrder, maxOrderFile)
        )
    }
}
