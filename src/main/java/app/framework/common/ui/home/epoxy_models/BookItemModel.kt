/*
 * Holds one book of a recommend group with its group, its sensor data, a position and three
 * listeners, filled by chained setters. addTo rejects a model that lacks book, recommend or
 * sensorData, and the subclasses copy the fields onto their view in bind. Epoxy visibility states
 * become calls of the two visibility listeners. equals checks the concrete class, so models of
 * different subclasses never match even when their fields are equal.
 */
package app.framework.common.ui.home.epoxy_models

import android.content.Context
import android.view.View
import app.framework.common.ui.home.ItemSensorData
import app.model.Book
import app.model.StoreRecommend
import com.airbnb.epoxy.EpoxyController
import com.airbnb.epoxy.VisibilityState

/**
 * A book of a recommend group on the home page. book, recommend and sensorData must be set before
 * the model is added. The visibility states report the full impression ending and starting and the
 * partial one starting and ending, each with the item's sensor data.
 */
abstract class BookItemModel<V : View>(create: (Context) -> V) : ViewItemModel<V>(create) {
    var book: Book? = null
    var recommend: StoreRecommend? = null
    var sensorData: ItemSensorData? = null
    /**
     * Stays 0 unless realPos is called. It is part of equals and hashCode, so moving an item to
     * another place changes the model.
     */
    var realPos = 0

    /** The item's place among the cells of its group, as set by realPos. */
    val position: Int get() = realPos
    var clickListener: ((Book, StoreRecommend, String, ItemSensorData) -> Unit)? = null
    var visibleListener: ((Boolean, ItemSensorData) -> Unit)? = null
    var fullVisibleListener: ((Boolean, ItemSensorData) -> Unit)? = null

    fun book(book: Book) = apply { onMutation(); this.book = book }

    fun recommend(recommend: StoreRecommend) = apply { onMutation(); this.recommend = recommend }

    fun sensorData(sensorData: ItemSensorData) = apply { onMutation(); this.sensorData = sensorData }

    fun realPos(realPos: Int) = apply { onMutation(); this.realPos = realPos }

    fun listener(listener: ((Book, StoreRecommend, String, ItemSensorData) -> Unit)?) =
        apply { onMutation(); clickListener = listener }

    fun visibleChangeListener(listener: ((Boolean, ItemSensorData) -> Unit)?) =
        apply { onMutation(); visibleListener = listener }

    fun fullVisibleChangeListener(listener: ((Boolean, ItemSensorData) -> Unit)?) =
        apply { onMutation(); fullVisibleListener = listener }

    /**
     * checkNotNull throws IllegalStateException with the given message. The setters accept only
     * non-null values, so a null here means the setter was never called. Passing these checks is
     * what lets the subclasses' bind use !! on the three fields.
     */
    override fun addTo(controller: EpoxyController) {
        super.addTo(controller)
        checkNotNull(book) { "A value is required for book" }
        checkNotNull(sensorData) { "A value is required for sensorData" }
        checkNotNull(recommend) { "A value is required for recommend" }
    }

    override fun onVisibilityStateChanged(visibilityState: Int, view: V) {
        // Copied into a local so the null check holds for the whole when. With no sensor data no
        // listener fires, but the base class still gets the state.
        val data = sensorData
        if (data != null) {
            when (visibilityState) {
                // Example: UNFOCUSED_VISIBLE calls fullVisibleListener with false and
                // FULL_IMPRESSION_VISIBLE calls it with true. States not listed here, such as
                // VISIBLE, call no listener.
                VisibilityState.UNFOCUSED_VISIBLE -> fullVisibleListener?.invoke(false, data)
                VisibilityState.FULL_IMPRESSION_VISIBLE -> fullVisibleListener?.invoke(true, data)
                VisibilityState.PARTIAL_IMPRESSION_VISIBLE -> visibleListener?.invoke(true, data)
                VisibilityState.PARTIAL_IMPRESSION_INVISIBLE -> visibleListener?.invoke(false, data)
            }
        }
        super.onVisibilityStateChanged(visibilityState, view)
    }

    /** Listeners count by presence only, as in the generated models. */
    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        // The javaClass test keeps a BookGridItemModel_ and a BookListItemModel_ with the same
        // book, group and position from being equal.
        if (other !is BookItemModel<*> || other.javaClass != javaClass || !super.equals(other)) return false
        return book == other.book && recommend == other.recommend && sensorData == other.sensorData &&
            realPos == other.realPos && (clickListener == null) == (other.clickListener == null) &&
            (visibleListener == null) == (other.visibleListener == null) &&
            (fullVisibleListener == null) == (other.fullVisibleListener == null)
    }

    override fun hashCode(): Int {
        var result = super.hashCode()
        result = 31 * result + (book?.hashCode() ?: 0)
        result = 31 * result + (recommend?.hashCode() ?: 0)
        result = 31 * result + (sensorData?.hashCode() ?: 0)
        result = 31 * result + realPos
        // Listeners add 1 or 0, matching equals, so two models whose lambdas differ but are both
        // set hash alike.
        result = 31 * result + (if (clickListener != null) 1 else 0)
        result = 31 * result + (if (visibleListener != null) 1 else 0)
        return 31 * result + (if (fullVisibleListener != null) 1 else 0)
    }
}
