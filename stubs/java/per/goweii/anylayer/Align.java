/*
 * Stand-in for AnyLayer's Align (see Layer.java): where a popup goes against its anchor view.
 */
package per.goweii.anylayer;

public final class Align {

    private Align() {
    }

    /** The axis along which the popup leaves the anchor: beside it or above/below it. */
    public enum Direction {
        HORIZONTAL, VERTICAL
    }

    /** Horizontal place: centred on the anchor, or its left or right edge lined up with the anchor's. */
    public enum Horizontal {
        CENTER, ALIGN_LEFT, ALIGN_RIGHT
    }

    /** Vertical place: right above or right below the anchor. */
    public enum Vertical {
        ABOVE, BELOW
    }
}
