/*
 * Collects static helpers: building styled SpannableStrings, checking two runtime permissions,
 * turning files into viewable Intent data, and reading icons, labels and package lists through
 * PackageManager or a shell command. It also assembles FirstJunkInfo lists from installed apps,
 * debounces taps, and launches a viewer for a file chosen by its extension. The methods are
 * independent; the only shared state is lastClickTime, read and written by isRapidRepeat. Most
 * failures are caught inside each method and turned into a default return value, a stack trace or
 * a toast rather than thrown.
 */
package app.util2;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.TypefaceSpan;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.solroto.clean.CleanModule;
import com.solroto.clean.ui.main.bean.FirstJunkInfo;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

import app.util.StringDecoder;
import app.strings2.StringLists;
import com.didiglobal.booster.instrument.ShadowToast;

public class AppUtils {
    /**
     * 文本样式
     */
    public static SpannableString createStyledText(String info, int start, int end, int color) {
        SpannableString styledText = new SpannableString(info);
        // Spans cover the half-open range start to end. An invalid range makes setSpan throw,
        // which is swallowed, so the string comes back without the failing span and any after it.
        try {
            //字体的颜色
            styledText.setSpan(new ForegroundColorSpan(color),
                    start, end, Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
            //文字的格式
            styledText.setSpan(new TypefaceSpan(StringDecoder.decode("")),
                    start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            //文字的大小
            styledText.setSpan((new RelativeSizeSpan(1.1f)),
                    start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);


        } catch (Exception e) {

        }
        return styledText;
    }


    public static boolean hasStoragePermission(Context context) {
        // A null context yields false before any permission lookup.
        return context != null && hasRequiredPermissions(context);
    }

    public static boolean hasRequiredPermissions(Context context) {
        // Both decoded permissions must be granted; either one denied gives false.
        return ContextCompat.checkSelfPermission(context, StringDecoder.decode(""))
                == PackageManager.PERMISSION_GRANTED && ContextCompat.checkSelfPermission(context, StringDecoder.decode(""))
                == PackageManager.PERMISSION_GRANTED;
    }



    public static void setFileIntentData(Context context, Intent intent,
                                         File file, String type) {
        try {
            // From API 24 a file URI in an intent is refused, so the file is wrapped by
            // FileProvider under the app's package name plus a decoded suffix, and read access is
            // granted to the receiver. setFlags replaces any flags already on the intent.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                String authority = context.getPackageName() + StringDecoder.decode("");
                Uri uri = FileProvider.getUriForFile(context, authority, file);
                intent
                        .setDataAndType(uri, type);
            } else {
                // Older releases accept a plain file URI; here the flags are replaced with
                // NEW_TASK instead.
                intent.setDataAndType(Uri.fromFile(file), type);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
        } catch (IllegalArgumentException e) {
            // getUriForFile throws this when the file lies outside the provider's configured
            // paths; the intent is then left without data.
            e.printStackTrace();
        }
    }

    /**
     * 获取应用图标
     */
    public static Bitmap getAppIcon(Context context, String packageName) {
        Bitmap iconBitmap = null;
        if (TextUtils.isEmpty(packageName)) {
            return null;
        }
        try {
            PackageManager mPackageManager = context.getPackageManager();
            Drawable icon = mPackageManager.getApplicationIcon(packageName);
            int width = icon.getIntrinsicWidth();
            int height = icon.getIntrinsicHeight();
            // A drawable that is not fully opaque needs an alpha channel, so ARGB_8888 is used;
            // opaque icons use the smaller RGB_565.
            Bitmap.Config config = icon.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888
                    : Bitmap.Config.RGB_565;

            // A drawable without intrinsic size reports -1, which makes createBitmap throw. The
            // catch then leaves the result null, as it does for an unknown package name.
            iconBitmap = Bitmap.createBitmap(width, height, config);
            icon.setBounds(0, 0, width, height);
            Canvas canvas = new Canvas(iconBitmap);
            icon.draw(canvas);
        } catch (Throwable e) {
            e.printStackTrace();
        }
        return iconBitmap;
    }

    /**
     * 获取app 名称
     */
    public static String getAppLabel(Context context, String packageName) {
        // The result is an empty string, not null, for an empty name or an unknown package.
        String appLabel = "";
        if (TextUtils.isEmpty(packageName)) {
            return appLabel;
        }
        try {
            PackageManager packageManager = context.getPackageManager();
            PackageInfo packageInfo = packageManager.getPackageInfo(packageName,
                    0);
            appLabel = packageInfo.applicationInfo.loadLabel(packageManager)
                    .toString();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return appLabel;
    }


    //这个自己通过命令实现获取手机所有包
    public static List<PackageInfo> listPackagesFromShell(PackageManager manager) {
        List<PackageInfo> packages = new LinkedList<>();
        BufferedReader reader = null;
        Process process = null;
        try {
            // Runs the decoded command and reads its standard output line by line.
            process = Runtime.getRuntime().exec(StringDecoder.decode(""));
            reader = new BufferedReader(new InputStreamReader(process.getInputStream()));
            String line;
            while((line = reader.readLine()) != null) {
                // Keeps the text after the first colon; a line with no colon is used whole,
                // because indexOf gives -1.
                line = line.substring(line.indexOf(':') + 1);
                // A name that cannot be resolved throws, which ends the loop through the outer
                // catch, so the list holds only packages read before that line.
                packages.add(manager.getPackageInfo(line, PackageManager.GET_SIGNATURES));
            }
            process.waitFor();
        } catch (Throwable e) {
            e.printStackTrace();
        }
        finally {
            // Runs on both success and failure, so the reader and the child process are released
            // either way.
            if (reader != null) {
                try {
                    reader.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
            if (process != null) {
                process.destroy();
            }
        }
        return packages;
    }



    public static Long randomJunkSize() {
        // Uniform value from 80886656 up to but not including 161773312, that is, the base plus a
        // random fraction of the same amount.
        return (long) (Math.random() * (80886656) + 80886656);
    }



    public static ArrayList<FirstJunkInfo> getRandomUserApps(Context context, int count) {
        ArrayList<FirstJunkInfo> items = new ArrayList<>();
        List<PackageInfo> packages = new ArrayList<PackageInfo>();
        try {
            packages = context.getPackageManager().getInstalledPackages(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (int i = 0; i < packages.size(); i++) {
            PackageInfo packageInfo = packages.get(i);
            // Only apps without the system flag are kept, minus any package listed by
            // StringLists.getNames().
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) {
                if (StringLists.getNames().contains(packageInfo.applicationInfo.packageName)) {
                    continue;
                }

                FirstJunkInfo item = new FirstJunkInfo();
                item.setAppName(packageInfo.applicationInfo.loadLabel(context.getPackageManager()).toString());
                item.setGarbageIcon(packageInfo.applicationInfo.loadIcon(context.getPackageManager()));
                item.setAppPackageName(packageInfo.applicationInfo.packageName);
                item.setAppProcessName(packageInfo.applicationInfo.processName);
                items.add(item);
            }
        }

        // Shuffling before truncation picks a random subset; for example, 30 user apps and count 5
        // yield five random entries.
        Collections.shuffle(items);//打乱数据
        int minSize = Math.min(items.size(), count);
        // A negative count would make subList throw, so it is clamped to an empty result.
        if (minSize < 0) {
            minSize = 0;
        }
        // Copying the subList gives a list independent of the shuffled backing list.
        return new ArrayList<FirstJunkInfo>(items.subList(0, minSize));
    }


    public static ArrayList<FirstJunkInfo> getSystemApps(Context context, int count) {
        ArrayList<FirstJunkInfo> items = new ArrayList<>();
        List<PackageInfo> packages = new ArrayList<PackageInfo>();
        try {
            packages = context.getPackageManager().getInstalledPackages(0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        for (int i = 0; i < packages.size(); i++) {
            PackageInfo packageInfo = packages.get(i);
            // Keeps apps with the system flag, marks each entry checked and gives it a random size
            // from randomJunkSize.
            if ((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) != 0) {

                if (i + 1 > count) {
                    break;
                }

                FirstJunkInfo junkInfo = new FirstJunkInfo();
                junkInfo.setAppName(packageInfo.applicationInfo.loadLabel(context.getPackageManager()).toString());
                junkInfo.setGarbageIcon(packageInfo.applicationInfo.loadIcon(context.getPackageManager()));
                junkInfo.setAppPackageName(packageInfo.applicationInfo.packageName);
                junkInfo.setAppProcessName(packageInfo.applicationInfo.processName);
                junkInfo.setAllchecked(true);

                junkInfo.setTotalSize(randomJunkSize());
                items.add(junkInfo);

            }


        }
        return items;
    }


    /**
     * 判断一个app是否安装
     * <p>
     * pkgName 需要判断的app的包名
     */
    public static boolean isPackageInstalled(String pkgName) {
        try {
            // Uses the module-wide context, so no caller context is needed; any exception,
            // including a missing context, gives false.
            Context context = CleanModule.getContext();
            List<PackageInfo> packageInfos = context.getPackageManager().getInstalledPackages(0);
            List<String> pkgNames = new ArrayList<>();
            if (packageInfos != null) {
                for (int i = 0; i < packageInfos.size(); i++) {
                    String pkgName1 = packageInfos.get(i).packageName;
                    pkgNames.add(pkgName1);
                }
            }
            // Exact, case-sensitive match against installed package names; a null package list
            // gives false.
            return pkgNames.contains(pkgName);
        } catch (Exception e) {
            return false;
        }
    }

    /**
     * Time in milliseconds of the last tap accepted by isRapidRepeat, shared by all callers.
     */
    public static long lastClickTime;

    public static boolean isRapidRepeat() {
        long time = System.currentTimeMillis();
        long timeDist = time - lastClickTime;
        // A tap less than 800 ms after the last accepted one counts as a repeat and does not move
        // the reference time. For example, accepted at 1000, then taps at 1500 and 1900 give true,
        // then false (gap 900). A zero or negative gap counts as a new accepted tap.
        if (0 < timeDist && timeDist < 800) {
            return true;
        }
        lastClickTime = time;
        return false;
    }



    public static boolean isTargetAppInstalled() {
        // Checks one fixed package, named by a decoded string, through isPackageInstalled.
        return AppUtils.isPackageInstalled(StringDecoder.decode(""));
    }

    public static SpannableString createSizedText(String text, float sizeFactor, int start, int end) {
        SpannableString styledText = new SpannableString(text);
        // Swallows a bad range the same way createStyledText does, with a caller-chosen size
        // factor and no color span.
        try {
            styledText.setSpan(new TypefaceSpan(StringDecoder.decode("")), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            styledText.setSpan(new RelativeSizeSpan(sizeFactor), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        } catch (Exception e) {
        }
        return styledText;
    }

    public static void openFile(Context context, String path) {
        // The type is the text after the last decoded separator; without one, lastIndexOf gives -1
        // and the whole path is compared.
        String type = path.substring(path.lastIndexOf(StringDecoder.decode("")) + 1);
        Intent open;
        try {
            boolean openFile = false;

            // Each branch accepts two decoded type strings and starts a viewer intent with its own
            // decoded action, category and MIME type. The file is read through FileProvider under
            // the package name plus a fixed suffix, and only the first matching branch runs.
            if (TextUtils.equals(StringDecoder.decode(""), type)
                    || TextUtils.equals(StringDecoder.decode(""), type)) {
                openFile = true;
                open = new Intent(StringDecoder.decode(""));
                open.addCategory(StringDecoder.decode(""));

                // NEW_TASK allows starting from a non-activity context; the read grant lets the
                // viewer open the content URI.
                open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                File file = new File(path);
                open.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".anythink.fileProvider", file), StringDecoder.decode(""));
                context.startActivity(open);
            }
            else if (TextUtils.equals(StringDecoder.decode(""), type)
                    || TextUtils.equals(StringDecoder.decode(""), type)) {
                openFile = true;
                open = new Intent(StringDecoder.decode(""));
                open.addCategory(StringDecoder.decode(""));

                open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                File file = new File(path);
                open.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".anythink.fileProvider", file), StringDecoder.decode(""));
                context.startActivity(open);
            }
            else if (TextUtils.equals(StringDecoder.decode(""), type)
                    || TextUtils.equals(StringDecoder.decode(""), type)) {
                openFile = true;
                open = new Intent(StringDecoder.decode(""));
                open.addCategory(StringDecoder.decode(""));
                open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                File file = new File(path);
                open.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".anythink.fileProvider", file), StringDecoder.decode(""));
                context.startActivity(open);
            }
            else if (TextUtils.equals(StringDecoder.decode(""), type)
                    || TextUtils.equals(StringDecoder.decode(""), type)) {
                openFile = true;
                open = new Intent(StringDecoder.decode(""));
                open.addCategory(StringDecoder.decode(""));
                open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                File file = new File(path);
                open.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".anythink.fileProvider", file), StringDecoder.decode(""));
                context.startActivity(open);
            }
            else if (TextUtils.equals(StringDecoder.decode(""), type)
                    || TextUtils.equals(StringDecoder.decode(""), type)) {
                openFile = true;
                open = new Intent(StringDecoder.decode(""));
                open.addCategory(StringDecoder.decode(""));
                open.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                File file = new File(path);
                open.setDataAndType(FileProvider.getUriForFile(context, context.getPackageName() + ".anythink.fileProvider", file),
                        StringDecoder.decode(""));
                context.startActivity(open);
            }

            // Types matched by none of the branches get one more check, whose intent is built by
            // FileIntentFactory instead.
            if (!openFile) {
                if (TextUtils.equals(StringDecoder.decode(""), type)
                        || TextUtils.equals(StringDecoder.decode(""), type)) {
                    open = FileIntentFactory.buildOpenFileIntent(path, false);
                    context.startActivity(open);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any failure, such as no activity able to handle the intent or a path outside the
            // provider, ends with a short toast.
            ShadowToast.show(Toast.makeText(context, StringDecoder.decode(""), Toast.LENGTH_SHORT));
        }
    }

}
