/*
 * Follows the same flow as the type 1 dialog with a different layout: bindData copies title,
 * description and button text from the ActionDetail, loads its cover image and records a show
 * event. createView must run first, because mBinding is lateinit and both bindData and
 * initListeners read it. initListeners wires the cancel button, the confirm button and the cover
 * to three different click handler classes, each built with this dialog and a kind number. The
 * listener setters only store into inherited fields.
 */
package app.framework.common.view.actiondialog

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.j_2
import app.framework.common.ui.reader.dialog.comment.ClickRouter
import app.framework.common.ui.search.DispatchingClickListener
import app.framework.common.ui.settings.SettingsActionClickListener
import com.idealfic.app.R
import app.ui.binding.DialogActionBinding
import group.deny.app.analytics.AnalyticsTracker
import app.prediction.ViewFinder
import app.model.ActionDetail
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions

/***
 * 弹窗样式2
 */
class Type2ActionDialog(context: Context) : AbstractActionDialog(context) {

    private lateinit var mBinding: DialogActionBinding

    @SuppressLint("CheckResult")
    override fun bindData(actionDetail: ActionDetail) {
        this.actionDetail = actionDetail
        mBinding.dialogActionCheck.text = actionDetail.buttonText
        mBinding.userActionTitle.text = actionDetail.title
        mBinding.userActionDesc.text = actionDetail.desc

        // Both drawable arguments are the same banner placeholder; the builder that comes back
        // gets a cross-fade and is loaded into the cover view.
        j_2.g(
            com.bumptech.glide.Glide.with(mBinding.root.context),
            actionDetail.image,
            R.drawable.banner_placeholder,
            R.drawable.banner_placeholder
        )
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(mBinding.userActionCover)

        // The show event passes the detail id as text and the same fixed "2" argument that every
        // dialog in this package uses.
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
        mBinding.dialogActionCancel.setOnClickListener(
            ClickRouter(this, 15)
        )
        mBinding.dialogActionCheck.setOnClickListener(
            SettingsActionClickListener(this, 7)
        )
        mBinding.userActionCover.setOnClickListener(
            DispatchingClickListener(this, 11)
        )
    }

    override fun createView() {
        mBinding = DialogActionBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.dialog_user_action_type2, null, false)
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
