package app.framework.common.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.idealfic.app.R

/**
 * A frame whose own children are the content. The other states (loading, empty, empty with a
 * recommend list, error) are views it builds on first use and lays over the content, which is
 * hidden while one of them shows. DefaultStateHelper fills their texts, images and listeners
 * through [getStateView].
 */
class StatusLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    enum class State { CONTENT, LOADING, EMPTY, EMPTY_RECOMMEND, ERROR }

    private val stateViews = HashMap<State, View>()
    private val stateViewSet = HashSet<View>()

    var state: State = State.CONTENT
        private set

    fun showContent() = show(State.CONTENT, false)

    fun showLoading() = show(State.LOADING, false)

    fun showEmpty() = show(State.EMPTY, false)

    fun showError() = show(State.ERROR, false)

    /**
     * Shows [newState]: the content children for CONTENT, else that state's view alone. With
     * [animate] the state view fades in.
     */
    fun show(newState: State, animate: Boolean) {
        state = newState
        val shown = if (newState == State.CONTENT) null else stateView(newState)
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (child in stateViewSet) {
                child.visibility = if (child === shown) View.VISIBLE else View.GONE
            } else {
                child.visibility = if (shown == null) View.VISIBLE else View.INVISIBLE
            }
        }
        if (shown != null) {
            shown.bringToFront()
            if (animate) {
                shown.alpha = 0f
                shown.animate().alpha(1f).setDuration(200).start()
            }
        }
    }

    /** Back to the content, with every state view hidden. */
    fun reset() {
        show(State.CONTENT, false)
    }

    /** The view with [id] inside the view of [state], which is built when first asked for. */
    fun getStateView(state: State, id: Int): View? = stateView(state).findViewById(id)

    /** The view of the empty state that shows recommended books, built when first asked for. */
    val emptyRecommendView: View? get() = stateView(State.EMPTY_RECOMMEND)

    private fun stateView(state: State): View {
        return stateViews.getOrPut(state) {
            val view = buildStateView(state)
            view.visibility = View.GONE
            stateViewSet.add(view)
            addView(view, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
            view
        }
    }

    private fun buildStateView(state: State): View {
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            gravity = Gravity.CENTER
            isClickable = true
            val pad = (24 * resources.displayMetrics.density).toInt()
            setPadding(pad, pad, pad, pad)
        }
        when (state) {
            State.LOADING -> column.addView(ProgressBar(context))
            State.EMPTY -> {
                column.addView(image(R.id.state_empty_image, R.drawable.img_list_empty_state))
                column.addView(text(R.id.state_empty_desc, "Nothing here yet"))
            }
            State.EMPTY_RECOMMEND -> {
                column.gravity = Gravity.CENTER_HORIZONTAL
                column.addView(image(R.id.state_empty_image, R.drawable.img_list_empty_state))
                column.addView(text(R.id.state_empty_desc, "Nothing here yet"))
                column.addView(text(R.id.state_empty_recommend_title, ""))
                column.addView(
                    RecyclerView(context).apply { id = R.id.state_empty_recommend },
                    LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, 0, 1f)
                )
            }
            State.ERROR -> {
                column.addView(image(R.id.state_error_image, R.drawable.img_error_state))
                column.addView(text(R.id.state_error_desc, context.getString(R.string.error_hint_text_common)))
                column.addView(text(R.id.state_error_retry, "Retry"))
            }
            State.CONTENT -> Unit
        }
        return column
    }

    private fun image(id: Int, drawable: Int) = ImageView(context).apply {
        this.id = id
        setImageResource(drawable)
    }

    private fun text(id: Int, value: String) = TextView(context).apply {
        this.id = id
        gravity = Gravity.CENTER
        text = value
    }
}
