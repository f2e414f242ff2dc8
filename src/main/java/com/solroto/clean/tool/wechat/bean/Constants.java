/*
 * Supplies shared values to the rest of the program as static fields on one class. These are int
 * codes, three colour ints, three boolean switches, and a long run of strings that
 * StringDecoder.decode produces during class initialization. There are no methods, and callers
 * read the fields directly. The only order rule is the JVM's own: the first read of a field that
 * is not a compile-time constant starts initialization, which runs every decode call in
 * declaration order. The int and boolean finals are copied into callers at compile time, while the
 * strings live in the class at run time, and the fields without final can be overwritten by any
 * code.
 */
package com.solroto.clean.tool.wechat.bean;

import app.util.StringDecoder;

// String keys, actions and URLs are kept encoded and decoded when the class loads.
public class Constants {

    /**
     * In hex, -2799615 is 0xFFD54801. The top byte is 0xFF, so if the value is read as a 32-bit
     * ARGB colour, as the name suggests, it is fully opaque with red D5, green 48 and blue 01.
     */
    public static final int CLEAN_COLOR_CHANGE_BG_RED = -2799615;
    /**
     * Written in hex, -223677 is 0xFFFC9643. The negative sign comes only from the 0xFF top byte,
     * which is why all three colour values appear as negative ints.
     */
    public static final int CLEAN_COLOR_CHANGE_BG_YELLOW = -223677;
    /**
     * -13451909 is 0xFF32BD7B, again with 0xFF in the top byte. All three colours are compile-time
     * constants, so changing one needs every class that uses it to be recompiled before the new
     * value takes effect.
     */
    public static final int CLEAN_COLOR_CHANGE_BG_GREEN = -13451909;

    /**
     * Unlike its neighbours, this int has no final, so it is one mutable value shared by the whole
     * class loader. Any write changes what later readers get, and because it is not a constant
     * expression its reads are never inlined. No volatile or lock guards it, so a write on one
     * thread reaches other threads only through some other synchronization.
     */
    public static int TIME_TO_CHECK_GARBAGE = 60;
    /**
     * MESSAGE_SUCCSUCE is 0, MESSAGE_FAILE is 1 and MESSAGE_NODATA is 2. The three outcome codes
     * are therefore distinct and, as compile-time constants, can serve together as case labels in
     * one switch.
     */
    public static final int MESSAGE_FAILE = 1;
    public static final int MESSAGE_SUCCSUCE = 0;

    public static final int MESSAGE_NODATA = 2;
    /**
     * The float-service codes 13, 14 and 17 sit apart from 0 to 2, so one switch listing all six
     * MESSAGE_ values compiles without a duplicate-label error.
     */
    public static final int MESSAGE_FLOARSERVICE_UPDATE_UNGUARDNUM = 13;
    public static final int MESSAGE_FLOATSERVICE_FLOAT_STATUS = 14;

    public static final int MESSAGE_FLOATSERVICE_CHANGE_ADPIC = 17;

    /**
     * 200 is the same number as the HTTP OK status code. As a final int literal it is copied into
     * each comparing class at compile time.
     */
    public static final int STATAS_OK = 200;
    //safeMd5几次后重新下载
    public static final int MD5_FAIL_RELOAD_COUNT = 1;
    /**
     * Like every final int here, 38184 is inlined wherever it is read. A class compiled against an
     * older value keeps that older value until it is rebuilt.
     */
    public static final int NOTIFY_PUSHDATA_CLICK_TO_BOUTIQUE = 38184;

    /**
     * The three network values run 0, 1, 2 with no gap and no overlap, so each of them matches
     * exactly one branch when compared with ==.
     */
    public static final int CLEAN_NO_NET = 0;
    public static final int CLEAN_NET_WIFI = 1;
    public static final int CLEAN_NET_LIULIANG = 2;

    /**
     * The five type values are 0, 1, 2, 11 and 12. No two share a number, so all five can appear
     * as case labels in the same switch.
     */
    public static final int CLEAN_TYPE_ITEM_PIC = 0;
    public static final int CLEAN_TYPE_HEAD = 1;
    public static final int CLEAN_TYPE_ITEM_LIST = 2;
    public static final int CLEAN_TYPE_FOUR_ITEM_PIC = 11;
    public static final int CLEAN_TYPE_FOUR_ITEM_LIST = 12;

    /**
     * The array is neither final nor immutable: code can swap the whole reference or overwrite
     * single slots, and every user of the class sees such a change. Six decode calls build its six
     * elements in order during class initialization, so its length stays six unless the reference
     * is replaced.
     */
    public static String[] CLEAN_WHITE_LIST = {
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
    };

    /**
     * With no constructor declared, Java supplies a public no-argument one, so Constants can be
     * instantiated, but every field is static and an instance carries nothing. THREADPOOL_SIZE (3)
     * and the 100 below are fixed at build time in each reader.
     */
    public static final int THREADPOOL_SIZE = 3;
    public static final int CLEAN_SHORT_VIDEO_GET_DATA = 100;

    /**
     * From here on the String fields get their value from a method call, so they are not constant
     * expressions. A switch on a String cannot list them as case labels, and an annotation cannot
     * use them as element values, so callers must compare with equals.
     */
    public static final String ACTION_RECEIVER = StringDecoder.decode("");
    public static final String ACTION_RECEIVER_ACC_REQUEST_FLOAT_PERMISSION = StringDecoder.decode("");
    public static final String ACTION_RECEIVER_AUTHORIZATION_FLOAT_PERMISSION_SUCCESS = StringDecoder.decode("");

