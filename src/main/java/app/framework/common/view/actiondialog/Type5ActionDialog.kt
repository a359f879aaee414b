/*
 * Shows a full-width dialog anchored to the top of the screen. It extends Dialog directly and
 * implements ActionDialogView itself, unlike the other types, which go through
 * AbstractActionDialog. Its binding is inflated when the object is built, so bindData can run
 * before the dialog is shown, and onCreate only attaches the view and styles the window. bindData
 * fills title, description, button text and cover and records a show event. onCreate makes the
 * window transparent, lets it draw under translucent status and navigation bars, pads the content
 * down by the status bar height, and gives the cancel and confirm buttons click handlers built
 * with this dialog, whose data, page and cancel listener are public fields and whose confirm
 * listener is exposed by a getter.
 */
package app.framework.common.view.actiondialog

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import androidx.appcompat.widget.j_2
import app.framework.common.ui.reader.OnClickDispatcher
import app.framework.common.ui.search.result.ResultClickHandler
import com.idealfic.app.R
import app.ui.binding.UserActionDialogBinding
import group.deny.app.analytics.AnalyticsTracker
import app.prediction.ViewFinder
import app.model.ActionDetail
import util.StatusBarHelper
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class Type5ActionDialog(context: Context) : Dialog(context),ActionDialogView{
    private val mBinding = UserActionDialogBinding.bind(
        LayoutInflater.from(this.context).inflate(R.layout.dialog_user_action_type5, null, false)
    )
    /**
     * Stays null until bindData runs.
     */
    @JvmField var data: ActionDetail? = null
    private var mConfirmClickListener: View.OnClickListener? = null
    @JvmField var mCancelClickListener: View.OnClickListener? = null
    /**
     * Stays empty until setPage is called; nothing in this class reads it.
     */
    @JvmField var page: String = ""

    override fun bindData(actionDetail: ActionDetail) {
        //进入弹窗
        data = actionDetail
        mBinding.dialogActionCheck.text = actionDetail.buttonText
        mBinding.userActionTitle.text = actionDetail.title
        mBinding.userActionDesc.text = actionDetail.desc

        j_2.g(com.bumptech.glide.Glide.with(context), actionDetail.image, R.color.color_F2F2F2, R.color.color_F2F2F2)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(mBinding.userActionCover)

        AnalyticsTracker.trackActionShow(
            actionDetail.id.toString(),
            "2",
            actionDetail.trackArg,
            actionDetail.trackExt,
            actionDetail.trackExtra
        )
    }

    override fun setConfirmListener(listener: View.OnClickListener) {
        mConfirmClickListener = listener
    }

    override fun setCancelListener(listener: View.OnClickListener) {
        mCancelClickListener = listener
    }

    override fun setPage(page: String) {
        this.page = page
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(mBinding.root)
        //点击外部区域关闭弹窗
        setCanceledOnTouchOutside(true)
        //MATCH_PARENT占满屏幕
        window?.apply {
            // A ColorDrawable built with no colour is fully transparent, so only the layout's own
            // background shows.
            setBackgroundDrawable(ColorDrawable())
            // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full screen width, and height taken
            // from the content.
            setLayout(-1, -2)
            setGravity(Gravity.TOP)
            // 状态栏和导航栏透明
            @Suppress("DEPRECATION")
            setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
            )
            @Suppress("DEPRECATION")
            setFlags(
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION,
                WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION
            )
        }
        mBinding.frame.apply {
            // With a translucent status bar the window starts underneath it, so the frame's top
            // padding is replaced by the bar height to keep the content visible below it.
            val statusBarHeight = StatusBarHelper.statusBarHeight()
            setPadding(paddingLeft, statusBarHeight, paddingRight, paddingBottom)
        }
        // 第二个参数选择点击处理分支
        mBinding.dialogActionCancel.setOnClickListener(OnClickDispatcher(this, 16))
        mBinding.dialogActionCheck.setOnClickListener(ResultClickHandler(this, 9))
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }

    /** The listener that setConfirmListener gave; the cancel button (OnClickDispatcher kind 16) runs it. */
    fun getConfirmClickListener(): View.OnClickListener? = mConfirmClickListener
}
