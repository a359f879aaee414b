/*
 * When a reader popup layer is dismissed, clears the selection in the selected chapter and redraws
 * the page.
 */
package app.framework.common.ui.reader

import per.goweii.anylayer.Layer

internal class ReaderLayerCallback(private val fragment: ReaderFragment) : Layer.OnVisibleChangeListener {
    override fun onDismiss(layer: Layer) {
        val readerPageView = fragment.mBinding.readerPageView
        // -1 means nothing is selected; if selectedChapter is null, only the redraw happens.
        readerPageView.selectedChapter?.selectedIndex = -1
        readerPageView.invalidatePage()
    }

    override fun onShow(layer: Layer) {
        // NOP
    }
}
