/*
 * Switches a StatusLayout between its content, loading, empty, empty-with-recommendations and
 * error states, and fills the text, images, click handlers and list in those state views. The
 * setters return the helper so calls can be chained. attach registers the helper as a lifecycle
 * observer. On ON_DESTROY it unregisters and drops the layout, after which every method does
 * nothing because each goes through the nullable statusLayout.
 */
package app.framework.common.widgets

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import app.framework.common.ui.payment.log.PageState
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.idealfic.app.R

class DefaultStateHelper(
    @JvmField var statusLayout: StatusLayout? = null
) : LifecycleEventObserver {

    /**
     * Set by attach and read only to unregister on destroy.
     */
    private var owner: LifecycleOwner? = null

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        if (event == Lifecycle.Event.ON_DESTROY) {
            // Dropping the reference stops this helper from holding the layout after its owner is
            // destroyed.
            owner?.lifecycle?.removeObserver(this)
            this.statusLayout = null
        }
    }

    fun showContent() {
        statusLayout?.show(StatusLayout.State.CONTENT, false)
    }

    fun showEmpty() {
        statusLayout?.show(StatusLayout.State.EMPTY, false)
    }

    fun showEmptyRecommend() {
        statusLayout?.show(StatusLayout.State.EMPTY_RECOMMEND, false)
    }

    fun showError() {
        statusLayout?.show(StatusLayout.State.ERROR, false)
    }

    /** When empty, shows the empty state, and a tap on it runs retry; otherwise does nothing. */
    fun onEmpty(empty: Boolean, retry: () -> Unit) {
        if (!empty) return
        // The click listener goes on the parent of the empty description, so the whole block
        // around the text responds. If the view or its parent is missing, the state is still shown
        // without a listener.
        statusLayout?.run {
            (getStateView(StatusLayout.State.EMPTY, R.id.state_empty_desc)?.parent as? View)?.setOnClickListener { retry() }
            show(StatusLayout.State.EMPTY, false)
        }
    }

    fun showLoading() {
        statusLayout?.show(StatusLayout.State.LOADING, false)
    }

    /**
     * owner keeps only the latest value, so ON_DESTROY removes the observer from that lifecycle
     * alone.
     */
    fun attach(owner: LifecycleOwner): DefaultStateHelper {
        this.owner = owner
        owner.lifecycle.addObserver(this)
        return this
    }

    fun setEmptyContent(@DrawableRes image: Int, desc: String): DefaultStateHelper {
        // These are hard casts, so a lookup that returns null or another view type throws here. A
        // null layout skips both lookups.
        statusLayout?.run {
            (getStateView(
                StatusLayout.State.EMPTY,
                R.id.state_empty_desc
            ) as TextView).setText(desc)
            (getStateView(
                StatusLayout.State.EMPTY,
                R.id.state_empty_image
            ) as ImageView).setImageResource(image)
        }
        return this
    }

    fun setEmptyRecommend(
        desc: String,
        recommendTitle: String,
        layoutManager: RecyclerView.LayoutManager,
        adapter: RecyclerView.Adapter<*>,
        onItemClickListener: OnItemClickListener,
        itemDecoration: RecyclerView.ItemDecoration
    ): DefaultStateHelper {
        statusLayout?.run {
            (getStateView(
                StatusLayout.State.EMPTY_RECOMMEND,
                R.id.state_empty_desc
            ) as TextView).setText(desc)
            (getStateView(
                StatusLayout.State.EMPTY_RECOMMEND,
                R.id.state_empty_recommend_title
            ) as TextView).setText(recommendTitle)
            val recommendView = (getStateView(
                StatusLayout.State.EMPTY_RECOMMEND,
                R.id.state_empty_recommend
            ) as RecyclerView).apply {
                // Each call adds one more item decoration here and one more touch listener below,
                // so calling this twice stacks them.
                isNestedScrollingEnabled = false
                this.layoutManager = layoutManager
                this.adapter = adapter
                addItemDecoration(itemDecoration)
            }
            (getStateView(
                StatusLayout.State.EMPTY_RECOMMEND,
                R.id.state_empty_image
            ) as ImageView).setImageResource(R.drawable.img_list_empty_state)
            // The click listener is attached as an item touch listener on the list, so it receives
            // touches from the list itself.
            recommendView.addOnItemTouchListener(onItemClickListener)
        }
        return this
    }

    /** Same as setEmptyRecommend: the recommend list shows when the empty-recommend state does. */
    fun showEmptyWithRecommend(
        desc: String,
        recommendTitle: String,
        layoutManager: RecyclerView.LayoutManager,
        adapter: RecyclerView.Adapter<*>,
        onItemClickListener: OnItemClickListener,
        itemDecoration: RecyclerView.ItemDecoration
    ): DefaultStateHelper = setEmptyRecommend(desc, recommendTitle, layoutManager, adapter, onItemClickListener, itemDecoration)

    fun setErrorWithRetry(desc: String, retry: View.OnClickListener): DefaultStateHelper {
        // Delegates unchanged to setError.
        return setError(desc, retry)
    }

    fun setError(
        desc: String,
        retry: View.OnClickListener
    ): DefaultStateHelper {
        // Fills the error text, the fixed error image and the retry listener. The state stays
        // hidden until showError or status shows it.
        statusLayout?.run {
            (getStateView(
                StatusLayout.State.ERROR,
                R.id.state_error_desc
            ) as TextView).setText(desc)
            (getStateView(
                StatusLayout.State.ERROR,
                R.id.state_error_image
            ) as ImageView).setImageResource(R.drawable.img_error_state)
            (getStateView(
                StatusLayout.State.ERROR,
                R.id.state_error_retry
            ) as TextView).setOnClickListener(retry)
        }
        return this
    }

    fun setErrorDesc(desc: String) {
        statusLayout?.run {
            (getStateView(StatusLayout.State.ERROR, R.id.state_error_desc) as TextView).setText(desc)
        }
    }

    /**
     * Same as setErrorDesc.
     */
    fun setErrorMessage(desc: String) = setErrorDesc(desc)

    fun reset() {
        // Delegates to the layout's own reset.
        statusLayout?.reset()
    }

    /** Shows the view for a resource's status: loading, empty, error, else the content. */
    fun status(status: resource.ResourceStatus) {
        // Only LoadingStatus, LoadStateEmpty and any Error instance get their own view. Every
        // other status shows the content.
        when (status) {
            resource.ResourceStatus.LoadingStatus -> showLoading()
            resource.ResourceStatus.LoadStateEmpty -> showEmpty()
            is resource.ResourceStatus.Error -> showError()
            else -> showContent()
        }
    }

    /** Shows the view for a page's state: a complete page shows the content. */
    fun setState(state: PageState) {
        when (state) {
            PageState.LOADING -> showLoading()
            PageState.EMPTY -> showEmpty()
            PageState.COMPLETE -> showContent()
            PageState.ERROR -> showError()
        }
    }

}
