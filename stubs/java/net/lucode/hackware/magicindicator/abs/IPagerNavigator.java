/* Stand-in for MagicIndicator's navigator interface (see MagicIndicator.java). */
package net.lucode.hackware.magicindicator.abs;

/** What a MagicIndicator shows: told of the pager's events and of being attached. */
public interface IPagerNavigator {
    void onAttachToMagicIndicator();

    void onDetachFromMagicIndicator();

    void notifyDataSetChanged();

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
