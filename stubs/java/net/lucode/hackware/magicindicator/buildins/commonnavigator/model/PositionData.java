/* Stand-in for MagicIndicator's tab bounds (see MagicIndicator.java). */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.model;

/** Where one tab title lies in the navigator, in pixels. */
public class PositionData {
    public int mLeft;
    public int mTop;
    public int mRight;
    public int mBottom;

    public int width() {
        return mRight - mLeft;
    }

    public int horizontalCenter() {
        return mLeft + width() / 2;
    }
}
