/*
 * Gives typed access to the report dialog, which has a close icon, an error text input with its
 * count text, a submit text, and a screenshot checkbox and image. bind checks eight child ids in a
 * fixed order and throws, naming the first one it cannot find. On success, bind casts the root to
 * ConstraintLayout and stores six of the found views through the constructor.
 */
package app.ui.binding;

import androidx.viewbinding.ViewBindings;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.idealfic.app.R;

public final class ReportDialogBinding implements androidx.viewbinding.ViewBinding {

    /** Root view. */
    @NonNull
    public final ConstraintLayout rootView;

    /** Report close icon. */
    @NonNull
    public final ImageView closeIcon;

    /** Report error words count. */
    @NonNull
    public final TextView errorCountText;

    /** Report error input. */
    @NonNull
    public final AppCompatEditText errorInput;

    /** Report error submit. */
    @NonNull
    public final TextView submitText;

    /** Report screenshot checkbox. */
    @NonNull
    public final CheckBox screenshotCheckBox;

    /** Report screenshot image. */
    @NonNull
    public final ImageView screenshotImage;

    /**
     * Create report dialog binding.
     *
     * @param root root view
     * @param closeIcon close icon
     * @param errorCountText error edit count
     * @param errorInput error edit input
     * @param submitText submit button
     * @param screenshotCheckBox screenshot checkbox
     * @param screenshotImage screenshot image
     */
    public ReportDialogBinding(@NonNull ConstraintLayout root,
                                @NonNull ImageView closeIcon,
                                @NonNull TextView errorCountText,
                                @NonNull AppCompatEditText errorInput,
                                @NonNull TextView submitText,
                                @NonNull CheckBox screenshotCheckBox,
                                @NonNull ImageView screenshotImage) {
        this.rootView = root;
        this.closeIcon = closeIcon;
        this.errorCountText = errorCountText;
        this.errorInput = errorInput;
        this.submitText = submitText;
        this.screenshotCheckBox = screenshotCheckBox;
        this.screenshotImage = screenshotImage;
    }

    @Override
    @NonNull public View getRoot() {
          return rootView;
    }

    /** Create report dialog binding. */
    @NonNull public static ReportDialogBinding bind(@NonNull View rootView) {
        // As in the other bindings, id is updated before every lookup, so after a break it names
        // the first view that was not found.
        int id;
        missingId:
        {
            id = R.id.report_close;
            ImageView closeIcon = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (closeIcon != null) {
                id = R.id.report_error_edit_count;
                TextView errorCountText = (TextView) ViewBindings.findChildViewById(rootView, id);
                if (errorCountText != null) {
                    id = R.id.report_error_edit_input;
                    AppCompatEditText errorInput = (AppCompatEditText) ViewBindings.findChildViewById(rootView, id);
                    if (errorInput != null) {
                        id = R.id.report_input;
                        // The report_input container is required for bind to continue, but the
                        // binding has no field for it.
                        ConstraintLayout reportInputContainer = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
                        if (reportInputContainer != null) {
                            id = R.id.submit;
                            TextView submitText = (TextView) ViewBindings.findChildViewById(rootView, id);
                            if (submitText != null) {
                                id = R.id.title;
                                // The title view is also required, yet it is only checked for
                                // presence and is not stored.
                                TextView titleText = (TextView) ViewBindings.findChildViewById(rootView, id);
                                if (titleText != null) {
                                    id = R.id.web_report_error_cb;
                                    CheckBox screenshotCheckBox = (CheckBox) ViewBindings.findChildViewById(rootView, id);
                                    if (screenshotCheckBox != null) {
                                        id = R.id.web_report_screenshot;
                                        ImageView screenshotImage = (ImageView) ViewBindings.findChildViewById(rootView, id);
                                        if (screenshotImage != null) {
                                        // The root cast happens here, after all eight lookups
                                        // succeed, so a wrong root class surfaces as a
                                        // ClassCastException and not as a missing-id error.
                                        return new ReportDialogBinding((ConstraintLayout) rootView,
                                                closeIcon, errorCountText, errorInput, submitText, screenshotCheckBox, screenshotImage);
                                        }
                                        break missingId;
                                    }
                                    break missingId;
                                }
                                break missingId;
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // For example, if the close icon is found but the count text is not, id holds
        // R.id.report_error_edit_count, and the message names that resource.
        String missingId2 = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId2));
    }
}
