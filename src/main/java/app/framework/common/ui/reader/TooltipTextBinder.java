package app.framework.common.ui.reader;

import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import com.idealfic.app.R;

public final class TooltipTextBinder implements per.goweii.anylayer.d_2.b_2 {
    public final String prompt;

    @Override
    public final void a(per.goweii.anylayer.d_2 layer) {
        String str = this.prompt;
        ReaderFragment.Companion companion = ReaderFragment.Companion;
        Intrinsics.checkNotNullParameter(str, "$prompt");
        Intrinsics.checkNotNullParameter(layer, "it");
        // The prompt is shown only if the layer contains the tooltip view. Otherwise nothing is
        // set and no error is raised.
        TextView textView = (TextView) layer.e(R.id.tooltips_limit_time);
        if (textView != null) {
            textView.setText(str);
        }
    }

    public TooltipTextBinder(String str) {
        this.prompt = str;
    }
}
