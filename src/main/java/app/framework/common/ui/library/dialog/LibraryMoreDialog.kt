/*
 * Presents a bottom-anchored menu of library actions: downloads, unlocked items, filter and sort.
 * The current filter and sort codes arrive as arguments and only set the label text. Tapping a row
 * dismisses the dialog and then runs the matching callback, leaving the action itself to the
 * caller.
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
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import com.idealfic.app.R
import app.ui.binding.LibraryFilterBinding

class LibraryMoreDialog : DialogFragment() {
    /**
     * Inflated with no parent on first access, which is in onCreateView, so that method just
     * returns this root.
     */
    private val mBinding by lazy {
        LibraryFilterBinding.bind(layoutInflater.inflate(R.layout.lib_more_layout, null, false))
    }
    private val binding get() = mBinding

    private val filter by lazy {
        arguments?.getInt("filter", DEFAULT_FLAG) ?: DEFAULT_FLAG
    }

    private val sort by lazy {
        // An absent sort code falls back to 10, which shows the default-order label.
        arguments?.getInt("sort", 10) ?: 10
    }

    /**
     * Plain fields for Java callers. With the empty defaults, an unset action only closes the
     * dialog.
     */
    @JvmField var onOpenDownLoad: () -> Unit = {}
    @JvmField var onOpenUnlocked: () -> Unit = {}
    @JvmField var onFilter: () -> Unit = {}
    @JvmField var onSort: () -> Unit = {}

    companion object {
        const val DEFAULT_FLAG = 0
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.BottomDialog).apply {
            setCanceledOnTouchOutside(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Clearing both backgrounds leaves only the inflated layout drawing one. MATCH_PARENT
        // width with bottom gravity pins the dialog to the lower edge.
        dialog?.window?.apply {
            setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            decorView.setBackgroundColor(Color.TRANSPARENT)
            setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            setGravity(Gravity.BOTTOM)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Filter code 1 shows the updated-today label; 0 or any other value shows all.
        binding.filtersType.text = when (filter) {
            1 -> getString(R.string.library_filter_updated_today)
            else -> getString(R.string.library_filter_all)
        }
        // 11: recent reading, 12: time updated, anything else: default order
        binding.sortType.text = when (sort) {
            11 -> getString(R.string.library_sort_recent_reading)
            12 -> getString(R.string.library_sort_time_updated)
            else -> getString(R.string.library_sort_default)
        }
        binding.downloadList.setOnClickListener {
            // Each row dismisses before invoking its callback, so the callback runs with the
            // dismissal already requested.
            dismiss()
            onOpenDownLoad.invoke()
        }
        binding.myUnlocked.setOnClickListener {
            dismiss()
            onOpenUnlocked.invoke()
        }
        binding.filters.setOnClickListener {
            dismiss()
            onFilter.invoke()
        }
        binding.sort.setOnClickListener {
            dismiss()
            onSort.invoke()
        }
    }
}
