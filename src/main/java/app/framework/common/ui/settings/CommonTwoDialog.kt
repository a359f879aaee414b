/*
 * Shows a two-button confirmation dialog whose title, message, button labels and left-button
 * background come in through its argument Bundle, which newInstance builds. Each text is read
 * lazily from those arguments the first time initViews binds it. When newInstance left a key out,
 * the getter falls back to a string resource. The right button runs onRightClick and then closes
 * the dialog, while the left button hands its click to a ClickRouter holding this dialog.
 */
package app.framework.common.ui.settings

import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.framework.common.ViewBindingFragment
import app.framework.common.ui.reader.dialog.comment.ClickRouter
import androidx.viewbinding.ViewBinding
import com.idealfic.app.R
import app.ui.binding.DialogBinding

class CommonTwoDialog : ViewBindingFragment<ViewBinding>() {

    /**
     * Falls back to the tips string only when the key is absent; if no context is attached yet,
     * the fallback is null.
     */
    private val title: String? by lazy {
        arguments?.getString("dialog_title", context?.resources?.getString(R.string.tips))
    }

    private val content: String? by lazy {
        arguments?.getString("dialog_content", "")
    }


    private val leftText: String? by lazy {
        arguments?.getString("left_content", context?.resources?.getString(R.string.cancel_cap))
    }

    private val rightText: String? by lazy {
        arguments?.getString("right_content", context?.resources?.getString(R.string.confirm_cap))
    }

    private val leftBtnStyle: Int? by lazy {
        arguments?.getInt("left_btn_style", R.drawable.bg_stroke_605c64_20)
    }

    /**
     * newInstance writes no key for this, so it reads 0 unless a caller puts a color into the
     * arguments directly.
     */
    private val leftTextColor: Int? by lazy {
        arguments?.getInt("left_text_color", 0)
    }


    companion object {
        fun newInstance(
            title: String? = "",
            message: String? = "",
            leftText: String? = "",
            rightText: String? = "",
            leftBtnStyle: Int = R.drawable.bg_stroke_605c64_20
        ): CommonTwoDialog {
            val fragment = CommonTwoDialog()
            val args = Bundle()
            // Blank or null strings are skipped so the lazy getters use their resource defaults;
            // for example, leftText = "  " leaves the left button showing the cancel_cap string.
            if (!title.isNullOrBlank()) {
                args.putString("dialog_title", title)
            }
            if (!message.isNullOrBlank()) {
                args.putString("dialog_content", message)
            }
            if (!leftText.isNullOrBlank()) {
                args.putString("left_content", leftText)
            }
            if (!rightText.isNullOrBlank()) {
                args.putString("right_content", rightText)
            }
            args.putInt("left_btn_style", leftBtnStyle)
            fragment.arguments = args
            return fragment
        }
    }

    override fun onStart() {
        super.onStart()
        val dm: DisplayMetrics = requireContext().resources.displayMetrics
        // Width is 83% of the screen, so 1080 px wide gives 896 px, and height follows the
        // content; this runs in onStart because the dialog window exists by then.
        dialog?.window?.setLayout((dm.widthPixels * 0.83f).toInt(), ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewBinding {
        return DialogBinding.bind(inflater.inflate(R.layout.dialog_common_two_layout, container, false))
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireContext(), R.style.Theme_AppCompat_Dialog_Loading_Fullscreen)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    var onLeftClick: (() -> Unit)? = null
    var onRightClick: (() -> Unit)? = null

    override fun initViews() {
        (binding as DialogBinding).run {
            title.text = this@CommonTwoDialog.title
            content.text = this@CommonTwoDialog.content
            leftButton.text = leftText
            rightButton.text = rightText
            leftBtnStyle?.let {
                leftButton.setBackgroundResource(it)
            }
            // 0 keeps the layout's own text color
            if (leftTextColor != 0) {
                leftTextColor?.let {
                    leftButton.setTextColor(it)
                }
            }
            leftButton.setOnClickListener(ClickRouter(this@CommonTwoDialog, 6))
            rightButton.setOnClickListener {
                onRightClick?.invoke()
                // Allowing state loss means dismissing does not throw if the host's state has
                // already been saved.
                dismissAllowingStateLoss()
            }
        }
    }
}
