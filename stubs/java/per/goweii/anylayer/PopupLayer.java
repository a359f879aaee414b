/*
 * Stand-in for AnyLayer's PopupLayer (see Layer.java): a dialog layer whose content sits next to an anchor view.
 */
package per.goweii.anylayer;

import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class PopupLayer extends DialogLayer {

    private final View anchor;
    private Align.Direction direction = Align.Direction.VERTICAL;
    private Align.Horizontal horizontal = Align.Horizontal.CENTER;
    private Align.Vertical vertical = Align.Vertical.BELOW;
    private float offsetY;

    public PopupLayer(View anchor) {
        super(anchor.getContext());
        this.anchor = anchor;
    }

    public PopupLayer direction(Align.Direction direction) {
        this.direction = direction;
        return this;
    }

    public PopupLayer horizontal(Align.Horizontal horizontal) {
        this.horizontal = horizontal;
        return this;
    }

    public PopupLayer vertical(Align.Vertical vertical) {
        this.vertical = vertical;
        return this;
    }

    /** Moves the popup down by [px] from its place against the anchor. */
    public PopupLayer offsetYpx(float px) {
        this.offsetY = px;
        return this;
    }

    @Override
    protected void onAttached(View view) {
        super.onAttached(view);
        ViewGroup parent = (ViewGroup) view.getParent();
        int[] anchorAt = new int[2];
        int[] parentAt = new int[2];
        anchor.getLocationInWindow(anchorAt);
        parent.getLocationInWindow(parentAt);
        int left = anchorAt[0] - parentAt[0];
        int top = anchorAt[1] - parentAt[1];
        content.measure(View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.AT_MOST),
                View.MeasureSpec.makeMeasureSpec(parent.getHeight(), View.MeasureSpec.AT_MOST));
        int width = content.getMeasuredWidth();
        int height = content.getMeasuredHeight();
        int x;
        int y;
        if (direction == Align.Direction.VERTICAL) {
            x = horizontalPlace(left, width);
            y = vertical == Align.Vertical.ABOVE ? top - height : top + anchor.getHeight();
        } else {
            // Beside the anchor: ALIGN_LEFT puts it on the anchor's right, ALIGN_RIGHT on its left.
            x = horizontal == Align.Horizontal.ALIGN_RIGHT ? left - width : left + anchor.getWidth();
            y = top + (anchor.getHeight() - height) / 2;
        }
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Kept inside the parent, as the library does by default.
        params.leftMargin = Math.max(0, Math.min(x, parent.getWidth() - width));
        params.topMargin = Math.max(0, Math.min(y + (int) offsetY, parent.getHeight() - height));
        content.setLayoutParams(params);
    }

    private int horizontalPlace(int left, int width) {
        switch (horizontal) {
            case ALIGN_LEFT:
                return left;
            case ALIGN_RIGHT:
                return left + anchor.getWidth() - width;
            default:
                return left + (anchor.getWidth() - width) / 2;
        }
    }
}
