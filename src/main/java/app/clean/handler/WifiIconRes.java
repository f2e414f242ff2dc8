/*
 * Two five-entry tables of drawable resource ids indexed by signal level; WifiInfoBinder uses
 * collapseIcons for open networks and expandIcons for secured ones.
 */
package app.clean.handler;

public final class WifiIconRes {
    public static final Integer[] collapseIcons = {2131231659, 2131231660, 2131231661, 2131231662, 2131231663};
    public static final Integer[] expandIcons = {2131231654, 2131231655, 2131231656, 2131231657, 2131231658};

    public static final WifiIconRes INSTANCE = new WifiIconRes();
}
