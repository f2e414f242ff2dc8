/*
 * Static helpers used across the app: opening SharedPreferences files by name, AES-encrypting
 * bytes into Base64, building coroutine scopes, mapping SIM state and date strings to display
 * values, reading the install channel from the APK, and small geometry and reflection helpers. The
 * methods share no state with each other except the channel cache in CacheStore. getChannelName
 * reads that cache first and fills it after scanning the APK, and isTestChannel depends on it
 * through repeated getChannelName calls.
 */
package app.net2;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.net.Uri;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Enumeration;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import kotlin.jvm.internal.Intrinsics;

import com.didiglobal.booster.instrument.ShadowSharedPreferences;

import app.data.ValueWrapper;

import app.core2.ActivityThreadHelper;
import app.core2.CacheStore;

import kotlin.Lazy;

import kotlinx.coroutines.internal.ContextScope;

import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.JobImpl;
import kotlinx.coroutines.Job;

import app.util.StringDecoder;

import openid.OpenIdSource;

import kotlin.Pair;

public class AppUtils implements OpenIdSource {
    /**
     * An empty or null name is replaced by the literal "null", so all such callers share one file;
     * mode 0 is Context.MODE_PRIVATE.
     */
    public static SharedPreferences getPreferences(Context context, String str) {
        return ShadowSharedPreferences.getSharedPreferences(context, TextUtils.isEmpty(str) ? "null" : str, 0);
    }

    public static SharedPreferences getDefaultPreferences(Context context) {
        // Builds the same file name Android uses for its default preferences, package name plus
        // "_preferences", so values written here and through the framework default land in one
        // file.
        return ShadowSharedPreferences.getSharedPreferences(context, context.getPackageName() + "_preferences", 0);
    }

    /**
     * Keys the file by the activity's class name relative to the package, so each activity class
     * gets its own file, opened through the application context.
     */
    public static SharedPreferences getActivityPreferences(Activity activity, int i) {
        return getPreferences(activity.getApplicationContext(), activity.getLocalClassName());
    }

