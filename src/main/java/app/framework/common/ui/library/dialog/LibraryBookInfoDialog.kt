/*
 * Shows a bottom-anchored dialog with a shelf entry's details and its actions. The host assigns
 * item and the listener lambdas before showing it; listeners left unset are no-ops. onCreateDialog
 * builds the themed dialog, and onStart sizes and positions its window. onViewCreated fills the
 * views from item and wires each action button to its listener, passing the item.
 */
package app.framework.common.ui.library.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions as DrawableCrossFadeOptions
import app.model.ExtendBookShelf
import app.ui.binding.BookShelfItemBinding
import com.idealfic.app.R

class LibraryBookInfoDialog : DialogFragment() {
    /**
     * Inflated with no parent, so the layout attributes of the root view are ignored; onStart sets
     * the window size instead.
     */
    private val binding: BookShelfItemBinding by lazy {
        BookShelfItemBinding.bind(layoutInflater.inflate(R.layout.dialog_book_info, null, false))
    }
    @JvmField var item: ExtendBookShelf? = null
    var openDetailListener: (ExtendBookShelf) -> Unit = {}
    var openCatalogListener: (ExtendBookShelf) -> Unit = {}
    @JvmField var deleteListener: (ExtendBookShelf) -> Unit = {}
    var readNowListener: (ExtendBookShelf) -> Unit = {}
    var moveIntoListener: (ExtendBookShelf) -> Unit = {}
    var removeListener: (ExtendBookShelf) -> Unit = {}
    /**
     * Read once from the is_folder_book argument, defaulting to false when there are no arguments;
     * it only picks the move-to label.
     */
    private val isFolderBook: Boolean by lazy {
        arguments?.getBoolean("is_folder_book", false) ?: false
    }

    /**
     * The BottomDialog theme is applied, and tapping outside the dialog dismisses it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.BottomDialog)
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return binding.root
    }

    /**
     * The dialog window exists by this point. Clearing its backgrounds leaves only the inflated
     * layout visible, at full width and wrapped height, anchored to the bottom.
     */
    override fun onStart() {
        super.onStart()
        val dlg = dialog
        if (dlg != null) {
            val window = dlg.window
            if (window != null) {
                window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                window.decorView.setBackgroundColor(Color.TRANSPARENT)
                window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                window.setGravity(Gravity.BOTTOM)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With a null item the views keep their layout defaults. The buttons are still wired, but
        // each click rechecks item and does nothing while it is null.
        item?.let {
            binding.bookTitle.text = it.bookShelf.bookName
            binding.bookClass.text = it.bookShelf.subClassName
            binding.bookSerialStatus.text = getString(
                if (it.bookShelf.bookStatus == 2) R.string.book_finished_briefness else R.string.updating
            )
            // Shows indexPosition plus one; for example, an indexPosition of 4 appears as 5 in the
            // dialog_book_info_latest_read format.
            binding.bookLatestReading.text = String.format(
                requireContext().getString(R.string.dialog_book_info_latest_read),
                it.indexPosition + 1
            )
            // Moving out is only offered for books that sit in a folder
            binding.actionBookMoveOut.isVisible = it.bookShelf.folderName.isNotEmpty()
            // Loading with the fragment ties the request to the fragment's lifecycle.
            Glide.with(this)
                .load(it.bookShelf.cover?.vert)
                .transition(DrawableCrossFadeOptions().also { options -> options.crossFade() })
                .apply(
                    androidx.appcompat.widget.h_2.e(R.drawable.place_holder_cover)
                        .error(R.drawable.default_cover)
                )
                .into(binding.bookCover)
        }
        binding.actionBookDetail.setOnClickListener { item?.let { openDetailListener.invoke(it) } }
        binding.actionBookCatelog.setOnClickListener { item?.let { openCatalogListener.invoke(it) } }
        binding.actionBookDelete.setOnClickListener { item?.let { deleteListener.invoke(it) } }
        binding.readNow.setOnClickListener { item?.let { readNowListener.invoke(it) } }
        // Books opened from a folder get the "other collection" wording; all others get the plain
        // move-into label.
        binding.actionBookMoveTo.text = getString(if (isFolderBook) R.string.move_into_other_collection else R.string.move_into_collection)
        binding.actionBookMoveTo.setOnClickListener { item?.let { moveIntoListener.invoke(it) } }
        binding.actionBookMoveOut.setOnClickListener { item?.let { removeListener.invoke(it) } }
    }

    companion object {
        const val DEFAULT_FLAG = 0
    }
}
