/*
 * Holds the same recommend, sensorData and book fields and visibility listeners as the other book
 * items. Its tap listener takes the book, recommend and sensor data, with no label string.
 */
package app.framework.common.ui.home.epoxy_models

import android.widget.FrameLayout
import app.framework.common.ui.home.ItemSensorData
import app.ui.binding.RankBookItemBinding
import app.model.Book
import app.model.StoreRecommend

class BookRankingSmallItem protected constructor() : FrameLayout(null) {


    lateinit var recommend: StoreRecommend

    lateinit var sensorData: ItemSensorData

    lateinit var book: Book


    var visibleChangeListener: ((show: Boolean, data: ItemSensorData) -> Unit)? = null
    var fullVisibleChangeListener: ((show: Boolean, data: ItemSensorData) -> Unit)? = null

    var listener: ((Book, StoreRecommend, ItemSensorData) -> Unit)? = null


    private val binding: RankBookItemBinding
        get() = throw NullPointerException()
}