    public static byte[] encryptAes(byte[] bArr) {
        try {
            IvParameterSpec ivParameterSpec = new IvParameterSpec("".getBytes());
            SecretKeySpec secretKeySpec = new SecretKeySpec("".getBytes(), "AES");
            // Uses AES in CBC mode with PKCS5 padding; mode 1 is Cipher.ENCRYPT_MODE, and flag 2
            // is Base64.NO_WRAP, so the output has no line breaks. Any exception is printed and
            // turns into a null return.
            Cipher instance = Cipher.getInstance("AES/CBC/PKCS5Padding");
            instance.init(1, secretKeySpec, ivParameterSpec);
            return android.util.Base64.encode(instance.doFinal(bArr), 2);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    public static CoroutineScope createCoroutineScope(CoroutineContext coroutineContext) {
        // A scope without a Job cannot be cancelled as a unit, so a fresh parentless Job is added
        // only when the context lacks one; a context that already carries a Job keeps it.
        if (coroutineContext.get(Job.Key) == null) {
            coroutineContext = coroutineContext.plus(new JobImpl(null));
        }
        return new ContextScope(coroutineContext);
    }

    // 1005 for the listed SIM states, 0 otherwise
    public static int getSimStateCode(Context context) {
        boolean z = true;
        // Case 5, SIM_STATE_READY, and any value outside the list leave z true and give 0; the
        // system service name comes from StringDecoder.
        switch (((TelephonyManager) context.getSystemService(StringDecoder.decode(""))).getSimState()) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 6:
            case 7:
            case 8:
            case 9:
                z = false;
                break;
        }
        if (!z) {
            return 1005;
        }
        return 0;
    }

    // Turns a date string into elapsed-time text; returns the input for future dates or on failure
    public static String formatRelativeTime(String str) {
        try {
            // The parse pattern comes from StringDecoder; an unparseable string throws into the
            // catch, which returns the input unchanged.
            String decode = StringDecoder.decode("");
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat(decode, Locale.US);
            Date parse = simpleDateFormat.parse(str);
            if (parse == null) {
                return str;
            }
            long time = parse.getTime();
            long currentTimeMillis = System.currentTimeMillis();
            if (currentTimeMillis < time) {
                return str;
            }
            // Elapsed seconds pick the unit: under 60, then minutes, hours, days, 30-day months
            // and 365-day years, each count truncated by integer division. For example, 7200
            // seconds is past 3600 but under 86400, so it yields 2 followed by the hour suffix.
            long j = (currentTimeMillis - time) / 1000;
            if (j < 60) {
                return StringDecoder.decode("");
            }
            if (j < 3600) {
                return ((int) (j / 60)) + StringDecoder.decode("");
            }
            if (j < 86400) {
                return ((int) (j / 3600)) + StringDecoder.decode("");
            }
            if (j < 2592000) {
                return ((int) (j / 86400)) + StringDecoder.decode("");
            }
            if (j < 31536000) {
                return ((int) (j / 2592000)) + StringDecoder.decode("");
            }
            return ((int) (j / 31536000)) + StringDecoder.decode("");
        } catch (Throwable th) {
            return str;
        }
    }

    // Reads the channel from a META-INF/channel* entry of the APK and caches it
    public static String getChannelName() {
        // A non-empty cached value is returned as is; otherwise the APK is scanned.
        CacheStore cacheStore = CacheStore.instance;
        String str3 = (String) CacheStore.appChannel.getValue(cacheStore, CacheStore.delegates[0]);
        if (TextUtils.isEmpty(str3)) {
            String str4;
            ApplicationInfo applicationInfo = ((Application) ((Lazy) ActivityThreadHelper.applicationHolder).getValue()).getApplicationInfo();
            ZipFile zipFile = null;
            try {
                // Opens the installed APK at sourceDir and takes the first entry whose name starts
                // with META-INF/channel. With no such entry, or on an IO error, the name is empty.
                // The finally block closes the zip on every path.
                zipFile = new ZipFile(applicationInfo.sourceDir);
                Enumeration<? extends ZipEntry> entries = zipFile.entries();
                while (true) {
                    if (!entries.hasMoreElements()) {
                        str4 = "";
                        break;
                    }
                    str4 = entries.nextElement().getName();
                    if (str4.startsWith("META-INF/channel")) break;
                }
            } catch (IOException e) {
                e.printStackTrace();
                str4 = "";
            } finally {
                if (zipFile != null) {
                    try {
                        zipFile.close();
                    } catch (IOException e2) {
                        e2.printStackTrace();
                    }
                }
            }
            // The channel is everything after the first underscore. META-INF/channel_abc_1 splits
            // into three parts, so the substring starts past the 16-character first part and its
            // underscore, giving abc_1. A name without an underscore gives an empty channel.
            String[] split = str4.split("_");
            String str5 = "";
            if (split.length >= 2) {
                str5 = str4.substring(split[0].length() + 1);
            }
            CacheStore cacheStore2 = CacheStore.instance;
            Intrinsics.checkNotNullParameter(str5, "<set-?>");
            // The parsed value is cached even when empty, and an empty cache sends the next call
            // back to scan the APK; the fallback below is returned but never stored.
            CacheStore.appChannel.setValue(cacheStore2, CacheStore.delegates[0], str5);
            str3 = TextUtils.isEmpty(str5) ? "cxwt_apk_test" : str5;
        }
        return str3;
    }

    public static boolean isTestChannel() {
        // Each check calls getChannelName again; when no channel entry exists, the fallback
        // cxwt_apk_test contains "apk", so this returns true.
        return getChannelName().contains("jrtt") || getChannelName().contains("muchun") || getChannelName().contains("apk");
    }

    public static boolean isMediaContentUri(Uri uri) {
        return uri != null && "content".equals(uri.getScheme()) && "media".equals(uri.getAuthority());
    }

    /**
     * Maps each primitive Class, void included, to its wrapper class, for example int.class to
     * Integer.class; any other class, including wrappers and arrays, is returned unchanged.
     */
    public static <T> Class<T> toBoxedClass(Class<T> cls) {
        if (cls == Integer.TYPE) {
            return (Class<T>) Integer.class;
        }
        if (cls == Float.TYPE) {
            return (Class<T>) Float.class;
        }
        if (cls == Byte.TYPE) {
            return (Class<T>) Byte.class;
        }
        if (cls == Double.TYPE) {
            return (Class<T>) Double.class;
        }
        if (cls == Long.TYPE) {
            return (Class<T>) Long.class;
        }
        if (cls == Character.TYPE) {
            return (Class<T>) Character.class;
        }
        if (cls == Boolean.TYPE) {
            return (Class<T>) Boolean.class;
        }
        if (cls == Short.TYPE) {
            return (Class<T>) Short.class;
        }
        return cls == Void.TYPE ? (Class<T>) Void.class : cls;
    }

    public static <T> ValueWrapper<T> createWrapper(String str) {
        // Passes the string as the first constructor argument and null as the second.
        return new ValueWrapper<>(str, null);
    }

    public static float lerp(float f, float f2, float f3) {
        // Linear interpolation from f at f3 = 0 to f2 at f3 = 1, not clamped outside that range;
        // lerp(10, 20, 0.25) is 0.25 × 20 + 0.75 × 10 = 12.5.
        return f3 * f2 + (1.0f - f3) * f;
    }

    public static float distance(float f, float f2, float f3, float f4) {
        // Euclidean distance between (f, f2) and (f3, f4); Math.hypot avoids intermediate overflow
        // when squaring.
        return (float) Math.hypot(f3 - f, f4 - f2);
    }

    public static boolean isValidSize(int i, int i2) {
        // Integer.MIN_VALUE in either argument fails. Otherwise the first must be at most 512 and
        // the second at most 384, with no lower bound, so negative values other than MIN_VALUE
        // pass.
        return i != Integer.MIN_VALUE && i2 != Integer.MIN_VALUE && i <= 512 && i2 <= 384;
    }

    public static Pair<String, String> createPair(String str, String str2) {
        return new Pair<>(str, str2);
    }

    public static float maxCornerDistance(float f, float f2, float f3, float f4, float f5, float f6) {
        // Measures from point (f, f2) to the four corners of the box spanned by x values f3, f5
        // and y values f4, f6, and returns the largest. For point (0, 0) and a box with x from 3
        // to 6 and y from 4 to 8, the distances are 5, about 7.21, 10 and about 8.54, so 10 is
        // returned. Strict comparisons send ties to a later candidate, which has the same value.
        float distance = distance(f, f2, f3, f4);
        float distance2 = distance(f, f2, f5, f4);
        float distance3 = distance(f, f2, f5, f6);
        float distance4 = distance(f, f2, f3, f6);
        if (!(distance > distance2) || !(distance > distance3) || !(distance > distance4)) {
            if (!(distance2 > distance3) || !(distance2 > distance4)) {
                if (distance3 > distance4) {
                    return distance3;
                }
                return distance4;
            }
            return distance2;
        }
        return distance;
    }
}
