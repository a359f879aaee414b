/*
 * Shows a transparent loading indicator anchored to the bottom of the screen; the back key
 * dismisses it, but a touch outside does not.
 */
package app.framework.common.ui.payment.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Gravity
import com.idealfic.app.R

class PaymentLoadingDialog(context: Context) :
    Dialog(context, R.style.Theme_AppCompat_Dialog_Loading_Transparent) {

    init {
        setCancelable(true)
        setCanceledOnTouchOutside(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_payment_loading_bottom)
        val window = this.window
        window?.setGravity(Gravity.BOTTOM)
    }

    override fun onStart() {
        super.onStart()
        val dlgWin = window
        if (dlgWin != null) {
            // Applied in onStart, so the transparent background is set again each time the dialog
            // is shown.
            dlgWin.setBackgroundDrawableResource(R.color.transparent)
        }
    }
}
