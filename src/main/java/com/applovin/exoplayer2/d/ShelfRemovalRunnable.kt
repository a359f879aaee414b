package com.applovin.exoplayer2.d

import com.google.android.play.core.assetpacks.r0_2

/** Takes the books off the user's shelf (kind 1; no other kind is used). */
class ShelfRemovalRunnable(
    val bookIds: Set<Int>,
    val store: r0_2,
    val userId: Int,
    val kind: Int
) : Runnable {
    override fun run() {
        val dao = store.database.metricsDao()
        for (bookId in bookIds) {
            dao.deleteBook(userId, bookId)
        }
    }
}
