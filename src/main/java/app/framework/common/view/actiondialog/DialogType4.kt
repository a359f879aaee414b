/*
 * An action dialog showing a vertical list of books from an ActionDetail. Construction inflates
 * the layout and creates the BaseDialog through createView, and bindData must run afterwards to
 * fill the list and record the show event. Tapping a row opens that book's detail page, tracks an
 * action click and dismisses the dialog. The single close view goes through onConfirmClicked, so
 * it dismisses the dialog and then runs the confirm listener.
 */
package app.framework.common.view.actiondialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.recyclerview.widget.LinearLayoutManager
import app.framework.common.ui.bookdetail.BookDetailActivity
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.idealfic.app.R
import app.ui.binding.DialogType4Binding
import app.model.Book
import com.bumptech.glide.Glide as GlideApp
import group.deny.app.analytics.AnalyticsTracker
import app.model.ActionDetail

class DialogType4(context: Context) : AbstractActionDialog(context) {

    /**
     * Set in createView, which the superclass init block calls before this class's own
     * initializers run.
     */
    lateinit var binding: DialogType4Binding
    /**
     * Its initializer runs only after the superclass init block, so createView and initListeners
     * must not touch it.
     */
    val bookIds = ArrayList<Int>()

    override fun bindData(actionDetail: ActionDetail) {
        this.actionDetail = actionDetail
        binding.title.text = actionDetail.title

        binding.list.layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        val adapter = ExitDialogUserActionPopActionDetailAdapter()
        // An item-touch listener from the BaseQuickAdapter library rather than an adapter
        // callback; it captures the local adapter and actionDetail.
        binding.list.addOnItemTouchListener(object : OnItemClickListener() {
            override fun onSimpleItemClick(
                baseQuickAdapter: BaseQuickAdapter<*, *>?,
                view: View,
                position: Int
            ) {
                // getItemId returns the book id of the row, so this passes the tapped book's id as
                // a string.
                BookDetailActivity.start(context, adapter.getItemId(position).toString(), "popup")
                AnalyticsTracker.trackActionClick(
                    actionDetail.id.toString(),
                    "1", actionDetail.trackArg, actionDetail.trackExt, actionDetail.trackExtra
                )
                dismiss()
            }
        })
        adapter.setNewData(actionDetail.books)
        binding.list.adapter = adapter

        actionDetail.books.forEach {
            bookIds.add(it.bookId)
        }
        // The show event is tracked when data is bound, not when the dialog becomes visible.
        AnalyticsTracker.trackActionShow(
            actionDetail.id.toString(),
            "1", actionDetail.trackArg, actionDetail.trackExt, actionDetail.trackExtra
        )
    }

    override fun createView() {
        binding =
            DialogType4Binding.bind(
                LayoutInflater.from(context)
                    .inflate(R.layout.dialog_user_action_type4, null, false)
            )
        createDialog(binding.root)
    }

    override fun initListeners() {
        binding.apply {
            // The view named cancel calls onConfirmClicked, so a listener set through
            // setCancelListener is not run by it.
            cancel.setOnClickListener { onConfirmClicked(it) }
        }
    }


    override fun setConfirmListener(listener: View.OnClickListener) {
        this.confirmClickListener = listener
    }

    override fun setCancelListener(listener: View.OnClickListener) {
        this.cancelClickListener = listener
    }

    /**
     * Binds each Book to a dialog_recommend_grid_lite row showing cover, name and subclass name.
     */
    class ExitDialogUserActionPopActionDetailAdapter :
        BaseQuickAdapter<Book, BaseViewHolder>(
            R.layout.dialog_recommend_grid_lite
        ) {

        /**
         * book.cover must be non-null or the !! throws. Glide shows a placeholder while loading
         * and the default cover if the load fails.
         */
        override fun convert(helper: BaseViewHolder, book: Book) {
            (helper.getView<View>(R.id.dialog_item_book_cover) as AppCompatImageView).let { imageView ->
                GlideApp.with(helper.itemView.context)
                    .load(book.cover!!.vert)
                    .apply(
                        RequestOptions().placeholder(R.drawable.place_holder_cover)
                            .error(R.drawable.default_cover)
                    )
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(imageView)
            }

            helper
                .setText(R.id.dialog_item_book_name, book.bookName)
                .setText(R.id.dialog_item_book_category, book.subclassName)
        }

        /**
         * Returns the book id as the item id, which the row click handler uses; it throws if
         * getItem returns null.
         */
        override fun getItemId(position: Int): Long {
            return getItem(position)!!.bookId.toLong()
        }
    }
}