    /**
     * These actions are decoded one after another in source order as the class initializes. If any
     * decode call throws, initialization aborts with ExceptionInInitializerError, and later uses
     * of the class fail with NoClassDefFoundError.
     */
    public static final String ACTION_RECEIVER_ACC_RESPONSE_FINISH = StringDecoder.decode("");
    public static final String ACTION_RECEIVER_ACC_PROCESS_HAVE_FINISH = StringDecoder.decode("");
    public static final String ACTION_RECEIVER_ACC_CLEAN_ONE = StringDecoder.decode("");
    public static final String ACTION_RECEIVER_ACC_CLEAN_LAST_ONE = StringDecoder.decode("");
    public static final String ACTION_RECEIVER_ACC_FINISH = StringDecoder.decode("");
    public static final String ACTION_RECEIVER_ACC_CLEAN_VIEW_NOT_FOUND = StringDecoder.decode("");
    public static final String ACTION_RECEIVER_ACC_CLEAN_ERROR = StringDecoder.decode("");
    public static final String ACTION_RECEIVER_ACC_CLEAN_INTERCEPTER = StringDecoder.decode("");
    public static final String ACTION_RECEIVER_ACC_ALREADY = StringDecoder.decode("");
    public static final String ACTION_RECEIVER_ACC_RECORD_ACTIVITY = StringDecoder.decode("");

    public static final String ACTION_RECEIVER_ACC_CLEAN_NEXT_IF_HAVE = StringDecoder.decode("");
    public static final String ACTION_RECEIVER_ACC_CLEAN_BUTTON_NOT_FOUND = StringDecoder.decode("");

    /**
     * The ACTION_TO_ACC_ fields are set once during initialization and never decoded again. Every
     * later read returns the same stored reference, so repeated reads cost only a field load.
     */
    public static final String ACTION_TO_ACC_DOIT = StringDecoder.decode("");
    public static final String ACTION_TO_ACC_REQUEST_CALL_CLICK_BACK = StringDecoder.decode("");
    public static final String ACTION_TO_ACC_REQUEST_CANCEL_SERVICE = StringDecoder.decode("");
    public static final String ACTION_TO_ACC_FORCE_CANCEL_SERVICE = StringDecoder.decode("");
    public static final String ACTION_REQUEST_SERVICE_READY = StringDecoder.decode("");
    public static final String ACTION_WINDOW_SERVICE_TO_VIEW_ANIM_SELF_FINISH = StringDecoder.decode("");

    /**
     * Reading one of these KEY_ strings is itself what triggers initialization, so a reader gets
     * the decoded value. The exception is a cyclic static initializer reaching back into this
     * class mid-initialization, which can see null.
     */
    public static final String KEY_ACC_PROGRESS_INFO = StringDecoder.decode("");
    public static final String KEY_ACC_CLEAN_MEMORY_PERCENT = StringDecoder.decode("");
    public static final String KEY_ACC_SERVICE_BACK_VIEW_CLEAN_PROCESS_PKG = StringDecoder.decode("");
    public static final String KEY_FLAG_START_TO_ACC_CLEAN_PROCESS = StringDecoder.decode("");
    public static final String KEY_PS_ACC_PERMISSION_OPEN_BEFORE = StringDecoder.decode("");

    /**
     * KEY_PARAM1 and KEY_PARAM2 come from two separate decode calls, so comparing them with ==
     * tests only reference identity. equals is what compares their text.
     */
    public static final String KEY_PARAM1 = StringDecoder.decode("");
    public static final String KEY_PARAM2 = StringDecoder.decode("");

    /**
     * The three booleans are compile-time constants, and javac treats an if on such a constant as
     * conditional compilation. A block guarded by IS_LOG_CONTROLER or PRIVATE_LOG_CONTROLER while
     * they are false may be dropped from the bytecode entirely.
     */
    public static final boolean IS_LOG_CONTROLER = false;
    /**
     * IS_FORMAL is true, so by the same rule only the true branch of an if that tests it is kept.
     * Flipping it means rebuilding every class that reads it.
     */
    public static final boolean IS_FORMAL = true;

    public static final boolean PRIVATE_LOG_CONTROLER = false;

    /**
     * HOST_URL and HOST_IMG hold run-time values. An expression such as HOST_URL plus a path is
     * therefore concatenated each time it is evaluated, not folded into one literal by the
     * compiler.
     */
    public static final String HOST_URL = StringDecoder.decode("");
    public static final String HOST_IMG = StringDecoder.decode("");

    /**
     * These endpoint strings are final references, so no code can point them elsewhere after
     * initialization. Only the fields declared without final further down can be reassigned.
     */
    public static final String APK_DETAIL = StringDecoder.decode("");
    public static final String FLOATSERVICE_URL = StringDecoder.decode("");
    public static final String USERINFO_SYNCHRONIZE = StringDecoder.decode("");
    public static final String CHANGE_SELFUSER_MSG = StringDecoder.decode("");
    public static final String GET_SELF_USERINFO = StringDecoder.decode("");
    public static final String PLACE_ID_CLEAN_FINISH = StringDecoder.decode("");

    public static final String AGG_AD_SWITCH = StringDecoder.decode("");

    public static final String AD_STATISTICS_URL = StringDecoder.decode("");

    /**
     * AD_CACHE lacks final, so any class may replace its value. Later readers then see the
     * replacement, because there is a single static copy per class loader.
     */
    public static String AD_CACHE = StringDecoder.decode("");

    public static final String HAS_BIG_VERSION = StringDecoder.decode("");

    /**
     * Each REPORT_ field, including REPORT_BASE_NEW_URL, holds whatever its own decode call
     * returned. Similar names do not make two fields share a value.
     */
    public static final String REPORT_BASE_URL = StringDecoder.decode("");
    public static final String REPORT_BASE_NEW_URL = StringDecoder.decode("");
    public static final String REPORT_CPM_DATA_URL = StringDecoder.decode("");
    public static final String REPORT_FINISH_PAGE_URL = StringDecoder.decode("");
    public static final String REPORT_GARBAGE_CLEAN_RESULT = StringDecoder.decode("");
    public static final String REPORT_GARBAGE_SCAN_RESULT = StringDecoder.decode("");
    public static final String REPORT_SCAN_PIC_INFO = StringDecoder.decode("");
    public static final String REPORT_SDCARD_ALL_PATH = StringDecoder.decode("");
    public static final String UPLOAD_HEAI_IMG = StringDecoder.decode("");
    public static final String GET_HOTKEYS = StringDecoder.decode("");

