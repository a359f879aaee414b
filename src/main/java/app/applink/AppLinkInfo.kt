/*
 * Pairs an optional link with an applink flag; toString prints, e.g., Applink(x) or Unclassified.
 */
package app.applink

/**
 *  应用内跳转链接信息
 */
class AppLinkInfo(val link: String?, val applink: Boolean) {

    override fun toString(): String {
        val description = if (applink) "Applink" else "Unclassified"
        return if (link != null) "$description($link)" else description
    }
}
