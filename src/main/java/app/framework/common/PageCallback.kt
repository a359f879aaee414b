package app.framework.common

import app.model.ActionDetail
import io.reactivex.functions.Consumer

/**
 * Hands the actions loaded for [page] on as a page config, which the delegate fragment merges into
 * the dialog cache before it tries to show a dialog of the page.
 */
class PageCallback(val viewModel: BaseFragmentViewModel, val page: String, val kind: Int) :
    Consumer<Map<String, @JvmSuppressWildcards ActionDetail>> {

    override fun accept(actions: Map<String, ActionDetail>) {
        viewModel.pageEvents.onNext(BaseActivity.PageConfig(page, actions))
    }
}