    /**
     * REGEX_EMAIL is a plain String like the rest. Any java.util.regex pattern built from it can
     * only be made at run time, after this class has initialized.
     */
    public static final String REGEX_EMAIL = StringDecoder.decode("");
    public static final String HOME_CDN_HOST = StringDecoder.decode("");
    public static final String WX_APPSECRET = StringDecoder.decode("");
    public static final String SELF_USERINFO_BEAN = StringDecoder.decode("");
    public static final String PREFS_CONNETTING_PUSHDATA_LONG = StringDecoder.decode("");
    /**
     * BACK_TO_NO_SCAN is declared without final among final neighbours. Reassigning it changes the
     * shared value for the whole class loader, and nothing here controls which thread writes it.
     */
    public static String BACK_TO_NO_SCAN = StringDecoder.decode("");
    public static final String WX_TOKEN_BEAN = StringDecoder.decode("");

    public static final String WX_USERINFO_BEAN = StringDecoder.decode("");

    public static final String WX_APP_ID = StringDecoder.decode("");
    public static final String CLEAN_BROWSER_TITLE = StringDecoder.decode("");
    public static final String CLEAN_BROWSER_NEED_WX_LOGIN = StringDecoder.decode("");
    public static final String CLEAN_BROWSER_IS_MAIN_RUNNING = StringDecoder.decode("");

    public static final String CLEAN_PICTURE_RECYLER_SHOWED_TOUR = StringDecoder.decode("");

    public static final String NOTIFY_DOWNSUCCESS = StringDecoder.decode("");

    public static final String NOTIFY_DOWNLOAD_CACHE = StringDecoder.decode("");
    public static final String NOTIFY_GARB_TIME = StringDecoder.decode("");
    public static final String NOTIFY_PUSHDATA_LAST_ID = StringDecoder.decode("");

    /**
     * FLOATSERVICE_FLOATVIEW_Y and the related float-service fields are final references, so the
     * text each holds stays as decoded for the life of the class.
     */
    public static final String FLOATSERVICE_FLOATVIEW_Y = StringDecoder.decode("");

    public static final String FLOATSERVICE_FLOATVIEW_ISRIGHT = StringDecoder.decode("");
    public static final String FLOATSERVICE_SHOWDIALOGTIME = StringDecoder.decode("");
    /**
     * CLEAN_ACCOUNT_REDDOT_LIMIT_TIME, MOVE_AD and the two SPLASH_GET_SWITCH fields are
     * reassignable. Code that copies one into a local keeps the old value even after another class
     * writes a new one.
     */
    public static String CLEAN_ACCOUNT_REDDOT_LIMIT_TIME = StringDecoder.decode("");

    public static final String CLEAN_CLOSE_ACTIVE_KEY = StringDecoder.decode("");
    public static String MOVE_AD = StringDecoder.decode("");
    public static String SPLASH_GET_SWITCH_LIMIT_TIME = StringDecoder.decode("");
    public static String SPLASH_GET_SWITCH_LIMIT_TIME_CURRENT = StringDecoder.decode("");

    /**
     * The four switch fields here, and CLEAN_XFK_SWITCH below, are mutable statics.
     * CLEAN_DAY_REPORT and the finals that follow it are not.
     */
    public static String CLEAN_WEBVIEW_NEWS_SWITCH = StringDecoder.decode("");
    public static String CLEAN_FINISHDONE_NEWS_SWITCH = StringDecoder.decode("");
    public static String CLEAN_UPDATE_DB_TIME = StringDecoder.decode("");
    public static String CLEAN_SPLASH_AD_SWITCH = StringDecoder.decode("");

    public static String CLEAN_XFK_SWITCH = StringDecoder.decode("");
    public static final String CLEAN_DAY_REPORT = StringDecoder.decode("");
    public static final String CLEAN_LIST_REPORT = StringDecoder.decode("");
    public static final String FLOAT_NEWS_CACHE = StringDecoder.decode("");
    public static final String NEWS_LIST_CACHE = StringDecoder.decode("");
    public static final String FLOAT_SETTING = StringDecoder.decode("");
    public static final String FLOAT_NEWS_HTTP_TIME = StringDecoder.decode("");
    public static final String FLOAT_NEWS_HTTP_ID = StringDecoder.decode("");
    /**
     * EXIT_TIME and LAST_CLEAN are reassignable, while EXIT_APP and MEMORY_IS_CLEANED beside them
     * are final. Only the first two can change after initialization.
     */
    public static String EXIT_TIME = StringDecoder.decode("");
    public static final String EXIT_APP = StringDecoder.decode("");
    public static String LAST_CLEAN = StringDecoder.decode("");
    public static final String MEMORY_IS_CLEANED = StringDecoder.decode("");
    public static final String CLEAN_SHORTVIDEO_FULLSCREEN = StringDecoder.decode("");
    public static final String CLEAN_MARKETACTIVITY_SWITCH = StringDecoder.decode("");
    public static final String CLEAN_MARKETACTIVITY_ONCE = StringDecoder.decode("");
    public static final String CLEAN_DOWNLOAD_PAGE_SHOW_APPMARKET = StringDecoder.decode("");
    public static final String CLEAN_FINISH_SPEED_APP_SWITCH = StringDecoder.decode("");
    public static final String CLEAN_FINISH_SCAN_APP_SWITCH = StringDecoder.decode("");
    public static final String CLEAN_DOWNLOAD_CNXH_CLASSCODE = StringDecoder.decode("");
    public static final String CLEAN_DOWNLOAD_RMYY_CLASSCODE = StringDecoder.decode("");
    public static final String CLEAN_FINISH_RECOMMEND_TWO_AD_ICON_SHOW = StringDecoder.decode("");
    public static final String CLEAN_FINISH_RECOMMEND_ONE_AD_ICON_SHOW = StringDecoder.decode("");
    public static final String CLEAN_FINISH_LIST_AD_ICON_SHOW = StringDecoder.decode("");
    public static final String CLEAN_FINISH_TOPBAR_AD_SPEED_SWITCH = StringDecoder.decode("");
    public static final String CLEAN_FINISH_TOPBAR_AD_WX_SWITCH = StringDecoder.decode("");
    public static final String CLEAN_FINISH_TOPBAR_AD_NOTIFY_SWITCH = StringDecoder.decode("");

