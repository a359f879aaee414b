/*
 * Layer bind listener that puts a fixed prompt string into the layer's tooltips_limit_time text
 * view each time the layer binds its data.
 */
package app.framework.common.ui.reader;

import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import com.idealfic.app.R;

public final class TooltipTextBinder implements per.goweii.anylayer.Layer.OnBindDataListener {
    public final String prompt;

    @Override
    public final void bindData(per.goweii.anylayer.Layer layer) {
        String str = this.prompt;
        ReaderFragment.Companion companion = ReaderFragment.Companion;
        Intrinsics.checkNotNullParameter(str, "$prompt");
        Intrinsics.checkNotNullParameter(layer, "it");
        TextView textView = (TextView) layer.getView(R.id.tooltips_limit_time);
        // If the layout has no such view, the prompt is skipped and binding goes on without error.
        if (textView != null) {
            textView.setText(str);
        }
    }

    public TooltipTextBinder(String str) {
        this.prompt = str;
    }
}
