// Stand-in for PagerBottomTabStrip (me.majiajie:pager-bottom-tab-strip), which the registry here
// does not serve. The bottom layout's side of a navigation controller; the app's copy of the
// controller (ui.select.SelectableWrapper) implements it and calls none of its members, so none exist.
package me.majiajie.pagerbottomtabstrip.internal;

public interface BottomLayoutController {
}