    public static final String CLEAN_FIRST_NOTIFY_CLEAN_ANIM_FIRST_BTN_CLICK = StringDecoder.decode("");
    public static final String CLEAN_TEST_YIDONG_SHOULD_LIANTONG = StringDecoder.decode("");
    public static final String CLEAN_CLICK_AGREEMENT_BTN_TIME = StringDecoder.decode("");
    public static final String CLEAN_NEWUSER_FIRST_DAY_CLICK = StringDecoder.decode("");
    public static final String CLEAN_NEW_USER_NOT_SACN_IN_AN_HOUR = StringDecoder.decode("");
    public static final String CLEAN_SWITCH_SETTING_DOWNLOAD_MANAGER = StringDecoder.decode("");
    public static final String CLEAN_AUTO_SCAN_SWITCH = StringDecoder.decode("");
    public static final String CLEAN_FAST_SPEED_FINISH_PAGE_FLOAT_POP_TIMES = StringDecoder.decode("");
    /**
     * Each CLEAN_HTTP_COMMON_PARAM_ name from here through _UA, plus COID and NCOID further on, is
     * a separate static final String. Its value is fixed once class initialization finishes.
     */
    public static final String CLEAN_HTTP_COMMON_PARAM_IMEI = StringDecoder.decode("");
    public static final String CLEAN_HTTP_COMMON_PARAM_ICCID = StringDecoder.decode("");

    public static final String CLEAN_HTTP_COMMON_PARAM_MACADDRESS = StringDecoder.decode("");
    public static final String CLEAN_HTTP_COMMON_PARAM_ANDROIDID = StringDecoder.decode("");

    public static final String CLEAN_HTTP_COMMON_PARAM_SCREENW = StringDecoder.decode("");
    public static final String CLEAN_HTTP_COMMON_PARAM_SCREENH = StringDecoder.decode("");
    public static final String CLEAN_HTTP_COMMON_PARAM_DENSITY = StringDecoder.decode("");
    public static final String CLEAN_HTTP_COMMON_PARAM_INSTALLPATH = StringDecoder.decode("");

    public static final String CLEAN_HTTP_COMMON_PARAM_UA = StringDecoder.decode("");
    public static final String CLEAN_FIRST_DONE_SPEED_RECCOMMED_CLICK = StringDecoder.decode("");
    public static final String CLEAN_FIRST_DONE_SPEED_RECCOMMED = StringDecoder.decode("");
    public static final String CLEAN_FIRST_DONE_CLEAN_RECCOMMED_CLICK = StringDecoder.decode("");
    public static final String CLEAN_FIRST_DONE_CLEAN_RECCOMMED = StringDecoder.decode("");
    public static final String CLEAN_FIRST_DONE_CLEAN_PIC_CACHE_SHOW_RECOMMEND_AD = StringDecoder.decode("");
    public static final String CLEAN_DONE_CLEAN_PIC_CACHE_SHOW_RECOMMEND_AD = StringDecoder.decode("");
    public static final String CLEAN_CLEANED_PIC_CACHE_LAST_TIME = StringDecoder.decode("");
    public static final String CLEAN_FIRST_DONE_SPEED_NO_NET = StringDecoder.decode("");
    public static final String CLEAN_FIRST_DONE_CLEAN_NO_NET = StringDecoder.decode("");
    public static final String CLEAN_FIRST_DONE_QQ_RECCOMMED = StringDecoder.decode("");
    public static final String CLEAN_FIRST_DONE_NOTIFY_RECCOMMED = StringDecoder.decode("");
    public static final String CLEAN_FIRST_DONE_NOTIFY_RECCOMMED_CLICK = StringDecoder.decode("");
    public static final String CLEAN_FIRST_DONE_WX_RECCOMMED = StringDecoder.decode("");
    public static final String CLEAN_FIRST_DONE_WX_RECCOMMED_CLICK = StringDecoder.decode("");

    public static final String CLEAN_FIRST_CLICK_CLEAN_BUTTOM = StringDecoder.decode("");
    public static final String CLEAN_FIRST_CLICK_SPEED_BUTTOM = StringDecoder.decode("");
    public static final String CLEAN_FIRST_CLICK_WX_BUTTOM = StringDecoder.decode("");
    public static final String CLEAN_FIRST_SCAN_CLEAN_BUTTOM = StringDecoder.decode("");
    public static final String CLEAN_FIRST_ENTER_MIANACTIVITY = StringDecoder.decode("");
    public static final String CLEAN_FIRST_IN_SHOW_NOTIFY_DOWN = StringDecoder.decode("");
    public static final String CLEAN_FIRST_NEWS_HOMEPAGE_HOTNEWS_CLICK = StringDecoder.decode("");
    public static final String CLEAN_FIRST_NEWS_HOMEPAGE_NOTICEBOARDCLEAN_CLICK = StringDecoder.decode("");

    public static final String CLEAN_PICTURE_RECYLER_FILE_SUFFIX = StringDecoder.decode("");

    public static final String CLEAN_PICTURE_RECYLER_PATH = StringDecoder.decode("");
    public static final String CLEAN_OPEN_PHOTO_RECYCLER = StringDecoder.decode("");
    public static final String CLEAN_OPEN_FIRST_PHOTO_RECYCLER = StringDecoder.decode("");

    public static final String CLEAN_MEMORY_CLEAN_LAST = StringDecoder.decode("");
    public static final String CLEAN_LAST_SHOW_FLOAT_PERMISSION_TIME = StringDecoder.decode("");
    public static final String CLEAN_HAD_FLOAT_PERMISSION = StringDecoder.decode("");
    public static final String CLEAN_CLICK_DESKTOP_JURISDICTION = StringDecoder.decode("");
    public static final String CLEAN_LAST_SHOW_SHORTCUT_DIALOG = StringDecoder.decode("");

