package unlock

import app.model.ChapterDetail

/**
 * One chapter unlocked with coins: the book it belongs to, the chapter and the price paid. The
 * unlock tracker (DetailActionConsumer kind 2) reports it to the analytics.
 */
class ChapterUnlockInfo(
    @JvmField val bookId: String,
    @JvmField val chapter: ChapterDetail,
    @JvmField val price: Int
)
