/*
 * Shows a confirm-style dialog from the dia_update_version layout, with its title, body and two
 * button labels passed in through the fragment arguments. Factory.newInstance writes these values
 * into a Bundle. The lazy properties read them back once the fragment is attached, and
 * onViewCreated copies the non-null ones into the binding and wires both buttons. Each button runs
 * its callback first and then dismisses the dialog only when shouldDismiss is true. The binding
 * exists from onCreateView to onDestroyView, so binding!! holds only between those two calls.
 */
package app.framework.common.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.ui.binding.ConfirmDialogBinding
import com.idealfic.app.R

class AppUpdateDialog : DialogFragment() {
    private var binding: ConfirmDialogBinding? = null
    /**
     * The callbacks are kept only in fields, not in the arguments, so an instance the framework
     * recreates starts with these no-op defaults.
     */
    var onNegativeCallback: () -> Unit = {}
    var onPositiveCallback: () -> Unit = {}
    private val title: String? by lazy { arguments?.getString("dia_title") }
    private val description: String? by lazy { arguments?.getString("dia_desc") }
    private val negativeText: String? by lazy { arguments?.getString("dia_negative") }
    private val positiveText: String? by lazy { arguments?.getString("dia_positive") }
    /**
     * Falls back to true only when the fragment has no arguments at all, because newInstance
     * always writes this key.
     */
    val shouldDismiss: Boolean by lazy { arguments?.getBoolean("dia_dismiss") ?: true }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.Theme_AppCompat_Dialog_Loading_Fullscreen).apply {
            setCanceledOnTouchOutside(true)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        binding = ConfirmDialogBinding.bind(inflater.inflate(R.layout.dia_update_version, container, false))
        return binding!!.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        val dm = requireContext().resources.displayMetrics
        // Width is 83% of the screen, truncated: on a 1080 px wide display, 1080 * 0.83 = 896.4
        // becomes 896. Height follows the content. This runs in onResume, so it is applied again
        // each time the dialog resumes.
        dialog?.window?.setLayout((dm.widthPixels * 0.83).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A null argument leaves the text that the layout already has.
        title?.let { binding!!.title.text = it }
        description?.let { binding!!.content.text = it }
        negativeText?.let { binding!!.negative.text = it }
        positiveText?.let { binding!!.positive.text = it }
        binding!!.negative.setOnClickListener {
            onNegativeCallback()
            if (shouldDismiss) dismiss()
        }
        binding!!.positive.setOnClickListener {
            onPositiveCallback()
            if (shouldDismiss) dismiss()
        }
    }

    fun showDialog(fragmentManager: FragmentManager): AppUpdateDialog {
        // Shows the dialog with no tag and returns this, so callbacks can be set in the same call
        // chain.
        super.show(fragmentManager, null)
        return this
    }

    companion object Factory {
        fun newInstance(
            title: String?,
            description: String?,
            negativeText: String?,
            positiveText: String?,
            shouldDismiss: Boolean = true,
        ): AppUpdateDialog {
            return AppUpdateDialog().also {
                it.arguments = Bundle().apply {
                    putString("dia_title", title)
                    putString("dia_desc", description)
                    putString("dia_negative", negativeText)
                    putString("dia_positive", positiveText)
                    putBoolean("dia_dismiss", shouldDismiss)
                }
            }
        }
    }
}
