/*
 * Maps language codes to user table names, for example "es" to "user_es".
 */
package app.framework.common

object UserTableNames {

    @JvmField
    val userTableByLanguage: LinkedHashMap<String, String> = mapOf("en" to "user_en", "es" to "user_es", "zh" to "user_zh") as LinkedHashMap<String, String>
}
