/*
 * Maps each view identifier name to a fixed int, usable as an Android view or resource id, with no
 * logic of its own. The 98 fields hold the consecutive values 2131297784 through 2131297881 in the
 * alphabetical order of their names. Being static final ints set from literals, they are
 * compile-time constants inlined into each class that reads them. Some names here also appear in
 * the layout class with other numbers, so a value taken from one class cannot stand in for the
 * same name in another.
 */
package cn.solroto.wifi;

/**
 * Final, so it cannot be subclassed; the fields are read through the class name.
 */
public final class R$id {
    /**
     * mbridge_bt_container here is 2131297784, while the layout class gives the same name
     * 2131493466; the two constants are distinct and not interchangeable.
     */
    public static final int mbridge_bt_container = 2131297784;
    /**
     * The _root variant sorts directly after its base name and takes the next value, 2131297785.
     */
    public static final int mbridge_bt_container_root = 2131297785;
    public static final int mbridge_center_view = 2131297786;
    public static final int mbridge_cta_layout = 2131297787;
    /**
     * The mbridge_download_notify_* ids run from 2131297788 to 2131297796; _progress,
     * _progress_progess and _progress_status take 2131297792, 2131297793 and 2131297794, three
     * neighbouring values for three separate names.
     */
    public static final int mbridge_download_notify_continue = 2131297788;
    public static final int mbridge_download_notify_download_icon = 2131297789;
    public static final int mbridge_download_notify_parent_view = 2131297790;
    public static final int mbridge_download_notify_pause = 2131297791;
    public static final int mbridge_download_notify_progress = 2131297792;
    public static final int mbridge_download_notify_progress_progess = 2131297793;
    public static final int mbridge_download_notify_progress_status = 2131297794;
    public static final int mbridge_download_notify_target_icon = 2131297795;
    public static final int mbridge_download_notify_target_name = 2131297796;
    public static final int mbridge_fb_mediaview_layout = 2131297797;
    /**
     * The mbridge_full_* ids span 2131297798 to 2131297810, thirteen fields, one value per
     * position.
     */
    public static final int mbridge_full_animation_content = 2131297798;
    public static final int mbridge_full_animation_player = 2131297799;
    public static final int mbridge_full_iv_close = 2131297800;
    public static final int mbridge_full_pb_loading = 2131297801;
    public static final int mbridge_full_player_parent = 2131297802;
    public static final int mbridge_full_rl_close = 2131297803;
    public static final int mbridge_full_rl_playcontainer = 2131297804;
    public static final int mbridge_full_tv_display_content = 2131297805;
    public static final int mbridge_full_tv_display_description = 2131297806;
    public static final int mbridge_full_tv_display_icon = 2131297807;
    public static final int mbridge_full_tv_display_title = 2131297808;
    public static final int mbridge_full_tv_feeds_star = 2131297809;
    public static final int mbridge_full_tv_install = 2131297810;
    public static final int mbridge_interstitial_iv_close = 2131297811;
    public static final int mbridge_interstitial_pb = 2131297812;
    public static final int mbridge_interstitial_wv = 2131297813;
    /**
     * The mbridge_iv_* names form one block from 2131297814 to 2131297829, sixteen values.
     */
    public static final int mbridge_iv_adbanner = 2131297814;
    public static final int mbridge_iv_adbanner_bg = 2131297815;
    public static final int mbridge_iv_appicon = 2131297816;
    public static final int mbridge_iv_close = 2131297817;
    public static final int mbridge_iv_flag = 2131297818;
    public static final int mbridge_iv_icon = 2131297819;
    public static final int mbridge_iv_iconbg = 2131297820;
    public static final int mbridge_iv_link = 2131297821;
    public static final int mbridge_iv_logo = 2131297822;
    public static final int mbridge_iv_pause = 2131297823;
    public static final int mbridge_iv_play = 2131297824;
    public static final int mbridge_iv_playend_pic = 2131297825;
    public static final int mbridge_iv_sound = 2131297826;
    public static final int mbridge_iv_sound_animation = 2131297827;
    public static final int mbridge_iv_vastclose = 2131297828;
    public static final int mbridge_iv_vastok = 2131297829;
    /**
     * The three mbridge_jscommon_* ids take the adjacent values 2131297830, 2131297831 and
     * 2131297832.
     */
    public static final int mbridge_jscommon_checkBox = 2131297830;
    public static final int mbridge_jscommon_okbutton = 2131297831;
    public static final int mbridge_jscommon_webcontent = 2131297832;
    public static final int mbridge_ll_loading = 2131297833;
    public static final int mbridge_ll_playerview_container = 2131297834;
    public static final int mbridge_my_big_img = 2131297835;
    /**
     * mbridge_native_ec_controller and mbridge_native_ec_layout sit together at 2131297836 and
     * 2131297837, ahead of mbridge_native_pb because ec sorts before pb.
     */
    public static final int mbridge_native_ec_controller = 2131297836;
    public static final int mbridge_native_ec_layout = 2131297837;
    public static final int mbridge_native_pb = 2131297838;
    public static final int mbridge_native_rl_root = 2131297839;
    public static final int mbridge_nativex_webview_layout = 2131297840;
    public static final int mbridge_nativex_webview_layout_webview = 2131297841;
    public static final int mbridge_playercommon_ll_loading = 2131297842;
    public static final int mbridge_playercommon_ll_sur_container = 2131297843;
    public static final int mbridge_playercommon_rl_root = 2131297844;
    public static final int mbridge_progress = 2131297845;
    public static final int mbridge_rl_content = 2131297846;
    public static final int mbridge_rl_mediaview_root = 2131297847;
    public static final int mbridge_rl_playing_close = 2131297848;
    public static final int mbridge_same_download_mbprogress_progress = 2131297849;
    public static final int mbridge_same_download_mbprogress_status_desc = 2131297850;
    public static final int mbridge_same_download_mbprogress_status_icon = 2131297851;
    public static final int mbridge_same_download_mbprogress_status_layout = 2131297852;
    public static final int mbridge_sound_switch = 2131297853;
    public static final int mbridge_sv_starlevel = 2131297854;
    public static final int mbridge_temp_container = 2131297855;
    public static final int mbridge_textureview = 2131297856;
    public static final int mbridge_title_layout = 2131297857;
    public static final int mbridge_top_control = 2131297858;
    /**
     * The mbridge_tv_* names run from 2131297859 to 2131297868; mbridge_tv_number and
     * mbridge_tv_number_layout are neighbours because the longer name sorts right after the
     * shorter.
     */
    public static final int mbridge_tv_appdesc = 2131297859;
    public static final int mbridge_tv_apptitle = 2131297860;
    public static final int mbridge_tv_count = 2131297861;
    public static final int mbridge_tv_cta = 2131297862;
    public static final int mbridge_tv_desc = 2131297863;
    public static final int mbridge_tv_install = 2131297864;
    public static final int mbridge_tv_number = 2131297865;
    public static final int mbridge_tv_number_layout = 2131297866;
    public static final int mbridge_tv_vasttag = 2131297867;
    public static final int mbridge_tv_vasttitle = 2131297868;
    public static final int mbridge_vfpv = 2131297869;
    /**
     * The four mbridge_video_common_alertview_* ids hold 2131297870 to 2131297873, separate from
     * the alert-view colors, which lie in the color run between 2131099991 and 2131099999.
     */
    public static final int mbridge_video_common_alertview_cancel_button = 2131297870;
    public static final int mbridge_video_common_alertview_confirm_button = 2131297871;
    public static final int mbridge_video_common_alertview_contentview = 2131297872;
    public static final int mbridge_video_common_alertview_titleview = 2131297873;
    /**
     * The four mbridge_video_templete_* ids take 2131297874 through 2131297877.
     */
    public static final int mbridge_video_templete_container = 2131297874;
    public static final int mbridge_video_templete_progressbar = 2131297875;
    public static final int mbridge_video_templete_videoview = 2131297876;
    public static final int mbridge_video_templete_webview_parent = 2131297877;
    public static final int mbridge_view_cover = 2131297878;
    public static final int mbridge_viewgroup_ctaroot = 2131297879;
    public static final int mbridge_windwv_close = 2131297880;
    /**
     * Highest value, 2131297881, which is 97 above mbridge_bt_container across the 98 fields.
     */
    public static final int mbridge_windwv_content_rl = 2131297881;
}
