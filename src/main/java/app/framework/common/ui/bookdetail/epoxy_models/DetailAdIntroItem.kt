/*
 * A bare FrameLayout whose adView list must be assigned before any read.
 */
package app.framework.common.ui.bookdetail.epoxy_models

import android.content.Context
import android.view.View
import android.widget.FrameLayout

class DetailAdIntroItem(context: Context) : FrameLayout(context, null, 0) {
    lateinit var adView: List<View>

}
