/*
 * An Epoxy carousel that lays its items out in a vertical grid.
 */
package app.framework.common.ui.home.epoxy_models

import android.content.Context
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.Carousel

class CarouselSkusSnap @JvmOverloads constructor(
    context: Context
) : Carousel(context) {

    var itemDecoration: RecyclerView.ItemDecoration? = null

    override fun getSnapHelperFactory(): Nothing? {
        return null
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        // The grid has three columns, fills downward and is not reversed. Seven items give three
        // rows.
        return GridLayoutManager(context, 3, RecyclerView.VERTICAL, false)
    }

}
