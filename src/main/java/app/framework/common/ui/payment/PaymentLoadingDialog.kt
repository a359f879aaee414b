/*
 * Shows a centered loading layout in a transparent dialog, which the back button can cancel but a
 * touch outside cannot.
 */
package app.framework.common.ui.payment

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
        setContentView(R.layout.dialog_payment_loading)
        window?.setGravity(Gravity.CENTER)
    }

    override fun onStart() {
        super.onStart()
        window?.setBackgroundDrawableResource(R.color.transparent)
    }
}
