/*
 * Binds a report dialog rooted in a NestedScrollView, keeping the close icon, the dynamicItem
 * LinearLayoutCompat and the reportContent ConstraintLayout. bind checks six IDs in a fixed order.
 * It requires the dialog title and the content title and description to exist but does not store
 * them. The first missing ID is named in a NullPointerException.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import com.idealfic.app.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReportDialogBinding2 implements ViewBinding {
    public final NestedScrollView rootView;

    @NonNull
    public final AppCompatImageView close;

    @NonNull
    public final LinearLayoutCompat dynamicItem;

    @NonNull
    public final ConstraintLayout reportContent;

    public ReportDialogBinding2(@NonNull NestedScrollView rootView, @NonNull AppCompatImageView close, @NonNull LinearLayoutCompat dynamicItem, @NonNull ConstraintLayout reportContent) {
        this.rootView = rootView;
        this.close = close;
        this.dynamicItem = dynamicItem;
        this.reportContent = reportContent;
    }

    @NonNull
    public static ReportDialogBinding2 bind(@NonNull View rootView) {
        int id;
        // Shares the book_report_close and book_report_title IDs with BookReportTypeBinding. Each
        // lookup searches only under the root passed in, so the two layouts do not interfere.
        id = R.id.book_report_close;
        AppCompatImageView close = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
        if (close != null) {
            id = R.id.book_report_title;
            AppCompatTextView bookReportTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
            if (bookReportTitle != null) {
                id = R.id.dynamic_item;
                LinearLayoutCompat dynamicItem = (LinearLayoutCompat) ViewBindings.findChildViewById(rootView, id);
                if (dynamicItem != null) {
                    id = R.id.report_content;
                    ConstraintLayout reportContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                    if (reportContent != null) {
                        // If report_content is found but report_content_desc is missing, the
                        // message names report_content_desc and report_content_title is never
                        // looked up.
                        id = R.id.report_content_desc;
                        AppCompatTextView reportContentDesc = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                        if (reportContentDesc != null) {
                            id = R.id.report_content_title;
                            AppCompatTextView reportContentTitle = (AppCompatTextView) ViewBindings.findChildViewById(rootView, id);
                            if (reportContentTitle != null) {
                                // Casting the root to NestedScrollView throws ClassCastException
                                // for any other root type.
                                return new ReportDialogBinding2((NestedScrollView) rootView, close, dynamicItem, reportContent);
                            }
                        }
                    }
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootView;
    }
}
