package app.framework.common.ui.reader

import elritix.io.component.widget.RadioGroupLayout

internal class ReaderFontSizeListener(
    private val settingView: ReaderSettingView
) : RadioGroupLayout.OnCheckedChangeListener {
    override fun onCheckedChanged(
        groupLayout: RadioGroupLayout,
        checkedId: Int
    ) {
        // An id missing from lineIds yields -1, which is passed to onLineSpacingChanged unchanged.
        val index = settingView.lineIds.indexOf(checkedId)
        settingView.settingChangeListener?.onLineSpacingChanged(index)
    }

    override fun onCheckedCleared() {
        // NOP
    }
}