    public static final String CLEAN_CLICK_SACN_BTN_NUMBER = StringDecoder.decode("");
    public static final String CLEAN_CLICK_SACN_BTN = StringDecoder.decode("");
    public static final String CLEAN_SCAN_IN_SECEND_PAGE = StringDecoder.decode("");
    public static final String CLEAN_PIC_CACHE_SIZE = StringDecoder.decode("");
    public static final String CLEAN_PIC_CACHE_COUNT = StringDecoder.decode("");
    public static final String CLEAN_PIC_SCAN_FINISH_TIME = StringDecoder.decode("");
    public static final String CLEAN_USER_UNCHECKED_NOTIFY = StringDecoder.decode("");
    public static final String CLEAN_LAST_SEND_NOTIFY_PRESSION_NOTIFY = StringDecoder.decode("");
    public static final String CLEAN_NOTIFY_SHOW_SETTING_NOTICE = StringDecoder.decode("");

    public static final String CLEAN_ONLINE_VIDEO_FIRST_KEY = StringDecoder.decode("");
    public static final String CLEAN_SHORT_VIDEO_FIRST_GUIDE = StringDecoder.decode("");
    public static final String CLEAN_SHORT_VIDEO_MOST_GARBAGE = StringDecoder.decode("");
    public static final String CLEAN_SHOW_NATIVE_DOWN_VIDEO = StringDecoder.decode("");
    public static final String CLEAN_SHOW_VIDEO_NEW = StringDecoder.decode("");
    public static final String CLEAN_HOTNEWS_SHORTCUT_POP_TIMES = StringDecoder.decode("");
    public static final String CLEAN_WX_SHORTCUT_POP_TIMES = StringDecoder.decode("");

    public static final String CLEAN_WIFI_FIRST = StringDecoder.decode("");
    public static final String CLEAN_WX_TOTAL_SIZE = StringDecoder.decode("");

    public static final String CLEAN_WX_GET_TOKEN = StringDecoder.decode("");
    public static final String CLEAN_WX_GET_USERINFO = StringDecoder.decode("");
    public static final String PLACE_ID_XIHAYIKE = StringDecoder.decode("");

    public static final String CLEAN_CLICK_SPEED_BTN_TIME = StringDecoder.decode("");

    public static final String CLEAN_FIRST_LIVE_NOTIFY_CLEAN_BTN = StringDecoder.decode("");
    public static final String CLEAN_FIRST_NOTIFY_CLEAN_MAIN_ONKEY_CLEAN = StringDecoder.decode("");
    public static final String CLEAN_FIRST_NOTIFY_CLEAN_MAIN_IN = StringDecoder.decode("");

    public static final String CLEAN_USER_UNCHECKED_MEMORY = StringDecoder.decode("");
    public static final String CLEAN_LAST_SEND_TOO_MUCH_MEMORY = StringDecoder.decode("");
    public static final String CLEAN_SEND_WX_SHORTCUST_SWITCH = StringDecoder.decode("");
    public static final String CLEAN_EXIT_WXCLEAN_SEND_SHORTCUST_SWITCH = StringDecoder.decode("");
    public static final String CLEAN_8BELOW_WXCLEAN_QUIT_POP_SHORTCUT = StringDecoder.decode("");

    public static final String CLEAN_MESSAGE_RED_BUTTON_GONE = StringDecoder.decode("");
    public static final String CLEAN_SEND_DESK2DESK_SWITCH = StringDecoder.decode("");

    public static final String CLEAN_SEND_DESK2DESK_ONCE = StringDecoder.decode("");
    public static final String CLEAN_SEND_UPDATE_TO_NOTIFY = StringDecoder.decode("");
    public static final String CLEAN_LAST_SEND_TOO_MUCH_GARBAGE = StringDecoder.decode("");
    public static final String CLEAN_LAST_SEND_TOO_MUCH_QQ_GARBAGE = StringDecoder.decode("");
    public static final String CLEAN_LAST_SEND_TOO_MUCH_WX_GARBAGE = StringDecoder.decode("");
    public static final String CLEAN_LAST_SEND_TOO_MUCH_WX_GARBAGE_NEW_USER = StringDecoder.decode("");

    public static final String CLEAN_LAST_CLEANING_GARBAGE = StringDecoder.decode("");

    public static final String CLEAN_LAST_CLICK_CLEAN_GARBAGE = StringDecoder.decode("");
    public static final String CLEAN_TODAY_TOTAL_CLEAN_GARBAGE = StringDecoder.decode("");

    public static final String CLEAN_CLICK_SCAN_GARBAGE_TIME = StringDecoder.decode("");
    public static final String CLEAN_CLEANED_IN_HALF_MINUTES = StringDecoder.decode("");

    public static final String CLEAN_INIT_PERMISSION_UPLOADED = StringDecoder.decode("");
    public static final String CLEAN_8_SEND_HOTNEWS_SHORTCUST_SUCCESS = StringDecoder.decode("");
    public static final String CLEAN_8_SEND_HOTNEWS_SHORTCUST_TIME = StringDecoder.decode("");
    public static final String CLEAN_EXIT_HOTNEWS_SEND_SHORTCUST_SWITCH = StringDecoder.decode("");
    public static final String CLEAN_8BELOW_HOTNEWS_QUIT_POP_SHORTCUT = StringDecoder.decode("");
    public static final String CLEAN_8_SEND_SHORTCUST_TIME = StringDecoder.decode("");
    public static final String CLEAN_8_SEND_SHORTCUST_WHO = StringDecoder.decode("");
    public static final String CLEAN_8_SEND_WXCLEAN_SHORTCUST_SUCCESS = StringDecoder.decode("");
    public static final String CLEAN_8_SEND_WXCLEAN_SHORTCUST_TIME = StringDecoder.decode("");
    public static final String CLEAN_FIRST_TIME_SETTING = StringDecoder.decode("");

