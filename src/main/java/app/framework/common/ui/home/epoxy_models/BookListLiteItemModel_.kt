/*
 * On bind the fields reach the BookListLiteItem first and view.bind() runs last. unbind nulls the
 * three listeners so a recycled view calls none of this model's callbacks.
 */
package app.framework.common.ui.home.epoxy_models

/**
 * Model of [BookListLiteItem], a half-width book cell of a home recommend group.
 */
class BookListLiteItemModel_ : BookListLiteItem2() {

    override fun bind(view: BookListLiteItem) {
        super.bind(view)
        view.book = book!!
        view.recommend = recommend!!
        view.sensorData = sensorData!!
        view.listener = clickListener
        view.visibleChangeListener = visibleListener
        view.fullVisibleChangeListener = fullVisibleListener
        view.bind()
    }

    override fun unbind(view: BookListLiteItem) {
        super.unbind(view)
        view.listener = null
        view.visibleChangeListener = null
        view.fullVisibleChangeListener = null
    }
}
