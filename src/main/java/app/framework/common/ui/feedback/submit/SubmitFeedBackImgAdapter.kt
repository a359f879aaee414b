/*
 * Grid adapter for the images the user attached. Each picked Uri is an ItemImg row, and one
 * ItemAdd tile is added in init, so a new adapter holds just [add]. convert binds only image rows.
 * It registers the remove button as a child click for the fragment's listener and loads the Uri
 * with Glide, center-cropped at 150 by 150 pixels. Those options start from h_2.e with a default
 * image drawable.
 */
package app.framework.common.ui.feedback.submit

import android.net.Uri
import android.widget.ImageView
import androidx.appcompat.widget.h_2
import com.bumptech.glide.GenericTransitionOptions
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.entity.MultiItemEntity
import com.idealfic.app.R
import com.bumptech.glide.Glide as ImageLoader

class SubmitFeedBackImgAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>(ArrayList()) {

    /**
     * A single shared instance, so the fragment can test whether the tile is still in the list
     * with data.contains(addItem).
     */
    @JvmField val addItem = ItemAdd()

    init {
        addItemType(TYPE_IMG, R.layout.item_feed_back_img)
        addItemType(TYPE_ADD, R.layout.item_feed_back_add)
        addData(addItem)
    }

    override fun convert(helper: BaseViewHolder, item: MultiItemEntity) {
        // Add rows are left as inflated; only image rows need their Uri and remove click bound.
        if (helper.itemViewType == TYPE_IMG) {
            val uri = (item as ItemImg).uri
            helper.addOnClickListener(R.id.item_feed_back_img_remove)
            val transitionOptions = GenericTransitionOptions<Any>().transition(300)
            val i = 150
            ImageLoader.with(mContext)
                .asDrawable()
                .load(uri)
                .apply(h_2.e(R.drawable.bg_boxing_default_image).centerCrop().override(i, i))
                .transition(transitionOptions)
                .into(helper.getView<ImageView>(R.id.item_feed_back_img))
        }
    }

    class ItemImg(var uri: Uri) : MultiItemEntity {
        override fun getItemType(): Int = TYPE_IMG
    }

    class ItemAdd : MultiItemEntity {
        override fun getItemType(): Int = TYPE_ADD
    }

    companion object {
        private const val TYPE_IMG = 0
        private const val TYPE_ADD = 1
    }
}
