/*
 * Loads CPU content ads through the ad SDK and caches the latest results for use as a search hint.
 * loadAdWithKeyword builds a request against the top activity with a persistent per-install user
 * id, and relays SDK events to the caller's CpuAdCallback. CpuAdLoadCallback then fills loadedAds
 * and calls applyHotWordHint, which shows one cached ad's hot word as an edit text hint.
 */
package ad.cpu;

import android.app.Activity;
import android.text.TextUtils;

import com.baidu.mobads.sdk.api.CPUAdRequest;
import com.baidu.mobads.sdk.api.CpuLpFontSize;
import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.baidu.mobads.sdk.api.NativeCPUManager;
import com.solroto.adsdk.news.HRActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Random;
import java.util.UUID;

import ad.callback.CpuAdCallback;
import ad.callback.HotWordCallback;
import app.config2.ActivityHelper;
import app.config2.PrefsEditor;
import app.util.StringDecoder;

public class CpuAdManager {
    /**
     * volatile so the double-checked locking in getInstance sees a fully constructed instance.
     */
    public static volatile CpuAdManager instance;
    /**
     * Replaced wholesale by CpuAdLoadCallback on each non-empty result; read by applyHotWordHint.
     */
    public List<IBasicCPUData> loadedAds = new ArrayList<>();

    public static CpuAdManager getInstance() {
        if (instance == null) {
            synchronized (CpuAdManager.class) {
                if (instance == null) {
                    instance = new CpuAdManager();
                }
            }
        }
        return instance;
    }

    public void loadAd(final String placement, final int channelId, final int num, final CpuAdCallback callback) {
        loadAdWithKeyword(placement, channelId, num, "", callback);
    }

    public void loadAdWithKeyword(final String placement, final int channelId, final int num, final String keyword, final CpuAdCallback callback) {
        Activity activity = ActivityHelper.getTopActivity();
        // Without a foreground activity nothing is requested and the callback is never called.
        if (activity == null) {
            return;
        }
        // Each call creates a new SDK manager. Only error, load and dislike events are forwarded,
        // and each is skipped when callback is null.
        NativeCPUManager manager = new NativeCPUManager(activity, placement, new NativeCPUManager.CPUAdListener() {
            @Override
            public void onExitLp() {

            }

            @Override
            public void onLpCustomEventCallBack(HashMap<String, Object> hashMap) {

            }

            @Override
            public void onAdError(String s, int i) {
                if (callback != null) {
                    callback.onAdError(s, i);
                }
            }

            @Override
            public void onAdLoaded(List<IBasicCPUData> list) {
                if (callback != null) {
                    callback.onAdLoaded(list);
                }
            }

            @Override
            public void onDisLikeAdClick(int i, String s) {
                if (callback != null) {
                    callback.onDisLikeAdClick(i, s);
                }
            }

            @Override
            public void onVideoDownloadFailed() {

            }

            @Override
            public void onVideoDownloadSuccess() {

            }
        });
        CPUAdRequest.Builder request = new CPUAdRequest.Builder();
        request.setLpFontSize(CpuLpFontSize.REGULAR);
        request.setLpDarkMode(false);
        request.setDownloadAppConfirmPolicy(1);

        // PrefsEditor is created lazily with the same double-checked pattern as this class's
        // singleton.
        if (PrefsEditor.instance == null) {
            synchronized (PrefsEditor.class) {
                if (PrefsEditor.instance == null) {
                    PrefsEditor.instance = new PrefsEditor();
                }
            }
        }
        PrefsEditor prefsEditor = PrefsEditor.instance;
        // 读取保存的用户id，没有则生成一个并保存
        String userId = prefsEditor.preferences.getString(StringDecoder.decode(""), "");
        // On first use the id is the first 16 characters of a random UUID with a decoded substring
        // removed. It is saved with a synchronous commit so later requests reuse it.
        if (TextUtils.isEmpty(userId)) {
            userId = UUID.randomUUID().toString().replace(StringDecoder.decode(""), "").substring(0, 16);
            prefsEditor.editor.putString(StringDecoder.decode(""), userId);
            prefsEditor.editor.commit();
        }
        request.setCustomUserId(userId);
        // Channels 1090 and 1022 each get their own list scene. Only 1022 sends the keyword, and
        // other channels send neither setting.
        if (channelId == 1090) {
            request.setListScene(19);
        } else if (channelId == 1022) {
            request.setListScene(15);
            request.setKeyWords(keyword);
        }
        manager.setRequestParameter(request.build());
        manager.setRequestTimeoutMillis(5000);
        manager.loadAd(num, channelId, true);
    }

    public final void applyHotWordHint(HotWordCallback callback) {
        if (callback != null) {
            try {
                Random random = new Random();
                // Picks a random slot from 0 to 7, falling back to the first ad when fewer ads are
                // cached. Example: with 5 ads, index 6 gives ad 0 and index 3 gives ad 3.
                int index = random.nextInt(8);
                String words = "";
                if (loadedAds != null && loadedAds.size() > 0) {
                    if (loadedAds.size() > index) {
                        words = loadedAds.get(index).getHotWord();
                    } else {
                        words = loadedAds.get(0).getHotWord();
                    }
                }
                // 将热词设置为搜索框的提示文字
                HRActivity.HotWordHintCallback hintCallback = (HRActivity.HotWordHintCallback) callback;
                // The callback must be an HRActivity.HotWordHintCallback. Any other type, or any
                // exception here, is swallowed and the hint stays unchanged, and an empty hot word
                // never overwrites it.
                if (hintCallback.activity.editText != null && !TextUtils.isEmpty(words)) {
                    hintCallback.activity.editText.setHint(words);
                }
            } catch (Exception e) {
            }
        }
    }
}
