/*
 * Lists 20 layout resource identifiers as compile-time int constants, numbered consecutively from
 * 2131493466 to 2131493485 in alphabetical name order, with only an empty constructor besides.
 */
package com.ixnovik.privacy;

public final class R$layout {
    /**
     * bt_container is 2131493466 here but 2131297784 as a view id. Passing one where the other is
     * expected would resolve a different resource or none.
     */
    public static final int mbridge_bt_container = 2131493466;
    public static final int mbridge_cm_alertview = 2131493467;
    public static final int mbridge_download_notify_layout = 2131493468;
    public static final int mbridge_interstitial_activity = 2131493469;
    public static final int mbridge_jscommon_authoritylayout = 2131493470;
    public static final int mbridge_more_offer_activity = 2131493471;
    public static final int mbridge_nativex_fullbasescreen = 2131493472;
    public static final int mbridge_nativex_fullscreen_top = 2131493473;
    public static final int mbridge_nativex_mbmediaview = 2131493474;
    public static final int mbridge_nativex_playerview = 2131493475;
    public static final int mbridge_playercommon_player_view = 2131493476;
    /**
     * The two video_templete layouts differ only by the _transparent suffix and sit at 2131493477
     * and 2131493478.
     */
    public static final int mbridge_reward_activity_video_templete = 2131493477;
    public static final int mbridge_reward_activity_video_templete_transparent = 2131493478;
    public static final int mbridge_reward_clickable_cta = 2131493479;
    public static final int mbridge_reward_endcard_h5 = 2131493480;
    public static final int mbridge_reward_endcard_native_hor = 2131493481;
    public static final int mbridge_reward_endcard_native_land = 2131493482;
    public static final int mbridge_reward_endcard_vast = 2131493483;
    public static final int mbridge_reward_videoview_item = 2131493484;
    public static final int mbridge_same_download_progress_bar_layout = 2131493485;

    public R$layout() {
    }
}
