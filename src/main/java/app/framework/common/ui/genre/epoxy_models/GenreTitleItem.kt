/*
 * An Epoxy model, completed by its generated subclass, that shows a genre group's title; group is
 * set through the generated setter and must be set before the model binds.
 */
package app.framework.common.ui.genre.epoxy_models

import app.framework.common.ui.home.model_helpers.ViewBindingEpoxyModelWithHolder
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import app.ui.binding.ItemTitleBinding
import app.model.NewGenreGroup

@EpoxyModelClass
abstract class GenreTitleItem: ViewBindingEpoxyModelWithHolder<ItemTitleBinding>() {
    @EpoxyAttribute
    lateinit var group : NewGenreGroup
    override fun ItemTitleBinding.bind() {
        itemTitle.text = group.title
    }
}
