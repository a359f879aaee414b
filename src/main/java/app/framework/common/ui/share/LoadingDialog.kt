/*
 * Shows the share loading layout in a full-screen-themed dialog, then in onStart sizes its window
 * to 57% of the screen width with wrapped height; for example, a 1080 px wide screen gives 615 px.
 */
package app.framework.common.ui.share

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.WindowManager
import com.idealfic.app.R

class LoadingDialog(context: Context) :
    Dialog(context, R.style.Theme_AppCompat_Dialog_Loading_Fullscreen) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dia_share_loading)
    }

    override fun onStart() {
        super.onStart()
        window?.setLayout(
            (context.resources.displayMetrics.widthPixels * 0.57f).toInt(),
            WindowManager.LayoutParams.WRAP_CONTENT,
        )
    }
}
