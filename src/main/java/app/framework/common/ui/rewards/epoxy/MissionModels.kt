package app.framework.common.ui.rewards.epoxy

import android.view.View
import android.view.ViewGroup
import com.airbnb.epoxy.EpoxyModel
import app.model.BenefitItem

/**
 * Epoxy models for the rewards list's rows that are views built in code, each a full-width row.
 * Equality covers the bound data and whether a listener is set, so a changed item is bound again.
 */
abstract class MissionRowModel<V : View> : EpoxyModel<V>() {

    abstract fun createView(parent: ViewGroup): V

    override fun buildView(parent: ViewGroup): View = createView(parent).apply {
        layoutParams = ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    override fun getDefaultLayout(): Int =
        throw UnsupportedOperationException("Layout resources are unsupported for views created programmatically.")

    // 0 lets Epoxy give each model class its own view type.
    override fun getViewType(): Int = 0

    override fun getSpanSize(totalSpanCount: Int, position: Int, itemCount: Int): Int = totalSpanCount

    abstract fun content(): List<Any?>

    override fun equals(other: Any?): Boolean =
        other is MissionRowModel<*> && other.javaClass == javaClass && super.equals(other) && content() == other.content()

    override fun hashCode(): Int = 31 * super.hashCode() + content().hashCode()
}

/** One task of the advanced or daily group: a [MissionDailyItem]. */
class MissionModel : MissionRowModel<MissionDailyItem>() {
    private var mission: BenefitItem? = null
    private var clickListener: ((BenefitItem) -> Unit)? = null

    fun missionId(id: CharSequence) = apply { id(id) }

    fun mission(mission: BenefitItem) = apply { this.mission = mission }

    fun clickListener(clickListener: (BenefitItem) -> Unit) = apply { this.clickListener = clickListener }

    override fun createView(parent: ViewGroup) = MissionDailyItem(parent.context)

    override fun content(): List<Any?> = listOf(mission, clickListener != null)

    override fun bind(view: MissionDailyItem) {
        view.daily = mission!!
        view.dailyListener = clickListener
        view.render()
    }

    override fun unbind(view: MissionDailyItem) {
        view.dailyListener = null
    }
}

/** A titled card holding the models of one group of tasks: a [MissionDailyGroup]. */
class MissionGroupModel : MissionRowModel<MissionDailyGroup>() {
    private var title: String = ""
    private var models: List<EpoxyModel<*>> = emptyList()

    fun groupId(id: CharSequence) = apply { id(id) }

    fun title(title: String) = apply { this.title = title }

    fun models(models: List<EpoxyModel<*>>) = apply { this.models = models }

    override fun createView(parent: ViewGroup) = MissionDailyGroup(parent.context)

    override fun content(): List<Any?> = listOf(title, models)

    override fun bind(view: MissionDailyGroup) {
        view.title = title
        view.models = models
        view.refresh()
    }
}

/** The entry to the point store: a [MissionPointStoreItem]. */
class PointStoreModel : MissionRowModel<MissionPointStoreItem>() {
    private var pointStore: BenefitItem? = null
    private var storeAmount = 0
    private var clickListener: (() -> Unit)? = null

    fun pointStoreId() = apply { id("missionPointStore") }

    fun pointStore(pointStore: BenefitItem) = apply { this.pointStore = pointStore }

    fun storeAmount(storeAmount: Int) = apply { this.storeAmount = storeAmount }

    fun clickListener(clickListener: () -> Unit) = apply { this.clickListener = clickListener }

    override fun createView(parent: ViewGroup) = MissionPointStoreItem(parent.context)

    override fun content(): List<Any?> = listOf(pointStore, storeAmount, clickListener != null)

    override fun bind(view: MissionPointStoreItem) {
        view.daily = pointStore!!
        view.storeAmount = storeAmount
        view.pointStoreListener = clickListener
        view.bind()
    }

    override fun unbind(view: MissionPointStoreItem) {
        view.pointStoreListener = null
    }
}

/** The entry to the activity centre at the end of the list: a [MissionToActiveCenterItem]. */
class ActiveCenterModel : MissionRowModel<MissionToActiveCenterItem>() {
    private var clickListener: (() -> Unit)? = null

    fun activeCenterId() = apply { id("missionToActiveCenter") }

    fun setClickListener(clickListener: () -> Unit) = apply { this.clickListener = clickListener }

    override fun createView(parent: ViewGroup) = MissionToActiveCenterItem(parent.context)

    override fun content(): List<Any?> = listOf(clickListener != null)

    override fun bind(view: MissionToActiveCenterItem) {
        view.toActiveCenterListener = clickListener
        view.bind()
    }

    override fun unbind(view: MissionToActiveCenterItem) {
        view.toActiveCenterListener = null
    }
}
