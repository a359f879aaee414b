package app.remote

import app.model.Book
import app.model.BookAndExtension
import app.model.BatchSubscribeInfo
import app.model.BookReward
import app.model.BookTag
import app.model.ChapterPurchase
import app.model.Chapter
import app.model.DedicatedData
import app.model.FanRanksList
import app.model.LastPageBookInfo
import app.model.Message
import app.model.NewBook
import app.model.PromptInfo
import app.model.ReadLog
import app.model.RewardTopThree
import app.model.Score
import app.model.TortBookInfo
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single as ReaderCommentSource

interface BookApi {
    fun fetchBookById(id: Int): ReaderCommentSource<BookAndExtension>
    /**
     * Takes an IntArray and a Boolean; RankingApi declares a fetchBookIds with a different
     * signature.
     */
    fun fetchBookIds(param1: IntArray, param2: Boolean): ReaderCommentSource<List<Int>>
    fun fetchRecommendBooks(id: Int, page: Int): ReaderCommentSource<List<BookReward>>
    fun fetchBookStatus(id: Int): ReaderCommentSource<FanRanksList>
    fun fetchBookExtra(id: Int): ReaderCommentSource<ReadLog>
    /**
     * Chapter ids go in one IntArray. The Completable reports only success or error.
     */
    fun downloadChapters(bookId: Int, chapterIds: IntArray): Completable
    /**
     * bookPos is nullable, and the call returns Unit, so no result comes back.
     */
    fun updateBookInfo(bookId: Int, sectionId: Int, bookIndex: String, bookType: Int, bookPos: Int?)
    fun saveDownloadRecord(bookId: Int, sectionId: Int, params: Map<String, Int>): Completable
    fun fetchBookRelation(bookId: Int, type: Int): ReaderCommentSource<List<BookReward>>
    /**
     * includePrivate defaults to false when omitted.
     */
    fun fetchBookShelfState(bookId: Int, includePrivate: Boolean = false): ReaderCommentSource<Book>
    fun fetchBookStats(bookId: Int): ReaderCommentSource<LastPageBookInfo>
    fun markBookRead(bookId: Int, chapterId: Int): Completable
    fun clearBookCache()
    /**
     * Both flags are required Booleans; the result is star-projected.
     */
    fun fetchBookRankingList(bookId: Int, flag: Int, role: Boolean, admin: Boolean): ReaderCommentSource<List<Book>>
    fun fetchBookChapters(bookId: Int): ReaderCommentSource<Score>
    fun fetchBookTags(bookId: Int): ReaderCommentSource<RewardTopThree>
    fun deleteBookHistory(bookId: Int)
    fun fetchBookSearchResult(bookId: Int, page: Int): ReaderCommentSource<Message>
    fun removeBookFromShelf(bookId: Int)
    fun observeBookChapters(bookId: Int): Flowable<ChapterPurchase>
    fun fetchBookSummary2(bookId: Int): ReaderCommentSource<PromptInfo>
    fun setBookAutoBuy(bookId: Int, enabled: Boolean)
    fun fetchBookRanks(bookId: Int): ReaderCommentSource<List<TortBookInfo>>
    /**
     * sectionIds are passed together in one IntArray.
     */
    fun fetchChapterPrices(bookId: Int, sectionIds: IntArray): ReaderCommentSource<BatchSubscribeInfo>
    /**
     * Takes no arguments and emits whole lists of BookAndExtension over time.
     */
    fun observeShelfBooks(): Flowable<List<BookAndExtension>>
    fun updateBookStatus(bookId: Int, status: Int)
    fun fetchBookSummary(bookId: Int): ReaderCommentSource<NewBook>
    fun resetBookProgress(bookId: Int)
    fun fetchHotBooks(): ReaderCommentSource<List<Int>>
    fun fetchBookGroups(bookId: Int, type: Int): ReaderCommentSource<Map<String, Int>>
    fun buyBook(bookId: Int): Completable
    fun fetchBookAuthor(bookId: Int): ReaderCommentSource<DedicatedData>
    fun fetchBookList(id: Int, flag: Boolean): ReaderCommentSource<List<Chapter>>
    fun preloadChapters(id: Int): Completable
    fun fetchBookDetail(id: Int): ReaderCommentSource<ChapterPurchase>

    /** The books the user has read, newest first, with where the user stopped in each. */
    fun readHistory(): Flowable<List<BookAndExtension>>

    /** Removes the books from the reading history; deleteAll empties it. */
    fun deleteReadLogs(bookIds: List<Int>, deleteAll: Boolean)

    /** The book's three biggest fans. */
    fun getRewardTopThree(bookId: Int): ReaderCommentSource<RewardTopThree> = fetchBookTags(bookId)

    /** Rates the book (score.post); the one score is sent for translation and for the story. */
    fun evaluateBook(bookId: Int, score: Int): ReaderCommentSource<Message>

    /** The book's catalogue; with useCache a stored catalogue is read before the network. */
    fun getChapters(bookId: Int, useCache: Boolean): ReaderCommentSource<List<Chapter>> = fetchBookList(bookId, !useCache)

    /** Gives the book a gift (book.reward2) of the prize with this id. */
    fun sendGift(bookId: Int, prizeId: Int): Completable

    /** The tags of the book's detail page. */
    fun getBookTags(bookId: Int): ReaderCommentSource<List<BookTag>> =
        fetchBookShelfState(bookId).map { book -> book.tags.split(",").filter { it.isNotBlank() }.map { BookTag(it.trim()) } }

    /** Empties the book's stored catalogue and chapters ([removeBookFromShelf]). */
    fun deleteBookCache(bookId: Int) = removeBookFromShelf(bookId)

    /** Drops the user's reading history of the book ([deleteBookHistory]). */
    fun deleteHistory(bookId: Int) = deleteBookHistory(bookId)

    /** Drops the user's reading record of the book, as [deleteHistory] does. */
    fun deleteReadingRecord(bookId: Int) = deleteBookHistory(bookId)

    /** Drops the book's download record. */
    fun deleteBook(bookId: Int)

    /** Keeps a chapter that an unlock has just opened among the user's bought chapters. */
    fun markChapterUnlocked(bookId: Int, chapterId: Int)
}
