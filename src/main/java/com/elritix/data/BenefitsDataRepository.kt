/*
 * Implements the profile API for the rewards screens by sending requests through the request
 * client's service object and turning the backend models into app models. Each remote call follows
 * one chain: the request, an optional doOnSuccess hook that sees the raw response, resolveErrors,
 * and then a mapper. The file-private converters at the bottom copy the response models field by
 * field, and toDialogRecommend is also visible to the rest of the module. Two methods make no
 * request: reportOrder deletes from the asset-pack store's database, and cacheActQuick writes JSON
 * to the cache client.
 */
package com.elritix.data

import androidx.appcompat.widget.i_2
import app.data.mapper.ModelMapper
import app.framework.common.ui.profile.nickname.SwitchConsumer
import app.model.ActAllList
import app.model.ActOperationList
import app.model.BenefitItem
import app.model.Benefits
import app.model.DialogEvent
import app.model.DialogEventList
import app.model.DialogRecommend
import app.model.DialogRecommendBanner
import app.model.LinkBanner
import app.model.Message
import app.model.PaymentMessage
import app.model.PrizeItem
import app.model.WelfareSign
import app.model.WelfareSignItem
import app.remote.ProfileApi
import com.airbnb.epoxy.k0_2
import com.elritix.data.network.model.BenefitsListModel
import com.elritix.data.network.model.BenefitsModel
import com.elritix.data.network.model.DialogRecommendModel
import com.elritix.data.network.model.LinkBannerModel
import com.elritix.data.network.model.WelfareSignModel
import com.elritix.data.network.request.WelfareReceiveModel
import com.google.android.play.core.assetpacks.u0_2
import com.tencent.mmkv.MMKV
import io.reactivex.Flowable
import io.reactivex.Single

/**
 * Tasks, welfare, sign-in and the position pop-ups of the rewards screens, on store's request
 * client; a finished task or received welfare refreshes the balance.
 */
class BenefitsDataRepository(@JvmField val store: CoreStore) : ProfileApi {

    /** The task list page that starts after nextId (empty for the first). */
    override fun fetchBookInfo(code: String): Single<ActAllList> =
        store.requestClient.e.fetchTaskList(code, 20).resolveErrors()
            .map { ModelMapper.MAPPER_9.apply(it) as ActAllList }

    /** The pop-up operations of one position of the app. */
    override fun fetchChapterList(id: Int): Flowable<ActOperationList> =
        store.requestClient.e.fetchAdsensePopup(id).resolveErrors()
            .map { u0_2.w(it) }
            .toFlowable()

    /**
     * Daily welfare: the response's two task lists and optional banner become a Benefits through
     * toBenefits.
     */
    override fun fetchConfig(): Single<Benefits> =
        store.requestClient.e.fetchDailyWelfare().resolveErrors().map { it.toBenefits() }

    /** The sign-in dialog of the user's section; ads 0 when not given. */
    override fun fetchBookDownloadInfo(id: Int?): Single<DialogRecommend> =
        store.requestClient.e.fetchSignDialog(MMKV.defaultMMKV().decodeInt("section", 0), id ?: 0)
            .doOnSuccess(SwitchConsumer(this, 22))
            .resolveErrors()
            .map { it.toDialogRecommend() }

    /** Finishes the task of this id. */
    override fun addToShelf(id: Int): Single<Message> =
        store.requestClient.e.finishTask(id)
            .doOnSuccess(BookDataResultConsumer(this, 2))
            .resolveErrors()
            .map { k0_2.R(it) }

    /** Receives the welfare of this id. */
    override fun deleteBook(id: Int): Single<Message> = deleteBooks(listOf(id))

    /**
     * Every id goes into one request as an int array, in list order; deleteBook sends a
     * one-element list, so receiving welfare 7 sends [7].
     */
    override fun deleteBooks(isEdit: List<Int>): Single<Message> =
        store.requestClient.e.receiveWelfare(WelfareReceiveModel(isEdit.toIntArray()))
            .doOnSuccess(BookDataResultConsumer(this, 2))
            .resolveErrors()
            .map { k0_2.R(it) }

    override fun fetchAccountInfo(): Single<WelfareSign> =
        store.requestClient.e.fetchContinuedSign().resolveErrors().map { it.toWelfareSign() }

    /** A purchase the user cancelled: the order stored for its sku and channel is dropped. */
    fun reportOrder(skuId: String?, channel: String?) {
        // A null sku or channel counts as an empty string, so reportOrder(null, "gp") deletes the
        // order stored under ("", "gp").
        store.assetPackStore.database.keyValueDao().deleteOrder(skuId.orEmpty(), channel.orEmpty())
    }

    /** Keeps the fetched quick entries of the activity centre for the current user. */
    fun cacheActQuick(model: com.elritix.data.network.model.ActQuickMapModel) {
        val cache = store.cacheClient
        // A new adapter over the cache client's serializer turns the model into JSON on each call.
        val json = com.elritix.data.network.model.ActQuickMapModelJsonAdapter(cache.client.serializer).toJson(model)
        // The key is act_quick: followed by the value getBalance returns, so each distinct value
        // keeps its own entry and a repeated value replaces it.
        cache.putString("act_quick:${store.getBalance()}", json)
    }

    /**
     * Applies i_2.d through compose; compose yields a Single of the transformer's output type, so
     * the cast restores T for the map step that follows.
     */
    @Suppress("UNCHECKED_CAST")
    private fun <T> Single<T>.resolveErrors(): Single<T> = compose(i_2.d) as Single<T>
}

/**
 * Passes the task fields positionally, in the order BenefitItem's constructor takes them, so two
 * swapped fields of the same type would still compile.
 */
private fun BenefitsListModel.toItem() = BenefitItem(
    id, unit, rewardValue, statusCode, taskName, desc, icon, max, progress, progressUnit, actionName, action,
    adType, adId, url, deepLink, taskType
)

private fun LinkBannerModel.toBanner() = LinkBanner(url, image, floatImage)

/**
 * Both lists are mapped item by item, keeping their order; a missing banner gives a null banner.
 */
private fun BenefitsModel.toBenefits() =
    Benefits(welfareList.map { it.toItem() }, onceList.map { it.toItem() }, banner?.toBanner())

private fun WelfareSignModel.toWelfareSign() = WelfareSign(
    welfareSignList.map {
        WelfareSignItem(it.signedDay, it.premium, it.finalPremium, it.status, it.iconUrl, it.isActivity, it.date)
    },
    bgCover, todayPremium, tomorrowPremium, todayDate
)

/**
 * Result, banner, recommends and event are each mapped only when present and stay null otherwise,
 * while prizeList is always mapped, so an empty prize list gives an empty list.
 */
internal fun DialogRecommendModel.toDialogRecommend() = DialogRecommend(
    result?.let {
        PaymentMessage(it.code, it.desc, it.message, it.coin, it.premium, it.orderType, it.orderPrice)
    },
    banner?.let { DialogRecommendBanner(it.url, it.title, it.imageUrl) },
    recommends?.let { u0_2.L(it) },
    event?.let { list ->
        DialogEventList(list.name, list.eventList.map {
            DialogEvent(it.prizeId, it.prizeName, it.prizeCondition, it.rewardValue, it.validDay, it.prizeStatus,
                it.desc, it.eventId, it.img)
        })
    },
    firstOpenTips, openTips, upgradeSuccessTips, isFirstOpen, signTips,
    prizeList.map { PrizeItem(it.icon, it.number, it.type, it.validDay) }
)
