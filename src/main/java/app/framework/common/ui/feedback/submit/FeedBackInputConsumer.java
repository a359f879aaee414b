/*
 * RxJava consumer whose behavior depends on kind: kind 0 caps edited text at 500 characters, and
 * any other kind takes a Message and does nothing with it. The two shared instances cover both
 * kinds.
 */
package app.framework.common.ui.feedback.submit;

import android.text.Editable;

import app.binding.text.TextViewAfterTextChangeEvent;
import app.model.Message;

import io.reactivex.functions.Consumer;

public final class FeedBackInputConsumer implements Consumer {
    public static final FeedBackInputConsumer noOp = new FeedBackInputConsumer(1);
    public static final FeedBackInputConsumer textLimiter = new FeedBackInputConsumer(0);
    public final int kind;

    public FeedBackInputConsumer(int i) {
        this.kind = i;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                TextViewAfterTextChangeEvent textViewAfterTextChangeEvent = (TextViewAfterTextChangeEvent) obj;
                SubmitFeedBackFragment.Companion companion = SubmitFeedBackFragment.Companion;
                Editable editable = textViewAfterTextChangeEvent.getEditable();
                // Trims the excess in place: 520 characters become 500 after delete(500, 520). A
                // null editable, or one of 500 characters or fewer, is left alone.
                if (editable != null && editable.length() > 500) {
                    editable.delete(500, editable.length());
                    return;
                }
                return;
            default:
                Message message = (Message) obj;
                return;
        }
    }
}
