/*
 * Handles the signed-in reader's account: profile, avatar and nickname, social-account binding,
 * messages, feedback, badges, VIP details, device binding and shielded chapters. Requests go out
 * on coreStore.requestClient, and most of them pass through resolveErrors. Results that must
 * outlive a call are stored in one of two places: the current-user row of the settings store,
 * changed through updateStoredUser, or the key-value cache under keys that carry
 * coreStore.getBalance(). Each cache write is followed by KeyedEventBus.emitKey.
 * getUserVIPDetailInfo and rxBookShieldList re-read the cache on that key, so the write must come
 * before the emit.
 */
package com.elritix.data

import android.os.Build
import com.tencent.mmkv.MMKV
import com.elritix.common.transform.KeyedEventBus
import com.google.android.play.core.assetpacks.u0_2
import com.elritix.data.network.request.BatchMessageModel
import com.elritix.data.network.request.SnsModel
import app.model.AccountList
import app.model.AdmReply
import app.model.BindAccount
import app.model.Message
import app.model.FeedItem
import app.model.GiftPackItem
import app.model.MessageData
import app.model.MonTicket
import app.model.ReplyPair
import app.model.User
import app.model.UserBadge
import app.model.UserVipOwner
import app.data.mapper.ModelMapper
import com.airbnb.epoxy.k0_2
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import app.remote.DownloadApi
import io.reactivex.Completable as CompletionSource
import io.reactivex.Flowable as FlowSource
import io.reactivex.Single as ReaderCommentSource
import scheduler.RxSchedulers
import java.io.File
import java.util.concurrent.TimeUnit

