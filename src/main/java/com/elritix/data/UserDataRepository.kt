package com.elritix.data

import android.os.Build
import com.tencent.mmkv.MMKV
import com.elritix.common.transform.RxCache
import com.elritix.data.network.request.BatchMessageModel
import com.elritix.data.network.request.SnsModel
import app.model.BookTag
import app.model.FeedItem
import app.model.GiftPackItem
import app.model.MessageData
import app.model.MonTicket
import app.model.ReplyPair
import model.TaskState
import app.model.User
import app.model.UserBadge
import model.UserVipOwner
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

/**
 * Implements DownloadApi on top of coreStore's request client, local database and cache; nearly
 * every remote call passes through the same shared compose step.
 */
class UserDataRepository(
    @JvmField val coreStore: CoreStore,
) : DownloadApi {

    /**
     * 30 minutes in milliseconds, i.e. 1,800,000.
     */
    val longCacheMillis = TimeUnit.MINUTES.toMillis(30L)
    /**
     * 30 seconds in milliseconds, i.e. 30,000.
     */
    val shortCacheMillis = TimeUnit.SECONDS.toMillis(30L)

    override fun deleteDownloads(): ReaderCommentSource<*> =
        io.reactivex.internal.operators.single.a_2(j1_2(this)).subscribeOn(RxSchedulers.background)

    /**
     * The trailing 15 and 1 are fixed arguments sent with every request, whatever page and
     * pageSize are.
     */
    override fun fetchDownloadList(page: Int, pageSize: Int): ReaderCommentSource<MessageData> =
        coreStore.requestClient.e.getMessages(page, pageSize, 15, 1)
            .compose(androidx.appcompat.widget.i_2.d)
            .map(b6.e_2.y)

    override fun observeDownloadTasks(): FlowSource<List<User>> =
        coreStore.assetPackStore.database.dbUser.queryAllList()
            .map(app.framework.common.ui.search.result.n_2.G)

    override fun saveFile(file: File): CompletionSource {
        // The avatar part is sent as multipart/form-data under the form field "avatar", keeping
        // the file's own name.
        val requestBody = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
        val part = MultipartBody.Part.createFormData("avatar", file.name, requestBody)
        val upload = coreStore.requestClient.e.getUser(part)
            .flatMap(app.framework.common.ui.profile.nickname.d_2(this, 25))
            .compose(androidx.appcompat.widget.i_2.d)
        return io.reactivex.internal.operators.completable.CompletableFromSingle(upload)
    }

    override fun removeDownload(section: Int) {
        // Writes to MMKV's default instance under the key "section", replacing any earlier value.
        MMKV.defaultMMKV().encode("section", section)
    }

    override fun fetchStorageInfo(): ReaderCommentSource<UserVipOwner> =
        coreStore.requestClient.i()
            .flatMap(l1_2(this, 0))
            .map(a_2.t)
            .compose(androidx.appcompat.widget.i_2.d)

    override fun renameFile(code: String, platform: String): CompletionSource {
        // The platform is always sent as "sns_platform". The credential goes under exactly one of
        // "code" or "access_token".
        val params = mutableMapOf("sns_platform" to platform)
        // Google sign-in hands over an auth code, other platforms an access token
        if ("google" == platform) {
            params["code"] = code
        } else {
            params["access_token"] = code
        }
        val bind = coreStore.requestClient.e.bindSns(params).compose(androidx.appcompat.widget.i_2.d)
        return io.reactivex.internal.operators.completable.CompletableFromSingle(bind)
    }

    override fun unbindAccount(snsPlatform: String): ReaderCommentSource<String> =
        coreStore.requestClient.e.cancelSns(SnsModel(snsPlatform))
            .compose(androidx.appcompat.widget.i_2.d)
            .map { snsPlatform }

    override fun deleteDownloads(ids: IntArray): ReaderCommentSource<ReplyPair> =
        coreStore.requestClient.e.deleteUsers(BatchMessageModel(ids))
            .compose(androidx.appcompat.widget.i_2.d)
            .map(com.applovin.exoplayer2.d.x_2.B)

    override fun fetchDownloadInfo(): ReaderCommentSource<User> =
        coreStore.requestClient.e.fetchUsers()
            .flatMap(i_2(this, 1))
            .compose(androidx.appcompat.widget.i_2.d)
            .map(app.framework.common.ui.search.result.n_2.F)

    override fun fetchAudioList(page: Int): ReaderCommentSource<List<FeedItem>> =
        coreStore.requestClient.e.getVideo(page, 15)
            .map(com.applovin.exoplayer2.e.j.e_2.y)
            .compose(androidx.appcompat.widget.i_2.d)

    override fun fetchFreeSpace(): ReaderCommentSource<UserVipOwner> {
        // The key is per user. For user 42 it is "vip_detail_info:user:42", the same format
        // getUserVIPDetailInfo reads, so both must change together.
        val key = "vip_detail_info:user:${coreStore.getBalance()}"
        // Here the shared compose runs before the flatMap that receives the key, while
        // fetchStorageInfo applies it last.
        return coreStore.requestClient.i()
            .compose(androidx.appcompat.widget.i_2.d)
            .flatMap(app.framework.common.ui.settings.email.bindemail.e_2(this, key, 1))
            .map(com.applovin.exoplayer2.m.v_2.x)
    }

    override fun deleteFileByPath(nick: String): CompletionSource {
        val update = coreStore.requestClient.e.updateUser(nick)
        // doOnComplete fires only after the update succeeds, so k1_2 sees the new nick only on
        // success, and it runs before errors are transformed.
        return io.reactivex.internal.operators.completable.CompletableFromSingle(update)
            .doOnComplete(k1_2(this, nick))
            .transformErrors()
    }

    override fun fetchTaskState(): ReaderCommentSource<TaskState> =
        coreStore.requestClient.e.feedBack().map(com.applovin.exoplayer2.m.v_2.y)

    override fun startDownload(system: String, page: Int, pageSize: Int, list: List<*>): ReaderCommentSource<*> {
        // The OS release string, such as "13", is sent alongside the caller's values.
        val systemVersion = Build.VERSION.RELEASE
        val parts = ArrayList<MultipartBody.Part>()
        // The list must be an ArrayList of ByteArray. Any other type throws ClassCastException
        // before a request is built, and an empty list sends no image parts.
        for (bytes in list as ArrayList<ByteArray>) {
            val body = RequestBody.create("multipart/form-data".toMediaTypeOrNull(), bytes)
            parts.add(
                MultipartBody.Part.createFormData(
                    "feedback_image[]",
                    "${System.currentTimeMillis()}.png",
                    body
                )
            )
        }
        return coreStore.requestClient.e.feedback(
            system.toRequestBody("text/plain".toMediaTypeOrNull()),
            page,
            pageSize,
            systemVersion,
            parts
        ).map(com.applovin.exoplayer2.d.x_2.C)
            .compose(androidx.appcompat.widget.i_2.d)
    }

    override fun observeTaskChanges(): FlowSource<User> =
        coreStore.assetPackStore.database.dbUser.queryUserList()
            .map(com.applovin.exoplayer2.m.v_2.w)

    override fun fetchDiskUsage(): ReaderCommentSource<UserBadge> =
        coreStore.requestClient.e.getVip()
            .compose(androidx.appcompat.widget.i_2.d)
            .flatMap(l1_2(this, 1))
            .map(a_2.u)

    fun loadLevelList(): ReaderCommentSource<List<GiftPackItem>> =
        coreStore.requestClient.e.getUserLevelPackagesEnable()
            .compose(androidx.appcompat.widget.i_2.d)
            .map(m6.a_2.v)

    fun getUserId(): Int = coreStore.cacheClient.cachedUserId()

    override fun fetchBookTags(section: Int): ReaderCommentSource<List<BookTag>> =
        coreStore.requestClient.e.getPromotionApp(section)
            .map(n1_2.d)
            .compose(androidx.appcompat.widget.i_2.d)

    fun loadPrivilegeList(): ReaderCommentSource<MonTicket> =
        coreStore.requestClient.e.fetchPastOrdersForLtv().map(a_2.v)

    /**
     * The value is cached under "user_detail_vip_info"; when nothing is stored for the current
     * user's key, the lambda yields null.
     */
    fun getUserVIPDetailInfo(): FlowSource<UserVipOwner> =
        RxCache.create("user_detail_vip_info") {
            val key = "vip_detail_info:user:${coreStore.getBalance()}"
            val model = coreStore.cacheClient.userVipOwner(key)
            model?.let { com.google.android.play.core.assetpacks.u0_2.O(it) }
        }

    fun rxBookShieldList(bookId: Int): FlowSource<List<Int>> =
        RxCache.create("book_shield_list") {
            coreStore.cacheClient.bookShieldList(bookId)
        }
}
