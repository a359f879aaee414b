/*
 * Epoxy model that shows a list of ready-made ad views inside a DetailAdIntroItem row built in
 * code. The builder call adView stores the list and sets bit 0 of assignedAttributes. addTo
 * rejects a model whose list was never set, so the bind methods can assume it is non-null. Binding
 * hands the list to the view, and handlePostBind then moves each ad view into that row. reset
 * clears both the list and the bit so the model can be filled again.
 */
package app.framework.common.ui.bookdetail.epoxy_models

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.EpoxyModel
import com.airbnb.epoxy.EpoxyViewHolder
import com.airbnb.epoxy.GeneratedModel
import java.util.BitSet

class DetailAdIntroItemModel : EpoxyModel<DetailAdIntroItem>(), GeneratedModel<DetailAdIntroItem>,
    DetailAdIntroItemModelBuilder {
    /**
     * The ad views to show. This is null until adView is called and again after reset, and it is
     * the only field beyond the base model that equals, hashCode and the diffing bind compare.
     */
    var adViewList: List<View>? = null
    /**
     * One bit per required attribute; bit 0 records that adView has been called.
     */
    val assignedAttributes = BitSet(1)

    /**
     * The required-attribute check runs after the model has been handed to the controller, so a
     * missing adView fails while the controller builds models rather than later at bind.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        addWithDebugValidation(controller)
        if (!assignedAttributes.get(0)) {
            throw IllegalStateException("A value is required for adView")
        }
    }

    override fun bind(view: DetailAdIntroItem) {
        super.bind(view)
        // Forcing non-null is sound only because addTo has already checked that adView was set.
        view.adView = adViewList!!
    }

    override fun buildView(parent: ViewGroup): View {
        val view: View = DetailAdIntroItem(parent.context)
        // The row fills the parent's width and takes its height from the ad content;
        // MarginLayoutParams lets the parent apply margins.
        view.layoutParams = ViewGroup.MarginLayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return view
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) {
            return true
        }
        if (other !is DetailAdIntroItemModel) {
            return false
        }
        if (!super.equals(other)) {
            return false
        }
        // List equality compares element by element, so two models holding the same views in the
        // same order count as equal and Epoxy does not rebind.
        if (adViewList != other.adViewList) {
            return false
        }
        return true
    }

    override fun handlePostBind(view: DetailAdIntroItem, position: Int) {
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position)
        // The row is emptied first, so each bind rebuilds its children from view.adView in list
        // order. A container that held one of the ads loses all of its children, not just that ad.
        view.removeAllViews()
        for (child in view.adView) {
            // An ad view can only have one parent, so clear its previous container first
            if (child.parent != null && child.parent is ViewGroup) {
                (child.parent as ViewGroup).removeAllViews()
            }
            view.addView(child)
        }
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        // Unused slots contribute 0
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + 0
        result = 31 * result + 0
        // Only the ad list changes the hash, which keeps it consistent with equals.
        result = 31 * result + (adViewList?.hashCode() ?: 0)
        return result
    }

    override fun id(id: Long): EpoxyModel<DetailAdIntroItem> {
        super.id(id)
        return this
    }

    override fun onVisibilityChanged(
        percentVisibleHeight: Float,
        percentVisibleWidth: Float,
        visibleHeight: Int,
        visibleWidth: Int,
        view: DetailAdIntroItem
    ) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view)
    }

    override fun onVisibilityStateChanged(visibilityState: Int, view: DetailAdIntroItem) {
        super.onVisibilityStateChanged(visibilityState, view)
    }

    override fun handlePreBind(holder: EpoxyViewHolder, view: DetailAdIntroItem, position: Int) {
        validateStateHasNotChangedSinceAdded(
            "The model was changed between being added to the controller and being bound.",
            position
        )
    }

    override fun reset(): EpoxyModel<DetailAdIntroItem> {
        assignedAttributes.clear()
        adViewList = null
        super.reset()
        return this
    }

    override fun show(): EpoxyModel<DetailAdIntroItem> {
        super.show()
        return this
    }

    /**
     * onMutation, which lets Epoxy reject changes to a model already added to a controller, runs
     * before the list is stored and marked as assigned.
     */
    fun adView(adView: List<View>): DetailAdIntroItemModelBuilder {
        assignedAttributes.set(0)
        onMutation()
        adViewList = adView
        return this
    }

    override fun toString(): String {
        return "DetailAdIntroItemModel_{adView_List=" + adViewList + "}" + super.toString()
    }

    override fun unbind(view: DetailAdIntroItem) {
        super.unbind(view)
    }

    override fun id(vararg ids: Number?): EpoxyModel<DetailAdIntroItem> {
        super.id(*ids)
        return this
    }

    override fun show(show: Boolean): EpoxyModel<DetailAdIntroItem> {
        super.show(show)
        return this
    }

    override fun id(id1: Long, id2: Long): EpoxyModel<DetailAdIntroItem> {
        super.id(id1, id2)
        return this
    }

    /**
     * When the previous model is the same type, the list is reassigned only if it differs. For
     * example, the same three views in the same order leave the view untouched.
     */
    override fun bind(view: DetailAdIntroItem, previouslyBoundModel: EpoxyModel<*>) {
        if (previouslyBoundModel !is DetailAdIntroItemModel) {
            super.bind(view)
            view.adView = adViewList!!
        } else {
            super.bind(view)
            if (adViewList != previouslyBoundModel.adViewList) {
                view.adView = adViewList!!
            }
        }
    }

    override fun id(key: CharSequence?): EpoxyModel<DetailAdIntroItem> {
        super.id(key)
        return this
    }

    override fun id(key: CharSequence?, vararg otherKeys: CharSequence?): EpoxyModel<DetailAdIntroItem> {
        super.id(key, *otherKeys)
        return this
    }

    override fun id(key: CharSequence?, id: Long): EpoxyModel<DetailAdIntroItem> {
        super.id(key, id)
        return this
    }

    override fun getDefaultLayout(): Int {
        // The view comes from buildView, so there is no layout resource to report.
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")
    }

    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int {
        // Returning the full span count makes the row take the whole grid width.
        return totalSpanCount
    }

    override fun getViewType(): Int {
        return 0
    }

    override fun hide(): EpoxyModel<DetailAdIntroItem> {
        super.hide()
        return this
    }

    override fun layout(layoutRes: Int): EpoxyModel<DetailAdIntroItem> {
        throw UnsupportedOperationException("Layout resources are unsupported with programmatic views.")
    }

    override fun spanSizeOverride(
        spanSizeCallback: EpoxyModel.SpanSizeOverrideCallback?
    ): EpoxyModel<DetailAdIntroItem> {
        super.spanSizeOverride(spanSizeCallback)
        return this
    }

    fun useDefaultId(): DetailAdIntroItemModelBuilder {
        // Every model that uses this gets the same fixed id.
        super.id("detailAdIntroItem")
        return this
    }

    fun withSpanSizeOverride(
        spanSizeCallback: EpoxyModel.SpanSizeOverrideCallback?
    ): DetailAdIntroItemModelBuilder {
        super.spanSizeOverride(spanSizeCallback)
        return this
    }
}
