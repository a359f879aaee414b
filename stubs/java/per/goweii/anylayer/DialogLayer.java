/*
 * Stand-in for AnyLayer's DialogLayer (see Layer.java): a layout shown in the activity's content frame, over a
 * full-screen frame that dismisses the layer on a tap outside its content when outside touches are intercepted.
 */
package per.goweii.anylayer;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class DialogLayer extends Layer {

    /** How the content comes in and goes out. */
    public enum AnimStyle {
        ALPHA
    }

    protected final Activity activity;
    protected int contentViewId;
    protected AnimStyle animStyle = AnimStyle.ALPHA;
    protected boolean outsideInterceptTouchEvent = true;
    protected View content;

    public DialogLayer(Context context) {
        this.activity = findActivity(context);
    }

    static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        throw new IllegalArgumentException("A layer needs an activity context");
    }

    public DialogLayer contentView(int layoutId) {
        this.contentViewId = layoutId;
        return this;
    }

    public DialogLayer animStyle(AnimStyle animStyle) {
        this.animStyle = animStyle;
        return this;
    }

    /** When false, touches outside the content reach the views below and the layer stays. */
    public DialogLayer outsideInterceptTouchEvent(boolean intercept) {
        this.outsideInterceptTouchEvent = intercept;
        return this;
    }

    @Override
    protected ViewGroup onGetParent() {
        return activity.findViewById(android.R.id.content);
    }

    @Override
    protected View onCreateView(ViewGroup parent) {
        FrameLayout frame = new FrameLayout(activity) {
            @Override
            public boolean onTouchEvent(MotionEvent event) {
                // Only reached by touches that the content didn't take, i.e. outside it.
                if (!outsideInterceptTouchEvent) {
                    return false;
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    dismiss();
                }
                return true;
            }
        };
        frame.setLayoutParams(new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        content = LayoutInflater.from(activity).inflate(contentViewId, frame, false);
        frame.addView(content);
        return frame;
    }

    @Override
    protected void onAttached(View view) {
        if (animStyle == AnimStyle.ALPHA) {
            content.setAlpha(0f);
            content.animate().alpha(1f).setDuration(200L).start();
        }
    }
}
