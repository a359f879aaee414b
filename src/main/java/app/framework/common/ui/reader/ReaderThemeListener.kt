/*
 * Applies a theme chosen in the radio group. It reports the theme name to settingChangeListener,
 * switches the font size buttons between white and normal icons, and marks every settings label as
 * selected only for the night theme. The font progress bar is updated last, with the same theme
 * name.
 */
package app.framework.common.ui.reader

import com.idealfic.app.R
import elritix.io.component.widget.RadioGroupLayout

internal class ReaderThemeListener(
    private val settingView: ReaderSettingView
) : RadioGroupLayout.OnCheckedChangeListener {
    override fun onCheckedChanged(
        groupLayout: RadioGroupLayout,
        checkedId: Int
    ) {
        // getValue throws NoSuchElementException if checkedId has no entry in themeNames.
        val themeName = settingView.themeNames.getValue(checkedId)
        settingView.settingChangeListener?.onThemeChanged(themeName)
        // Only the exact name "night_theme" gets the white icons; every other theme uses the
        // normal ones.
        if (themeName == "night_theme") {
            settingView.fontBigButton.setImageResource(R.drawable.ic_reader_font_big_white)
            settingView.fontSmallButton.setImageResource(R.drawable.ic_reader_font_small_white)
        } else {
            settingView.fontBigButton.setImageResource(R.drawable.ic_reader_font_big)
            settingView.fontSmallButton.setImageResource(R.drawable.ic_reader_font_small)
        }
        // Each label's selected state is true only for the night theme, so switching to any other
        // theme clears all of them.
        settingView.nightThemeText.isSelected = themeName == "night_theme"
        settingView.catalogText.isSelected = themeName == "night_theme"
        settingView.modeText.isSelected = themeName == "night_theme"
        settingView.settingsText.isSelected = themeName == "night_theme"
        settingView.commentsText.isSelected = themeName == "night_theme"
        settingView.brightnessLabel.isSelected = themeName == "night_theme"
        settingView.themeLabel.isSelected = themeName == "night_theme"
        settingView.fontLabel.isSelected = themeName == "night_theme"
        settingView.fontStyleText.isSelected = themeName == "night_theme"
        settingView.lineLabel.isSelected = themeName == "night_theme"
        settingView.animationLabel.isSelected = themeName == "night_theme"
        settingView.fontSystemText.isSelected = themeName == "night_theme"
        settingView.fontLatoText.isSelected = themeName == "night_theme"
        settingView.fontLibreText.isSelected = themeName == "night_theme"
        settingView.updateFontProgress(themeName)
    }

    override fun onCheckedCleared() {
        // NOP
    }
}
