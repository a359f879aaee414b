package dialog

import android.content.Context
import androidx.appcompat.app.AlertDialog
import com.idealfic.app.R

/**
 * Collects a title, a message and a positive button text in [params], then builds the
 * AlertDialog from them. The positive button only closes the dialog.
 */
class AlertDialogBuilder(val context: Context) {

    class Params {
        var title: CharSequence? = null
        var message: CharSequence? = null
        var positiveText: CharSequence? = null
    }

    val params = Params()

    fun setPositiveText(text: CharSequence) {
        params.positiveText = text
    }

    /** The message shown when a restore finds no purchases. */
    fun setEmptyRestoreMessage() {
        params.message = context.getString(R.string.restore_empty_message)
    }

    /** The title shown when a restore finds no purchases. */
    fun setEmptyRestoreTitle() {
        params.title = context.getString(R.string.restore_empty_title)
    }

    /** Gives the dialog the confirm button when no positive text was set. */
    fun setDefaultButtons() {
        if (params.positiveText == null) {
            params.positiveText = context.getString(R.string.confirm)
        }
    }

    fun create(): AlertDialog {
        val builder = AlertDialog.Builder(context)
        params.title?.let { builder.setTitle(it) }
        params.message?.let { builder.setMessage(it) }
        params.positiveText?.let { builder.setPositiveButton(it, null) }
        return builder.create()
    }
}
