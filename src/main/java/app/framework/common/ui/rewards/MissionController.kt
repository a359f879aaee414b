/*
 * Feeds a rewards screen through Epoxy. Each data setter stores its piece of state and calls
 * requestModelBuild, and buildModels redraws the screen from whatever is stored. The rows come in
 * this order: the check-in row, the ad row, the one-time task group with the point store appended,
 * the daily task group, and an activity-center entry. Any missing piece is skipped. buildModels
 * also records today's index in the check-in list, which markChecked later reads. markFinished and
 * markReady patch task statuses in the stored lists and rebuild.
 */
package app.framework.common.ui.rewards

import app.framework.common.ads.LoadingState
import app.framework.common.ui.activitycenter.ActivityCenterCallback
import app.framework.common.ui.rewards.epoxy.ActiveCenterModel
import app.framework.common.ui.rewards.epoxy.MissionAdItemModel
import app.framework.common.ui.rewards.epoxy.MissionCheckInItemModel
import app.framework.common.ui.rewards.epoxy.MissionGroupModel
import app.framework.common.ui.rewards.epoxy.MissionModel
import app.framework.common.ui.rewards.epoxy.PointStoreModel
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import app.model.AdConfig
import app.model.BenefitItem
import app.model.WelfareSign
import app.model.WelfareSignItem

class MissionController : EpoxyController() {
    private var sign: WelfareSign? = null
    /**
     * Index of today's entry in the check-in list. Each buildModels run writes it, and it is -1
     * when no entry matches todayDate.
     */
    private var mCurrentPosition = 0
    private var ad: AdConfig? = null
    private var onceList: MutableList<BenefitItem>? = null
    private var dailyList: MutableList<BenefitItem>? = null
    private var pointStore: BenefitItem? = null
    private var signListener: MissionActionListener? = null
    private var adClickedListener: ActivityCenterCallback? = null
    var dailyListener: ((BenefitItem) -> Unit)? = null
    var toActiveCenterListener: (() -> Unit)? = null
    private var mCheckedDays = 0
    private var storeAmount = 0
    /**
     * setAdvancedTitle must run before any build that has a one-time list, and setDailyTitle
     * before one that has a daily list. Otherwise reading the lateinit title throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var advancedTitle: String
    private lateinit var dailyTitle: String
    var loadingState: LoadingState = LoadingState.LOADING

    val checkedDays: Int
        get() = mCheckedDays

    fun getAd(): AdConfig? = ad

    fun setAd(ad: AdConfig) {
        this.ad = ad
        // The ad row itself doesn't need check-in data, but the rebuild waits until sign is set. A
        // later setCheckIn or setMissionPage triggers the build that shows the ad.
        if (sign != null) {
            requestModelBuild()
        }
    }

    fun setAdState(state: LoadingState) {
        loadingState = state
        // Same rule as setAd: without check-in data, the new state only appears at the next build.
        if (sign != null) {
            requestModelBuild()
        }
    }

    fun setAdvancedTitle(title: String) {
        advancedTitle = title
    }

    fun setDailyTitle(title: String) {
        dailyTitle = title
    }

    fun setOnAdClickedListener(adClickedListener: ActivityCenterCallback) {
        this.adClickedListener = adClickedListener
    }

    fun setOnSignListener(signListener: MissionActionListener) {
        this.signListener = signListener
    }

    fun setCheckIn(sign: WelfareSign) {
        this.sign = sign
        requestModelBuild()
    }

    fun setOnceList(onceList: List<BenefitItem>) {
        // Stored as a mutable copy so markFinished and markReady can replace items in place
        // without touching the caller's list.
        this@MissionController.onceList = onceList.toMutableList()
        requestModelBuild()
    }

    /** The user's premium balance, shown on the point store entry. */
    fun setStoreAmount(amount: Int) {
        storeAmount = amount
        requestModelBuild()
    }

    fun setPointStore(pointStore: BenefitItem) {
        this.pointStore = pointStore
        requestModelBuild()
    }

    /** Shows a loaded page: the check-in row, and the one-time and daily tasks. */
    fun setMissionPage(page: MissionPage) {
        // Replaces sign and both task lists together and requests a single build. The ad and the
        // point store keep their earlier values.
        sign = page.checkIn
        onceList = page.mission.onceList.toMutableList()
        dailyList = page.mission.welfareList.toMutableList()
        requestModelBuild()
    }

    fun setDailyList(dailyList: List<BenefitItem>) {
        this.dailyList = dailyList.toMutableList()
        requestModelBuild()
    }

