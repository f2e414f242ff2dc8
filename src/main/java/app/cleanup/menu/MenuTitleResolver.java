/*
 * Resolves a numeric type code to a localized string from the app resources. Codes 1 to 9 and 101
 * to 109 each map to one string resource. A null context, a null code or any other code returns a
 * fallback string from StringDecoder. The ids that MenuItemProvider gives its items (101 to 105
 * and 107) fall in the second range.
 */
package app.cleanup.menu;

import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

import app.util.StringDecoder;

public final class MenuTitleResolver {
    /**
     * Reads the string resource with this id. The Kotlin intrinsic throws a NullPointerException
     * if getString yields null, so callers always receive a non-null String.
     */
    public static final String getString2(Context context, int id) {
        String string = context.getResources().getString(id);
        Intrinsics.checkNotNullExpressionValue(string, StringDecoder.decode(""));
        return string;
    }

    public static final String getTitleForType(Context context, Integer typeRes) {
        String string = StringDecoder.decode("");
        // A null context or code returns the fallback without touching resources, so callers can
        // pass values that may be missing.
        if (context == null || typeRes == null) {
            return string;
        }
        switch (typeRes.intValue()) {
            case 1:
                return getString2(context, R.string.state_prompt);
            case 2:
                return getString2(context, R.string.scaner_title);
            case 3:
                return getString2(context, R.string.setting_rate);
            case 4:
                return getString2(context, R.string.vip_feedback);
            case 5:
                return getString2(context, R.string.province_loading);
            case 6:
                return getString2(context, R.string.frisk_get_more_vip);
            case 7:
                return getString2(context, R.string.course_vip_setting);
            case 8:
                return getString2(context, R.string.error_tips);
            case 9:
                return getString2(context, R.string.version1_update);
            default:
                // Codes that are not 1 to 9 reach this second switch. For example, 104 returns
                // R.string.tell_report, and 110 falls to the fallback.
                switch (typeRes.intValue()) {
                    case 101:
                        return getString2(context, R.string.stager_load);
                    case 102:
                        return getString2(context, R.string.showChina);
                    case 103:
                        return getString2(context, R.string.success_toast);
                    case 104:
                        return getString2(context, R.string.tell_report);
                    case 105:
                        return getString2(context, R.string.province_email);
                    case 106:
                        return getString2(context, R.string.showProvince);
                    case 107:
                        return getString2(context, R.string.share_success_tips);
                    case 108:
                        return getString2(context, R.string.loading_dialog);
                    case 109:
                        return getString2(context, R.string.update_finish);
                    default:
                        return string;
                }
        }
    }
}
