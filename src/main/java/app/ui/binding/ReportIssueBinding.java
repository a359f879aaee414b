/*
 * Binds an issue-report form rooted in a NestedScrollView: a radio group of issue types, a
 * free-text field with a character counter, a selection label and a submit button. bind checks
 * twelve child ids in a fixed order and throws a NullPointerException naming the first one
 * missing. The five individual radio buttons, the counter maximum label and the title must be
 * present, but only the group and four other views are kept. The buttons have no fields, so the
 * group is the only handle on them that this binding offers.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;

import com.google.android.material.radiobutton.MaterialRadioButton;
import com.idealfic.app.R;

public final class ReportIssueBinding implements androidx.viewbinding.ViewBinding {
    public final NestedScrollView rootView;

    /**
     * Text view under edit_count; its companion edit_count_max is checked in bind but not stored.
     */
    public final TextView editCount;

    public final Button reportIssueButton;

    public final EditText reportIssueContent;

    public final TextView reportIssueSelection;

    /**
     * The only kept handle on the issue-type choices; the radio buttons inside it are required by
     * bind yet not stored.
     */
    public final RadioGroup reportIssueType;

    public ReportIssueBinding(final NestedScrollView rootView, final TextView editCount,
            final Button reportIssueButton, final EditText reportIssueContent,
            final TextView reportIssueSelection, final RadioGroup reportIssueType) {
        this.rootView = rootView;
        this.editCount = editCount;
        this.reportIssueButton = reportIssueButton;
        this.reportIssueContent = reportIssueContent;
        this.reportIssueSelection = reportIssueSelection;
        this.reportIssueType = reportIssueType;
    }

    @Override
    public final View getRoot() {
        return rootView;
    }

    /**
     * Checks run from edit_count through report_issue_type_6 and stop at the first null, so the
     * order decides which id is reported when several are missing. rootView must be a
     * NestedScrollView for the final cast.
     */
    public static ReportIssueBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.edit_count;
            TextView editCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.edit_count);
            if (editCount == null) {
                break missingId;
            }

            id = R.id.edit_count_max;
            TextView editCountMax = (TextView) ViewBindings.findChildViewById(rootView, R.id.edit_count_max);
            if (editCountMax == null) {
                break missingId;
            }

            id = R.id.report_issue_button;
            Button reportIssueButton = (Button) ViewBindings.findChildViewById(rootView, R.id.report_issue_button);
            if (reportIssueButton == null) {
                break missingId;
            }

            id = R.id.report_issue_content;
            EditText reportIssueContent = (EditText) ViewBindings.findChildViewById(rootView, R.id.report_issue_content);
            if (reportIssueContent == null) {
                break missingId;
            }

            id = R.id.report_issue_selection;
            TextView reportIssueSelection = (TextView) ViewBindings.findChildViewById(rootView, R.id.report_issue_selection);
            if (reportIssueSelection == null) {
                break missingId;
            }

            id = R.id.report_issue_title;
            TextView reportIssueTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.report_issue_title);
            if (reportIssueTitle == null) {
                break missingId;
            }

            id = R.id.report_issue_type;
            RadioGroup reportIssueType = (RadioGroup) ViewBindings.findChildViewById(rootView, R.id.report_issue_type);
            if (reportIssueType == null) {
                break missingId;
            }

            // Each radio button must be a MaterialRadioButton or the cast throws
            // ClassCastException; none of the five is passed to the constructor.
            id = R.id.report_issue_type_1;
            MaterialRadioButton reportIssueType1 = (MaterialRadioButton) ViewBindings.findChildViewById(rootView, R.id.report_issue_type_1);
            if (reportIssueType1 == null) {
                break missingId;
            }

            id = R.id.report_issue_type_2;
            MaterialRadioButton reportIssueType2 = (MaterialRadioButton) ViewBindings.findChildViewById(rootView, R.id.report_issue_type_2);
            if (reportIssueType2 == null) {
                break missingId;
            }

            id = R.id.report_issue_type_3;
            MaterialRadioButton reportIssueType3 = (MaterialRadioButton) ViewBindings.findChildViewById(rootView, R.id.report_issue_type_3);
            if (reportIssueType3 == null) {
                break missingId;
            }

            id = R.id.report_issue_type_5;
            MaterialRadioButton reportIssueType5 = (MaterialRadioButton) ViewBindings.findChildViewById(rootView, R.id.report_issue_type_5);
            if (reportIssueType5 == null) {
                break missingId;
            }

            id = R.id.report_issue_type_6;
            MaterialRadioButton reportIssueType6 = (MaterialRadioButton) ViewBindings.findChildViewById(rootView, R.id.report_issue_type_6);
            if (reportIssueType6 == null) {
                break missingId;
            }

            return new ReportIssueBinding((NestedScrollView) rootView, editCount, reportIssueButton, reportIssueContent, reportIssueSelection, reportIssueType);
        }
        // For example, if the layout lacks report_issue_type_5, the first ten lookups succeed, id
        // is left at R.id.report_issue_type_5, type_6 is never checked, and the message ends with
        // that id's full resource name.
        final String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

}
