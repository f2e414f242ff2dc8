/*
 * Collects static helpers that share no mutable state: stopping a package's background processes,
 * opening and checking deep links aimed at this app's own package, picking a config entry whose
 * URL is http-based, turning an ad response into an ExpiryInfo, scaling byte counts into display
 * units, deleting checked junk directories and sending tracking events. It also holds small ports
 * of Kotlin, OkHttp and Okio helpers: ranges, suppression, appending, duration formatting, queue
 * logging and segment lookup. The size helpers read string resources through CleanModule's context
 * or a passed Context. killProcess, formatSize(long) and cleanJunk only forward to killAppProcess,
 * buildCountEntity and deleteCheckedJunk.
 */
package app.net;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;

import cn.solroto.api.model.TrackEventParam;

import com.solroto.clean.CleanModule;
import com.solroto.clean.R;
import com.solroto.clean.ui.main.bean.CountEntity;
import com.solroto.clean.ui.main.bean.FirstJunkInfo;
import com.solroto.clean.ui.main.bean.SecondJunkInfo;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Unit;
import kotlin.internal.PlatformImplementationsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

import ad.bidding2.ExpiryInfo;
import ad.bidding2.BidItem;
import ad.bidding2.ControlInfo;
import ad.bidding2.TrackingUrls;

import app.click2.ClickRouter;

import app.settings.AppConfig2;

import app.util.StringDecoder;

import app.util2.FileUtils;

import app.config.AppInfo;

import openid.OpenIdSource;


import okio.SegmentedByteString;

import okhttp3.internal.concurrent.Task;
import okhttp3.internal.concurrent.TaskQueue;
import okhttp3.internal.concurrent.TaskRunner;

import org.json.JSONArray;
import org.json.JSONObject;

public class JunkSizeUtils implements OpenIdSource {

    public static void killProcess(String packname, int pid) {
        killAppProcess(packname, pid);
    }

