/*
 * Forwards a recommend row's full-visibility change as a recommend exposure, reordering the
 * arguments for the view model.
 */
package app.framework.common.ui.bookdetail

internal class BookDetailFragmentEnsureView14(private val fragment: BookDetailFragment) : (String, Boolean, Int) -> Unit {
    override fun invoke(recommendId: String, isLove: Boolean, position: Int) {
        fragment.saViewModel.updateRecommendExposure(isLove,recommendId,"details",position)
    }
}
