/* Stand-in for MagicIndicator's tab title interface (see MagicIndicator.java). */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/** A tab title, told when it is selected and how far the pager has moved to or from it. */
public interface IPagerTitleView {
    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    /** The pager moves away from this tab; [leavePercent] runs from 0 to 1. */
    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);

    /** The pager moves towards this tab; [enterPercent] runs from 0 to 1. */
    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);
}