    public static final String CLEAN_FIRST_TIME_MINE = StringDecoder.decode("");
    public static final String CLEAN_FIRST_TIME_FLOAT = StringDecoder.decode("");
    public static final String CLEAN_FLOAT_DESKTOP = StringDecoder.decode("");
    public static final String CLEAN_FLOAT_BIG_PIC = StringDecoder.decode("");
    public static final String CLEAN_FLOAT_SMALL_PIC = StringDecoder.decode("");
    public static final String CLEAN_FLOAT_HIDE_TIME_AFTER_CLICK = StringDecoder.decode("");
    public static final String CLEAN_FLOAT_SHOW_DEFAULT_SWITCH = StringDecoder.decode("");
    public static final String CLEAN_FLOAT_SHOW_GO_DEFAULT_TIMES = StringDecoder.decode("");
    public static final String CLEAN_FLOAT_LAST_SHOW_GARBAGE_TIME = StringDecoder.decode("");
    public static final String CLEAN_FLOAT_LAST_SHOW_MEMORY_TIME = StringDecoder.decode("");
    public static final String CLEAN_FLOAT_LAST_SHOW_QQ_EASY_TIME = StringDecoder.decode("");

    public static final String CLEAN_FLOAT_LAST_SHOW_CACHEVIDEO_TIME = StringDecoder.decode("");

    public static final String CLEAN_LAST_SEND_NOTIFY_NOTIFY_CLEAN_FUNCTION = StringDecoder.decode("");

    public static final String CLEAN_FLOAT_POP_CLICK_TIMES = StringDecoder.decode("");
    public static final String CLEAN_FLOAT_CLICK_MEMORY_SIZE_DISK = StringDecoder.decode("");
    public static final String CLEAN_FLOAT_CLICK_TIME = StringDecoder.decode("");

    public static final String CLEAN_MAIN_TOP_BUBBLE_DAY = StringDecoder.decode("");
    public static final String CLEAN_MAIN_TOP_BUBBLE_HOUR = StringDecoder.decode("");
    public static final String CLEAN_MAIN_TOP_FLOAT_DAY = StringDecoder.decode("");
    public static final String CLEAN_SIGN_FUNC = StringDecoder.decode("");
    public static final String CLEAN_MAIN_TAB_CACHE = StringDecoder.decode("");
    public static final String CLEAN_MAIN_FUN = StringDecoder.decode("");

    public static final String CLEAN_LAST_SHOW_POPUPWINDOW_TIMES = StringDecoder.decode("");
    public static final String CLEAN_DELETE_DIALOG_SHOW = StringDecoder.decode("");
    public static final String CLEAN_THIRD_RED_BUTTON = StringDecoder.decode("");
    public static final String CLEAN_THIRD_RED_BUTTON_GONE = StringDecoder.decode("");
    public static final String CLEAN_FOURTH_RED_BUTTON_GONE = StringDecoder.decode("");

    public static final String CLEAN_FINISH_RANK = StringDecoder.decode("");

    public static final String CLEAN_FINISH_TOPBAR_AD_CLEANMAIN_SWITCH = StringDecoder.decode("");
    public static final String CLEAN_MAINPAGE_ACTIVE_SWITCH = StringDecoder.decode("");
    public static final String CLEAN_CLICK_MAIN_FASTCLEAN_TIME = StringDecoder.decode("");
    public static final String CLEAN_FIRST_CLICK_SPLASH_BTN_TIME = StringDecoder.decode("");
    public static final String CLEAN_DELAY_CLICK_FAST = StringDecoder.decode("");
    /**
     * CLEAN_DELAY_CLICK_FAST and CLEAN_DELAY_CLICK_FAST_1500 are distinct fields with their own
     * decode calls. Each holds only a decoded String, not a number.
     */
    public static final String CLEAN_DELAY_CLICK_FAST_1500 = StringDecoder.decode("");

    public static final String CLEAN_SETUP_CLOSE_BUBBLE = StringDecoder.decode("");

    public static final String CLEAN_MAIN_MARKET_ICON_SWITCH = StringDecoder.decode("");
    public static final String CLEAN_MAIN_TOP_MARKET_ICON = StringDecoder.decode("");
    public static final String CLEAN_MAIN_REQUEST_MINE_DATA_DAILY = StringDecoder.decode("");
    public static final String CLEAN_MAIN_AD_SWITCH = StringDecoder.decode("");
    public static final String CLEAN_MAIN_APP_UNINSTALL = StringDecoder.decode("");
    public static final String CLEAN_APP_MANAGER_GUIDE_SHOW = StringDecoder.decode("");

    public static final String CLEAN_MEMORY_LIST_REPORT = StringDecoder.decode("");
    public static final String CLEAN_MEMORY_RECORD = StringDecoder.decode("");
    public static final String CLEAN_WX_FINISH_FUNC_KEY = StringDecoder.decode("");

    /**
     * CLEAN_FINISH_AMOUNT, the four SHOW/CLICK report fields below it, and DELETE_REFRESH have no
     * final, so together they form shared mutable state on this class.
     */
    public static String CLEAN_FINISH_AMOUNT = StringDecoder.decode("");
    public static final String QQ_PAGE_FIRST_CLICK_CLEAN_BTN = StringDecoder.decode("");
    public static final String WX_PAGE_FIRST_CLICK_CLEAN_BTN = StringDecoder.decode("");
    public static final String WX_CLEAN_DONE_FIRST_CLICK_SPEED_BTN = StringDecoder.decode("");
    public static final String HOT_KEY = StringDecoder.decode("");
    public static String HOTNEWS_REPORT_SHOW = StringDecoder.decode("");
    public static String HOTNEWS_REPORT_CLICK = StringDecoder.decode("");
    public static String XIHAYIKE_REPORT_SHOW = StringDecoder.decode("");
    public static String XIHAYIKE_REPORT_CLICK = StringDecoder.decode("");
    public static String DELETE_REFRESH = StringDecoder.decode("");
    //update
    public static final String UPDATE_URL = StringDecoder.decode("");

    public static final String CLEAN_HTTP_COMMON_PARAM_COID = StringDecoder.decode("");
    public static final String NEWREPORT_BASE_URL = StringDecoder.decode("");
    /**
     * The three APPID_FROM_NET fields are final Strings decoded at load, so none of them can be
     * overwritten with a value received later.
     */
    public static final String BAIDU_APPID_FROM_NET = StringDecoder.decode("");
    public static final String GDT_APPID_FROM_NET = StringDecoder.decode("");
    public static final String TOUTIAO_APPID_FROM_NET = StringDecoder.decode("");
    public static final String BAIDU_SHOW_CLEANUP_APPS_PLACE = StringDecoder.decode("");
    public static final String BAIDU_SHOW_CLEANUP_INFORMATION_PLACE = StringDecoder.decode("");

