/*
 * Maps 101 drawable resource names to integer identifiers, numbered consecutively from 2131232324
 * to 2131232424 in alphabetical name order. Several images come as families that share a stem: a
 * base name with _nor, _pressed, _selected or _disabled variants, or a set of numbered frames.
 * Besides an empty constructor, only these constants are declared. As compile-time constants they
 * are copied into referencing classes, so changing a value requires recompiling those classes.
 */
package com.ixnovik.privacy;

public final class R$drawable {
    public static final int mbridge_banner_close = 2131232324;
    /**
     * The alert-view background group spans 2131232325 to 2131232331. It holds one base name, then
     * cancel and confirm, each with a base, _nor and _pressed entry. Code that pairs a base name
     * with its variants by name has to change all of them together.
     */
    public static final int mbridge_cm_alertview_bg = 2131232325;
    public static final int mbridge_cm_alertview_cancel_bg = 2131232326;
    public static final int mbridge_cm_alertview_cancel_bg_nor = 2131232327;
    public static final int mbridge_cm_alertview_cancel_bg_pressed = 2131232328;
    public static final int mbridge_cm_alertview_confirm_bg = 2131232329;
    public static final int mbridge_cm_alertview_confirm_bg_nor = 2131232330;
    public static final int mbridge_cm_alertview_confirm_bg_pressed = 2131232331;
    /**
     * Backward and forward each have four names: base, _disabled, _nor and _selected. Exits and
     * refresh each have three, with no _disabled entry. For backward the numbers are 2131232332
     * base, 2131232333 disabled, 2131232334 nor and 2131232335 selected, kept adjacent by the
     * alphabetical ordering.
     */
    public static final int mbridge_cm_backward = 2131232332;
    public static final int mbridge_cm_backward_disabled = 2131232333;
    public static final int mbridge_cm_backward_nor = 2131232334;
    public static final int mbridge_cm_backward_selected = 2131232335;
    public static final int mbridge_cm_circle_50black = 2131232336;
    public static final int mbridge_cm_end_animation = 2131232337;
    public static final int mbridge_cm_exits = 2131232338;
    public static final int mbridge_cm_exits_nor = 2131232339;
    public static final int mbridge_cm_exits_selected = 2131232340;
    public static final int mbridge_cm_forward = 2131232341;
    public static final int mbridge_cm_forward_disabled = 2131232342;
    public static final int mbridge_cm_forward_nor = 2131232343;
    public static final int mbridge_cm_forward_selected = 2131232344;
    public static final int mbridge_cm_head = 2131232345;
    public static final int mbridge_cm_highlight = 2131232346;
    public static final int mbridge_cm_progress = 2131232347;
    public static final int mbridge_cm_progress_drawable = 2131232348;
    public static final int mbridge_cm_progress_icon = 2131232349;
    public static final int mbridge_cm_refresh = 2131232350;
    public static final int mbridge_cm_refresh_nor = 2131232351;
    public static final int mbridge_cm_refresh_selected = 2131232352;
    public static final int mbridge_cm_tail = 2131232353;
    public static final int mbridge_cpb_background = 2131232354;
    public static final int mbridge_demo_star_nor = 2131232355;
    public static final int mbridge_demo_star_sel = 2131232356;
    public static final int mbridge_download_message_dialog_button_shape = 2131232357;
    public static final int mbridge_download_message_dialog_close = 2131232358;
    public static final int mbridge_download_message_dialog_expand = 2131232359;
    public static final int mbridge_download_message_dialog_hide = 2131232360;
    public static final int mbridge_download_message_dialog_line_shape = 2131232361;
    public static final int mbridge_download_message_dialog_star_sel = 2131232362;
    public static final int mbridge_download_message_dilaog_star_nor = 2131232363;
    public static final int mbridge_download_notice_content_icon_download = 2131232364;
    public static final int mbridge_download_progress_drawable = 2131232365;
    public static final int mbridge_downlod_diaolog_background = 2131232366;
    public static final int mbridge_ic_action_accept = 2131232367;
    public static final int mbridge_ic_action_cancel = 2131232368;
    public static final int mbridge_interstitial_close = 2131232369;
    public static final int mbridge_interstitial_over = 2131232370;
    public static final int mbridge_native_advanced_close_icon = 2131232371;
    public static final int mbridge_native_bg_loading_camera = 2131232372;
    public static final int mbridge_nativex_close = 2131232373;
    /**
     * The native CTA images form two _nor and _pre pairs, land at 2131232374 and 2131232375 and
     * por at 2131232376 and 2131232377. A caller picks a pair and then a state within it.
     */
    public static final int mbridge_nativex_cta_land_nor = 2131232374;
    public static final int mbridge_nativex_cta_land_pre = 2131232375;
    public static final int mbridge_nativex_cta_por_nor = 2131232376;
    public static final int mbridge_nativex_cta_por_pre = 2131232377;
    public static final int mbridge_nativex_full_land_close = 2131232378;
    public static final int mbridge_nativex_full_protial_close = 2131232379;
    public static final int mbridge_nativex_fullview_background = 2131232380;
    public static final int mbridge_nativex_pause = 2131232381;
    public static final int mbridge_nativex_play = 2131232382;
    public static final int mbridge_nativex_play_bg = 2131232383;
    public static final int mbridge_nativex_play_progress = 2131232384;
    /**
     * Eight numbered frames run from sound1 at 2131232385 to sound8 at 2131232392. They are
     * followed directly by sound_animation at 2131232393 and then sound_bg, sound_close and
     * sound_open. Only these eight numbered names exist, so a loop over the frames by number has
     * eight steps.
     */
    public static final int mbridge_nativex_sound1 = 2131232385;
    public static final int mbridge_nativex_sound2 = 2131232386;
    public static final int mbridge_nativex_sound3 = 2131232387;
    public static final int mbridge_nativex_sound4 = 2131232388;
    public static final int mbridge_nativex_sound5 = 2131232389;
    public static final int mbridge_nativex_sound6 = 2131232390;
    public static final int mbridge_nativex_sound7 = 2131232391;
    public static final int mbridge_nativex_sound8 = 2131232392;
    public static final int mbridge_nativex_sound_animation = 2131232393;
    public static final int mbridge_nativex_sound_bg = 2131232394;
    public static final int mbridge_nativex_sound_close = 2131232395;
    public static final int mbridge_nativex_sound_open = 2131232396;
    public static final int mbridge_reward_activity_ad_end_land_des_rl_hot = 2131232397;
    public static final int mbridge_reward_close = 2131232398;
    public static final int mbridge_reward_close_ec = 2131232399;
    public static final int mbridge_reward_end_close_shape_oval = 2131232400;
    public static final int mbridge_reward_end_land_shape = 2131232401;
    public static final int mbridge_reward_end_pager_logo = 2131232402;
    public static final int mbridge_reward_end_shape_oval = 2131232403;
    /**
     * Flag images exist only for the cn and en suffixes, at 2131232404 and 2131232405.
     */
    public static final int mbridge_reward_flag_cn = 2131232404;
    public static final int mbridge_reward_flag_en = 2131232405;
    public static final int mbridge_reward_notice = 2131232406;
    public static final int mbridge_reward_shape_end_pager = 2131232407;
    public static final int mbridge_reward_shape_progress = 2131232408;
    /**
     * The sound_close and sound_open images here are reward-prefixed constants at 2131232409 and
     * 2131232410. They are separate from the nativex sound_close and sound_open at 2131232395 and
     * 2131232396, so each name resolves on its own.
     */
    public static final int mbridge_reward_sound_close = 2131232409;
    public static final int mbridge_reward_sound_open = 2131232410;
    public static final int mbridge_reward_user = 2131232411;
    public static final int mbridge_reward_vast_end_close = 2131232412;
    public static final int mbridge_reward_vast_end_ok = 2131232413;
    public static final int mbridge_shape_btn = 2131232414;
    public static final int mbridge_shape_corners_bg = 2131232415;
    public static final int mbridge_shape_line = 2131232416;
    /**
     * splash_ad and splash_ad_en are separate constants with adjacent values, 2131232417 and
     * 2131232418. Choosing between them is left to the caller.
     */
    public static final int mbridge_splash_ad = 2131232417;
    public static final int mbridge_splash_ad_en = 2131232418;
    public static final int mbridge_splash_close_bg = 2131232419;
    public static final int mbridge_splash_popview_close = 2131232420;
    public static final int mbridge_splash_popview_default = 2131232421;
    public static final int mbridge_video_common_full_star = 2131232422;
    public static final int mbridge_video_common_full_while_star = 2131232423;
    /**
     * The last star image ends the run at 2131232424. With the first value at 2131232324, that
     * gives 100 steps and 101 constants.
     */
    public static final int mbridge_video_common_half_star = 2131232424;

    /**
     * All fields are static, so an instance holds nothing and the empty constructor does no work.
     */
    public R$drawable() {
    }
}
