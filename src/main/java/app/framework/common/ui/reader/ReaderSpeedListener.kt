/*
 * Converts the checked radio id into its index in animationIds and reports it as the page
 * animation choice.
 */
package app.framework.common.ui.reader

import elritix.io.component.widget.RadioGroupLayout

internal class ReaderSpeedListener(
    private val settingView: ReaderSettingView
) : RadioGroupLayout.OnCheckedChangeListener {
    override fun onCheckedChanged(
        groupLayout: RadioGroupLayout,
        checkedId: Int
    ) {
        // An id missing from animationIds yields -1, which is passed on unchanged.
        val index = settingView.animationIds.indexOf(checkedId)
        settingView.settingChangeListener?.onAnimationChanged(index)
    }

    override fun onCheckedCleared() {
        // NOP
    }
}