    //杀死后台进程
    public static void killAppProcess(String packname, int pid) {
        // A null or empty package name returns before any service lookup, so no kill call is ever
        // made with a blank name.
        if (packname == null || packname.isEmpty()) {
           return;
        }
        // The service name comes from StringDecoder; the cast assumes that lookup returns an
        // ActivityManager.
        ActivityManager activityManager = (ActivityManager) CleanModule.getContext().getSystemService(StringDecoder.decode(""));
        try {
            // Packages that FileUtils reports as system apps are left running.
            if (!FileUtils.isSystemApp(packname)) {
                activityManager.killBackgroundProcesses(packname);
            }
        } catch (Exception e) {
            // The pid fallback runs only when the isSystemApp check or killBackgroundProcesses
            // throws; a pid of 0 means there is nothing to fall back to, and any failure there is
            // printed rather than passed on.
            if (pid != 0) {
                try {
                    android.os.Process.killProcess(pid);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
            }
        }
    }

    public static boolean openDeepLink(Context context, String oppoDeepLink) {
        if (!TextUtils.isEmpty(oppoDeepLink)) {
            Uri uri = Uri.parse(oppoDeepLink);
            String scheme = uri.getScheme();
            String action = StringDecoder.decode("");

            // Only links whose scheme equals the decoded constant are tried; any other scheme, or
            // an empty link, returns false.
            if (StringDecoder.decode("").equals(scheme)) {
                Intent intent = new Intent(action);
                intent.setData(uri);
                intent.addCategory(StringDecoder.decode(""));
                // Tying the intent to this app's own package keeps the resolve step below from
                // matching activities in other apps.
                intent.setPackage(context.getPackageName());
                List<ResolveInfo> list = context.getPackageManager().queryIntentActivities(intent, 0);

                // The activity starts only when at least one activity resolves, so startActivity
                // is never called for a link nothing can handle.
                if (list != null && list.size() > 0) {
                    // NEW_TASK lets the launch work when the Context is not an Activity.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                    return true;
                }
            }
        }
        return false;
    }

    public static boolean isValidDeepLink(String deepLink) {
        if (TextUtils.isEmpty(deepLink)) {
            return false;
        }

        Uri parse = Uri.parse(deepLink);
        String scheme = parse.getScheme();
        String host = parse.getHost();
        String expectedScheme = StringDecoder.decode("");

        // Both the scheme and the host must match their decoded constants; TextUtils.equals treats
        // two nulls as equal and a null against a value as unequal, so a link without a host fails
        // unless the expected host is also null.
        return TextUtils.equals(expectedScheme, scheme) && TextUtils.equals(StringDecoder.decode(""), host);
    }
    

    public static String findUrlKey(AppConfig2 appConfig2) {
        // A null appInfos map goes straight to the empty-string result.
        ConcurrentHashMap<String, AppInfo> timeRules = appConfig2.appInfos;
        if (timeRules != null) {
            Iterator<String> it = timeRules.keySet().iterator();
            // ConcurrentHashMap iteration order is unspecified, so when several entries qualify,
            // which key comes back is not fixed.
            while (it.hasNext()) {
                String key = it.next();
                if (!TextUtils.isEmpty(key)) {
                    AppInfo appInfo = timeRules.get(key);
                    // get can return null when the entry was removed after the iterator yielded
                    // its key; such keys are skipped.
                    if (appInfo != null) {
                        String url = appInfo.url;
                        // The "http" prefix test also accepts "https" URLs.
                        if (!TextUtils.isEmpty(url)
                                && url.startsWith("http")) {
                            return key;
                        }
                    }
                }
            }
        }
        // An empty string means no entry had a non-empty key and an http-based URL.
        return "";
    }

    /**
     * 解析 Offer为 ExpiryInfo
     */
    public static final ExpiryInfo parseOffer(BidItem cacheConfig, JSONObject resJson) {
        try {
            // Only the first element of data.offers is read; any later offers are ignored.
            JSONObject dataJsonObject = resJson.optJSONObject("data");
            if (dataJsonObject == null) {
                return null;
            }
            JSONArray offersJsonArray = dataJsonObject.optJSONArray("offers");
            // A missing offers array, or an empty one, leaves offerJsonObject null, and the first
            // optString call below throws; the catch turns that into a null result.
            JSONObject offerJsonObject = offersJsonArray.optJSONObject(0);
            ExpiryInfo offer = new ExpiryInfo();

            // 缓存类型
            offer.cacheType = cacheConfig.priority;
            // 广告id
            offer.offerId = offerJsonObject.optString("oid");
            // 广告位id
            offer.creativeId = offerJsonObject.optString("c_id");
            // 包名
            offer.packageName = offerJsonObject.optString("pkg");
            // 标题
            offer.title = offerJsonObject.optString("title");
            // 描述文案
            offer.description = offerJsonObject.optString("desc");
            // 评分值
            offer.rating = offerJsonObject.optInt("rating");
            // icon地址
            offer.iconUrl = offerJsonObject.optString("icon_u");
            // 长图地址
            offer.fullUrl = offerJsonObject.optString("full_u");
            // 广告的样式定义
            offer.unitType = offerJsonObject.optInt("unit_type");

            // 背景图logo地址
            offer.thirdPartyLogoUrl = offerJsonObject.optString("tp_logo_u");
            // 广告CTA文案
            offer.cta = offerJsonObject.optString("cta");
            // video 广告视频地址
            offer.videoUrl = offerJsonObject.optString("video_u");
            // 广告视频时长
            offerJsonObject.optInt("video_l");
            // 广告视频分辨率
            offerJsonObject.optString("video_r");
            // 广告视频封面图
            offerJsonObject.optString("ec_u");

            // Market Url
            offer.storeUrl = offerJsonObject.optString("store_u");
            // 广告跳转链接方式
            offer.linkType = offerJsonObject.optInt("link_type");
            // 点击跳转地址
            offer.clickUrl = offerJsonObject.optString("click_u");
            // 深度链接地址
            offer.deeplink = offerJsonObject.optString("deeplink");

            // 目标和跳转方式
            offer.retryCount = offerJsonObject.optInt("r_target");

            // 广告过期时间
            offer.ttlMillis = offerJsonObject.optLong("expire");
            // ad logo title
            offerJsonObject.optString("ad_logo_title");
            // 创意类型
            offer.crtType = offerJsonObject.optInt("crt_type", 1);
            // 创意图片地址
            offer.imageList = offerJsonObject.optString("img_list");
            // 自渲染创意内容
            offerJsonObject.optString("banner_xhtml");
            // sdk_updatetime
            offer.expireAt = resJson.optLong("sdk_updatetime");

            // 厂商Id
            offer.offerFirmId = offerJsonObject.optInt("offer_firm_id");
            // jumpUrl
            offer.jumpUrl = offerJsonObject.optString("jump_url");
            // appName
            offer.appName = offerJsonObject.optString("app_name");
            // publisher
            offer.publisher = offerJsonObject.optString("publisher");
            // appVersion
            offer.appVersion = offerJsonObject.optString("app_version");
            // privacy
            offer.privacy = offerJsonObject.optString("privacy");
            // permission
            offer.permission = offerJsonObject.optString("permission");
            // 控制参数
            offer.ctrl = ControlInfo.parse(offerJsonObject.optString("ctrl"));
            // tk参数
            offer.trackingInfo = TrackingUrls.parse(offerJsonObject.optString("tk"));

            return offer;
        } catch (Throwable e) {
        }

        // Reached after any exception while parsing, including a null resJson or cacheConfig.
        return null;
    }

	/**
	 * Left-justifies the tag in a 22-character field so the task names in the log lines line up.
	 */
	private static final String format = "%-22s";

    public static final void logMessage(
        Task event,
        TaskQueue source,
        String tag
    ) {
        // Builds "<queue name> <padded tag>: <task name>" and logs it at FINE, e.g. queue "Q1",
        // tag "starting" and task "ping" give "Q1 starting" followed by 14 spaces, then ": ping".
        TaskRunner.Companion
            .getLogger()
            .fine(
                (source.getName$okhttp() + " " + String.format(format, new Object[]{
                                tag
                            })) +
                    ": " +
                    event.getName()
            );
    }

public static final void addSuppressed(Throwable receiver, Throwable exception) {
        Intrinsics.checkNotNullParameter((Object) receiver, "$this$addSuppressed");
        Intrinsics.checkNotNullParameter((Object) exception, "exception");
        // Throwable.addSuppressed throws IllegalArgumentException when given itself, so
        // self-suppression is skipped here.
        if (receiver != exception) {
            PlatformImplementationsKt.IMPLEMENTATIONS.addSuppressed(receiver, exception);
        }
    }

  public static final <T> void appendElement(Appendable appendable, T t, Function1<? super T, ? extends CharSequence> function1) throws IOException {
    // A transform, when given, decides the appended text for every element, including null ones.
    if (function1 != null) {
      appendable.append(function1.invoke(t));
      return;
    }
    // Null takes the CharSequence branch, and Appendable appends the four characters "null" for a
    // null sequence.
    if (t == null ? true : t instanceof CharSequence) {
      appendable.append((CharSequence) t);
    } else if (t instanceof Character) {
      appendable.append(((Character) t).charValue());
    } else {
      appendable.append(String.valueOf(t));
    }
  }

 public static final int coerceIn(int value, int minimumValue, int maximumValue) {
        // Equal bounds are allowed and simply return that bound.
        if (minimumValue > maximumValue) {
            throw new IllegalArgumentException("Cannot coerce value to an empty range: maximum " + maximumValue + " is less than minimum " + minimumValue + '.');
        }
        // coerceIn(15, 0, 10) gives 10, coerceIn(-3, 0, 10) gives 0, and coerceIn(4, 0, 10) gives
        // 4.
        return value < minimumValue ? minimumValue : value > maximumValue ? maximumValue : value;
    }

    public static final IntProgression downTo(int $this$downTo, int to) {
        // Counts down by one from the receiver to to, both ends included; when to is above the
        // receiver the progression is empty.
        return IntProgression.Companion.fromClosedRange($this$downTo, to, -1);
    }

  public static final void setClickListener(
        View $this$setClickListener,
        Function1<? super View, Unit> l
    ) {
        Intrinsics.checkNotNullParameter($this$setClickListener, "<this>");
        Intrinsics.checkNotNullParameter(l, "l");

        // Each call makes a fresh LongRef starting at 0 and hands it, with l, to ClickRouter;
        // setOnClickListener replaces any earlier listener along with its ref.
        Ref.LongRef targetView = new Ref.LongRef();
        $this$setClickListener.setOnClickListener(
            new ClickRouter(targetView, l)
        );
    }

    
  public static final String formatDuration(long nanoSeconds) {
     String formatted;
        // Each range rounds half away from zero to whole seconds, milliseconds or microseconds,
        // e.g. 1,500,000 ns gives (1,500,000 + 500,000) / 1,000,000 = 2, so "2 ms", and -1,500,000
        // ns gives "-2 ms".
        if (nanoSeconds <= -999500000) {
            // The seconds suffix carries a trailing space so it is three characters wide, like "
            // ms" and " µs".
            formatted = (nanoSeconds - 500000000) / 1000000000 + " s ";
        } else if (nanoSeconds <= -999500) {
            formatted = (nanoSeconds - 500000) / 1000000 + " ms";
        } else if (nanoSeconds <= 0) {
            formatted = (nanoSeconds - 500) / 1000 + " µs";
        } else if (nanoSeconds < 999500) {
            formatted = (nanoSeconds + 500) / 1000 + " µs";
        } else if (nanoSeconds < 999500000) {
            formatted = (nanoSeconds + 500000) / 1000000 + " ms";
        } else {
            formatted = (nanoSeconds + 500000000) / 1000000000 + " s ";
        }

        // %6s pads on the left to six characters, so "2 ms" becomes "  2 ms"; longer results are
        // not cut.
        String format = "%6s";
        String s = String.format(format, new Object[]{formatted});
        Intrinsics.checkNotNullExpressionValue(s, "java.lang.String.format(format, *args)");
        return s;
    }

    /**
     * 赋值方法封装
     *
     * @param size 不带单位的文件或内存大
     */
    public static CountEntity buildCountEntity(long size) {
        CountEntity countEntity = new CountEntity();
        float temp = 0;
        String sizeStr;
        int unit;

        temp = size;
        unit = R.string.byte_size;
        // Each step divides by 1024 and moves up one unit, e.g. 1,536,000 bytes becomes 1500 KB,
        // then about 1.46 MB, where it stops; past PB there is no larger unit, so the value stays
        // in PB even when 1024 or more.
        if (temp >= 1024) {
            unit = R.string.kb_size;
            temp = temp / 1024;
        }
        if (temp >= 1024) {
            unit = R.string.mb_size;
            temp = temp / 1024;
        }

        if (temp >= 1024) {
            unit = R.string.gb_size;
            temp = temp / 1024;
        }
        if (temp >= 1024) {
            unit = R.string.tb_size;
            temp = temp / 1024;
        }
        if (temp >= 1024) {
            unit = R.string.pb_size;
            temp = temp / 1024;
        }
        // The format is chosen by magnitude band (below 1, below 10, below 100, otherwise); a
        // negative size never scales and falls in the first band.
        if (temp < 1) {
            // Locale.ENGLISH keeps the number's decimal separator fixed whatever the device
            // locale.
            sizeStr = String.format(Locale.ENGLISH, StringDecoder.decode(""), temp);
        } else if (temp < 10) {
            sizeStr = String.format(Locale.ENGLISH, StringDecoder.decode(""), temp);
        } else if (temp < 100) {
            sizeStr = String.format(Locale.ENGLISH, StringDecoder.decode(""), temp);
        } else {
            sizeStr = String.format(Locale.ENGLISH, StringDecoder.decode(""), temp);
        }
        countEntity.setTotalLong(size);
        countEntity.setTotalSize(sizeStr);
        CleanModule.getContext();
        try {
            // If either resource lookup throws, the exception is swallowed, and unit and
            // resultSize stay at whatever CountEntity starts with, while the other fields are
            // already set.
            countEntity.setUnit(CleanModule.getContext().getString(unit));
            countEntity.setResultSize(sizeStr + CleanModule.getContext().getString(unit));
        } catch (Exception e) {

        }
        countEntity.setNumber(size);
        return countEntity;
    }


    /**
     * 赋值方法封装 ( 自定义字符串资源 )
     *
     * @param size 不带单位的文件或内存大
     */
    public static CountEntity formatSize(long size) {
        return buildCountEntity(size);
    }

    public static String formatSize(Context context, long size) {
        String sizeStr;
        float temp;
        int unit;

        // A null context yields an empty string rather than an exception.
        if (context == null) {
            return "";
        }

        temp = size;
        unit = R.string.byte_size;
        // Same 1024-step scaling as buildCountEntity, so a given size lands on the same unit and
        // band here.
        if (temp >= 1024) {
            unit = R.string.kb_size;
            temp = temp / 1024;
        }
        if (temp >= 1024) {
            unit = R.string.mb_size;
            temp = temp / 1024;
        }

        if (temp >= 1024) {
            unit = R.string.gb_size;
            temp = temp / 1024;
        }
        if (temp >= 1024) {
            unit = R.string.tb_size;
            temp = temp / 1024;
        }
        if (temp >= 1024) {
            unit = R.string.pb_size;
            temp = temp / 1024;
        }
        if (temp < 1) {
            // Unlike buildCountEntity, no locale is passed, so the decimal separator follows the
            // device's default locale.
            sizeStr = String.format(StringDecoder.decode(""), temp);
        } else if (temp < 10) {
            sizeStr = String.format(StringDecoder.decode(""), temp);
        } else if (temp < 100) {
            sizeStr = String.format(StringDecoder.decode(""), temp);
        } else {
            sizeStr = String.format(StringDecoder.decode(""), temp);
        }
        // The number and the unit name are passed as the two arguments of the clean_process_result
        // resource.
        return context.getResources().getString(R.string.clean_process_result, sizeStr,
                context.getString(unit));
    }

    /**
     * 删除被勾选的垃圾
     *
     * @return 返回成功删除的大小
     */
    public static long cleanJunk(ArrayList<FirstJunkInfo> list) {
        return deleteCheckedJunk(list);
    }

    public static long deleteCheckedJunk(ArrayList<FirstJunkInfo> list) {
        long cleanedSize = 0;
        // A null list counts as nothing cleaned.
        if (list == null) {
            return cleanedSize;
        }
        for (int i = 0; i < list.size(); i++) {
            // 一级勾选或者三级或多级勾选
            if (list.get(i) == null) {
                continue;
            }
            // An entry is cleaned when fully checked, when it is three-level with either its
            // careful or uncareful flag set, or when it is partly checked with either flag set.
            if (list.get(i).isAllchecked()
                    || (list.get(i).isIsthreeLevel()
                    && list.get(i).isUncarefulIsChecked())
                    || (list.get(i).isIsthreeLevel()
                    && list.get(i).isCarefulIsChecked())
                    || (list.get(i).isSomeShecked()
                    && (list.get(i).isUncarefulIsChecked() || list.get(i)
                    .isCarefulIsChecked()))) {
                // The entry's recorded total size is added before anything is deleted, whether or
                // not each delete below succeeds.
                cleanedSize = cleanedSize + list.get(i).getTotalSize();
                if (list.get(i).getSubGarbages() != null) {
                    for (SecondJunkInfo secondJunkInfo : list.get(i)
                            .getSubGarbages()) {
                        // A set careful flag on the parent makes every sub-entry eligible, even
                        // ones that are not checked themselves.
                        if (secondJunkInfo.isChecked() || list.get(i).isCarefulIsChecked()) {
                            try {
                                if (secondJunkInfo.getFilecatalog() != null) {
                                    File temp = new File(secondJunkInfo
                                            .getFilecatalog());
                                    if (temp != null && temp.exists()) {
                                        FileUtils
                                                .deleteRecursively(temp);
                                    }
                                }
                            } catch (Exception e) {
                                // A failure on one sub-entry path is printed and the loop moves on
                                // to the next, so one bad path never stops the rest.
                                e.printStackTrace();
                            }
                        }
                    }
                }

                //一级删除
                try {
                    // After its selected sub-entries, the entry's own catalog directory is deleted
                    // recursively.
                    if (list.get(i).getGarbageCatalog() != null) {
                        File temp = new File(list.get(i)
                                .getGarbageCatalog());
                        if (temp != null && temp.exists()) {
                            FileUtils.deleteRecursively(new File(list
                                    .get(i).getGarbageCatalog()));
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return cleanedSize;
    }

	  public static final IntProgression stepBy(IntProgression $this$step, int step) {
        Intrinsics.checkNotNullParameter($this$step, "$this$step");
        // A step of zero or below is rejected, so the caller always gives a magnitude and the
        // original progression keeps its direction.
        boolean isPositive = step > 0;
        Integer boxedStep = step;
        Intrinsics.checkNotNullParameter(boxedStep, "step");
        if (!isPositive) {
            throw new IllegalArgumentException("Step must be positive, was: " + boxedStep + ".");
        }
        int i = step;
        int i2 = $this$step.getFirst();
        int i3 = $this$step.getLast();
        // A descending source keeps going down, e.g. 10 downTo 1 with a step of 3 becomes first
        // 10, last 1, step -3, giving 10, 7, 4, 1.
        if ($this$step.getStep() <= 0) {
            i = -i;
        }
        return new IntProgression(i2, i3, i);
    }

    	public static final void trackButtonClick(String componentId) {
        // Sends a "button"/"click" event labelled with the component id and stamped with the
        // current wall-clock time; the two helpers below follow the same pattern with their own
        // category and action.
        TrackHelper.INSTANCE.trackEvent(new TrackEventParam("button", "click", componentId, null, new TrackEventParam.OptExtra(System.currentTimeMillis())));
    }

    public static final void trackComponentShow(String componentId) {
        TrackHelper.INSTANCE.trackEvent(new TrackEventParam("component", "show", componentId, null, new TrackEventParam.OptExtra(System.currentTimeMillis())));
    }

    public static final void trackKeyAction(long type) {
        // The key-action type goes in the fourth argument, where the other two helpers pass null.
        TrackHelper.INSTANCE.trackEvent(new TrackEventParam("behavior", "trigger", "key_action", type, new TrackEventParam.OptExtra(System.currentTimeMillis())));
    }
    

	public static final IntRange until(int $this$until, int to) {
        // Guards the to - 1 below: at Integer.MIN_VALUE it would wrap to Integer.MAX_VALUE and
        // yield a huge range instead of an empty one.
        if (to <= Integer.MIN_VALUE) {
            return IntRange.Companion.getEMPTY();
        }
        // Excludes the upper end, e.g. until(0, 3) gives 0..2, and until(3, 3) gives the empty
        // range 3..2.
        return new IntRange($this$until, to - 1);
    }


	public static final long minOf(long a, long b) {
        return Math.min(a, b);
    }

	/**
	 * 在 values 中二分查找 fromIndex + 1，未命中时返回插入位置
	 */
	public static final int binarySearch(SegmentedByteString $this$binarySearch, int fromIndex) {
        // The search covers only the first segments.length entries of the directory, the
        // cumulative end offsets of the segments, looking for fromIndex + 1.
        int[] iArr = $this$binarySearch.getDirectory$okio();
        int toIndex = $this$binarySearch.getSegments$okio().length;
        Intrinsics.checkNotNullParameter(iArr, "$this$binarySearch");
        int low = 0;
        int high = toIndex - 1;
        while (true) {
            if (low <= high) {
                // The unsigned shift halves the sum without going negative, even when low + high
                // overflows int.
                int mid = (low + high) >>> 1;
                int midVal = iArr[mid];
                if (midVal < fromIndex + 1) {
                    low = mid + 1;
                } else if (midVal <= fromIndex + 1) {
                    return mid;
                } else {
                    high = mid - 1;
                }
            } else {
                // Since low is never negative, result is always negative and ~result equals low,
                // so a miss returns the index of the first entry above fromIndex + 1; e.g. entries
                // 3, 7, 10 with fromIndex 4 search for 5 and return 1, and fromIndex 6 finds 7
                // directly at index 1.
                int result = -low - 1;
                return result < 0 ? ~result : result;
            }
        }
    }

}
