// Stand-in for MagicIndicator 1.x (net.lucode.hackware.magicindicator), which no served registry
// holds: the navigator a MagicIndicator shows, told about the pager's page changes.
package net.lucode.hackware.magicindicator.abs;

public interface IPagerNavigator {

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    void onPageSelected(int position);

    void onPageScrollStateChanged(int state);
}
