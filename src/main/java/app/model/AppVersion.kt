/*
 * Immutable app version record; the @JvmField integers appear to Java as public fields, not
 * getters.
 */
package app.model

data class AppVersion(
    val content: String,
    val downloadUrl: String,
    @JvmField val forcedUpdate: Int,
    val siteName: String,
    val title: String,
    @JvmField val updateVersion: Int,
    val version: String,
    @JvmField val versionCode: Int,
    val abTest: Boolean
)
