package app.framework.common.ui.home.epoxy_models

/**
 * Model of [BookGridItem], a book cell of a three-column grid row of a home recommend group.
 */
class BookGridItemModel_ : BookGridItem2() {

    override fun bind(view: BookGridItem) {
        super.bind(view)
        view.book = book!!
        view.recommend = recommend!!
        view.sensorData = sensorData!!
        view.listener = clickListener
        view.visibleChangeListener = visibleListener
        view.fullVisibleChangeListener = fullVisibleListener
        view.bind()
    }

    override fun unbind(view: BookGridItem) {
        super.unbind(view)
        view.listener = null
        view.visibleChangeListener = null
        view.fullVisibleChangeListener = null
    }
}
