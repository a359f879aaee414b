package errors

import android.content.Context
import com.elritix.common.exception.ResolvedErrorException
import com.idealfic.app.R

/**
 * The text shown for a failed request, from its error code and the server's description: a lost
 * connection and an unknown failure get the app's own words, every other code the description.
 */
object ErrorMessages {

    @JvmStatic
    fun getMessage(context: Context, code: Int, desc: String?): String = when (code) {
        ResolvedErrorException.ERROR_NETWORK -> context.getString(R.string.no_network)
        ResolvedErrorException.ERROR_UNKNOWN -> context.getString(R.string.error_hint_text_common)
        else -> if (desc.isNullOrEmpty()) context.getString(R.string.error_hint_text_common) else desc
    }

    @JvmStatic
    fun getErrorMessage(context: Context, code: Int, desc: String?): String = getMessage(context, code, desc)

    @JvmStatic
    fun errorMessage(context: Context, code: Int, desc: String?): String = getMessage(context, code, desc)

    @JvmStatic
    fun format(context: Context, code: Int, desc: String?): String = getMessage(context, code, desc)

    @JvmStatic
    fun describe(context: Context, code: Int, desc: String?): String = getMessage(context, code, desc)
}
