/*
 * Shows an action as one image whose tappable regions come from the ActionDetail: confirmArea and
 * cancelArea are passed to the AreaClickView cover, which reports taps through onConfirm, onCancel
 * or onMiss. There are no separate buttons, so initListeners is empty and all clicks go through
 * the area listener set in bindData. createView must run before bindData because mBinding is
 * lateinit. A show event is recorded on each bindData call.
 */
package app.framework.common.view.actiondialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import app.framework.common.widgets.AreaClickView
import com.idealfic.app.R
import app.ui.binding.UserActionBinding
import group.deny.app.analytics.AnalyticsTracker
import app.prediction.ViewFinder
import app.model.ActionDetail
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

class Type3ActionDialog(context: Context) : AbstractActionDialog(context) {

    private lateinit var mBinding: UserActionBinding

    @SuppressLint("CheckResult")
    override fun bindData(actionDetail: ActionDetail) {
        this.actionDetail = actionDetail
        //设置点击区域
        mBinding.userActionCover.setAreas(object :AreaClickView.AreaClickListener{
            override fun onCancel() {
                onConfirmClicked(mBinding.userActionCover)
            }

            override fun onConfirm() {
                onCancelClicked(mBinding.userActionCover)
                val kind = actionDetail.id.toString()
                AnalyticsTracker.trackActionClick(
                    kind,
                    "2",
                    actionDetail.trackArg,
                    actionDetail.trackExt,
                    actionDetail.trackExtra
                )
            }

            // Taps outside both areas do nothing.
            override fun onMiss() {

            }

        },actionDetail.confirmArea,actionDetail.cancelArea)

        // A flat colour stands in while the image loads; unlike the other dialogs, no error image
        // is set.
        com.bumptech.glide.Glide.with(mBinding.root.context)
            .load(actionDetail.image)
            .placeholder(R.color.placeholder_color)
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

    /**
     * Left empty because the cover's area listener from bindData handles every click.
     */
    override fun initListeners() {

    }

    override fun createView() {
        mBinding = UserActionBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.dialog_user_action_type3, null, false)
        )
        createDialog(mBinding.root)
    }

    override fun setConfirmListener(listener: View.OnClickListener) {
        confirmClickListener = listener
    }

    override fun setCancelListener(listener: View.OnClickListener) {
        cancelClickListener = listener
    }
}
