/*
 * Epoxy row that binds one message into a MessageItemBinding. Tagged content becomes clickable
 * spans, the seconds timestamp is formatted with a localized pattern, and a hint marks unread
 * status. Delete and selection taps report the message id through the callback attributes. While
 * showShadowMask is set, the row is in a pick mode: swiping is off and any open swipe menu for it
 * is closed.
 */
package app.framework.common.ui.message

import android.text.method.LinkMovementMethod
import android.view.View
import app.framework.common.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder
import app.ui.binding.MessageItemBinding
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.idealfic.app.R
import com.mcxtzhang.swipemenulib.SwipeMenuLayout
import group.deny.app.util.TagTextParser
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.model.NewMessage

@EpoxyModelClass
abstract class NotificationItem : ViewBindingEpoxyModelWithHolder<MessageItemBinding>() {

    override fun MessageItemBinding.bind() {
        val parser = TagTextParser(message.content)
        parser.listener = listener
        parser.parse()
        // Without LinkMovementMethod, the spans built by the parser would not respond to taps.
        desc.movementMethod = LinkMovementMethod.getInstance()
        desc.text = TagTextParser.buildSpannable(parser, root.context)
        title.text = message.title
        timeStamp.text = SimpleDateFormat(
            timeStamp.context.getString(R.string.datetime_format_seconds),
            Locale.getDefault()
        ).format(Date(message.addTime * 1000L))
        hint.visibility =
            if (message.statusCode == "unread") View.VISIBLE else View.GONE
        btnDelete.setOnClickListener {
            onDeleteListener?.invoke(message.id)
        }

        shadowMask.setOnClickListener {
            // Tapping the mask flips the row's pick, and does nothing outside edit
            // mode.
            if (showShadowMask) onSelectionChanged?.invoke(
                message.id,
                !selected
            )
        }
        checkbox.isChecked = selected

        shadowMask.visibility = if (showShadowMask) View.VISIBLE else View.GONE
        // While the mask is shown, swiping is disabled and this row's cached swipe state is reset
        if (showShadowMask) {
            // Only a cache entry that points at this row is cleared, so another row's open menu is
            // left alone.
            if (SwipeMenuLayout.viewCache == swipeMenu) {
                swipeMenu.quickClose()
                SwipeMenuLayout.viewCache?.scrollTo(0, 0)
                SwipeMenuLayout.viewCache = null
            }
            swipeMenu.setSwipeEnable(false)
        } else {
            swipeMenu.setSwipeEnable(true)
        }
    }

    @EpoxyAttribute
    lateinit var message: NewMessage

    @EpoxyAttribute
    lateinit var listener: TagTextParser.OnTagClickListener

    @EpoxyAttribute
    @JvmField var selected = false

    @EpoxyAttribute
    @JvmField var showShadowMask = false

    @EpoxyAttribute
    @JvmField var onDeleteListener: ((Int) -> Unit)? = null

    /**
     * Receives the message id and the requested new checked state.
     */
    @EpoxyAttribute
    @JvmField var onSelectionChanged: ((Int, Boolean) -> Unit)? = null
}
