/*
 * Bottom "more" panel for the reader, set up entirely from its arguments. The theme id picks a
 * colour swatch. Night mode sets the selected state, the stroke colour and day or night icons. The
 * two switches start at the values passed for auto unlock and paragraph comments. Clicks go to
 * nullable callbacks that the host assigns; when a callback is unset, its click does nothing. The
 * close button dismisses the panel.
 */
package app.framework.common.ui.reader

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.WindowManager
import app.framework.common.ViewBindingFragment
import app.ui.binding.ReaderPanelBinding
import com.idealfic.app.R

class ReaderMoreDialog : ViewBindingFragment<ReaderPanelBinding>() {
    companion object {
        const val DEFAULT_ID = 0
    }

    /**
     * Each argument is read once, on first use, and defaults to false when the bundle or key is
     * missing.
     */
    private val autoUnlock: Boolean by lazy {
        arguments?.getBoolean("autoUnlock", false) ?: false
    }
    private val showParagraphComments: Boolean by lazy {
        arguments?.getBoolean("showParagraphComments", false) ?: false
    }

    /**
     * The default "theme.4" gives the white swatch. An id not matched in initViews leaves the
     * swatch as the layout set it.
     */
    private val themeId: String by lazy {
        arguments?.getString("themeId", "theme.4") ?: "theme.4"
    }

    private val isNightMode: Boolean by lazy {
        arguments?.getBoolean("isNightMode", false) ?: false
    }


    /**
     * The callbacks live only in fields, not in the arguments, so an instance recreated by the
     * system has them null until the host sets them again.
     */
    @JvmField var onReportClick: (() -> Unit)? = null
    @JvmField var onDetailClick: (() -> Unit)? = null
    @JvmField var onAutoUnlockChanged: ((Boolean) -> Unit)? = null
    @JvmField var onParagraphCommentsChanged: ((Boolean) -> Unit)? = null


    /**
     * Window size and position are set later, in onStart, once the dialog is being shown.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val d = Dialog(requireContext(), R.style.BottomTransparentStyle)
        d.setCancelable(false)
        d.setCanceledOnTouchOutside(true)
        return d
    }

    override fun onStart() {
        super.onStart()
        dialog?.apply {
            // Full width, height wrapping the panel's content, and anchored to the bottom edge.
            window?.setLayout(
                WindowManager.LayoutParams.MATCH_PARENT,
                WindowManager.LayoutParams.WRAP_CONTENT
            )
            window?.setGravity(Gravity.BOTTOM)
        }
    }

    override fun initViews() {
        val background = themeId
        // Night mode is applied as the selected state on each text and icon view.
        mBinding.moreReport.isSelected = isNightMode
        mBinding.moreDetail.isSelected = isNightMode
        mBinding.autoUnlockText.isSelected = isNightMode
        mBinding.paragraphCommentsText.isSelected = isNightMode
        mBinding.autoUnlockIcon.isSelected = isNightMode
        mBinding.paragraphCommentsIcon.isSelected = isNightMode

        mBinding.moreView.setStrokeColorResource(
            if (isNightMode) R.color.color_3A3A3A else R.color.color_DFDDD9
        )

        if (isNightMode) {
            // Only a left drawable is set; 0 on the other sides means no drawable there.
            mBinding.moreReport.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_reader_menu_report_night,
                0,
                0,
                0
            )
            mBinding.moreDetail.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_reader_details_night,
                0,
                0,
                0
            )
        } else {
            mBinding.moreReport.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_reader_menu_report_day,
                0,
                0,
                0
            )
            mBinding.moreDetail.setCompoundDrawablesWithIntrinsicBounds(
                R.drawable.ic_reader_details_day,
                0,
                0,
                0
            )
        }

        // Preview swatch of the current reader background
        when (background) {
            "theme.5" -> {
                mBinding.moreView.setImageDrawable(ColorDrawable(Color.parseColor("#B3D4B4")))
            }
            "night_theme" -> {
                // This theme uses a colour resource, while the other themes build a ColorDrawable
                // from a hex string.
                mBinding.moreView.setImageResource(R.color.color_282828)
            }
            "theme.3" -> {
                mBinding.moreView.setImageDrawable(ColorDrawable(Color.parseColor("#F0D0DE")))
            }
            "theme.2" -> {
                mBinding.moreView.setImageDrawable(ColorDrawable(Color.parseColor("#F3D89C")))
            }
            "theme.4" -> {
                mBinding.moreView.setImageDrawable(ColorDrawable(Color.parseColor("#FFFFFF")))
            }
            "theme.1" -> {
                mBinding.moreView.setImageDrawable(ColorDrawable(Color.parseColor("#F1E8D7")))
            }
        }


        // Setting isChecked here does not invoke the callbacks, because the switches use click
        // listeners, not checked-change listeners.
        mBinding.autoUnlockSwitch.isChecked = autoUnlock
        mBinding.paragraphCommentsSwitch.isChecked = showParagraphComments

        mBinding.moreReport.setOnClickListener {
            onReportClick?.invoke()
        }
        mBinding.moreDetail.setOnClickListener {
            onDetailClick?.invoke()
        }

        mBinding.autoUnlockSwitch.setOnClickListener {
            // A CompoundButton toggles itself before its click listener runs, so the callback
            // receives the new state.
            onAutoUnlockChanged?.invoke(mBinding.autoUnlockSwitch.isChecked)
        }

        mBinding.paragraphCommentsSwitch.setOnClickListener {
            onParagraphCommentsChanged?.invoke(mBinding.paragraphCommentsSwitch.isChecked)
        }

        mBinding.moreClose.setOnClickListener {
            dismiss()
        }
    }

    /**
     * Inflated without attaching, so the fragment can place the view itself.
     */
    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ReaderPanelBinding =
        ReaderPanelBinding.bind(inflater.inflate(R.layout.reader_more_view, container, false))
}
