package group.deny.app.util

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.MediaStore

/** Turns a picked image's uri into the path of its file. */
object UriPathUtils {

    /**
     * The file path of a file or media-store uri; empty when the uri is null or names no file
     * that the media store knows.
     */
    @JvmStatic
    fun getPath(context: Context, uri: Uri?): String {
        if (uri == null) return ""
        return when (uri.scheme) {
            ContentResolver.SCHEME_FILE -> uri.path.orEmpty()
            ContentResolver.SCHEME_CONTENT -> {
                val projection = arrayOf(MediaStore.MediaColumns.DATA)
                context.contentResolver.query(uri, projection, null, null, null)?.use { cursor ->
                    val column = cursor.getColumnIndex(MediaStore.MediaColumns.DATA)
                    if (column >= 0 && cursor.moveToFirst()) cursor.getString(column).orEmpty() else ""
                } ?: ""
            }
            else -> ""
        }
    }
}
