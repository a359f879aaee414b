/*
 * Turns a resource id into readable text: a "#" plus hex form when no Resources is given,
 * otherwise an "@type/entry" reference with an optional "package:" part.
 */
package app.util

import android.content.res.Resources
import app.common.JsonWriters

fun toHashHex(appId: Int): String {
    return JsonWriters.stringBuilder("#").append(Integer.toHexString(appId)).toString()
}

@Throws(Resources.NotFoundException::class)
fun describeResource(resources: Resources?, appId: Int): String {
    if (resources == null) {
        return toHashHex(appId)
    } else {
        var separator = ""
        var packageName = ""
        // Package id 0x7f is the app's own package; its name is left out.
        if (appId ushr 24 and 255 != 127) {
            packageName = resources.getResourcePackageName(appId)
            separator = ":"
        }

        // An unknown id makes these lookups throw Resources.NotFoundException.
        val type = resources.getResourceTypeName(appId)
        val entry = resources.getResourceEntryName(appId)
        // The extra 2 covers "@" and "/", so the buffer is sized exactly once.
        val length = entry.length + type.length + packageName.length + separator.length + 2
        val buffer = StringBuilder(length)
        buffer.append("@")
        buffer.append(packageName)
        buffer.append(separator)
        buffer.append(type)
        buffer.append("/")
        buffer.append(entry)
        return buffer.toString()
    }
}
