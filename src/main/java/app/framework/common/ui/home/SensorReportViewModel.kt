/*
 * Reports a home-screen book, recommendation or banner as exposed once it has stayed visible for
 * one second. Each show call starts a one-second RxJava timer for that id and stores it in a
 * per-kind map and in a shared CompositeDisposable. A hide call that comes before the timer fires
 * removes and disposes the timer, so nothing is reported. Once a book or recommendation has fired,
 * its id goes into a skip set and later shows for it are ignored.
 */
package app.framework.common.ui.home

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.TimeUnit

import io.reactivex.Observable as GenreObservable

class SensorReportViewModel : ViewModel() {

    /**
     * Ids in these sets never start a timer again; book and recommend ids are added once their
     * timer fires.
     */
    @JvmField val skippedBookIds: MutableSet<String> = ConcurrentHashMap.newKeySet()
    @JvmField val skippedRecommendIds: MutableSet<String> = ConcurrentHashMap.newKeySet()
    @JvmField val skippedBannerIds: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /**
     * Pending timers by id. Observable.timer fires on RxJava's computation thread by default, so
     * these maps are concurrent.
     */
    @JvmField val bookDisposables = ConcurrentHashMap<String, Disposable>()
    @JvmField val recommendDisposables = ConcurrentHashMap<String, Disposable>()
    @JvmField val bannerDisposables = ConcurrentHashMap<String, Disposable>()
    private val compositeDisposable = CompositeDisposable()

    override fun onCleared() {
        compositeDisposable.dispose()
        skippedBookIds.clear()
        bookDisposables.clear()
        recommendDisposables.clear()
        skippedRecommendIds.clear()
    }


    fun updateBannerExposure(
        bannerType: String,
        bannerId: String,
        bannerPosition: String,
        show: Boolean,
        eventId: String,
        groupId: String
    ) {
        if (skippedBannerIds.contains(bannerId)) return
        if (show) {
            // A pending timer means this banner is still counting its second, so a repeated show
            // is dropped.
            if (bannerDisposables[bannerId] != null) return
            println("SA.AnalyticsMessages show bannerId--> $bannerId")

            // Report the exposure only once the banner has stayed visible for a second
            val bannerD =
                GenreObservable.timer(1000, TimeUnit.MILLISECONDS).doOnNext {
                    SensorTrackUtil.shortCutTrackAppAdShow(
                        bannerType, bannerId, bannerPosition, eventId, groupId
                    )
                    // Removing the finished timer lets a later show start a new one, since banner
                    // ids are not put in a skip set.
                    bannerDisposables.remove(bannerId)?.let {
                        compositeDisposable.remove(it)
                    }
                }.subscribe()
            bannerDisposables[bannerId] = bannerD
            compositeDisposable.add(bannerD)
        } else {
            println("SA.AnalyticsMessages remove bannerId--> $bannerId")
            // CompositeDisposable.remove also disposes the timer, so a banner hidden within the
            // second is not reported.
            bannerDisposables.remove(bannerId)?.let {
                compositeDisposable.remove(it)
            }
        }
    }


    class ViewModelFactory : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // Only SensorReportViewModel or one of its supertypes is accepted; any other class
            // throws.
            return if (modelClass.isAssignableFrom(SensorReportViewModel::class.java)) {
                SensorReportViewModel() as T
            } else {
                throw IllegalArgumentException("Unknown ViewModel class")
            }
        }
    }

    fun updateBookExposure(
        show: Boolean,
        page: String,
        sensorData: ItemSensorData
    ) {
        val bookId = sensorData.bookId
        if (skippedBookIds.contains(bookId)) return
        if (show) {
            if (bookDisposables[bookId] != null) return
            println("SA.AnalyticsMessages show bookId--> $bookId")

            val d = GenreObservable.timer(1000, TimeUnit.MILLISECONDS).doOnNext {
                // The report is sent only if no hide call has removed this entry from the map.
                bookDisposables[bookId]?.let {
                    SensorTrackUtil.shortCutTrackAppAdShow(page, sensorData)
                }
                // The id is marked skipped even when no report was sent, so this book never
                // reports again.
                skippedBookIds.add(bookId)
            }.subscribe()
            bookDisposables[bookId] = d
            compositeDisposable.add(d)
        } else {
            println("SA.AnalyticsMessages remove bookId--> $bookId")
            bookDisposables.remove(bookId)?.let {
                compositeDisposable.remove(it)
            }
        }
    }

    fun updateRecommendExposure(
        show: Boolean,
        recommendId: String,
        page: String,
        recommendIndex: Int
    ) {
        if (skippedRecommendIds.contains(recommendId)) return
        if (show) {
            if (recommendDisposables[recommendId] != null) return
            println("SA.AnalyticsMessages show recommendId--> $recommendId")

            // This follows the book flow: a show at 0 ms and a hide at 600 ms dispose the timer
            // and nothing is reported.
            val d = GenreObservable.timer(1000, TimeUnit.MILLISECONDS).doOnNext {
                recommendDisposables[recommendId]?.let {
                    SensorTrackUtil.shortCutTrackAppAdShow(
                        recommendId = recommendId,
                        recommendPosition = page,
                        recommendIndex = recommendIndex
                    )
                }
                skippedRecommendIds.add(recommendId)
            }.subscribe()
            recommendDisposables[recommendId] = d
            compositeDisposable.add(d)
        } else {
            println("SA.AnalyticsMessages remove recommendId--> $recommendId")

            recommendDisposables.remove(recommendId)?.let {
                compositeDisposable.remove(it)
            }
        }
    }

}
