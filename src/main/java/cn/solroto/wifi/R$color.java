/*
 * Maps each color name to a fixed int, usable as an Android resource identifier, with no methods
 * and no state beyond these constants. The values run without gaps from 2131099957 to 2131099999,
 * rising by one per field in the alphabetical order of the names. Each field is a static final int
 * set from a literal, so it is a compile-time constant that javac copies into every class that
 * reads it.
 */
package cn.solroto.wifi;

/**
 * Holds only static constants, so a changed value reaches other classes only after they are
 * recompiled, because each keeps its own inlined copy.
 */
public final class R$color {
    /**
     * Lowest value of the run; the field n places below has value 2131099957 + n, so
     * mbridge_cpb_blue, two places down, is 2131099959.
     */
    public static final int mbridge_black_alpha_50 = 2131099957;
    public static final int mbridge_common_white = 2131099958;
    public static final int mbridge_cpb_blue = 2131099959;
    public static final int mbridge_cpb_blue_dark = 2131099960;
    /**
     * Names ending in _state_selector sit in the same run as the plain color names; nothing in the
     * number sets them apart.
     */
    public static final int mbridge_cpb_complete_state_selector = 2131099961;
    public static final int mbridge_cpb_error_state_selector = 2131099962;
    public static final int mbridge_cpb_green = 2131099963;
    public static final int mbridge_cpb_green_dark = 2131099964;
    public static final int mbridge_cpb_grey = 2131099965;
    public static final int mbridge_cpb_idle_state_selector = 2131099966;
    public static final int mbridge_cpb_red = 2131099967;
    public static final int mbridge_cpb_red_dark = 2131099968;
    public static final int mbridge_cpb_white = 2131099969;
    public static final int mbridge_interstitial_black = 2131099970;
    public static final int mbridge_interstitial_white = 2131099971;
    public static final int mbridge_nativex_cta_txt_nor = 2131099972;
    public static final int mbridge_nativex_cta_txt_pre = 2131099973;
    public static final int mbridge_nativex_land_cta_bg_nor = 2131099974;
    public static final int mbridge_nativex_por_cta_bg_nor = 2131099975;
    public static final int mbridge_nativex_por_cta_bg_pre = 2131099976;
    public static final int mbridge_nativex_sound_bg = 2131099977;
    public static final int mbridge_reward_black = 2131099978;
    public static final int mbridge_reward_cta_bg = 2131099979;
    public static final int mbridge_reward_desc_textcolor = 2131099980;
    public static final int mbridge_reward_endcard_hor_bg = 2131099981;
    public static final int mbridge_reward_endcard_land_bg = 2131099982;
    public static final int mbridge_reward_endcard_line_bg = 2131099983;
    public static final int mbridge_reward_endcard_vast_bg = 2131099984;
    public static final int mbridge_reward_kiloo_background = 2131099985;
    public static final int mbridge_reward_minicard_bg = 2131099986;
    public static final int mbridge_reward_six_black_transparent = 2131099987;
    public static final int mbridge_reward_title_textcolor = 2131099988;
    public static final int mbridge_reward_white = 2131099989;
    public static final int mbridge_splash_count_time_skip_text_color = 2131099990;
    public static final int mbridge_video_common_alertview_bg = 2131099991;
    public static final int mbridge_video_common_alertview_cancel_button_bg_default = 2131099992;
    public static final int mbridge_video_common_alertview_cancel_button_bg_pressed = 2131099993;
    public static final int mbridge_video_common_alertview_cancel_button_textcolor = 2131099994;
    public static final int mbridge_video_common_alertview_confirm_button_bg_default = 2131099995;
    public static final int mbridge_video_common_alertview_confirm_button_bg_pressed = 2131099996;
    public static final int mbridge_video_common_alertview_confirm_button_textcolor = 2131099997;
    public static final int mbridge_video_common_alertview_content_textcolor = 2131099998;
    /**
     * Highest value, 2131099999, which is 42 above the first across the 43 fields.
     */
    public static final int mbridge_video_common_alertview_title_textcolor = 2131099999;
}
