package app.theme

import group.deny.reader.config.OptionLoader
import group.deny.reader.config.ReaderTheme

/**
 * Makes the reader theme of a name; an unknown or empty name gives the default white theme
 * ("theme.4").
 */
object ReaderThemes : OptionLoader.ThemeFactory {
    override fun createTheme(name: String): ReaderTheme = when (name) {
        "theme.1" -> SepiaTheme()
        "theme.2" -> YellowTheme()
        "theme.3" -> PinkTheme()
        "theme.5" -> GreenTheme()
        "night_theme" -> NightTheme()
        else -> WhiteTheme()
    }
}
