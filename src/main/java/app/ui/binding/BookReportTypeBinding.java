/*
 * Binds a report layout whose root is a NestedScrollView, resolving its child views by resource ID
 * into final fields. The static bind looks up each required child in a fixed order and either
 * builds the binding from the found views or throws, naming the first ID it could not find. The
 * five radio buttons and the title must exist for bind to succeed, but they are not stored.
 * Callers reach the buttons through typeGroup.
 */
package app.ui.binding;

import android.view.View;
import android.widget.RadioButton;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;

import com.idealfic.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class BookReportTypeBinding implements ViewBinding {
    /**
     * Holds the same View passed to bind, cast to NestedScrollView; getRoot returns it.
     */
    public final NestedScrollView rootView;

    @NonNull
    public final TextView button;

    @NonNull
    public final AppCompatImageView close;

    /**
     * Container of the five radio buttons that bind checks for; only the group is stored, so a
     * choice is read from here.
     */
    @NonNull
    public final RadioGroup typeGroup;

    @NonNull
    public final AppCompatTextView otherEmail;

    @NonNull
    public final AppCompatTextView otherIssues;

    /** The free-text reason, shown only while the last type ("other") is checked. */
    @NonNull
    public final EditText others;

    /**
     * Only stores references and does no lookup or check, so code that calls it directly must pass
     * views from one inflated layout.
     */
    public BookReportTypeBinding(@NonNull NestedScrollView rootView, @NonNull TextView button, @NonNull AppCompatImageView close, @NonNull RadioGroup typeGroup, @NonNull AppCompatTextView otherEmail, @NonNull AppCompatTextView otherIssues, @NonNull EditText others) {
        this.rootView = rootView;
        this.button = button;
        this.close = close;
        this.typeGroup = typeGroup;
        this.otherEmail = otherEmail;
        this.otherIssues = otherIssues;
        this.others = others;
    }

    @NonNull
    public static BookReportTypeBinding bind(@NonNull View rootView) {
        // Reassigned before every lookup so that, when one returns null and control falls out of
        // the nested ifs, it still holds the ID that was missing.
        int id;
        id = R.id.book_report_button;
        TextView button = (TextView) ViewBindings.findChildViewById(rootView, id);
        if (button != null) {
            id = R.id.book_report_close;
            AppCompatImageView close = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (close != null) {
                id = R.id.book_report_title;
                AppCompatTextView bookReportTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                if (bookReportTitle != null) {
                    id = R.id.book_report_type;
                    RadioGroup typeGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
                    if (typeGroup != null) {
                        // Each radio button is looked up by its own ID; if book_report_type3 is
                        // absent, types 1 and 2 are found, id stays at R.id.book_report_type3 and
                        // the exception names it.
                        id = R.id.book_report_type1;
                        RadioButton bookReportType1 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                        if (bookReportType1 != null) {
                            id = R.id.book_report_type2;
                            RadioButton bookReportType2 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                            if (bookReportType2 != null) {
                                id = R.id.book_report_type3;
                                RadioButton bookReportType3 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                if (bookReportType3 != null) {
                                    id = R.id.book_report_type4;
                                    RadioButton bookReportType4 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                    if (bookReportType4 != null) {
                                        id = R.id.book_report_type5;
                                        RadioButton bookReportType5 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
                                        if (bookReportType5 != null) {
                                            id = R.id.report_dia_other_email;
                                            AppCompatTextView otherEmail = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                            if (otherEmail != null) {
                                                id = R.id.report_dia_other_issues;
                                                AppCompatTextView otherIssues = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                                                if (otherIssues != null) {
                                                    id = R.id.book_report_others;
                                                    EditText others = (EditText) ViewBindings.findChildViewById(rootView, id);
                                                    if (others != null) {
                                                    // The cast assumes the root passed in is a
                                                    // NestedScrollView; any other root type throws
                                                    // ClassCastException here, after all children were
                                                    // found.
                                                    return new BookReportTypeBinding(
                                                            (NestedScrollView) rootView, button, close, typeGroup, otherEmail, otherIssues, others);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the numeric ID into a
        // name of the form package:id/entry, for example ending in id/book_report_others.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Returns the root held since construction, with no further lookup.
     */
    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }
}
