/*
 * Binds a LinearLayout holding a description text, a title text and a close image, keeps all three
 * as fields, and fails with the first missing ID.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.idealfic.app.R;

import androidx.viewbinding.ViewBindings;
import androidx.viewbinding.ViewBinding;

public final class RuleDialogBinding implements ViewBinding {
    public final LinearLayout rootView;

    public final TextView ruleDesc;

    public final TextView ruleTitle;

    public final AppCompatImageView rulesClose;

    /**
     * Both TextViews share a type: the first goes to ruleDesc and the second to ruleTitle,
     * matching the order in which bind finds them.
     */
    public RuleDialogBinding(LinearLayout linearLayout, TextView textView, TextView textView2, AppCompatImageView appCompatImageView) {
        this.rootView = linearLayout;
        this.ruleDesc = textView;
        this.ruleTitle = textView2;
        this.rulesClose = appCompatImageView;
    }

    public static RuleDialogBinding bind(View view) {
        // Lookups run desc, title, close, and i follows along, so a missing close image is
        // reported as rules_close even though both texts were found.
        int i = R.id.rule_desc;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.rule_desc);
        if (textView != null) {
            i = R.id.rule_title;
            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.rule_title);
            if (textView2 != null) {
                i = R.id.rules_close;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.rules_close);
                if (appCompatImageView != null) {
                    // The LinearLayout cast of the root happens last, after all three children are
                    // found.
                    return new RuleDialogBinding((LinearLayout) view, textView, textView2, appCompatImageView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final View getRoot() {
        return this.rootView;
    }
}
