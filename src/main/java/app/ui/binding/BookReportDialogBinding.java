/*
 * Binds the book report dialog layout. `bind` verifies a title, a close button, a report button,
 * four report-type radio buttons and the radio group. It then builds an instance from the close
 * button, report button and group. The report button and the group are each stored twice, under
 * their layout-derived names and as `submit` and `radioGroup`, so code using either name sees the
 * same objects. If any id is missing, the chain stops there and the exception names that id.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.idealfic.app.R;

public final class BookReportDialogBinding implements androidx.viewbinding.ViewBinding {
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final AppCompatImageButton btnClose;
    @NonNull
    public final AppCompatTextView btnReport;
    /** The same view as btnReport, under the name the Java handlers read. */
    public final AppCompatTextView submit;
    @NonNull
    public final RadioGroup rgTypes;
    /** The same view as rgTypes, under the name the Java handlers read. */
    public final RadioGroup radioGroup;

    /**
     * Callers pass each view once, and the constructor fills both names of each aliased pair from
     * the same argument. So `submit == btnReport` and `radioGroup == rgTypes` hold for every
     * instance.
     */
    public BookReportDialogBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull AppCompatImageButton btnClose,
                                   @NonNull AppCompatTextView btnReport,
                                   @NonNull RadioGroup rgTypes) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.btnReport = btnReport;
        this.submit = btnReport;
        this.rgTypes = rgTypes;
        this.radioGroup = rgTypes;
    }

    @NonNull
    public static BookReportDialogBinding bind(@NonNull View view) {
        // The title is looked up first only to prove it exists; `i` starts at its id, so a layout
        // without a title reports `book_report_title`.
        int i = R.id.book_report_title;
        if (((AppCompatTextView) ViewBindings.findChildViewById(view, R.id.book_report_title)) != null) {
            i = R.id.btn_close;
            AppCompatImageButton btnClose = (AppCompatImageButton) ViewBindings.findChildViewById(view, R.id.btn_close);
            if (btnClose != null) {
                i = R.id.btn_report;
                AppCompatTextView btnReport = (AppCompatTextView) ViewBindings.findChildViewById(view, R.id.btn_report);
                if (btnReport != null) {
                    i = R.id.comment_report_type1;
                    // The four radio buttons are checked one by one but not kept. A layout missing
                    // `comment_report_type3` throws with `i` set to that id even if types 1, 2 and
                    // 4 exist.
                    if (((RadioButton) ViewBindings.findChildViewById(view, R.id.comment_report_type1)) != null) {
                        i = R.id.comment_report_type2;
                        if (((RadioButton) ViewBindings.findChildViewById(view, R.id.comment_report_type2)) != null) {
                            i = R.id.comment_report_type3;
                            if (((RadioButton) ViewBindings.findChildViewById(view, R.id.comment_report_type3)) != null) {
                                i = R.id.comment_report_type4;
                                if (((RadioButton) ViewBindings.findChildViewById(view, R.id.comment_report_type4)) != null) {
                                    i = R.id.rg_types;
                                    RadioGroup rgTypes = (RadioGroup) ViewBindings.findChildViewById(view, R.id.rg_types);
                                    if (rgTypes != null) {
                                        return new BookReportDialogBinding((ConstraintLayout) view, btnClose, btnReport, rgTypes);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}
