/*
 * Provides two shared consumers: ON_ERROR prints the stack trace of a Throwable, and ON_TEXT
 * shortens a text field's Editable after each change event.
 */
package app.framework.common.ui.mine;

import android.text.Editable;

import app.framework.common.ui.reader.dialog.comment.CommentsListDialog;

import app.binding.text.TextViewAfterTextChangeEvent;

import io.reactivex.functions.Consumer;

import kotlin.text.Regex;

public final class InputTrimConsumer implements Consumer {
    public static final InputTrimConsumer ON_ERROR = new InputTrimConsumer(0);
    public static final InputTrimConsumer ON_TEXT = new InputTrimConsumer(1);
    /**
     * 0 selects the error path; any other value handles text change events.
     */
    public final int kind;

    public InputTrimConsumer(int i) {
        this.kind = i;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        if (i == 0) {
            ((Throwable) obj).printStackTrace();
        } else {
            TextViewAfterTextChangeEvent textViewAfterTextChangeEvent = (TextViewAfterTextChangeEvent) obj;
            Regex regex = CommentsListDialog.REGEX;
            Editable editable = textViewAfterTextChangeEvent.getEditable();
            // Events without an Editable are ignored. The delete edits the field in place; with
            // 620 characters, indices 500 to 619 are removed. The edit fires another after-change
            // event, in which the delete from 500 to 500 removes nothing.
            if (editable != null) {
                // Cut the input down to 500 characters.
                editable.delete(500, editable.length());
            }
        }
    }
}
