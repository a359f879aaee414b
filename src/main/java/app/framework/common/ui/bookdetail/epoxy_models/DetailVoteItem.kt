/*
 * Frame that lazily inflates the vote-ticket layout and holds a NewBook plus vote and look-vote
 * callbacks for callers to assign.
 */
package app.framework.common.ui.bookdetail.epoxy_models

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.idealfic.app.R
import app.ui.binding.VoteTicketBinding
import app.model.NewBook

class DetailVoteItem @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    /**
     * The layout is inflated and attached only when binding is first read.
     */
    private val binding: VoteTicketBinding by lazy {
        VoteTicketBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.book_detail_item_vote_ticket, this, false)
                .also { addView(it) })
    }

    /**
     * Reading it before assignment throws UninitializedPropertyAccessException.
     */
    lateinit var bookExtension: NewBook

    var listenerVoteTicket: (() -> Unit)? = null
    var listenerLookVote: (() -> Unit)? = null
}
