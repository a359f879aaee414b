/*
 * An Epoxy carousel that scrolls its items in one horizontal row.
 */
package app.framework.common.ui.home.epoxy_models

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.epoxy.Carousel

class CarouselNoSnap @JvmOverloads constructor(
    context: Context
) : Carousel(context) {

    var itemDecoration: RecyclerView.ItemDecoration? = null

    /**
     * Returning null leaves scrolling free, with no snap helper attached.
     */
    override fun getSnapHelperFactory(): Nothing? {
        return null
    }

    override fun createLayoutManager(): RecyclerView.LayoutManager {
        return LinearLayoutManager(context, HORIZONTAL, false)
    }



}
