/*
 * Groups a query adapter, a power-switch listener and a custom-event callback. apply returns a
 * database or statement value by selector, or formats a scaled Long for other selectors. onCustom
 * reports each event with its value to statistics. It then tracks each value at most once per
 * calendar day, using a comma-separated list and a timestamp held in a key-value store.
 */
package androidx.room;

import pedometer.DeviceScanTask;

import androidx.arch.core.util.Function;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import analytics.StatisticsManager;

import app.config2.KvStore;
import app.net.TrackHelper;
import app.util.StringDecoder;

import cn.solroto.api.model.TrackEventParam;

import com.solroto.anti.EventCallback;
import com.solroto.clean.ui.main.activity.PhoneSuperPowerMessageActivity;
import com.suke.widget.SwitchButton;
import com.tencent.mmkv.MMKV;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;

public final class EventTrackingHandler implements Function, EventCallback, SwitchButton.OnCheckedChangeListener {
  public static final EventTrackingHandler INSTANCE_ZERO = new EventTrackingHandler(0);

  public static final EventTrackingHandler INSTANCE_ONE = new EventTrackingHandler(1);

  public static final EventTrackingHandler INSTANCE_TWO = new EventTrackingHandler(2);

  public static final EventTrackingHandler INSTANCE_THREE = new EventTrackingHandler(3);

  public static final EventTrackingHandler INSTANCE_FOUR = new EventTrackingHandler(4);

  public static final EventTrackingHandler INSTANCE_FIVE = new EventTrackingHandler(5);

  public final int selector;
  public EventTrackingHandler(int selector) {
    this.selector = selector;
  }
  @Override
  public Object apply(Object input) {
    switch (this.selector) {
    case 0:
        return ((SupportSQLiteDatabase)input).getVersion();
    case 1:
        return ((SupportSQLiteDatabase)input).yieldIfContendedSafely();
    case 2:
        return ((SupportSQLiteStatement)input).simpleQueryForString();
    }
    // Selectors 3 to 5 land here and need a Long, scaled in float arithmetic: 1000 gives 600, then
    // 36000, then 37296, then 37.296, passed as the only format argument.
    Long count = (Long)input;
    DeviceScanTask task = DeviceScanTask.INSTANCE;
    String text = String.format("", Arrays.copyOf(new Object[]{Float.valueOf(count.longValue() * 0.6F * 60 * 1.036F / 1000)}, 1));
    return text;
  }

  @Override
  public void onCheckedChanged(SwitchButton button, boolean checked) {
    PhoneSuperPowerMessageActivity.onPowerSwitchChanged(button, checked);
  }

  @Override
  public void onCustom(String event, int value) {
    StatisticsManager manager = StatisticsManager.INSTANCE;
    manager.onEventWithParam(event, StringDecoder.decode(""), String.valueOf(value));
    String key = StringDecoder.decode("");
    String preferName = KvStore.storeId;
    MMKV defaultMMKV = MMKV.mmkvWithID(preferName, 2);
    // A missing key starts from an empty list rather than null, so the split below never sees
    // null.
    String string = defaultMMKV.containsKey(key)?defaultMMKV.decodeString(key):"";
    String timeKey = StringDecoder.decode("");
    // With no stored time, the default 0 falls on a day in 1970, never today, so the first event
    // resets the list.
    long lastTime = MMKV.mmkvWithID(preferName, 2).decodeLong(timeKey, 0L);
    long currentTimeMillis = System.currentTimeMillis();
    Calendar now = Calendar.getInstance();
    now.setTime(new Date(currentTimeMillis));
    Calendar last = Calendar.getInstance();
    last.setTime(new Date(lastTime));
    // The stored list of tracked values only holds for the day it was last written.
    boolean sameDay = now.get(Calendar.YEAR) == last.get(Calendar.YEAR)
        && now.get(Calendar.MONTH) == last.get(Calendar.MONTH)
        && now.get(Calendar.DAY_OF_MONTH) == last.get(Calendar.DAY_OF_MONTH);
    if (!sameDay) {
        // On a new day the stored list is overwritten with an empty string and the local copy
        // reset, so the duplicate check starts empty.
        KvStore.putString(StringDecoder.decode(""), "");
        string = "";
    }
    // Each value is tracked once; the list is comma separated.
    if (Arrays.asList(string.split(",")).contains(String.valueOf(value))) return;
    TrackHelper.instance.trackEvent(TrackEventParam.Companion.device(StringDecoder.decode(""), null, Integer.valueOf(value)));
    // Each append adds a leading comma, so the first value yields ",7"; its empty first entry
    // never matches a number's text.
    string += "," + value;
    KvStore.putString(StringDecoder.decode(""), string);
    KvStore.putLong(StringDecoder.decode(""), System.currentTimeMillis());
  }
}
