/*
 * Handles the outcome of the strategy config request started by an AdConfigManager. On success it
 * upserts the raw response text into the sdkconfig table under this callback's key, parses it into
 * an AdConfig and makes that the shared cached config, and copies parts of it into preferences and
 * the session. It then schedules a DataBroadcastTask one second later, initializes adapters and
 * notifies listeners with no error. Success, failure and error each clear the manager's
 * initialized flag, and failure and error notify listeners with a message.
 */
package ads.config2;

import android.content.ContentValues;
import android.content.Context;
import android.text.TextUtils;

import java.util.Objects;

import ad.bidding.DataBroadcastTask;
import ad.bidding.AdError2;
import ad.bidding.ImpressionTracker;

import ads.task.TaskExecutor;

import ads.util.PrefsUtils;

import database.StorageHelper;
import database.SdkConfigDao;

import ads.loader.SessionManager;

import app.request.RequestListener;

//请求回调
public final class StrategyCallback implements RequestListener {
    /**
     * Manager whose initialized flag, context and listeners this callback updates.
     */
    public final AdConfigManager request;

    /**
     * Value written to the "key" column of the sdkconfig row, together with the fixed type
     * "AP_SY".
     */
    public final String key;

    public StrategyCallback(AdConfigManager adRequest, String appKeyAes) {
        this.request = adRequest;
        this.key = appKeyAes;
    }


    @Override
    public void onStart(int requestId) {

    }

    @Override
    public void onSuccess(int requestId, Object result) {
        // Cleared before the null check, so the flag is reset even when no result arrives.
        request.initialized = false;
        if (result != null) {
            String resultData = result.toString();
            Context context = request.context;
            StorageHelper storageHelper = StorageHelper.getInstance(context);
            // Creates the shared DAO on first use, backed by the StorageHelper for this context.
            if (SdkConfigDao.instance == null) {
                SdkConfigDao.instance = new SdkConfigDao(storageHelper);
            }
            SdkConfigDao configDao = SdkConfigDao.instance;
            //写入sdkconfig表,已存在则更新
            synchronized (configDao) {
                if (configDao.getDatabase() != null) {
                    try {
                        ContentValues values = new ContentValues();
                        values.put("key", key);
                        values.put("type", "AP_SY");
                        values.put("value", resultData);
                        // Stored as the decimal string of epoch milliseconds.
                        values.put("lastupdatetime", "" + System.currentTimeMillis());
                        // Updates the existing (key, type) row, otherwise inserts one; an
                        // exception here is swallowed, so the parsed config below is still
                        // applied.
                        if (configDao.hasSdkConfig(key, "AP_SY")) {
                            configDao.getDatabase()
                                    .update("sdkconfig", values, "key = ? AND type = ?", new String[]{key, "AP_SY"});
                        } else {
                            configDao.getDatabase().insert("sdkconfig", null, values);
                        }
                    } catch (Exception e) {
                    }
                }
            }

            AdConfig parseResult = AdConfig.parse(resultData);
            // Overwrites any timestamp from parsing with the time the response was handled.
            parseResult.timestamp = System.currentTimeMillis();

            PrefsUtils.putIntPref(context, "anythink_sdk", "EU_INFO", parseResult.euInfo);
            AdConfigManager.cachedConfig = parseResult;

            String excSys = parseResult.excSys;
            // Adopted only when the response carries a value and the session has none yet, so the
            // first value received is kept in memory and in preferences.
            if (!TextUtils.isEmpty(excSys) && TextUtils.isEmpty(SessionManager.getInstance().getExcSys())) {
                SessionManager sessionManager = SessionManager.getInstance();
                sessionManager.excSys = excSys;
                PrefsUtils.putStringPref(sessionManager.context, "exc_log", "exc_sys", excSys);
            }

            //延迟1秒执行新配置的任务
            ImpressionTracker tracker = ImpressionTracker.getInstance(request.context);
            AdConfig config = AdConfigManager.cachedConfig;
            Objects.requireNonNull(tracker);
            SessionManager.getInstance();
            DataBroadcastTask task = new DataBroadcastTask(tracker, config);
            TaskExecutor.getInstance().postDelayed(task, 1000L);
            // Adapters are set up with the new config before listeners are told about it.
            request.initAdapters(request.context, AdConfigManager.cachedConfig);
            //通知有新的Config接口返回
            AdConfigManager.notifyListeners(request, null);


        } else {
            // With a null result, nothing is stored or cached and listeners receive an error.
            AdConfigManager.notifyListeners(request, "Request Strategy error.");

        }
    }

    @Override
    public void onFailure(int code) {
        request.initialized = false;
        // Only a code is available here, so listeners get a fixed message.
        AdConfigManager.notifyListeners(request, "Request cancel");
    }

    @Override
    public void onError(int httpCode, String result, AdError2 adNetworkError) {
        request.initialized = false;
        // The server's result text is passed on when present, otherwise a fixed message.
        AdConfigManager.notifyListeners(request, result == null ? "Request Strategy error." : result);
    }
}
