/*
 * Fills a dialog from an ActionDetail with title, description, button text and a cover image, and
 * records a show event on each bindData call. createView inflates the layout and hands its root to
 * createDialog. Because mBinding is lateinit, createView has to run before bindData or
 * initListeners, otherwise reading it throws UninitializedPropertyAccessException. initListeners
 * gives the cancel button, the confirm button and the cover separate click handler classes, each
 * built with this dialog and a kind number. The confirm and cancel setters only store the listener
 * in inherited fields.
 */
package app.framework.common.view.actiondialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import app.framework.common.ui.reader.OnClickDispatcher
import app.framework.common.ui.search.result.ResultActionClickListener
import app.framework.common.ui.share.ActionClickListener
import com.idealfic.app.R
import app.ui.binding.UserActionDialogBinding2
import group.deny.app.analytics.AnalyticsTracker
import app.prediction.ViewFinder
import app.model.ActionDetail
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

/***
 * 弹窗样式1
 */
class Type1ActionDialog(context: Context) : AbstractActionDialog(context) {

    private lateinit var mBinding: UserActionDialogBinding2

    override fun bindData(actionDetail: ActionDetail) {
        this.actionDetail = actionDetail

        mBinding.userActionTitle.text = actionDetail.title
        mBinding.userActionDesc.text = actionDetail.desc
        mBinding.dialogActionCheck.text = actionDetail.buttonText

        // The placeholder drawable is loaded as a thumbnail so it shows while the remote image
        // loads, and the same drawable is shown if that load fails.
        com.bumptech.glide.Glide.with(mBinding.root.context).load(actionDetail.image)
            .thumbnail(
                com.bumptech.glide.Glide.with(context).asDrawable()
                    .load(ContextCompat.getDrawable(context, R.drawable.banner_placeholder))
            )
            .centerCrop()
            .error(R.drawable.banner_placeholder)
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

    override fun initListeners() {
        // 第二个参数选择点击处理分支
        mBinding.dialogActionCancel.setOnClickListener(ResultActionClickListener(this, 8))
        mBinding.dialogActionCheck.setOnClickListener(ActionClickListener(this, 4))
        mBinding.userActionCover.setOnClickListener(OnClickDispatcher(this, 15))
    }

    override fun createView() {
        mBinding = UserActionDialogBinding2.bind(
            LayoutInflater.from(context).inflate(R.layout.dialog_user_action_type1, null, false)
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