class UserDataRepository(
    @JvmField val coreStore: CoreStore,
) : DownloadApi {

    /**
     * 30 minutes, that is 1,800,000 ms.
     */
    @JvmField
    val longCacheMillis = TimeUnit.MINUTES.toMillis(30L)
    /**
     * 30 seconds, that is 30,000 ms.
     */
    @JvmField
    val shortCacheMillis = TimeUnit.SECONDS.toMillis(30L)

    /** Signs the user out here: the stored tokens and the session go. */
    override fun clearDownloads(): ReaderCommentSource<*> =
        ReaderCommentSource.fromCallable { coreStore.reset() }.subscribeOn(RxSchedulers.background)

    override fun fetchDownloadList(page: Int, pageSize: Int): ReaderCommentSource<MessageData> =
        coreStore.requestClient.e.fetchMessageList(page, pageSize, 15, 1)
            .resolveErrors()
            .map { ModelMapper.MAPPER_21.apply(it) as MessageData }

    /**
     * Each emission of the settings store's flow is a list of stored rows, and each row is turned
     * into a User, so observers get a new list on every emission.
     */
    override fun observeDownloadTasks(): FlowSource<List<User>> =
        @Suppress("UNCHECKED_CAST")
        (coreStore.assetPackStore.database.settingsStore().getFlow() as FlowSource<List<app.ads.EntityDetail>>)
            .map { users -> users.map { u0_2.userOf(it) } }

    /**
     * The file is uploaded as the multipart field avatar under its own file name.
     */
    override fun saveFile(file: File): CompletionSource {
        val requestBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        val part = MultipartBody.Part.createFormData("avatar", file.name, requestBody)
        // The stored user's avatar changes only after a successful reply, and it stays as it was
        // when the reply carries no avatar URL.
        val upload = coreStore.requestClient.e.uploadAvatar(part)
            .doOnSuccess { model -> updateStoredUser { it.avatar = model.avatarUrl?.avatarUrl ?: it.avatar } }
            .resolveErrors()
        // The reply value is dropped. The Completable does nothing until it is subscribed, and
        // then it completes or fails with the upload.
        return io.reactivex.internal.operators.completable.CompletableFromSingle(upload)
    }

    override fun removeDownload(section: Int) {
        // The value is written straight to the default MMKV instance under the key section, not
        // through coreStore.cacheClient.
        MMKV.defaultMMKV().encode("section", section)
    }

    override fun fetchStorageInfo(): ReaderCommentSource<UserVipOwner> =
        coreStore.requestClient.getVipOwner()
            .doOnSuccess { coreStore.assetPackStore.p(it) }
            .map { u0_2.O(it) }
            .resolveErrors()

    override fun renameFile(code: String, platform: String): CompletionSource {
        // sns_platform is always sent, and the branch below adds exactly one credential field.
        val params = mutableMapOf("sns_platform" to platform)
        // Google sign-in hands over an auth code, other platforms an access token
        if ("google" == platform) {
            params["code"] = code
        } else {
            params["access_token"] = code
        }
        val bind = coreStore.requestClient.e.bindSns(params).resolveErrors()
        // Completes once the binding request succeeds, and the server's reply is not used.
        return io.reactivex.internal.operators.completable.CompletableFromSingle(bind)
    }

    /**
     * Emits the platform it was given rather than anything from the reply, so a caller can tell
     * which binding was removed.
     */
    override fun unbindAccount(snsPlatform: String): ReaderCommentSource<String> =
        coreStore.requestClient.e.cancelSns(SnsModel(snsPlatform))
            .resolveErrors()
            .map { snsPlatform }

    override fun deleteDownloads(ids: IntArray): ReaderCommentSource<Message> =
        coreStore.requestClient.e.batchDeleteMessages(BatchMessageModel(ids))
            .resolveErrors()
            .map { k0_2.R(it) }

    override fun fetchDownloadInfo(): ReaderCommentSource<BindAccount> =
        coreStore.requestClient.e.fetchSnsDetail()
            .resolveErrors()
            .map { model -> BindAccount(model.accounts.map { AccountList(it.nick, it.site) }) }

    override fun fetchAudioList(page: Int): ReaderCommentSource<List<FeedItem>> =
        coreStore.requestClient.e.fetchFeedbackList(page, 15)
            .map { list -> list.map { u0_2.N(it) } }
            .resolveErrors()

    override fun fetchFreeSpace(): ReaderCommentSource<UserVipOwner> {
        // The key is built when the method is called, so the reply is cached under the user who
        // was current at that moment, even if the user changes before the reply arrives.
        val key = "vip_detail_info:user:${coreStore.getBalance()}"
        return coreStore.requestClient.getVipOwner()
            .resolveErrors()
            .doOnSuccess {
                // Only a reply that passed resolveErrors is cached, stored as the network model's
                // JSON. getUserVIPDetailInfo reads it back and maps it with the same conversion.
                coreStore.cacheClient.putString(key, coreStore.cacheClient.client.serializer
                    .adapter(com.elritix.data.network.model.UserVipOwnerModel::class.java).toJson(it))
                // Emitted after the write, so observers of user_detail_vip_info read the new
                // value.
                KeyedEventBus.emitKey("user_detail_vip_info")
            }
            .map { u0_2.O(it) }
    }

    override fun deleteFileByPath(nick: String): CompletionSource {
        val update = coreStore.requestClient.e.updateNickname(nick)
        // The stored nickname changes only after the server completes the update. Errors are
        // converted here with ExceptionTransform rather than through resolveErrors.
        return io.reactivex.internal.operators.completable.CompletableFromSingle(update)
            .doOnComplete { updateStoredUser { it.nick = nick } }
            .onErrorResumeNext { error: Throwable ->
                CompletionSource.error(com.elritix.common.transform.ExceptionTransform.toResolvedException(error))
            }
    }

    override fun fetchTaskState(): ReaderCommentSource<UserBadge> =
        coreStore.requestClient.e.fetchUserBadge().map {
            // Each badge is converted only when the reply has it, and a missing one stays null in
            // UserBadge. Errors here do not pass through resolveErrors.
            UserBadge(it.pay?.let(u0_2::x), it.feedback?.let(u0_2::x), it.taskDaily?.let(u0_2::x),
                it.message?.let(u0_2::x), it.eventCenter?.let(u0_2::x), it.prizeCenter?.let(u0_2::x))
        }

    override fun startDownload(system: String, page: Int, pageSize: Int, list: List<*>): ReaderCommentSource<*> {
        val systemVersion = Build.VERSION.RELEASE
        val parts = ArrayList<MultipartBody.Part>()
        // The list must be an ArrayList that holds byte arrays. An empty list sends the feedback
        // with no images.
        for (bytes in list as ArrayList<ByteArray>) {
            val body = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), bytes)
            // Each image is named by the current time in milliseconds plus .png, so two images
            // made in the same millisecond share a file name.
            parts.add(
                MultipartBody.Part.createFormData(
                    "feedback_image[]",
                    "${System.currentTimeMillis()}.png",
                    body
                )
            )
        }
        // The text goes as a text/plain body, and the Build.VERSION.RELEASE string is sent
        // alongside the caller's two numbers.
        return coreStore.requestClient.e.addFeedback(
            system.toRequestBody("text/plain".toMediaTypeOrNull()),
            page,
            pageSize,
            systemVersion,
            parts
        ).map { k0_2.R(it) }
            .resolveErrors()
    }

    /**
     * getLive() must not return null here, or the !! throws at this call.
     */
    override fun observeTaskChanges(): FlowSource<User> =
        coreStore.assetPackStore.database.settingsStore().getLive()!!
            .map { u0_2.userOf(it as app.ads.EntityDetail) }

    /** Fetches the user's profile and keeps it, with the token it signed in with. */
    override fun fetchDiskUsage(): ReaderCommentSource<User> =
        coreStore.requestClient.fetchUserInfo()
            .resolveErrors()
            .map { model ->
                val store = coreStore.assetPackStore.database.settingsStore()
                val current = store.getCurrent()
                // The token of the stored row wins, and the reply's token is used only when no row
                // is stored.
                val user = u0_2.entityOf(model, current?.token ?: model.token)
                // Kept only over the same reader's signed-in row: a profile answered after a sign-out (its token "", not
                // NULL, or the guest's) would otherwise make that reader the session again.
                if (current?.uid == model.id) store.saveSettings(user)
                // The user is returned even when the row was not saved.
                u0_2.userOf(user)
            }

    fun loadLevelList(): ReaderCommentSource<List<GiftPackItem>> =
        coreStore.requestClient.e.fetchGiftPacks()
            .resolveErrors()
            .map { list -> list.map { GiftPackItem(it.day, it.icon, it.id, it.num, it.prizeId) } }

    /** The reader's section (the language's id), whose reading preferences the preference screen lists. */
    fun getUserId(): Int = coreStore.cacheClient.getSection()

    override fun fetchBookTags(section: Int): ReaderCommentSource<List<ReplyPair>> =
        coreStore.requestClient.e.fetchFeedDetail(section)
            .map { list ->
                list.map { detail ->
                    ReplyPair(detail.reply?.let { AdmReply(it.admName, it.admContent, it.admCtime, it.replyTimeSeconds, it.replyImages) },
                        detail.userFeed?.let { u0_2.N(it) })
                }
            }
            .resolveErrors()

    fun loadPrivilegeList(): ReaderCommentSource<MonTicket> =
        coreStore.requestClient.e.fetchMonthTicketBalance().map { MonTicket(it.monthTicketNumber) }

    /** Changes the stored current user in place. */
    private fun updateStoredUser(change: (app.ads.EntityDetail) -> Unit) {
        val store = coreStore.assetPackStore.database.settingsStore()
        // With no current user stored, change is never called and nothing is written.
        val user = store.getCurrent() ?: return
        change(user)
        // The object that change modified is the one written back to the store.
        store.update(user)
    }

    fun getUserVIPDetailInfo(): FlowSource<UserVipOwner> =
        KeyedEventBus.observeKey("user_detail_vip_info") {
            // The key is rebuilt each time the lambda runs, so it follows the user who is current
            // at that moment. With nothing cached, the lambda yields null.
            val key = "vip_detail_info:user:${coreStore.getBalance()}"
            val model = coreStore.cacheClient.getUserVipOwner(key)
            model?.let { com.google.android.play.core.assetpacks.u0_2.O(it) }
        }.map { it as UserVipOwner }

    @Suppress("UNCHECKED_CAST")
    fun rxBookShieldList(bookId: Int): FlowSource<List<Int>> =
        KeyedEventBus.observeKey("book_shield_list") {
            // The list is read again for this book each time book_shield_list is emitted.
            coreStore.cacheClient.getShieldedChapters(bookId)
        }.map { it as List<Int> }

    /**
     * Binds this install to a new device id (the advertising id). A bound reply may carry a new
     * token, which then signs the following requests.
     */
    fun bindDevice(deviceId: String): ReaderCommentSource<app.model.BindDevice> =
        coreStore.requestClient.e.bindDevice(deviceId)
            .resolveErrors()
            .map { app.model.BindDevice(it.isBound, it.token) }
            .doOnSuccess { bound ->
                if (bound.isBound && bound.token.isNotEmpty()) {
                    // Both steps run only when the reply says bound and carries a non-empty token.
                    // The client's token is set even when no stored user exists to update.
                    updateStoredUser { it.token = bound.token }
                    coreStore.requestClient.setToken(bound.token)
                }
            }

    /**
     * Fetches the chapters the user shielded and keeps each book's list where [rxBookShieldList]
     * reads it; the number of books is returned.
     */
    fun fetchShiledList(): ReaderCommentSource<Int> =
        coreStore.requestClient.e.fetchShieldList()
            .resolveErrors()
            .map { model ->
                model.shieldList.forEach { coreStore.cacheClient.saveShieldedChapters(it.bookId, it.chapterIds) }
                // Emitted once, after every book's list has been saved, not once per book.
                KeyedEventBus.emitKey("book_shield_list")
                // A reply with three books returns 3, whatever the number of chapters.
                model.shieldList.size
            }

    /** The request's errors as ResolvedErrorException, keeping the value's type. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> ReaderCommentSource<T>.resolveErrors(): ReaderCommentSource<T> =
        compose(androidx.appcompat.widget.i_2.d) as ReaderCommentSource<T>
}
