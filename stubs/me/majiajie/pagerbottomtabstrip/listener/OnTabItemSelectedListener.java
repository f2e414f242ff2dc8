// Stand-in for PagerBottomTabStrip (me.majiajie:pager-bottom-tab-strip), which the registry here
// does not serve. Told when the selected tab changes. Written from the app's calls.
package me.majiajie.pagerbottomtabstrip.listener;

public interface OnTabItemSelectedListener {

    /** index: the newly selected tab; old: the one selected before. */
    void onSelected(int index, int old);
}
