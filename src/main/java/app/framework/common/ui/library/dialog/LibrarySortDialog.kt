/*
 * Lets the user pick how the library is sorted through a radio group whose starting choice comes
 * from the SORT_type argument. Each time it resumes, it sizes its window to a share of the screen
 * width.
 */
package app.framework.common.ui.library.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.framework.common.ViewBindingFragment
import com.idealfic.app.R
import app.ui.binding.LibrarySortDialogBinding

class LibrarySortDialog : ViewBindingFragment<androidx.viewbinding.ViewBinding>() {

    override fun onResume() {
        super.onResume()
        val metrics = requireContext().resources.displayMetrics
        // The width is 64% of the screen, truncated: a 1080 pixel screen gives 691 pixels; the
        // height wraps the content.
        dialog?.window?.setLayout((metrics.widthPixels * 0.64).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    private val sortType: Int by lazy {
        // A missing arguments bundle or a missing key both give 10, which falls to the default
        // option.
        arguments?.getInt("SORT_type", 10) ?: 10
    }

    var onSortType: (Int) -> Unit = {}

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 12 checks time updated, 11 recent reading, and any other value the default entry; the
        // change listener is attached only after this check, so the starting selection is not
        // reported to it.
        when (sortType) {
            12 -> (binding!! as LibrarySortDialogBinding).dialogLibrarySort.check(R.id.dialog_library_more_time_updated)
            11 -> (binding!! as LibrarySortDialogBinding).dialogLibrarySort.check(R.id.dialog_library_more_recent_reading)
            else -> (binding!! as LibrarySortDialogBinding).dialogLibrarySort.check(R.id.dialog_library_more_default)
        }

        (binding!! as LibrarySortDialogBinding).dialogLibrarySort.setOnCheckedChangeListener(SortRadioListener(this))
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): androidx.viewbinding.ViewBinding {
        return LibrarySortDialogBinding.bind(inflater.inflate(R.layout.dialog_library_sort, container, false))
    }

    override fun initViews() {
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // The given tag is ignored; the dialog is always added under LibrarySortDialog.
        super.show(manager, "LibrarySortDialog")
    }
}
