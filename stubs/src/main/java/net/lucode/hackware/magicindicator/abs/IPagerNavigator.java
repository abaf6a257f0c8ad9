/*
 * Stand-in for MagicIndicator 1.x (net.lucode.hackware.magicindicator), not served by any registry
 * here: the navigator a MagicIndicator shows, told of the pager's scrolling.
 */
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
