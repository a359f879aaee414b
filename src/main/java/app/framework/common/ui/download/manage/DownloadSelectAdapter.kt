package app.framework.common.ui.download.manage

import android.widget.ImageView
import androidx.collection.ArraySet
import app.model.Download
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.idealfic.app.R
import io.reactivex.subjects.PublishSubject

/**
 * The downloaded books, with a check box on each row in select mode. selectedIds (book ids) and
 * selectedPositions are kept together by the fragment and its click listener; selectionSubject
 * gets the selected count after each change.
 */
class DownloadSelectAdapter : BaseQuickAdapter<Download, BaseViewHolder>(R.layout.item_download_manage) {

    var selectMode = false

    @JvmField
    val selectedIds = ArraySet<Int>()

    @JvmField
    val selectedPositions = ArraySet<Int>()

    @JvmField
    val selectionSubject: PublishSubject<Int> = PublishSubject.create()

    fun clearSelection() {
        selectedIds.clear()
        selectedPositions.clear()
        selectionSubject.onNext(0)
        notifyDataSetChanged()
    }

    /** Selects the row's book, or unselects it when it is selected. */
    fun toggleSelection(position: Int) {
        val bookId = data[position].bookId
        if (selectedIds.remove(bookId)) {
            selectedPositions.remove(position)
        } else {
            selectedIds.add(bookId)
            selectedPositions.add(position)
        }
        selectionSubject.onNext(selectedIds.size)
        notifyItemChanged(position)
    }

    override fun convert(helper: BaseViewHolder, item: Download) {
        helper.setText(R.id.download_manage_name, item.bookName)
            .setText(
                R.id.download_manage_desc,
                mContext.getString(R.string.download_manage_chapters, item.downloadedChapterNum)
            )
            .setChecked(R.id.download_manage_checkbox, selectedIds.contains(item.bookId))
            .setVisible(R.id.download_manage_checkbox, selectMode)
        Glide.with(mContext)
            .load(item.cover?.vert)
            .apply(RequestOptions().placeholder(R.drawable.place_holder_cover).error(R.drawable.default_cover))
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(helper.getView<ImageView>(R.id.download_manage_cover))
    }
}
