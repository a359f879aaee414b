/*
 * Lets the user pick one of two library filters and reports the pick as 0 (all) or 1 (updated
 * today) through onFilterType. The current filter arrives in the filter_type argument and
 * preselects a radio button. Any change of selection closes the dialog.
 */
package app.framework.common.ui.library.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.framework.common.ViewBindingFragment
import com.idealfic.app.R
import app.ui.binding.DialogLibraryFilterBinding

class LibraryFilterDialog : ViewBindingFragment<DialogLibraryFilterBinding>() {

    private val filterType: Int by lazy {
        // A missing bundle or a missing key both fall back to 0, which preselects the all option.
        arguments?.getInt("filter_type", DEFAULT_FILTER_TYPE) ?: DEFAULT_FILTER_TYPE
    }

    var onFilterType: (Int) -> Unit = {}

    companion object {
        const val DEFAULT_FILTER_TYPE = 0
    }

    override fun onResume() {
        super.onResume()
        val displayMetrics = requireContext().resources.displayMetrics
        // Width is 64% of the screen width, truncated, so 1080 px gives 691.
        dialog?.window?.setLayout((displayMetrics.widthPixels * 0.64).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The initial check is made before the listener is attached, so preselecting neither fires
        // onFilterType nor dismisses.
        if (filterType == 1) {
            mBinding.dialogLibraryFilter.check(R.id.dialog_library_more_updated_today)
        } else {
            mBinding.dialogLibraryFilter.check(R.id.dialog_library_more_all)
        }
        mBinding.dialogLibraryFilter.setOnCheckedChangeListener { _, checkedId ->
            when (checkedId) {
                R.id.dialog_library_more_all -> {
                    onFilterType.invoke(0)
                }

                R.id.dialog_library_more_updated_today -> {
                    onFilterType.invoke(1)
                }
            }
            // Dismisses on any checked id, including one the when does not match, which closes
            // without a callback.
            dismiss()
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): DialogLibraryFilterBinding {
        return DialogLibraryFilterBinding.bind(inflater.inflate(R.layout.dialog_library_filter, container, false))
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, "LibraryFilterDialog")
    }

    override fun initViews() {
    }
}
