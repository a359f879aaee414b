package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import com.idealfic.app.R

/**
 * A loading dialog.
 */
class LoadingDialog : Dialog {

    lateinit var mTextView: TextView
        private set

    @JvmField var pendingMessage: CharSequence? = null

    /**
     * The back key cancels the dialog, but touches outside it do not.
     */
    constructor(
        context: Context
    ) : super(
        context, R.style.Theme_AppCompat_Dialog_Loading_Fullscreen
    ) {
        setCancelable(true)
        setCanceledOnTouchOutside(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.dialog_loading)
        mTextView = findViewById<TextView>(R.id.dialog_loading_text)
        window?.setGravity(Gravity.CENTER)
    }

    /**
     * super.show() runs onCreate first, so mTextView is set by the time pendingMessage is applied.
     * A null message keeps the layout's own text.
     */
    override fun show() {
        super.show()
        val message = pendingMessage
        if (message != null) {
            mTextView.text = message
        }
    }

    /** Shows the dialog with [message] in place of the layout's text. */
    fun show(message: CharSequence) {
        pendingMessage = message
        show()
    }

    /**
     * Fed the signed-in users: once one is there, the sign-in that this dialog waits for is done.
     */
    fun updateProgress(users: List<*>) {
        if (users.isNotEmpty()) {
            dismiss()
        }
    }

}
