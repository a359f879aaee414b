/*
 * Builds a plain-text send intent and opens a system chooser for it. The subject is the raw title.
 * The body is the title and the message, both with email addresses masked, followed by either
 * shareText or the link on a new line.
 */
package group.deny.app.util

import android.content.Context
import android.content.Intent
import com.idealfic.app.R

object ShareTextHelper {

    /**
     * 使用第三方应用分享文本
     */
    fun shareText(
        context: Context,
        msgTitle: String,
        msgText: String?,
        linkUrl: String?,
        shareText: String?
    ) {
        val intent = Intent()
        intent.action = Intent.ACTION_SEND
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_SUBJECT, msgTitle)
        val msgText = (msgText ?: "").replace(
            "([a-zA-Z0-9\\-_]{1,256}@)([a-zA-Z0-9][a-zA-Z0-9\\-_]{0,64})(\\.[a-zA-Z0-9][a-zA-Z0-9\\-_]{0,25})".toRegex(),
            EmailMaskReplacer
        )
        var shareContent = StringBuilder(msgTitle.replace(
            "([a-zA-Z0-9\\-_]{1,256}@)([a-zA-Z0-9][a-zA-Z0-9\\-_]{0,64})(\\.[a-zA-Z0-9][a-zA-Z0-9\\-_]{0,25})".toRegex(),
            EmailMaskReplacer
        ))
        shareContent.append("\n")
        shareContent.append(msgText)
        // A non-empty shareText takes priority; the link is added only when shareText is null or
        // empty.
        if (!shareText.isNullOrEmpty()) {
            shareContent.append("\n")
            shareContent.append(shareText)
        } else if (linkUrl != null) {
            shareContent.append("\n")
            shareContent.append(linkUrl)
        }
        "getShareText: getShareText-->$shareContent"
        intent.putExtra(Intent.EXTRA_TEXT, shareContent.toString())
        context.startActivity(Intent.createChooser(intent, context.getString(R.string.share)))
    }
}
