/*
 * Chained setters for BookLikeItem2's fields. Each calls onMutation before storing, so Epoxy can
 * reject a change made after the model is added to a controller.
 */
package app.framework.common.ui.home.epoxy_models

import app.framework.common.ui.home.ItemSensorData
import app.model.Book

/**
 * Setters of [BookLikeItem2]: listener is the tag click, guessListener the book click.
 */
class BookLikeItem2_ : BookLikeItem2() {

    fun book(book: Book) = apply { onMutation(); this.book = book }

    fun sensorData(sensorData: ItemSensorData) = apply { onMutation(); this.sensorData = sensorData }

    /**
     * Stores into tagListener, which bind passes on to the view for TagClickListener to call.
     */
    fun listener(listener: ((String, String) -> Unit)?) = apply { onMutation(); tagListener = listener }

    fun guessListener(listener: ((Book, ItemSensorData) -> Unit)?) = apply { onMutation(); bookListener = listener }

    fun visibleChangeListener(listener: ((Boolean, ItemSensorData) -> Unit)?) =
        apply { onMutation(); visibleListener = listener }
}
