/*
 * Holds the reader's layout, theme and language options and records which kinds changed in the
 * dirtyFlags bit mask. Delegated layout fields mark FLAG_PROPERTY only on a real change, lang
 * marks FLAG_LANG on a change, and every theme assignment marks FLAG_THEME. Callers can batch
 * several assignments and then call notifyObservers once, which clears the mask and tells each
 * registered observer which kinds changed. nightMode, keepScreenOn, pageAnimation and restoreTheme
 * set no flag.
 */
package group.deny.reader.config

import android.graphics.Typeface

/**
 * 阅读配置项目
 */
class OptionConfig(theme: ReaderTheme) {
    var theme: ReaderTheme = theme
        set(value) {
            field = value
            // Marks the flag even when the same theme is assigned again, unlike lang.
            dirtyFlags = dirtyFlags or FLAG_THEME
        }
    /**
     * Must be declared before the delegates below because initializers run in order; placed after
     * them, it would still be null when passed in.
     */
    val onPropertyChanged: () -> Unit = { dirtyFlags = dirtyFlags or FLAG_PROPERTY }
    var dirtyFlags: Int = 0

    var observers: ArrayList<OptionObserver>? = null

    var primaryFontSize: Int by ObservedProperty(0, onPropertyChanged)
    var secondaryFontSize: Int by ObservedProperty(0, onPropertyChanged)
    var marginTop: Int by ObservedProperty(0, onPropertyChanged)
    var marginStart: Int by ObservedProperty(0, onPropertyChanged)
    var marginEnd: Int by ObservedProperty(0, onPropertyChanged)
    var marginBottom: Int by ObservedProperty(0, onPropertyChanged)
    var lineSpaceExtra: Int by ObservedProperty(0, onPropertyChanged)
    var paragraphSpaceExtra: Int by ObservedProperty(0, onPropertyChanged)
    var marginTopExtra: Int by ObservedProperty(0, onPropertyChanged)
    var headerMarginTop: Int by ObservedProperty(0, onPropertyChanged)
    var headerMarginBottom: Int by ObservedProperty(0, onPropertyChanged)
    var indent: Boolean by ObservedProperty(true, onPropertyChanged)
    var restoreTheme: String = ""

    /** Set at start: whether the reader opens in night mode, and whether it keeps the screen on. */
    var nightMode: Boolean = false
    var keepScreenOn: Boolean = false
    /** The page turn chosen in the reader's settings: ReaderSettingView.animationIds' index (flip, shift, vertical, fade). */
    var pageAnimation: Int = 0
    var justify: Boolean by ObservedProperty(true, onPropertyChanged)
    var typeface: Typeface? by ObservedProperty(null, onPropertyChanged)
    var lang: LANG = LANG.zh_CN
        set(value) {
            if (field != value) {
                field = value
                dirtyFlags = dirtyFlags or FLAG_LANG
            }
        }

    /**
     * 通知观察者配置已变化
     */
    fun notifyObservers() {
        if (dirtyFlags > 0) {
            val changedFlag = dirtyFlags
            // Cleared before the callbacks, so options changed inside an observer are kept for the
            // next call. Example: mask 10 (2 or 8) gives theme and property true and lang false.
            dirtyFlags = 0
            observers?.forEach {
                val themeChanged = (changedFlag and FLAG_THEME) > 0
                val propertyChanged = (changedFlag and FLAG_PROPERTY) > 0
                val langChanged = (changedFlag and FLAG_LANG) > 0
                it.onOptionsChanged(themeChanged, propertyChanged, langChanged)
            }
        }
    }

    @Suppress("MemberVisibilityCanBePrivate", "UNUSED")
    fun addObserver(observer: OptionObserver) {
        // The list is created on the first add; adding the same observer twice makes it notified
        // twice.
        if (observers == null) {
            observers = ArrayList()
        }
        observers?.add(observer)
    }

    /**
     * Assigning a new theme marks FLAG_THEME.
     */
    fun isThemeNight() = theme.isNightMode()

    fun getThemeId() = theme.getName()

    fun getThemeColor() = theme.getTextColor()

    /**
     * value is the string OptionLoader stores under the lang key.
     */
    enum class LANG(val value: String) {
        zh_CN("zh_cn"),
        zh_TW("zh_tw"),
        en_US("en_us"),
        es_ES("es_es"),
    }

    interface OptionObserver {
        fun onOptionsChanged(theme: Boolean, property: Boolean, lang: Boolean)
    }

    private companion object {
        // 变化标记位
        const val FLAG_PROPERTY = 2
        const val FLAG_LANG = 4
        const val FLAG_THEME = 8
    }

}
