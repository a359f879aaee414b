package chapter

import app.model.Balance
import app.model.ChapterDetail
import app.model.ChapterUnlockHint

/** The result of unlocking one chapter of a book. */
abstract class ChapterState(@JvmField val bookId: String, @JvmField val chapterId: String)

/** The chapter is unlocked; actualUnlock is false when it had been unlocked already. */
class ChapterUnlocked(
    bookId: String,
    chapterId: String,
    @JvmField val unlockPrice: Int,
    @JvmField val actualUnlock: Boolean,
    @JvmField val content: ChapterDetail
) : ChapterState(bookId, chapterId)

/** The chapter stays locked: the server's code and message, with the hint and balance to show. */
class ChapterLocked(
    bookId: String,
    chapterId: String,
    @JvmField val code: Int,
    @JvmField val desc: String,
    @JvmField val content: ChapterDetail,
    @JvmField val hint: ChapterUnlockHint?,
    @JvmField val balance: Balance?
) : ChapterState(bookId, chapterId)
