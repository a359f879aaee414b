package app.framework.common.ui.reader

import per.goweii.anylayer.d_2

internal class ReaderLayerCallback(private val fragment: ReaderFragment) : d_2.d_3 {
    override fun b(layer: d_2) {
        val readerPageView = fragment.mBinding.readerPageView
        // With no selected chapter the reset is skipped, but the page is still redrawn.
        readerPageView.selectedChapter?.selectedIndex = -1
        readerPageView.invalidatePage()
    }

    override fun a(layer: d_2) {
        // NOP
    }
}
