/*
 * Lays out a list of StoreNavigation entries as a four-column grid of icon-and-title cells and
 * reports the tapped entry to listener. The caller assigns storeNavigation and then calls refresh,
 * which reattaches the touch listener, installs a new grid layout manager and replaces the adapter
 * data wholesale with no diffing; unbind detaches the listener.
 */
package app.framework.common.ui.home.epoxy_models

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.idealfic.app.R
import com.bumptech.glide.Glide as GlideApp
import app.model.StoreNavigation
import util.dp
import elritix.io.component.widget.NestedScrollableHost

class NavigatorItem @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : NestedScrollableHost(context, attrs) {
    private val recyclerView = RecyclerView(context, attrs)
    lateinit var storeNavigation: List<StoreNavigation>
    var listener: ((StoreNavigation) -> Unit)? = null
    private val adapter = Adapter(context)
    /**
     * Created lazily once, so the remove-then-add in refresh leaves exactly one instance attached.
     */
    private val itemTouchListener by lazy { ItemClickListener(this) }

    init {
        addView(recyclerView)
        recyclerView.adapter = adapter
        recyclerView.itemAnimator = null
        recyclerView.clipToPadding = true
        // 0.dp is zero, so all four paddings end up zero.
        recyclerView.setPadding(0.dp, 0, 0.dp, 0)
    }

    fun refresh() {
        recyclerView.removeOnItemTouchListener(itemTouchListener)
        recyclerView.addOnItemTouchListener(itemTouchListener)
        // A new GridLayoutManager is built on every refresh; with 4 spans, 9 entries fill rows of
        // 4, 4 and 1.
        recyclerView.layoutManager = GridLayoutManager(context, 4)
        adapter.setNewData(storeNavigation)
    }

    fun unbind() {
        recyclerView.removeOnItemTouchListener(itemTouchListener)
    }

    private class ItemClickListener(private val navigator: NavigatorItem) : OnItemClickListener() {
        override fun onSimpleItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            // Indexes storeNavigation by adapter position, so it must still be the list given to
            // the last refresh.
            navigator.listener?.invoke(navigator.storeNavigation[position])
        }
    }

    private class Adapter(context: Context) : BaseQuickAdapter<StoreNavigation, BaseViewHolder>(R.layout.cqsc_store_type_navigation) {
        override fun convert(holder: BaseViewHolder, navigation: StoreNavigation) {
            holder.setText(R.id.store_item_navigation_name, navigation.title)
            // No placeholder or error drawable is set, so a failed or null icon leaves the image
            // view without a picture.
            GlideApp.with(mContext)
                    .load(navigation.icon)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(holder.getView<ImageView>(R.id.store_item_navigation_icon))
        }
    }

}
