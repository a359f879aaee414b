package app.dao

import app.ads.AdsConfigEntity
import io.reactivex.Flowable

/**
 * The ad placements of each user (table ads_config, one row per page and user), with the time
 * an ad was last shown on each page.
 */
interface AdsConfigDao {
    fun getAll(userId: Int): MutableList<AdsConfigEntity>

    fun deleteAll(userId: Int)

    fun insertAll(list: List<AdsConfigEntity>)

    /** Records that an ad was shown on this page now: one show fewer is left, and the time is kept. */
    fun insertAdConfig(userId: Int, page: String, lastShowTime: Long)

    fun queryAdConfigs(userId: Int): Flowable<List<AdsConfigEntity>>
}
