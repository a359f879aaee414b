package app.remote

import app.model.ActOperation
import app.model.AppVersion
import io.reactivex.Single as ReaderCommentSource

/**
 * Getters return plain values directly. Only the two observe methods wrap their results in a
 * ReaderCommentSource.
 */
interface UserPreferences {
    fun isDebugMode(): Boolean
    fun getServerTimeMillis(): Long
    fun getInstallTime(): Long
    fun getSessionStart(): Long
    fun getLastSyncTime(): Long
    fun getVersionCode(): Int
    fun getNickname(): String
    fun isVip(): Boolean
    fun isRegistered(): Boolean
    /**
     * Setters return Unit, so callers get no confirmation back.
     */
    fun setAutoBuy(on: Boolean)
    fun setFontSize(size: Int)
    fun setPushToken(token: String)
    fun setToken(token: String)
    fun setChannel(channel: String)
    fun isFirstLaunch(): Boolean
    fun recordSession()
    fun isNotificationEnabled(): Boolean
    fun updateLastSeen()
    fun reportCrash()
    fun markShown()
    fun isUpdating(): Boolean
    fun isAdult(): Boolean
    fun clearSession()
    fun getDistinctId(): String
    fun resetCache()
    fun observeReadStats(): ReaderCommentSource<AppVersion>
    fun observeUserSettings(): ReaderCommentSource<ActOperation>
}
