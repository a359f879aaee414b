/*
 * Stores the chosen option as maxSelection before calling loadCategoryBooks, so the reload reads
 * the new value.
 */
package app.framework.common.ui.library

//排序面板选项点击
internal class SortOptionClickListener(private val fragment: LibraryFragment) : Function1<Int, Unit> {
    override fun invoke(newSelect: Int) {
        fragment.viewModel.maxSelection = newSelect
        fragment.viewModel.loadCategoryBooks()
    }
}
