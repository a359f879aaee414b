/*
 * Binds the VIP header row: it loads the user's avatar as a circle and then styles the header
 * according to whether VIP is open. Without VIP, it shows a join prompt with muted colors and
 * hides the VIP icon. With VIP, it shows the expiry time formatted by a localized pattern, plus
 * gold-toned colors and the icon.
 */
package app.framework.common.ui.exchange.epoxy_models

import android.graphics.Color
import android.view.View
import app.framework.common.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder
import app.model.User
import app.model.UserVipInfoDetail
import app.prediction.ViewFinder
import app.ui.binding.VipJoinBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.bumptech.glide.request.RequestOptions
import com.idealfic.app.R
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

@EpoxyModelClass(layout = R.layout.listitem_vip_subscription_header)
abstract class ExchangeHeaderItem : ViewBindingEpoxyModelWithHolder<VipJoinBinding>() {

    /**
     * DoNotHash leaves this out of the model's hash, so changing only userInfo or userVipInfo does
     * not make Epoxy rebind an existing row.
     */
    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var userInfo : User

    @EpoxyAttribute(EpoxyAttribute.Option.DoNotHash)
    lateinit var userVipInfo : UserVipInfoDetail


    override fun VipJoinBinding.bind() {
        // The same default drawable covers both the loading state and a failed or missing avatar
        // URL.
        com.bumptech.glide.Glide.with(root).load(userInfo.avatar).apply(
            RequestOptions().placeholder(R.drawable.ic_user_default).error(R.drawable.ic_user_default).circleCrop().dontAnimate()
        ).into(userAvatar)

        // Both branches set the same views, so a recycled row never keeps the other state's
        // background, colors or icon visibility.
        if (!userVipInfo.isOpen) {
            vipHead.setBackgroundResource(R.drawable.bg_vip_join_head)
            tvJoinVipDesc.text = root.context.getString(R.string.detail_join_vip_des)
            tvJoinVipDesc.setTextColor(Color.parseColor("#FF72777C"))
            tvJoinVipTitle.setTextColor(Color.parseColor("#FF565B60"))
            userVipIcon.visibility = View.GONE
            userAvatar.borderColor = Color.parseColor("#FFFFFFFF")
        } else {
            // seconds to milliseconds
            val timestamp = userInfo.vipExpiry*1000L
            val inputFormat = root.context.getString(R.string.datetime_format_minute)
            // The pattern comes from a string resource and uses the device locale, so month names
            // and ordering follow the user's settings.
            val sdf = SimpleDateFormat( inputFormat, Locale.getDefault())
            val cal = Calendar.getInstance()
            cal.timeInMillis = timestamp


            tvJoinVipDesc.text = root.context.getString(R.string.actcenter_ongoing_time, sdf.format(cal.time))
            vipHead.setBackgroundResource(R.drawable.bg_vip_join_head_opening)
            tvJoinVipDesc.setTextColor(Color.parseColor("#806F3811"))
            tvJoinVipTitle.setTextColor(Color.parseColor("#FF6F3811"))
            userVipIcon.visibility = View.VISIBLE
            userAvatar.borderColor = Color.parseColor("#FFFCBB3B")
        }
    }
}
