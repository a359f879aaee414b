/*
 * A confirmation dialog fragment with a title, a description and two buttons, whose texts are
 * passed in its arguments bundle. create stores the four strings under fixed keys, and the lazy
 * fields read them back. onViewCreated copies each text into the inflated layout and attaches a
 * click listener to both buttons. The binding exists only between onCreateView and onDestroyView.
 * onResume resizes the window every time the dialog returns to the foreground.
 */
package app.framework.common.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.framework.common.ads.DispatchingClickListener
import app.framework.common.ui.activitycenter.SwitchClickListener
import app.ui.binding.ConfirmDialogBinding2
import com.idealfic.app.R

class NormalDialog : DialogFragment() {

    /**
     * The bundle is read lazily, on first use in onViewCreated. A missing key gives null, and the
     * layout's own text is kept.
     */
    private val _title: String? by lazy { arguments?.getString("dia_title") }
    private val _desc: String? by lazy { arguments?.getString("dia_desc") }
    private val _negative: String? by lazy { arguments?.getString("dia_negative") }
    private val _positive: String? by lazy { arguments?.getString("dia_positive") }

    private var binding: ConfirmDialogBinding2? = null

    var onPositive: () -> Unit = {}

    var onNegative: () -> Unit = {}

    fun show(fragmentManager: FragmentManager): NormalDialog {
        super.show(fragmentManager, "DownloadStartDialog")
        return this
    }


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.Theme_AppCompat_Dialog_Loading_Fullscreen)
        // Touching outside the window cancels and dismisses the dialog.
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding =
            ConfirmDialogBinding2.bind(inflater.inflate(R.layout.dialog_nomal, container, false))
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        // Cleared before super so the destroyed view hierarchy is not held. The !! uses in
        // onViewCreated rely on it being set between onCreateView and this call.
        binding = null
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        val dm = requireContext().resources.displayMetrics
        val widthRatio = 0.83
        dialog?.apply {
            // Width is 83% of the screen, truncated, so a 1080 px screen gives 896 px. -2 is
            // WRAP_CONTENT, so the height follows the content.
            window?.setLayout((dm.widthPixels * widthRatio).toInt(), -2)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        _title?.let {
            binding!!.title.text = it
        }
        _desc?.let {
            binding!!.content.text = it
        }
        _negative?.let {
            binding!!.negative.text = it
        }
        _positive?.let {
            binding!!.positive.text = it
        }
        binding!!.negative.setOnClickListener(SwitchClickListener(this, 3))
        binding!!.positive.setOnClickListener(DispatchingClickListener(this, 7))
    }

    companion object {
        fun create(
            title: String,
            desc: String,
            negativeText: String,
            positiveText: String
        ): NormalDialog {
            val dialog = NormalDialog()
            val bundle = Bundle()
            // All four strings are always stored, so the lazy fields are non-null for dialogs
            // built here.
            bundle.putString("dia_title", title)
            bundle.putString("dia_desc", desc)
            bundle.putString("dia_negative", negativeText)
            bundle.putString("dia_positive", positiveText)
            dialog.arguments = bundle
            return dialog
        }

        @JvmStatic
        fun showDialog(
            dialog: NormalDialog,
            fragmentManager: FragmentManager
        ): NormalDialog {
            // Unlike the member show, this passes a null tag.
            dialog.show(fragmentManager, null)
            return dialog
        }
    }
}
