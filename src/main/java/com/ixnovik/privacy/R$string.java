/*
 * Supplies 30 string resource identifiers as compile-time int constants, numbered consecutively
 * from 2131755700 to 2131755729 in alphabetical name order. The class computes nothing and holds
 * no instance state. The constants carry only ids, and the text lives in the resources they name.
 */
package com.ixnovik.privacy;

public final class R$string {
    /**
     * The four cm_progress_status_descri entries, 2131755700 to 2131755703, give one id each for
     * the default, ins, open and pause suffixes.
     */
    public static final int mbridge_cm_progress_status_descri_default = 2131755700;
    public static final int mbridge_cm_progress_status_descri_ins = 2131755701;
    public static final int mbridge_cm_progress_status_descri_open = 2131755702;
    public static final int mbridge_cm_progress_status_descri_pause = 2131755703;
    /**
     * download_notify strings take 17 ids, from 2131755704 here to update_package at 2131755720.
     * The prefix_download and prefix_pause entries at 2131755716 and 2131755717 are kept separate
     * from the plain pause entry at 2131755715.
     */
    public static final int mbridge_download_notify_cancel = 2131755704;
    public static final int mbridge_download_notify_continue = 2131755705;
    public static final int mbridge_download_notify_download_failed = 2131755706;
    public static final int mbridge_download_notify_download_finish_to_install = 2131755707;
    public static final int mbridge_download_notify_download_interrupt = 2131755708;
    public static final int mbridge_download_notify_downloading = 2131755709;
    public static final int mbridge_download_notify_ins = 2131755710;
    public static final int mbridge_download_notify_ins_progress_des = 2131755711;
    public static final int mbridge_download_notify_network_error = 2131755712;
    public static final int mbridge_download_notify_open = 2131755713;
    public static final int mbridge_download_notify_open_progress_des = 2131755714;
    public static final int mbridge_download_notify_pause = 2131755715;
    public static final int mbridge_download_notify_prefix_download = 2131755716;
    public static final int mbridge_download_notify_prefix_pause = 2131755717;
    public static final int mbridge_download_notify_start_download = 2131755718;
    public static final int mbridge_download_notify_update_finish_to_install = 2131755719;
    public static final int mbridge_download_notify_update_package = 2131755720;
    /**
     * The reward strings run from 2131755721 to 2131755726. appdesc and apptitle match reward view
     * ids by name only, since those ids are numbered in a different run.
     */
    public static final int mbridge_reward_appdesc = 2131755721;
    public static final int mbridge_reward_apptitle = 2131755722;
    public static final int mbridge_reward_clickable_cta_btntext = 2131755723;
    public static final int mbridge_reward_endcard_ad = 2131755724;
    public static final int mbridge_reward_endcard_vast_notice = 2131755725;
    public static final int mbridge_reward_install = 2131755726;
    /**
     * Three splash countdown strings end the run at 2131755727, 2131755728 and 2131755729. Their
     * ids give 29 steps from the first string's 2131755700, for 30 constants.
     */
    public static final int mbridge_splash_count_time_can_skip = 2131755727;
    public static final int mbridge_splash_count_time_can_skip_not = 2131755728;
    public static final int mbridge_splash_count_time_can_skip_s = 2131755729;

    /**
     * Every field is static, so the empty constructor creates an instance with no state.
     */
    public R$string() {
    }
}
