/*
 * Shows a delete confirmation with a checkbox option and reports the choice through onDelete. The
 * window is sized in onResume. Tapping the row toggles the checkbox, and the delete button passes
 * the checkbox state to onDelete before dismissing. Cancel dismisses without calling onDelete.
 */
package app.framework.common.ui.library.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.framework.common.ViewBindingFragment
import com.idealfic.app.R
import app.ui.binding.LibraryDeleteDialogBinding

class LibraryDeleteDialog : ViewBindingFragment<LibraryDeleteDialogBinding>() {
    /**
     * Receives the checkbox state at the moment delete is tapped. With the no-op default, an unset
     * handler only closes the dialog.
     */
    var onDelete: (Boolean) -> Unit = {}

    companion object {}

    override fun onResume() {
        super.onResume()
        val displayMetrics = requireContext().resources.displayMetrics
        // Width is 83% of the screen width, truncated, so 1080 px gives 896.
        dialog?.window?.setLayout((displayMetrics.widthPixels * 0.83).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mBinding.checkBoxGroup.setOnClickListener {
            mBinding.checkBox.isChecked = !mBinding.checkBox.isChecked
        }
        mBinding.cancelButton.setOnClickListener {
            dialog?.dismiss()
        }
        mBinding.deleteButton.setOnClickListener {
            this.onDelete.invoke(mBinding.checkBox.isChecked)
            dialog?.dismiss()
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LibraryDeleteDialogBinding {
        return LibraryDeleteDialogBinding.bind(inflater.inflate(R.layout.dialog_library_delete, container, false))
    }

    override fun show(manager: FragmentManager, tag: String?) {
        super.show(manager, "welfare_dialog")
    }

    override fun initViews() {}
}
