/*
 * Renders the library shelf grid, where each ExtendBookShelf is drawn as one of three kinds chosen
 * by bookShelf.bookId: -1 a recommended book, 0 a folder previewing up to four child covers, any
 * other id a shelf book with checkbox, update marks, download icon, reading progress and tinted
 * badge. convert does the full bind. convertPayloads applies partial refreshes keyed by the Int
 * constants in the companion, so checks, counts, names, edit mode or update flags change without
 * reloading covers. selectedIds, editMode and downloadingIds are state both paths read, so callers
 * change them first and then notify with the matching payload.
 */
package app.framework.common.ui.library

import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import androidx.collection.ArraySet
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.idealfic.app.R
import androidx.core.graphics.drawable.DrawableCompat
import app.prediction.ViewFinder
import app.model.ExtendBookShelf
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

/**
 * One item layout holds both a book root and a folder root, and each bind shows one and hides the
 * other. Recycled holders are therefore always reset to the right shape.
 */
class LibrarySelectAdapter : BaseQuickAdapter<ExtendBookShelf, BaseViewHolder>(
    R.layout.item_library_grid,
    ArrayList()
) {
    /**
     * Ids of ticked books. convert and the CHECK_SELECT_PAYLOAD and CHANGE_EDIT_MODE branches read
     * it to set the checkbox.
     */
    @JvmField val selectedIds = ArraySet<Int>(0)
    /**
     * Carries the selection count as a stream; clearSelection pushes 0 into it.
     */
    @JvmField val selectionState = SubjectHolder(0)
    /**
     * Controls the shadow overlays. A change shows only after a CHANGE_EDIT_MODE payload or a full
     * rebind.
     */
    var editMode = false
    @JvmField val downloadingIds = mutableSetOf<Int>() // Book ids that show the download icon


    /**
     * Clears every trace of selection: the id set, the emitted count and each row's sortOrder. It
     * then refreshes all rows with payload 4, which is CHANGE_EDIT_MODE, so shadows, checkboxes
     * and folder counts are redrawn without reloading covers.
     */
    fun clearSelection() {
        selectedIds.clear()
        selectionState.emit(0)
        // sortOrder is what a folder's selected-count label shows, so zeroing it hides those
        // labels.
        data.forEach { it.sortOrder = 0 }
        notifyItemRangeChanged(0, itemCount, 4)
    }

    override fun convert(holder: BaseViewHolder, item: ExtendBookShelf) {
        // -1 is a recommended entry, 0 is a folder, and any other id is a real shelf book.
        when (item.bookShelf.bookId) {
            -1 -> {
                // In this holder the setGone flag means shown: true makes the view VISIBLE and
                // false makes it GONE.
                holder.setGone(R.id.library_book_root, true)
                holder.setGone(R.id.library_folder_root, false)
                val shelfBook = item.bookShelf
                // Recommend rows hide the shadow, update marks, progress and normal badge, and
                // show the action icon and recommend badge. Taps on the icon go to the adapter's
                // child-click listener.
                holder.setText(R.id.item_shelf_name, shelfBook.bookName)
                    .setGone(R.id.item_shelf_shadow, false)
                    .setGone(R.id.iv_updated_logo, false)
                    .setGone(R.id.red_dot, false)
                    .setGone(R.id.read_progress, false)
                    .setGone(R.id.iv_recommend_action, true)
                    .setGone(R.id.recommend_badge, true)
                    .setText(R.id.recommend_badge, shelfBook.badgeText)
                    .setGone(R.id.badge, false)
                    .addOnClickListener(R.id.iv_recommend_action)

                val coverView = holder.getView<ImageView>(R.id.item_shelf_cover)
                com.bumptech.glide.Glide.with(mContext).load(shelfBook.cover?.vert)
                    .apply((androidx.appcompat.widget.h_2.e(R.drawable.place_holder_cover) as RequestOptions)
                        .error(R.drawable.default_cover))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(coverView)

                // A blank badgeColor skips tinting and leaves the badge's current tint as it is.
                if (shelfBook.badgeColor.isNotBlank()) {
                    val badge = holder.getView<TextView>(R.id.recommend_badge)
                    badge.backgroundTintList = ColorStateList.valueOf(Color.parseColor(shelfBook.badgeColor))
                }

            }

            0 -> {
                holder.setGone(R.id.library_book_root, false)
                holder.setGone(R.id.library_folder_root, true)
                // All four cover slots are hidden first, so a recycled holder never keeps covers
                // from another folder. The shadow follows editMode, and the selected-count label
                // is shown only when sortOrder is non-zero.
                holder.setVisible(R.id.item_shelf_shadow_folder, editMode)
                    .setText(R.id.item_shelf_name_folder, item.bookShelf.folderName)
                    .setVisible(R.id.item_shelf_folder_cover1, false)
                    .setVisible(R.id.item_shelf_folder_cover2, false)
                    .setVisible(R.id.item_shelf_folder_cover3, false)
                    .setVisible(R.id.item_shelf_folder_cover4, false)
                    .setGone(R.id.tv_folder_select_count, item.sortOrder != 0)
                    .setText(R.id.tv_folder_select_count, item.sortOrder.toString())
                    .setGone(R.id.iv_updated_logo_folder, item.bookShelf.bookUpdateState)

                // Only indexes 0 to 3 match a slot, and later children fall through the when. A
                // folder with 2 children fills cover1 and cover2 and leaves cover3 and cover4
                // hidden.
                item.list.forEachIndexed { index, child -> //默认只展示4本
                    when (index) {
                        0 -> {
                            holder.setVisible(R.id.item_shelf_folder_cover1, true)
                            com.bumptech.glide.Glide.with(mContext).load(child.bookShelf.cover?.vert)
                                .apply((androidx.appcompat.widget.h_2.e(R.drawable.place_holder_cover) as RequestOptions)
                                    .error(R.drawable.default_cover))
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .into(holder.getView<ImageView>(R.id.item_shelf_folder_cover1))
                        }

                        1 -> {
                            holder.setVisible(R.id.item_shelf_folder_cover2, true)
                            com.bumptech.glide.Glide.with(mContext).load(child.bookShelf.cover?.vert)
                                .apply((androidx.appcompat.widget.h_2.e(R.drawable.place_holder_cover) as RequestOptions)
                                    .error(R.drawable.default_cover))
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .into(holder.getView<ImageView>(R.id.item_shelf_folder_cover2))
                        }

                        2 -> {
                            holder.setVisible(R.id.item_shelf_folder_cover3, true)
                            com.bumptech.glide.Glide.with(mContext).load(child.bookShelf.cover?.vert)
                                .apply((androidx.appcompat.widget.h_2.e(R.drawable.place_holder_cover) as RequestOptions)
                                    .error(R.drawable.default_cover))
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .into(holder.getView<ImageView>(R.id.item_shelf_folder_cover3))
                        }

                        3 -> {
                            holder.setVisible(R.id.item_shelf_folder_cover4, true)
                            com.bumptech.glide.Glide.with(mContext).load(child.bookShelf.cover?.vert)
                                .apply((androidx.appcompat.widget.h_2.e(R.drawable.place_holder_cover) as RequestOptions)
                                    .error(R.drawable.default_cover))
                                .transition(DrawableTransitionOptions.withCrossFade())
                                .into(holder.getView<ImageView>(R.id.item_shelf_folder_cover4))
                        }
                    }
                }
            }

            else -> {
                holder.setGone(R.id.library_book_root, true)
                holder.setGone(R.id.library_folder_root, false)
                val shelfBook = item.bookShelf
                val chapterTitle = item.chapterTitle
                // The recommend-only badge and action are hidden here. The checkbox follows
                // selectedIds and the shadow follows editMode. The update logo and red dot show
                // when bookUpdateState is true, and the download icon shows when the id is in
                // downloadingIds. Progress is indexPosition + 1 out of bookChapters, or 0 when no
                // chapter title is set: indexPosition 4 with 20 chapters draws 5 of 20.
                holder.setText(R.id.item_shelf_name, shelfBook.bookName)
                    .setChecked(R.id.item_shelf_checkbox,
                        selectedIds.contains(shelfBook.bookId)
                    )
                    .setVisible(R.id.item_shelf_shadow, editMode)
                    .setGone(R.id.recommend_badge, false)
                    .setGone(R.id.iv_recommend_action, false)
                    .setGone(R.id.iv_updated_logo, shelfBook.bookUpdateState)
                    .setGone(R.id.red_dot, shelfBook.bookUpdateState)
                    .setGone(R.id.iv_download, downloadingIds.contains(shelfBook.bookId))
                    .setProgress(
                        R.id.read_progress,
                        if (chapterTitle.isNullOrEmpty()) 0 else item.indexPosition + 1,
                        shelfBook.bookChapters
                    )

                val coverView = holder.getView<ImageView>(R.id.item_shelf_cover)
                com.bumptech.glide.Glide.with(mContext).load(shelfBook.cover?.vert)
                    .apply((androidx.appcompat.widget.h_2.e(R.drawable.place_holder_cover) as RequestOptions)
                        .error(R.drawable.default_cover))
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(coverView)
                // The badge is hidden when the book has an update or its text is empty. For
                // example, no update with text "New" shows it, while an update with the same text
                // hides it.
                val shouldGoneBadge =
                    shelfBook.bookUpdateState || shelfBook.badgeText.isEmpty()
                holder.setGone(R.id.badge, !shouldGoneBadge)
                if (!shouldGoneBadge) {
                    // mutate() gives this badge its own drawable state, so tinting it does not
                    // recolour other views whose backgrounds share the same drawable.
                    DrawableCompat.wrap(
                        holder.setText(R.id.badge, shelfBook.badgeText)
                            .getView<TextView>(R.id.badge)
                            .background
                    ).mutate().apply {
                        if (shelfBook.badgeColor.isNotBlank()) setTint(Color.parseColor(shelfBook.badgeColor))
                    }
                }
            }
        }

    }

    /**
     * Handles each payload in order and ignores any that are not Int. Each branch touches only the
     * views tied to its change and leaves covers as convert loaded them.
     */
    override fun convertPayloads(holder: BaseViewHolder, item: ExtendBookShelf, payloads: List<Any>) {
        payloads.forEach { payload ->
            if (payload is Int) {
                when (payload) {
                    // Only the checkbox is redrawn, for example after one id is added to or
                    // removed from selectedIds.
                    CHECK_SELECT_PAYLOAD -> {
                        holder.setChecked(R.id.item_shelf_checkbox,
                            selectedIds.contains(item.bookShelf.bookId)
                        )
                    }

                    CHANGE_SORT_NUMBER -> {
                        // Only folder rows have the selected-count label, so other ids are
                        // skipped.
                        if (item.bookShelf.bookId == 0) {
                            holder.setGone(R.id.tv_folder_select_count, item.sortOrder != 0)
                                .setText(R.id.tv_folder_select_count, item.sortOrder.toString())

                        }
                    }

                    // Folder rename updates only the folder label, and only for bookId 0.
                    CHANGE_FOLDER_NAME -> {
                        val shelfBook = item.bookShelf
                        if (shelfBook.bookId == 0) {
                            holder.setText(R.id.item_shelf_name_folder, shelfBook.folderName)
                        }
                    }

                    // Redraws everything editMode affects: both shadows and the checkbox, and for
                    // folders the count label. clearSelection depends on this branch.
                    CHANGE_EDIT_MODE -> { //选择模式
                        holder.setVisible(R.id.item_shelf_shadow, editMode)
                        holder.setVisible(R.id.item_shelf_shadow_folder, editMode)
                        holder.setChecked(R.id.item_shelf_checkbox,
                            selectedIds.contains(item.bookShelf.bookId)
                        )
                        if (item.bookShelf.bookId == 0) {
                            holder.setGone(R.id.tv_folder_select_count, item.sortOrder != 0)
                                .setText(R.id.tv_folder_select_count, item.sortOrder.toString())

                        }
                    }

                    // Folders get only the folder update logo. Any non-zero id repeats convert's
                    // logo, red dot and badge rules.
                    UPDATE_UPDATE_FLAG -> { //刷新更新标记、小红点和角标
                        val shelfBook = item.bookShelf
                        if (shelfBook.bookId == 0) {
                            holder.setGone(R.id.iv_updated_logo_folder, shelfBook.bookUpdateState)
                        } else {
                            holder.setGone(R.id.iv_updated_logo, shelfBook.bookUpdateState)
                                .setGone(R.id.red_dot, item.bookShelf.bookUpdateState)

                            val shouldGoneBadge =
                                item.bookShelf.bookUpdateState || item.bookShelf.badgeText.isEmpty()
                            holder.setGone(R.id.badge, !shouldGoneBadge)
                            if (!shouldGoneBadge) {
                                DrawableCompat.wrap(
                                    holder.setText(R.id.badge, item.bookShelf.badgeText)
                                        .getView<TextView>(R.id.badge)
                                        .background
                                ).mutate().apply { if (item.bookShelf.badgeColor.isNotBlank()) setTint(Color.parseColor(item.bookShelf.badgeColor)) }
                            }
                        }
                    }

                    UPDATE_BOOOK_CHAPTER -> {
                        val bookShelf = item.bookShelf
                        // Unlike UPDATE_UPDATE_FLAG, this needs a positive id, so folders and -1
                        // recommend rows are left untouched.
                        if (bookShelf.bookId > 0) {
                            holder
                                .setGone(R.id.iv_updated_logo, bookShelf.bookUpdateState)
                                .setGone(R.id.red_dot, item.bookShelf.bookUpdateState)
                            val shouldGoneBadge =
                                item.bookShelf.bookUpdateState || item.bookShelf.badgeText.isEmpty()
                            holder.setGone(R.id.badge, !shouldGoneBadge)
                            if (!shouldGoneBadge) {
                                DrawableCompat.wrap(
                                    holder.setText(R.id.badge, item.bookShelf.badgeText)
                                        .getView<TextView>(R.id.badge)
                                        .background
                                ).mutate().apply { if (item.bookShelf.badgeColor.isNotBlank()) setTint(Color.parseColor(item.bookShelf.badgeColor)) }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads mData directly, so an out-of-range position throws instead of producing a null item.
     */
    override fun getItem(position: Int): ExtendBookShelf = mData[position]

    /**
     * Payload codes read by convertPayloads. They must stay distinct, and CHANGE_EDIT_MODE must
     * stay 4 because clearSelection passes that literal.
     */
    companion object {
        const val UPDATE_UPDATE_FLAG = 3
        const val CHANGE_SORT_NUMBER = 1
        const val CHECK_SELECT_PAYLOAD = 0
        const val CHANGE_FOLDER_NAME = 2
        const val CHANGE_EDIT_MODE = 4
        const val UPDATE_BOOOK_CHAPTER = 5
    }

    /**
     * A BehaviorSubject replays its latest emitted value to each new subscriber, so a late
     * observer still gets the current count.
     */
    inner class SubjectHolder<T : Any>(value: T) {
        val subject = io.reactivex.subjects.BehaviorSubject.create<T>()
        var value = value

        fun emit(value: T) {
            subject.onNext(value)
        }
    }

}
