/*
 * Copies the book, group, sensor data and three listeners onto a BookListItem, then calls the
 * view's bind. unbind nulls the listeners so a reused view holds none of this model's callbacks.
 */
package app.framework.common.ui.home.epoxy_models

/**
 * Model of [BookListItem], a full-width book row of a home recommend group.
 */
class BookListItemModel_ : BookListItem2() {

    override fun bind(view: BookListItem) {
        super.bind(view)
        view.book = book!!
        view.recommend = recommend!!
        view.sensorData = sensorData!!
        view.listener = clickListener
        view.visibleChangeListener = visibleListener
        view.fullVisibleChangeListener = fullVisibleListener
        view.bind()
    }

    override fun unbind(view: BookListItem) {
        super.unbind(view)
        view.listener = null
        view.visibleChangeListener = null
        view.fullVisibleChangeListener = null
    }
}
