package entity

import app.ads.ImageEntity

/** One book of the reading history as the server lists it, before it is stored on this device. */
class ReadLogEntry(
    @JvmField val bookId: Int,
    @JvmField val bookName: String,
    @JvmField val chapterId: Int,
    @JvmField val chapterTitle: String,
    @JvmField val chapterCode: Int,
    @JvmField val position: Int,
    @JvmField val readTime: Long,
    @JvmField val cover: ImageEntity?
)
