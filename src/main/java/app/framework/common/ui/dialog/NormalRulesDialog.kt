/*
 * A dialog fragment that shows a title and a scrollable rules text, both taken from its arguments,
 * plus a close button. onCreateView creates the view binding and onDestroyView clears it.
 * onViewCreated fills the binding in between, and onStart sizes the window once the dialog is
 * showing.
 */
package app.framework.common.ui.dialog

import android.app.Dialog
import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.framework.common.ui.bookdetail.ClickRouter
import app.ui.binding.RuleDialogBinding
import com.idealfic.app.R

class NormalRulesDialog : DialogFragment() {

    private var binding: RuleDialogBinding? = null
    /**
     * Null when the key is absent, in which case the layout's own text is kept.
     */
    private val _title: String? by lazy { arguments?.getString("rule_title") }
    private val _desc: String? by lazy { arguments?.getString("rule_desc") }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val binding =
            RuleDialogBinding.bind(inflater.inflate(R.layout.normal_rules_dialog, container, false))
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        val dm = requireContext().resources.displayMetrics
        // 77% of the screen width, truncated, so 1080 px gives 831 px. The height wraps the
        // content.
        val widthRatio = 0.77
        dialog?.apply {
            window?.setLayout((dm.widthPixels * widthRatio).toInt(), -2)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.Theme_AppCompat_Dialog_Loading_Fullscreen)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Lets the description scroll inside its own bounds when the rules are longer than the
        // view.
        binding!!.ruleDesc.movementMethod = ScrollingMovementMethod.getInstance()
        _title?.let {
            binding!!.ruleTitle.text = it
        }
        _desc?.let {
            binding!!.ruleDesc.text = it
        }

        binding!!.rulesClose.setOnClickListener(ClickRouter(this, 3))
    }


    companion object

}