    fun markChecked() {
        sign?.run {
            // Returns when the last build found no entry for today. The position comes from the
            // latest buildModels, so before any build it is still 0.
            if (mCurrentPosition < 0) return
            // Copies the list and swaps today's item for one with status "signed", keeping its
            // other fields. WelfareSign is then rebuilt around the copy rather than editing the
            // existing list.
            val data = ArrayList<WelfareSignItem>().apply {
                addAll(welfareList)
                val old = this[mCurrentPosition]
                this[mCurrentPosition] = WelfareSignItem(
                    old.signedDay, old.premium, old.finalPremium, "signed", old.iconUrl,
                    old.inActivity, old.date
                )
            }
            this@MissionController.sign = WelfareSign(
                data, bgCover, todayPremium, tomorrowPremium, todayDate
            )
            // Counts every signed entry, not just today's. With seven entries of which two were
            // signed, marking today gives 3.
            mCheckedDays = this@MissionController.sign!!.welfareList.count { it.status == "signed" }
            requestModelBuild()
        }
    }

    override fun buildModels() {
        val sign = sign
        if (sign != null) {
            // Position of today's entry in the check-in list
            mCurrentPosition = sign.welfareList.indexOfFirst { it.date == sign.todayDate }

            MissionCheckInItemModel().apply {
                defaultId()
                sign(sign)
                todayPosition(mCurrentPosition)
                checkInListener {
                    // Taps on entries already "signed" are dropped, so only unsigned entries reach
                    // the sign listener.
                    if (it.status != "signed") {
                        signListener?.onSignClicked(it)
                    }
                }
                checkRuleListener {
                    signListener?.onRulesClicked()
                }
            }.also { add(it) }
        }

        //广告
        val ad = ad
        if (ad != null) {
            MissionAdItemModel().apply {
                defaultId()
                ad(ad)
                adState(loadingState)
                adClickedListener(this@MissionController.adClickedListener)
            }.also { add(it) }
        }

        //进阶任务
        val onceList = onceList
        if (onceList != null) {
            MissionGroupModel().apply {
                groupId("missionOnceGroup")
                title(advancedTitle)
                models(mutableListOf<EpoxyModel<*>>().apply {
                    onceList.forEachIndexed { index, item ->
                        MissionModel().apply {
                            // The id joins the item id and its position. For example, id 7 at
                            // index 2 gives "missionDaily7 2", so a task id appearing twice in one
                            // list still yields distinct ids.
                            missionId("missionDaily${item.id} $index")
                            mission(item)
                            clickListener {
                                dailyListener?.invoke(it)
                            }
                        }.also { add(it) }
                    }

                    // The point store entry goes last in the one-time group, so it appears only
                    // when a one-time list is set. Its clicks go to dailyListener with the point
                    // store item itself.
                    pointStore?.let { pointStore ->
                        PointStoreModel().apply {
                            pointStoreId()
                            pointStore(pointStore)
                            storeAmount(storeAmount)
                            clickListener {
                                dailyListener?.invoke(pointStore)
                            }
                        }.also { add(it) }
                    }
                })
            }.also { add(it) }
        }

        //每日任务
        val dailyList = dailyList
        if (dailyList != null) {
            MissionGroupModel().apply {
                groupId("missionDailyGroup")
                title(dailyTitle)
                // The daily group builds one MissionModel per item, using the same id pattern and
                // listener as the one-time tasks.
                models(dailyList.mapIndexed { index, item ->
                    MissionModel().apply {
                        missionId("missionDaily${item.id} $index")
                        mission(item)
                        clickListener {
                            dailyListener?.invoke(it)
                        }
                    }
                })
            }.also { add(it) }
        }

        // Added on every build, even before any data arrives, so the activity-center entry is
        // always the last row.
        ActiveCenterModel().run {
            activeCenterId()
            setClickListener {
                toActiveCenterListener?.invoke()
            }
            this@MissionController.add(this)
        }
    }

    fun updateCheckStatus(deleteFailed: Boolean) {}

    fun markFinished(benefitId: Int) {
        // Negative ids are ignored.
        if (benefitId < 0) {
            return
        }
        // Every item with a matching id in either list becomes "already_received". Each non-null
        // list requests a rebuild even when nothing matched.
        onceList?.run {
            forEachIndexed { index, item ->
                if (item.id == benefitId) {
                    this[index] = item.copy(statusCode = "already_received")
                }
            }
            requestModelBuild()
        }
        dailyList?.run {
            forEachIndexed { index, item ->
                if (item.id == benefitId) {
                    this[index] = item.copy(statusCode = "already_received")
                }
            }
            requestModelBuild()
        }
    }

    fun markReady(benefitId: Int) {
        if (benefitId < 0) {
            return
        }
        // Works the same as markFinished, but sets matching items to "receive".
        onceList?.run {
            forEachIndexed { index, item ->
                if (item.id == benefitId) {
                    this[index] = item.copy(statusCode = "receive")
                }
            }
            requestModelBuild()
        }
        dailyList?.run {
            forEachIndexed { index, item ->
                if (item.id == benefitId) {
                    this[index] = item.copy(statusCode = "receive")
                }
            }
            requestModelBuild()
        }
    }
}
