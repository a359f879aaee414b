/*
 * Lazily inflated book row for a channel's free list, holding the data and callbacks that binding
 * code assigns. The layout is inflated and added to this frame only on the first access to
 * binding. recommend, book and sensorData are lateinit and throw if read before they are set.
 */
package app.framework.common.ui.home.epoxy_models

import android.content.Context
import android.view.LayoutInflater
import android.widget.FrameLayout
import app.framework.common.ui.home.ItemSensorData
import com.idealfic.app.R
import app.ui.binding.RankingItemBinding
import app.model.Book
import app.model.StoreRecommend

class BookChannelFreeItem constructor(context: Context) :
    FrameLayout(context) {

    private val binding by lazy {
        val root = LayoutInflater.from(context).inflate(
            R.layout.item_channel_free_book, this, false
        )
        addView(root)
        RankingItemBinding.bind(root)
    }

    lateinit var recommend: StoreRecommend

    lateinit var book: Book

    lateinit var sensorData: ItemSensorData

    var listener: ((Book, StoreRecommend, String, ItemSensorData) -> Unit)? = null

    var visibleChangeListener: ((Boolean, ItemSensorData) -> Unit)? = null

}
