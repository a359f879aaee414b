/*
 * Builds the tab strip, one model per NewGenreGroup, each given its own index and the selected
 * index so it can render as selected or not.
 */
package app.framework.common.ui.genre

import com.airbnb.epoxy.TypedEpoxyController

import app.framework.common.ui.genre.epoxy_models.GenreTopItemModel_

import app.model.NewGenreGroup

class GenreTopController : TypedEpoxyController<List<NewGenreGroup>>() {
    private var topClickedListener: ((Int) -> Unit)? = null
    var selected: Int = 0
    var list: List<NewGenreGroup>? = null
    fun setSelect(selected: Int) {
        this.selected = selected
        // Keeps the last built list so that a change of selection can rebuild the models with the
        // new selectPos.
        setData(list)
    }
    fun setOnGenreItemClickedListener(listener: ((Int) -> Unit)?) {
        topClickedListener = listener
    }
    override fun buildModels(data: List<NewGenreGroup>) {
        list = data
        data.forEachIndexed { index, it ->
            val model = GenreTopItemModel_()
                .id("genreTopItem ${it.title}")
                .realPos(index)
                .selectPos(selected)
                .group(it)
                .listener { _, position ->
                    topClickedListener?.invoke(position)
                }
            add(model)
        }
    }
    companion object {
        const val TAG = "GenreTopController"
    }
}
