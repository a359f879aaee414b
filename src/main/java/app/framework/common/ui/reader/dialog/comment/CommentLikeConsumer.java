/*
 * Two reactions for a CommentsListDialog, selected by switchId. With 0, it receives a Pair of
 * adapter position and Comment, marks that comment selected and rebinds just that row. Any other
 * id runs when the comment input changes: it reads the input text back from the dialog's binding
 * and enables the submit button only when the trimmed text is non-empty.
 */
package app.framework.common.ui.reader.dialog.comment;

import android.text.Editable;
import android.view.View;

import app.framework.common.ViewBindingFragment;

import app.ui.binding.CommentDialogBinding;

import kotlin.jvm.internal.Intrinsics;

import app.comment.Comment;

import io.reactivex.functions.Consumer;

import kotlin.Pair;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

import androidx.viewbinding.ViewBinding;

/**
 * A single Consumer shared by two subscriptions; switchId decides how each emitted value is cast
 * and handled.
 */
public final class CommentLikeConsumer implements Consumer {
    public final int switchId;
    public final CommentsListDialog dialog;

    @Override
    public final void accept(final Object value) {
        final int switchId = this.switchId;
        // Starts true and becomes false only when the trimmed input length is zero.
        boolean enabled = true;
        switch (switchId) {
            case 0: {
                final CommentsListDialog commentsListDialog = this.dialog;
                final Pair pair = (Pair)value;
                final Regex regex = CommentsListDialog.REGEX;
                Intrinsics.checkNotNullParameter(commentsListDialog, "this$0");
                // component1 is the row position and component2 is the Comment shown at that
                // position. The flag is set on the Comment object itself, so the adapter shows it
                // on its next bind.
                final int intValue = ((Number)pair.component1()).intValue();
                ((Comment)pair.component2()).selected = true;
                // notifyItemChanged rebinds only that one row, so the new selected state appears
                // without redrawing the whole list.
                commentsListDialog.getCommentsAdapter().notifyItemChanged(intValue);
                return;
            }
            default: {
                final ViewBindingFragment commentsListDialog2 = this.dialog;
                final CharSequence charSequence = (CharSequence)value;
                final Regex regex2 = CommentsListDialog.REGEX;
                Intrinsics.checkNotNullParameter(commentsListDialog2, "this$0");
                final ViewBinding buttonBinding = commentsListDialog2.binding;
                // checkNotNull throws NullPointerException if the dialog's binding is null at the
                // moment the text changes.
                Intrinsics.checkNotNull(buttonBinding);
                final View button = ((CommentDialogBinding)buttonBinding).submitButton;
                final ViewBinding inputBinding = commentsListDialog2.binding;
                Intrinsics.checkNotNull(inputBinding);
                // The text is taken from the input view itself, not from the emitted value, and
                // the button is set from that text.
                final Editable text = ((CommentDialogBinding)inputBinding).commentInput.getText();
                int length;
                // Null text, or a null result from StringsKt.trim, counts as length 0. For example, "  "
                // trims to "" and gives 0.
                if (text != null) {
                    final CharSequence trimmed = StringsKt.trim(text);
                    if (trimmed != null) {
                        length = trimmed.length();
                    }
                    else {
                        length = 0;
                    }
                }
                else {
                    length = 0;
                }
                // The submit button is only enabled while the input holds non-blank text.
                if (length <= 0) {
                    enabled = false;
                }
                // For example, input "a " trims to "a", giving length 1, so the button is enabled;
                // input "   " gives 0, so it is disabled.
                button.setEnabled(enabled);
                return;
            }
        }
    }
    
    /**
     * switchId 0 selects the row-selection handler; any other value selects the submit-button
     * check.
     */
    public CommentLikeConsumer(final CommentsListDialog dialog, final int switchId) {
        super();
        this.switchId = switchId;
        this.dialog = dialog;
    }
}
