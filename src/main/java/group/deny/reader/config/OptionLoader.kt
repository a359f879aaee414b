/*
 * Builds a default OptionConfig from the system display metrics and locale, and writes an
 * OptionConfig into the private reader_option SharedPreferences file. Sizes come from dpToPx or an
 * sp conversion, each rounded to whole pixels. save and save2 write the same keys, except that
 * save stores the night theme under the default theme's id and also writes page_animation, while
 * save2 keeps the theme id as is. instance is a shared slot that stays null until a caller assigns
 * it.
 */
package group.deny.reader.config

import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.util.TypedValue
import androidx.core.content.edit
import java.util.Locale

object OptionLoader {

    var instance: OptionConfig? = null

    /**
     * 创建新的配置
     */
    fun createOptionConfig(theme: ReaderTheme): OptionConfig {
        // These assignments inside apply go through the delegates, so any value that differs from
        // its initial 0 leaves FLAG_PROPERTY set on the returned config; indent and justify are
        // already true and mark nothing.
        val config = OptionConfig(theme).apply {
            // Adding 0.5 before toInt rounds to the nearest pixel; the sp unit also follows the
            // system font scale.
            primaryFontSize = (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 18F, Resources.getSystem().displayMetrics) + 0.5F).toInt()
            secondaryFontSize = (TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12F, Resources.getSystem().displayMetrics) + 0.5F).toInt()
            marginTop = dpToPx(8F).toInt()
            marginStart = dpToPx(16F).toInt()
            marginEnd = dpToPx(16F).toInt()
            marginBottom = dpToPx(8F).toInt()
            lineSpaceExtra = dpToPx(12F).toInt()
            paragraphSpaceExtra = dpToPx(8F).toInt()
            headerMarginTop = dpToPx(32F).toInt()
            headerMarginBottom = dpToPx(32F).toInt()
            marginTopExtra = dpToPx(24F).toInt()
            indent = true
            justify = true
        }
        // Language en or es is checked first; otherwise only the country decides, so any other
        // language and an empty country fall to zh_TW. Example: fr-FR gives zh_TW and zh-SG gives
        // zh_CN. FLAG_LANG is marked only when the result is not zh_CN.
        config.lang = when (Locale.getDefault().language) {
            "en" -> OptionConfig.LANG.en_US
            "es" -> OptionConfig.LANG.es_ES
            else -> when (Locale.getDefault().country) {
                "CN" -> OptionConfig.LANG.zh_CN
                "TW" -> OptionConfig.LANG.zh_TW
                "SG" -> OptionConfig.LANG.zh_CN
                "HK" -> OptionConfig.LANG.zh_TW
                "MO" -> OptionConfig.LANG.zh_TW
                "MY" -> OptionConfig.LANG.zh_CN
                else -> OptionConfig.LANG.zh_TW
            }
        }
        return config
    }

    /**
     * Uses the system resources, not an app context. Example: 12dp at density 2.625 is 31.5, plus
     * 0.5 is 32.0, so a caller's toInt gives 32.
     */
    fun dpToPx(dp: Float): Float {
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                Resources.getSystem().displayMetrics) + 0.5f
    }

    fun getPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences("reader_option", Context.MODE_PRIVATE)
    }

    /**
     * 保存Option数据，夜间主题保存为默认主题
     */
    fun save(context: Context, option: OptionConfig) {
        val preferences = getPreferences(context)
        // The androidx edit extension writes all these keys in one batch without a blocking
        // commit.
        preferences.edit {
            putInt("primary_font_size", option.primaryFontSize)
            putInt("secondary_font_size", option.secondaryFontSize)
            putInt("margin_top", option.marginTop)
            putInt("margin_start", option.marginStart)
            putInt("margin_end", option.marginEnd)
            putInt("margin_bottom", option.marginBottom)
            putInt("line_space_extra", option.lineSpaceExtra)
            putInt("paragraph_space_extra", option.paragraphSpaceExtra)
            putInt("header_margin_top", option.headerMarginTop)
            putInt("header_margin_bottom", option.headerMarginBottom)
            putInt("margin_top_extra", option.marginTopExtra)
            putBoolean("indent", option.indent)
            putBoolean("justify", option.justify)
            putString("restoreTheme", option.restoreTheme)
            // The night theme is stored as default.theme, so the saved id is never default.night.
            if(option.getThemeId() == "default.night") {
                putString("theme_id", "default.theme")
            }else {
                putString("theme_id", option.getThemeId())
            }
            putString("lang", option.lang.value)
            putInt("page_animation", option.pageAnimation)
        }
    }

    /**
     * 保存Option数据，主题id原样保存
     */
    fun save2(context: Context, option: OptionConfig) {
        val preferences = getPreferences(context)
        preferences.edit {
            putInt("primary_font_size", option.primaryFontSize)
            putInt("secondary_font_size", option.secondaryFontSize)
            putInt("margin_top", option.marginTop)
            putInt("margin_start", option.marginStart)
            putInt("margin_end", option.marginEnd)
            putInt("margin_bottom", option.marginBottom)
            putInt("line_space_extra", option.lineSpaceExtra)
            putInt("paragraph_space_extra", option.paragraphSpaceExtra)
            putInt("header_margin_top", option.headerMarginTop)
            putInt("header_margin_bottom", option.headerMarginBottom)
            putInt("margin_top_extra", option.marginTopExtra)
            putBoolean("indent", option.indent)
            putBoolean("justify", option.justify)
            putString("restoreTheme", option.restoreTheme)
            // Stores the theme id unchanged, night included; page_animation is not written here,
            // so its earlier stored value stays.
            putString("theme_id", option.getThemeId())
            putString("lang", option.lang.value)
        }
    }

    /**
     * 主题提供者
     */
    interface ThemeFactory {
        fun createTheme(name: String): ReaderTheme
    }

}
