/*
 * Touch listener with two uses picked by type. Type 0 manages the fragment's auto-hide timer and
 * always returns false, so the event still reaches the view. Any other type passes the event to
 * the target object's own handler and returns that handler's answer.
 */
package app.framework.common.ui.reader;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

public final class ReaderTouchListener implements View.OnTouchListener {
    public final int type;
    public final Object target;

    public ReaderTouchListener(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.type) {
            case 0:
                ReaderFragment fragment = (ReaderFragment) this.target;
                ReaderFragment.Companion companion = ReaderFragment.Companion;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                int action = motionEvent.getAction();
                // Action 0 (ACTION_DOWN) clears every pending callback on hideHandler. Action 1
                // (ACTION_UP) or 3 (ACTION_CANCEL) posts hideRunnable again after 300000 ms, which
                // is five minutes. Moves leave the timer as it is.
                if (action != 0) {
                    if (action == 1 || action == 3) {
                        fragment.hideHandler.postDelayed(fragment.hideRunnable, 300000L);
                    }
                } else {
                    fragment.hideHandler.removeCallbacksAndMessages(null);
                }
                return false;
            default:
                return com.inmobi.media.u_2.d((com.inmobi.media.u_2) this.target, view, motionEvent);
        }
    }
}
