package app.framework.common.ui.reader

/** The reader's text fonts: the system font, Lato and Libre. */
enum class TextFontType {
    SYSTEM,
    LATO,
    LIBRE
}
