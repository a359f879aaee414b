/*
 * Declares download, file and account-binding calls in RxJava types: Single for one result,
 * Completable for file actions that only signal completion or error, and Flowable for the two
 * observe methods, which can emit repeatedly. removeDownload returns nothing, so callers get no
 * completion signal from it.
 */
package app.remote

import app.model.BindAccount
import app.model.FeedItem
import app.model.Message
import app.model.MessageData
import app.model.ReplyPair
import app.model.User
import app.model.UserBadge
import app.model.UserVipOwner
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single as ReaderCommentSource
import java.io.File

interface DownloadApi {
    fun fetchTaskState(): ReaderCommentSource<UserBadge>
    fun fetchDownloadList(book: Int, count: Int): ReaderCommentSource<MessageData>
    fun fetchDiskUsage(): ReaderCommentSource<User>
    fun fetchAudioList(id: Int): ReaderCommentSource<List<FeedItem>>
    fun fetchBookTags(id: Int): ReaderCommentSource<List<ReplyPair>>
    fun fetchDownloadInfo(): ReaderCommentSource<BindAccount>
    /**
     * page is a raw List<*> and the result a Single<*>, so neither type is checked at compile
     * time.
     */
    fun startDownload(count: String, engineVersion: Int, index: Int, page: List<*>): ReaderCommentSource<*>
    fun deleteDownloads(id: IntArray): ReaderCommentSource<Message>
    fun saveFile(file: File): Completable
    fun clearDownloads(): ReaderCommentSource<*>
    /** Unbinds the sign-in platform from the account; emits the platform on success. */
    fun unbindAccount(platform: String): ReaderCommentSource<String>
    fun deleteFileByPath(path: String): Completable
    fun renameFile(old: String, count: String): Completable
    fun observeTaskChanges(): Flowable<User>
    fun observeDownloadTasks(): Flowable<List<User>>
    fun removeDownload(id: Int)
    /**
     * Shares the UserVipOwner result type with fetchFreeSpace.
     */
    fun fetchStorageInfo(): ReaderCommentSource<UserVipOwner>
    fun fetchFreeSpace(): ReaderCommentSource<UserVipOwner>
}
