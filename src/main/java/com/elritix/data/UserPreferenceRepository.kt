/*
 * Implements UserPreferences mostly as single reads and writes of fixed keys in
 * dataSource.cacheClient, plus two remote calls whose replies are mapped into AppVersion and
 * ActOperation. Several getters and setters share a key under unrelated names, so changing one key
 * string affects both. For example, isRegistered and setAutoBuy share show_paragraph_comments, and
 * isDebugMode and reportCrash share show_library_long_click_guide. Keys ending in getBalance() are
 * kept apart for each value it returns.
 */
package com.elritix.data

import androidx.appcompat.widget.i_2
import com.tencent.mmkv.MMKV
import app.model.ActOperation
import app.model.AppVersion
import app.remote.UserPreferences
import io.reactivex.Single as ReaderCommentSource

/**
 * 基本设置
 *
 */
class UserPreferenceRepository(
    @JvmField val dataSource: CoreStore
) : UserPreferences {


    /**
     * 30 minutes, 1800000 ms, held as an Int.
     */
    val cacheTtlMillis = 30 * 60 * 1000

    override fun isRegistered(): Boolean {
        return dataSource.cacheClient.getBoolean("show_paragraph_comments", true)
    }


    override fun isVip(): Boolean {
        return dataSource.cacheClient.getBoolean("is_first_update_channel", true)
    }


    /**
     * A blank value changes nothing; otherwise isVip returns false from then on, and the value is
     * stored under sensors_channel.
     */
    override fun setToken(value: String) {
        dataSource.cacheClient.run {
            if (!value.isBlank()) {
                putBoolean("is_first_update_channel", false)
                putString("sensors_channel", value)
            }
        }
    }

    override fun getNickname(): String {
        return dataSource.cacheClient.getString("ab_test_position", "home")
    }

    /**
     * Writes the key getNickname reads, whose default there is home.
     */
    override fun setPushToken(token: String) {
        dataSource.cacheClient.putString("ab_test_position", token)
    }

    override fun isNotificationEnabled(): Boolean {
        return dataSource.cacheClient.getBoolean("show_recommend_dialog", true)
    }

    override fun setAutoBuy(enabled: Boolean) {
        dataSource.cacheClient.putBoolean("show_paragraph_comments", enabled)
    }


    /**
     * Reads through cacheClient, while setFontSize writes the same key through MMKV.defaultMMKV()
     * directly; the default passed here is 0.
     */
    override fun getVersionCode(): Int {
        return dataSource.cacheClient.getInt("reader_text_font_type", 0)
    }

    override fun setFontSize(value: Int) {
        MMKV.defaultMMKV().encode("reader_text_font_type", value)
    }


    override fun isUpdating(): Boolean {
        return dataSource.cacheClient.getBoolean("show_library_drag_guide", false)
    }

    override fun reportCrash() {
        dataSource.cacheClient.putBoolean("show_library_long_click_guide", true)
    }

    override fun getLastSyncTime(): Long =
        dataSource.cacheClient.getLong("last_remind_login_time")

    /**
     * Stores the current time under the key getLastSyncTime reads.
     */
    override fun markShown() {
        dataSource.cacheClient.putLong(
            "last_remind_login_time",
            System.currentTimeMillis()
        )
    }

    override fun getInstallTime(): Long {
        return dataSource.run {
            cacheClient.getLong("system_warn_close_time:${getBalance()}")
        }
    }


    /**
     * The reply is cast to AppVersionNewModel, and its fields are copied in order into the
     * AppVersion constructor.
     */
    override fun observeReadStats(): ReaderCommentSource<AppVersion> = dataSource.run {
        requestClient.e.fetchAppVersionTips().compose(
            i_2.d
        ).map { (it as com.elritix.data.network.model.AppVersionNewModel).run { AppVersion(content, downloadUrl, forcedUpdate, siteName, title, updateVersion, version, versionCode, abTest) } }
    }


    override fun observeUserSettings(): ReaderCommentSource<ActOperation> {
        return dataSource.run {
            requestClient.e.fetchSystemWarn().compose(
                i_2.d
            ).map { com.google.android.play.core.assetpacks.u0_2.v(it as com.elritix.data.network.model.ActOperationModel) }
        }
    }


    /**
     * getServerTimeMillis reads this time for the same getBalance() value, and resetVipRewardsTime
     * sets it back to 0.
     */
    override fun updateLastSeen() {
        dataSource.run {
            cacheClient.putLong(
                "last_got_vip_rewards_time:${getBalance()}",
                System.currentTimeMillis()
            )
        }
    }

    override fun getServerTimeMillis(): Long {
        return dataSource.run {
            cacheClient.getLong("last_got_vip_rewards_time:${getBalance()}")
        }
    }

    override fun getSessionStart(): Long {
        return dataSource.cacheClient.getLong("show_push_notice")
    }

    fun resetVipRewardsTime() {
        dataSource.run {
            cacheClient.putLong(
                "last_got_vip_rewards_time:${getBalance()}",
                0
            )
        }
    }

    override fun isDebugMode(): Boolean {
        return dataSource.cacheClient.getBoolean("show_library_long_click_guide", false)
    }

    /**
     * Sets the flag isUpdating reads, which defaults to false there.
     */
    override fun resetCache() {
        dataSource.cacheClient.putBoolean("show_library_drag_guide", true)
    }

    /**
     * After this call isNotificationEnabled returns false.
     */
    override fun clearSession() {
        dataSource.cacheClient.putBoolean("show_recommend_dialog", false)
    }

    override fun isAdult(): Boolean {
        return dataSource.cacheClient.getBoolean("is_first_open", true)
    }

    /**
     * isAdult returns true until this call and false after it.
     */
    override fun recordSession() {
        dataSource.cacheClient.putBoolean("is_first_open", false)
    }

    override fun setChannel(id: String) {
        dataSource.cacheClient.putString("distinct_id", id)
    }

    override fun getDistinctId(): String {
        return dataSource.cacheClient.getString("distinct_id", "")
    }

    override fun isFirstLaunch(): Boolean {
        return dataSource.cacheClient.getBoolean("show_mine_guide", false)
    }
}
