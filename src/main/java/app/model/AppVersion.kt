package app.model

/**
 * version is text, versionCode an Int; both are kept separately.
 */
data class AppVersion(
    val content: String,
    val downloadUrl: String,
    val forcedUpdate: Int,
    val siteName: String,
    val title: String,
    val updateVersion: Int,
    val version: String,
    val versionCode: Int,
    val abTest: Boolean
)
