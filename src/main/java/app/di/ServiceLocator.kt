/*
 * A process-wide registry that holds the backing stores, which start-up code must assign, along
 * with the current locale and the request-header setters. Each provide method builds a fresh
 * repository over one of the five stores, so every instance shares that store while nothing is
 * cached here. The sign-in and VIP checks read the store's balance and user info. The store must
 * therefore be assigned before any of them is called, and before the device id or channel is set.
 */
package app.di

import app.data.reading.ReadingRecordStore
import app.model.User
import app.prefers.PrefersRepository
import app.remote.AccountApi
import app.remote.AuthApi
import app.remote.BookApi
import app.remote.CatalogApi
import app.remote.DownloadApi
import app.remote.ListingApi
import app.remote.OrderApi
import app.remote.ProfileApi
import app.remote.RankingApi
import app.remote.RecommendApi
import app.remote.ShelfApi
import app.remote.SyncApi
import app.remote.UserPreferences
import app.remote.UserSessionApi
import app.remote.WalletApi
import app.search.SearchRepository
import app.service.CommentApi
import source.DataSource
import app.useraction.AppDependencies
import app.useractiondata.UserActionDataRepository
import com.bumptech.glide.RequestHeaders
import com.google.android.play.core.assetpacks.ReadingPreferenceStore
import com.google.android.play.core.assetpacks.r0_2
import com.elritix.data.ActivityRepository
import com.elritix.data.AdRepository
import com.elritix.data.AccountRepository
import com.elritix.data.BenefitsDataRepository
import com.elritix.data.BookDataRepository
import com.elritix.data.BookRepository
import com.elritix.data.BookRepository2
import com.elritix.data.BookshelfRepository
import com.elritix.data.ChannelRepository
import com.elritix.data.CoreStore
import com.elritix.data.PurchaseRepository
import com.elritix.data.UserPreferenceRepository
import com.elritix.data.UserDataRepository
import com.elritix.data.UserRelationRepository
import com.elritix.data.comment.CommentComponent
import com.elritix.data.comment.CommentDataRepository
import com.elritix.data.search.SearchDataRepository
import group.deny.app.util.LocaleHelper
import java.util.Locale
import java.util.Objects

object ServiceLocator {
    /**
     * Each lateinit store must be set before first use; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var store: CoreStore
    lateinit var preferenceStore: ReadingPreferenceStore
    lateinit var searchStore: DataSource
    lateinit var commentStore: CommentComponent
    lateinit var userActionStore: r0_2

    var initialized: Boolean = false

    /**
     * Starts as US English; getLanguageTag and restoreDefaultLocale both read it.
     */
    internal var userLocale: Locale = Locale.US

    init {
        LocaleHelper.getSystemLocale()
    }

    @JvmStatic fun getLocale(): Locale {
        return userLocale
    }

    @JvmStatic fun getLanguageTag(): String {
        // For example, a locale tagged "in-ID" yields "id-ID"; replaceFirst changes only the first
        // match, which is the leading language subtag.
        return if (userLocale.language == "in") {
            val toLanguageTag = userLocale.toLanguageTag()
            // Indonesian is reported with the legacy "in" code; the server expects "id".
            toLanguageTag.replaceFirst("in", "id")
        } else {
            userLocale.toLanguageTag()
        }
    }

    @JvmStatic fun getUserInfo(): User? {
        return store.balanceInfo
    }

    @JvmStatic fun getStoreBalance(): Int {
        return store.getBalance()
    }

    /** The signed-in user's id (the store keeps it as its "balance"); 0 or below when signed out. */
    @JvmStatic fun currentUserId(): Int = store.getBalance()

    internal fun isStoreLoggedIn(): Boolean {
        return store.getBalance() > 0
    }

    /**
     * True only when the user is signed in (balance above 0) and user info is present with
     * userIdentity 2; otherwise false.
     */
    internal fun hasActiveVip(): Boolean {
        if (ServiceLocator.getStoreBalance() > 0) {
            val u = ServiceLocator.getUserInfo()
            if (null != u && u.userIdentity == 2) {
                return true
            }
        }
        return false
    }

    /**
     * Same checks as hasActiveVip but matches userIdentity 1, so for one user at most one of the
     * two returns true.
     */
    internal fun hasActiveMonthlyVip(): Boolean {
        if (ServiceLocator.getStoreBalance() > 0) {
            val u = ServiceLocator.getUserInfo()
            if (null != u && u.userIdentity == 1) {
                return true
            }
        }
        return false
    }

    /** A newly bound advertising id is saved and sent as the device id from now on. */
    @JvmStatic fun updateAdId(adId: String) {
        // The id is saved before the header is set, so it is kept even if setDeviceId throws
        // because store is not yet assigned.
        device.DeviceIds.saveAdId(adId)
        setDeviceId(adId)
    }

    @JvmStatic fun setDeviceId(deviceId: String) {
        // Reading an unassigned lateinit store throws here, so the header changes only once the
        // locator has a store; setChannel uses the same check.
        Objects.requireNonNull(store)
        RequestHeaders.DEVICE_ID = deviceId
    }

    fun setChannel(channel: String) {
        Objects.requireNonNull(store)
        RequestHeaders.CHANNEL = channel
    }

    internal fun provideUserRepository(): DownloadApi {
        return UserDataRepository(store)
    }

    /**
     * BookRepository also backs provideChapterRepository, and UserRelationRepository backs both
     * provideSettingsRepository and provideFollowRepository, each typed as a different interface.
     */
    internal fun provideBookshelfRepository(): WalletApi {
        return BookRepository(store)
    }
    internal fun provideChapterRepository(): CatalogApi {
        return BookRepository(store)
    }
    internal fun provideReadingRepository(): SyncApi {
        return ActivityRepository(store)
    }

    internal fun provideCategoryRepository(): UserSessionApi {
        return AdRepository(store)
    }

    internal fun provideRankRepository(): AccountApi {
        return AccountRepository(store)
    }

    internal fun provideBenefitsRepository(): ProfileApi {
        return BenefitsDataRepository(store)
    }

    internal fun provideBookRepository(): BookApi {
        return BookDataRepository(store)
    }

    internal fun provideOrderRepository(): ShelfApi {
        return BookshelfRepository(store)
    }

    /**
     * This method and the preference, user-action and search providers use their own stores rather
     * than store.
     */
    internal fun provideCommentRepository(): CommentApi {
        return CommentDataRepository(commentStore)
    }

    internal fun providePreferenceRepository(): ReadingRecordStore {
        return PrefersRepository(preferenceStore)
    }

    internal fun provideUserActionStore(): AppDependencies {
        return UserActionDataRepository(userActionStore)
    }

    internal fun provideSettingsRepository(): ListingApi {
        return UserRelationRepository(store)
    }

    internal fun provideSignRepository(): AuthApi {
        return PurchaseRepository(store)
    }

    internal fun provideTaskRepository(): RecommendApi {
        return BookRepository2(store)
    }

    internal fun provideFollowRepository(): OrderApi {
        return UserRelationRepository(store)
    }

    internal fun provideSearchRepository(): SearchRepository {
        return SearchDataRepository(searchStore)
    }

    internal fun restoreDefaultLocale() {
        // Locale.setDefault throws if the locale is null or a security manager denies the change;
        // any such exception is ignored and the old default stays.
        try {
            Locale.setDefault(userLocale)
        } catch (ignored: Exception) {
        }
    }

    internal fun provideMessageRepository(): RankingApi {
        return ChannelRepository(store)
    }


    @JvmStatic fun provideVipRepository(): UserPreferences {
        return UserPreferenceRepository(store)
    }
}