    // alarm  1 小时后
    public static final String CLEANALIVESERVICE_ONE_HOUR_ACTION = StringDecoder.decode("");

    public static final String CLEAN_HTTP_COMMON_PARAM_NCOID = StringDecoder.decode("");
    public static final String WX_2_SELF = StringDecoder.decode("");

    public static final String NEW_PUSH = StringDecoder.decode("");
    public static final String GET_PUSH_DATA_SWITCH = StringDecoder.decode("");

    public static final String CLEAN_DB_VERSION = StringDecoder.decode("");

    public static final String TIME_TO_GET_PUSH_MESSAGE = StringDecoder.decode("");

    public static final String APP_TOKEN = StringDecoder.decode("");

    public static final String ACTIVE_URL = StringDecoder.decode("");
    public static final String ACTIVE_THIRD_APP_URL = StringDecoder.decode("");

    public static final String IS_TIME_TO_CHECKUPDATE = StringDecoder.decode("");
    public static final String IS_TIME_TO_SHOW_DIALOG = StringDecoder.decode("");
    public static final String USER_AGREEMENT = StringDecoder.decode("");
    public static final String STATE_CLEANIF_HOST = StringDecoder.decode("");

    public static final String CLEAN_WIFI_URL_SWITCH = StringDecoder.decode("");

    //apk列表
    public static final String UPGRADELISTJSON = StringDecoder.decode("");
    public static final String APKLIST_BY_RANK = StringDecoder.decode("");
    public static final String ICON_AD = StringDecoder.decode("");
    //push
    public static final String NOTIFICATION_FLAG = StringDecoder.decode("");
    public static final String ISHOME = StringDecoder.decode("");
    public static final String ISHOMETIME = StringDecoder.decode("");
    /**
     * S_30_MINUTES_PAST and FIVE_MINUTES_PAST hold decoded text, not a number of minutes. No time
     * arithmetic is defined here.
     */
    public static final String S_30_MINUTES_PAST = StringDecoder.decode("");
    public static final String FIVE_MINUTES_PAST = StringDecoder.decode("");
    public static final String ISPRESSHOMEKEY = StringDecoder.decode("");
    public static final String CLEAN_VIVO_FLOAT_PERMISSION_SPECIAL = StringDecoder.decode("");
    public static final String PUSH_GET_ACTION_DAY = StringDecoder.decode("");
    public static final String CLEAN_FINISH_APP_GROUPNAME = StringDecoder.decode("");
    public static final String CLEAN_FINISH_RANK_CACHE = StringDecoder.decode("");
    public static final String CLEAN_IS_ONLY_SHOW_DESTOP_FLOAT = StringDecoder.decode("");

    public static final String CLEAN_SPECIAL_SUB_NEWS_URL = StringDecoder.decode("");

    /**
     * The _CHECKED fields and the QQ_DEEP_ fields below form fifteen independent final Strings.
     * Each has its own decode call, so they are initialized one by one in the order listed.
     */
    public static final String CLEAN_WX_SMALLAPP_CACHE_CHECKED = StringDecoder.decode("");
    public static final String CLEAN_WX_OTHERS_CACHE_CHECKED = StringDecoder.decode("");
    public static final String CLEAN_WX_FACE_CACHE_CHECKED = StringDecoder.decode("");
    public static final String CLEAN_WX_FRIENDS_CACHE_CHECKED = StringDecoder.decode("");
    public static final String CLEAN_WX_GARBAGE_FILES_CHECKED = StringDecoder.decode("");
    public static final String CLEAN_QQ_HEAD_CACHE_CHECKED = StringDecoder.decode("");
    public static final String CLEAN_QQ_SPACE_CACHE_CHECKED = StringDecoder.decode("");
    public static final String CLEAN_QQ_TEMP_CACHE_CHECKED = StringDecoder.decode("");
    public static final String CLEAN_QQ_GARBAGE_FILES_CHECKED = StringDecoder.decode("");
    public static final String CLEAN_QQ_SHORT_VIDEO_CHECKED = StringDecoder.decode("");
    public static final String CLEAN_QQ_DEEP_EMOJI = StringDecoder.decode("");
    public static final String CLEAN_QQ_DEEP_FILE = StringDecoder.decode("");
    public static final String CLEAN_QQ_DEEP_PIC = StringDecoder.decode("");
    public static final String CLEAN_QQ_DEEP_TALK = StringDecoder.decode("");
    public static final String CLEAN_QQ_DEEP_VIDEO = StringDecoder.decode("");
    public static final String CLEAN_LAST_SKIN_URL = StringDecoder.decode("");
    public static final String CLEAN_LAST_RECORD_ERROR_LOG = StringDecoder.decode("");

    /**
     * The eight BIGGARBAGE _LAST_SHOT_SIZE fields hold decoded text, not sizes. This class stores
     * no numeric value under them.
     */
    public static final String CLEAN_BIGGARBAGE_PHOTO_LAST_SHOT_SIZE = StringDecoder.decode("");
    public static final String CLEAN_BIGGARBAGE_VIDEO_LAST_SHOT_SIZE = StringDecoder.decode("");
    public static final String CLEAN_BIGGARBAGE_MUSIC_LAST_SHOT_SIZE = StringDecoder.decode("");
    public static final String CLEAN_BIGGARBAGE_FILE_LAST_SHOT_SIZE = StringDecoder.decode("");
    public static final String CLEAN_BIGGARBAGE_QQ_LAST_SHOT_SIZE = StringDecoder.decode("");
    public static final String CLEAN_BIGGARBAGE_WX_LAST_SHOT_SIZE = StringDecoder.decode("");
    public static final String CLEAN_BIGGARBAGE_PKG_LAST_SHOT_SIZE = StringDecoder.decode("");
    public static final String CLEAN_BIGGARBAGE_APP_LAST_SHOT_SIZE = StringDecoder.decode("");

