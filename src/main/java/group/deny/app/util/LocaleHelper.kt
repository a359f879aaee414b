/*
 * Maps between the app's locale codes, display names, numeric language ids and Locale objects, and
 * pushes the stored user locale into a context's resources. The supported codes come from the same
 * comma list used in two methods. Codes outside a method's handled cases either throw
 * UnsupportedOperationException or fall back to Locale.US.
 */
package group.deny.app.util

import android.content.Context
import android.content.res.Resources
import android.os.Build
import android.os.LocaleList
import app.di.ServiceLocator
import java.util.Locale

@Suppress("MemberVisibilityCanBePrivate")
object LocaleHelper {
    // 简体中文地区
    val SIMPLIFIED_CHINA_REGIONS = setOf("CN", "SG", "MY")

    fun getLanguageNames(): List<String> {
        // Names come out in list order: English, Español, 简体中文, 繁體中文.
        return "en,es,zh-rCN,zh-rTW".split(",").map {
            when (it) {
                "en" -> "English"
                "es" -> "Español"
                "zh-rCN" -> "简体中文"
                "zh-rTW" -> "繁體中文"
                else -> throw UnsupportedOperationException("This is not a supported Language!")
            }
        }.toList()
    }

    @Suppress("NON_EXHAUSTIVE_WHEN")
    fun toLocale(localeStr: String?): Locale {
        // Null or unknown codes fall back to Locale.US, the same as "en".
        return when (localeStr) {
            "en" -> Locale.US
            "es" -> Locale("es", "es")
            "fr" -> Locale.FRANCE
            "de" -> Locale("de", "de")
            "pt" -> Locale("pt", "pt")
            "zh-rCN" -> Locale.SIMPLIFIED_CHINESE
            "zh-rTW" -> Locale.TRADITIONAL_CHINESE
            else -> Locale.US
        }
    }

    fun normalizeLocale(locale: Locale?): Locale {
        // A null argument falls back to the JVM default locale.
        val locale = locale ?: Locale.getDefault()
        val languageCode = locale.language
        // The script is lowercased so that the tags "Hans" and "Hant" match the literals below.
        val scriptCode = locale.script.lowercase()
        val countryCode = locale.country

        return when (languageCode) {
            "en" -> Locale.US
            "es" -> Locale("es", "es")
            "zh" -> {
                // An explicit script wins over the region: zh-Hant-SG gives Traditional. Without a
                // script, zh-MY gives Simplified and zh-HK falls through to Traditional.
                when {
                    scriptCode == "hans" -> Locale.SIMPLIFIED_CHINESE
                    scriptCode == "hant" -> Locale.TRADITIONAL_CHINESE
                    countryCode.uppercase() in SIMPLIFIED_CHINA_REGIONS -> Locale.SIMPLIFIED_CHINESE
                    else -> Locale.TRADITIONAL_CHINESE
                }
            }
            else -> toLocale("en")
        }
    }

    fun getLanguageIds(): String {
        val list = "en,es,zh-rCN,zh-rTW".split(",").toMutableList()
        var result = ""
        // The Chinese codes are replaced by the fixed prefix "1,2," and removed, so the loop sees
        // only the rest. With en and es left, the result becomes "1,2,7,9".
        if (list.contains("zh-rCN") || list.contains("zh-rTW")) {
            result = "1,2,"
            list.remove("zh-rCN")
            list.remove("zh-rTW")
        }
        list.forEachIndexed { index, locale ->
            val id = when (locale) {
                "in" -> 11
                "en" -> 7
                "es" -> 9
                "fr" -> 25
                "ru" -> 21
                "de" -> 27
                "pt" -> 13
                "th" -> 17
                "tl" -> 23
                "id" -> 11
                else -> throw UnsupportedOperationException("This is not a supported Locale!")
            }
            // A comma follows every id except the last one. If no codes remain after the Chinese
            // ones are removed, the result stays "1,2,".
            result += if (index != list.size - 1) "$id," else id
        }
        return result
    }

    @Suppress("unused")
    fun getSystemLocale(): Locale {
        // Reads the system-wide configuration rather than the app's, so a locale set by
        // applyLocale is not reflected. On API 24 and above it takes the first entry of the locale
        // list.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Resources.getSystem().configuration.locales[0]
        } else {
            Resources.getSystem().configuration.locale
        }
    }

    fun getLanguageId(locale: Locale): Int {
        // Both "in" and "id" give 11, and every Chinese variant gives 1.
        return when (locale.language) {
            "in" -> 11
            "en" -> 7
            "es" -> 9
            "fr" -> 25
            "ru" -> 21
            "de" -> 27
            "pt" -> 13
            "th" -> 17
            "tl" -> 23
            "zh" -> 1
            "id" -> 11
            else -> throw UnsupportedOperationException("This is not a supported Locale!")
        }
    }

    fun applyLocale(context: Context) {
        val resources = context.resources
        val configuration = resources.configuration
        // The locale is read at call time, so a later change to it needs another call.
        val locale = ServiceLocator.userLocale

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            configuration.setLocales(LocaleList(locale))
        } else {
            configuration.setLocale(locale)
        }
        val displayMetrics = resources.displayMetrics
        // Updates this Resources object in place, passing the current display metrics so they are
        // kept.
        resources.updateConfiguration(configuration, displayMetrics)
    }
}
