/*
 * Shows a promotional popup image, sized to 75.2 percent of the screen width, with separate
 * confirm and cancel tap areas. show(manager, act) has to be used, because onViewCreated reads
 * mPopupAct. If the dialog is rebuilt without that value, it dismisses itself. A confirm tap
 * either navigates to the act's URL, logs the click and closes, or opens the login screen and
 * stays open.
 */
package app.framework.common.ui.discover

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentManager
import app.framework.common.ViewBindingFragment
import app.framework.common.ui.login.LoginActivity
import app.framework.common.widgets.AreaClickView
import app.ui.binding.PopupCoverBinding
import com.idealfic.app.R
import group.deny.app.analytics.Analytics
import com.bumptech.glide.Glide as GlideApp
import app.model.PopupAct
import app.navigation.UrlNavigator
import androidx.viewbinding.ViewBinding

class PopupActDialog : ViewBindingFragment<ViewBinding>() {

    override fun onStart() {
        super.onStart()
        // For example, a 1080 px wide screen gives 1080 × 0.752 = 812.16, which truncates to 812
        // px; the height wraps the content.
        val width = (requireContext().resources.displayMetrics.widthPixels * 0.752).toInt()
        dialog?.window?.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun initViews() {
        // do nothing , override onViewCreated
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The act lives only in this field and not in the arguments, so a dialog restored by the
        // fragment manager arrives without it and closes.
        if (this::mPopupAct.isInitialized) {
            val bd = binding!! as PopupCoverBinding
            bd.coverArea.setAreas(
                object : AreaClickView.AreaClickListener {
                    override fun onConfirm() {
                        // When the navigator returns false, the login screen opens and the dialog
                        // stays open.
                        if (UrlNavigator().navigate(requireContext(), mPopupAct.url)) {
                            val eventId = mPopupAct.id.toString()
                            Analytics.mFbLogger.logEvent(
                                "event_dialog_click",
                                bundleOf("position" to "main", "event_id" to eventId)
                            )
                            dismiss()
                        } else {
                            startActivity(Intent(requireContext(), LoginActivity::class.java))
                        }
                    }

                    override fun onMiss() {
                    }

                    override fun onCancel() {
                        dismiss()
                    }
                },
                mPopupAct.cancelRectF,
                mPopupAct.confirmRectF
            )

            GlideApp.with(requireContext()).load(mPopupAct.image)
                .placeholder(R.drawable.place_holder_cover)
                .into(bd.coverArea)
        } else {
            dismiss()
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding =
        PopupCoverBinding.bind(inflater.inflate(R.layout.dialog_popup_act, container, false))

    lateinit var mPopupAct: PopupAct

    /**
     * This sets the act before showing under the tag "popup_act", so the act is present by the
     * time onViewCreated runs.
     */
    fun show(manager: FragmentManager, act: PopupAct) {
        mPopupAct = act
        super.show(manager, "popup_act")
    }
}
