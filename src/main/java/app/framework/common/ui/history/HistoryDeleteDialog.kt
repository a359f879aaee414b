/*
 * A confirmation dialog for deleting history: show stores the hint text, onViewCreated wires the
 * buttons and shows that text, and onResume sizes the window. The delete button passes the toggle
 * group's selected state to the listener as deleteAll, then dismisses.
 */
package app.framework.common.ui.history

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.framework.common.ViewBindingFragment
import app.ui.binding.LibraryDeleteDialogBinding
import com.idealfic.app.R

class HistoryDeleteDialog : ViewBindingFragment<LibraryDeleteDialogBinding>() {
    interface DeleteListener {
        fun onDelete(deleteAll: Boolean)
    }

    var listener: DeleteListener? = null
    var title: String? = ""

    override fun onResume() {
        super.onResume()
        val metrics = requireContext().resources.displayMetrics
        // Width is 83% of the screen, e.g. 1080 px gives 896 px after truncation; height follows
        // the content.
        dialog?.window?.setLayout((metrics.widthPixels * 0.83).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding!!.run {
            // Each click flips isSelected; nothing else reads it until the delete button is
            // pressed.
            checkBoxGroup.setOnClickListener { checkBoxGroup.isSelected = !checkBoxGroup.isSelected }
            cancelButton.setOnClickListener { dismiss() }
            deleteButton.setOnClickListener {
                // With no listener set, the dialog still dismisses but nothing is deleted.
                listener?.onDelete(checkBoxGroup.isSelected)
                dismiss()
            }
            deleteHint.text = title
        }

    }

    // The second argument is shown as the hint text; the dialog always uses its own tag.
    override fun show(manager: FragmentManager, title: String?) {
        this.title = title
        super.show(manager, "history_delete_dialog")
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): LibraryDeleteDialogBinding {
        return LibraryDeleteDialogBinding.bind(inflater.inflate(R.layout.dialog_history_delete, container, false))
    }

    override fun initViews() {
    }

    companion object {
        const val DEFAULT_FLAG = 0
        const val DEFAULT_VALUE = 0
    }
}