    public static final String CLEAN_IS_GET_GIFT = StringDecoder.decode("");
    /**
     * CACHE_SCANGARBAGE_LIST is reassignable, unlike the final fields on either side.
     */
    public static String CACHE_SCANGARBAGE_LIST = StringDecoder.decode("");
    public static final String CLEAN_ACCOUNT_WEBURL_NEW = StringDecoder.decode("");
    public static final String CLEAN_ACCOUNT_WEBURL_NEW_26900 = StringDecoder.decode("");
    public static final String CLEAN_VERSION_DELETE_DB_26700 = StringDecoder.decode("");


    public static final String CLEAN_QQ_TO_CLEANDONE_DATA = StringDecoder.decode("");
    public static final String CLEAN_WX_TO_CLEANDONE_DATA = StringDecoder.decode("");
    public static final String BROWSER_RESARCH_URL = StringDecoder.decode("");
    public static final String CLEAN_NOTIFY_ANIM_SHOW_DIALOG = StringDecoder.decode("");
    public static final String CLEAN_DAILY_SCAN_APP_CACHE_IN_SYSTEM = StringDecoder.decode("");
    public static final String IMEICODE = StringDecoder.decode("");
    public static final String CLEAN_REQUEST_LOCATION_PERMISSION_COUNT = StringDecoder.decode("");
    public static final String CLEAN_REQUEST_LOCATION_PERMISSION_TIME = StringDecoder.decode("");
    public static final String CLEAN_SAVE_LOG_TO_DISK = StringDecoder.decode("");
    public static final String USER_OPERATE_REPORT = StringDecoder.decode("");
    public static final String URL_FROM_NETWORK = StringDecoder.decode("");
    public static final String CLEAN_SD_URI = StringDecoder.decode("");

    public static final String USER_OPERATE_TIME_REPORT = StringDecoder.decode("");

    public static final String CLEAN_NOTIFY_WHITE_LIST_ISADD = StringDecoder.decode("");
    public static final String CLEAN_QQ_AND_WX_ISADD = StringDecoder.decode("");

    public static final String CLEAN_OPEN_SHOW_VIDEO_MSG_BACK_ANIM = StringDecoder.decode("");
    public static final String CLEAN_SHOW_VIDEO_MSG_BACKTO_MAIN = StringDecoder.decode("");
    public static final String CLEAN_FIRST_IN_MAIN_DONT_SHOW_TEXT_COLOR = StringDecoder.decode("");
    public static final String CLEAN_JSFINISH_FLOAT_POINT = StringDecoder.decode("");
    public static final String CLEAN_JSFINISH_STRONGER = StringDecoder.decode("");

    public static final String CLEAN_UPDATE = StringDecoder.decode("");

    //开屏
    public static final String CLEAN_OPEN_SCREEN_AD_SWITCH = StringDecoder.decode("");
    public static final String CLEAN_OPEN_SCREEN_AD_TIME_KEY = StringDecoder.decode("");
    //启动页
    public static final String SPLASH_OPEN_AD_SWITCH = StringDecoder.decode("");
    /**
     * FROM_SPLASH is non-final and may be reassigned by any class, despite the trailing note
     * beside it.
     */
    public static String FROM_SPLASH = StringDecoder.decode("");//开屏页
    public static final String AD_DAILY_CLEAR_SHOW_TIME = StringDecoder.decode("");

    public static final String CLEAN_HOTNEWS_CHECK_AD_REQUEST_KEY = StringDecoder.decode("");
    public static final String CLEAN_PRELOAD_HOTNEWS_AD_KEY = StringDecoder.decode("");

    /**
     * The three icon-switch fields here, the TO_MAIN_ pair and CLEAN_MY_ACCOUNT_GAMEKEY below are
     * mutable statics. Each assignment replaces the one shared reference that every reader sees.
     */
    public static String CLEAN_HOT_NEWS_ICON_SWITCH_ONE = StringDecoder.decode("");

    public static String CLEAN_HOT_NEWS_DESKTOP_ICON_SWITCH = StringDecoder.decode("");
    public static String CLEAN_WX_CLEAN_ICON_SWITCH_ONE = StringDecoder.decode("");

    public static String TO_MAIN_MSG = StringDecoder.decode("");
    public static String TO_MAIN_ME = StringDecoder.decode("");

    public static String CLEAN_MY_ACCOUNT_GAMEKEY = StringDecoder.decode("");
    public static final String CLEAN_FIRST_OPEN_APP = StringDecoder.decode("");
    public static final String STATISTICS_URL_LIST = StringDecoder.decode("");
    public static final String CLEAN_MINE_FRAGMENT_URL_KEY = StringDecoder.decode("");

    // 微信清理提示
    public static final String clean_wx_deep_clean_show_yellow_waring = StringDecoder.decode("");
    /**
     * This field and the one above it use lowercase names but behave like the other static final
     * Strings. Callers must spell them exactly that way.
     */
    public static final String clean_wx_deep_clean_show_red_point = StringDecoder.decode("");

    public static final String CLEAN_QQ_TOTAL_SIZE = StringDecoder.decode("");
    public static final String CLEAN_VIDEO_TOTAL_SIZE = StringDecoder.decode("");
    public static final String CLEAN_WX_CACHE_GARBAGE_ONCE_ADAY = StringDecoder.decode("");
    public static final String CLEAN_QQ_CACHE_GARBAGE_ONCE_ADAY = StringDecoder.decode("");
    /**
     * The uninstall fields are among the last ones initialized. Because initialization runs top to
     * bottom, an exception in any earlier decode call means these are never assigned.
     */
    public static final String CLEAN_UNINSTALL_GARBAGE_KEY = StringDecoder.decode("");
    public static final String CLEAN_UNINSTALL_GARBAGE_TIME = StringDecoder.decode("");
    public static final String CLEAN_NOTIFY_CLEAN_SWITCH = StringDecoder.decode("");

    public static final String CLEAN_UNINSTALL_AD_TIME = StringDecoder.decode("");
    /**
     * This is the last declaration, so once its decode call returns, class initialization is
     * complete and every field above holds its value.
     */
    public static final String CLEAN_UNINSTALL_DIALOG_TIME = StringDecoder.decode("");

}
