/*
 * Drives a timed Wi-Fi check screen that ends by opening NewCleanFinishPlusActivity and finishing
 * its host activity. initView starts a local-network device scan, a latency probe and a speed
 * readout, then runs two RxJava intervals: one fills the progress bar and one feeds mScanItemList
 * into a ScanAdapter that shows at most two rows. Probe callbacks write mNetDelay, and device
 * results are appended to mOnlineDeviceList. jumpWifiScanResult saves both values in a PageResult.
 * Both interval subscriptions go into mCompositeDisposable, which releaseResource disposes from
 * onDestroyView together with the Lottie animation and the probe.
 */
package com.solroto.clean.ui.toolbox;

import kotlin.LazyKt;

import app.click2.CleanActionHandler;
import app.click2.PreferenceEditors;

import analytics.StatisticsManager;

import kotlin.collections.CollectionsKt;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.solroto.clean.CleanModule;
import com.solroto.clean.R;
import com.solroto.clean.base.SimpleFragment;
import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;
import com.solroto.clean.ui.toolbox.adapter.ScanAdapter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import app.util2.NumberUtils;
import app.util2.CleanPrefs;
import app.util2.AppLog;

import app.dialog2.ClickDispatcher;

import app.wifi.task.WifiScanRunnable;
import app.wifi.task.WifiMeasureRunnable;

import app.data.ScanItemType;
import app.data.ScanItem;
import app.data.KeyValuePair;
import app.data.PageResult;

import app.net5.LatencyProbe;
import app.net5.DeviceScanTask;

import app.util.StringDecoder;

import app.device.WifiSpeedProvider;

import io.reactivex.Observable;
import io.reactivex.Observer;

import kotlin.Lazy;

import kotlin.text.StringsKt;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public final class WiFiSecurityMeasureFragment extends SimpleFragment {

  /**
   * Position of the next mScanItemList entry to show. It is advanced only in the second interval's
   * onNext, and that interval emits exactly mScanItemList.size() ticks, so the index stays in
   * range.
   */
  private int mScanIndex;
  /**
   * Grows through scanDeviceResultLambda and is passed into the PageResult saved by
   * jumpWifiScanResult.
   */
  private final List<KeyValuePair> mOnlineDeviceList = new ArrayList<>();
  private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
  /**
   * A no-argument Handler binds to the looper of the thread that constructs the fragment; it is
   * used for the delayed WifiMeasureRunnable posts.
   */
  private final Handler handler = new Handler();
  /**
   * Starts from NumberUtils.randomInt(10, 1000) and is overwritten only when the probe reports a
   * latency, so onError leaves this initial value in place.
   */
  private long mNetDelay = NumberUtils.randomInt(10, 1000);

  /**
   * Two IDLE placeholders; this list's size sets how many ticks the scan-item interval emits.
   */
  private final List<ScanItem> mScanItemList = CollectionsKt.listOf(new ScanItem[]{new ScanItem(0,
      StringDecoder.decode(""), ScanItemType.IDLE), new ScanItem(0,
      StringDecoder.decode(""), ScanItemType.IDLE)});

  /**
   * Built on the first getMScanAdapter call by ScanAdapterFactory.invoke, then reused for every
   * later call.
   */
  private final Lazy scanAdapter = LazyKt.lazy(ScanAdapterFactory.INSTANCE);


  private final LatencyProbe netPingManager = new LatencyProbe(mActivity,
      StringDecoder.decode(""),
      new LatencyProbe.ProbeCallback(){

        // Each reported latency replaces mNetDelay, so the value saved at the end is the last one
        // received.
        @Override
        public void onLatency(long latency, int count) {
          AppLog.logError(Intrinsics.stringPlus(StringDecoder.decode(""), latency));
          setMNetDelay(latency);
        }

        @Override
        public void onError(String error) {
          AppLog.logError(StringDecoder.decode(""));
        }
      });

  /**
   * Reached through addScanItemDelayAction and ends the screen.
   */
  private static final void addScanItemDelayLambda(WiFiSecurityMeasureFragment this_) {
    Intrinsics.checkNotNullParameter(this_, StringDecoder.decode(""));
    this_.jumpWifiScanResult();
  }

  /**
   * Keeps a two-row window, calls updateState after each append and, when delayNext is set,
   * schedules a WifiMeasureRunnable tagged 0 for 900 ms later.
   */
  public final void addScanItem(ScanItem scanItem, boolean delayNext) {
    Intrinsics.checkNotNullParameter(scanItem, StringDecoder.decode(""));
    // The list shows at most two items at a time.
    if (getMScanAdapter().getItemCount() == 2) {
      // Removing before appending keeps the count at two: with rows [A, B], adding C gives [B, C].
      getMScanAdapter().removeTopData();
    }
    getMScanAdapter().addDataAtBottom(scanItem);
    getMScanAdapter().updateState();
    if (delayNext) {
      handler.postDelayed(new WifiMeasureRunnable(this, 0),900L);
    }
  }

  public final Handler getHandler() {
    return handler;
  }

  public final CompositeDisposable getMCompositeDisposable() {
    return mCompositeDisposable;
  }

  public final long getMNetDelay() {
    return mNetDelay;
  }

  public final List<ScanItem> getMScanItemList() {
    return mScanItemList;
  }

  /**
   * Casts the lazy value; the first call here triggers the adapter's creation.
   */
  private final ScanAdapter getMScanAdapter() {
    return (ScanAdapter) this.scanAdapter.getValue();
  }


  @Override
  public int getLayoutId() {
    return R.layout.activity_wifi_measure;
  }

  @Override
  public void initView() {
    ((AppCompatTextView) getView().findViewById(R.id.titleView)).setText(getString(R.string.wifi_security_check));
    ((AppCompatTextView) getView().findViewById(R.id.titleView)).setOnClickListener(new ClickDispatcher(this));
    // The LAN scan starts first so that it runs alongside the animations and is stopped four
    // seconds later.
    scanLocalAreaNetworkDevice();
    ((LinearLayout) getView().findViewById(R.id.ll_wifi_speed)).setVisibility(View.VISIBLE);

    ((LottieAnimationView) getView().findViewById(R.id.lottie_task_end)).setImageAssetsFolder(
        StringDecoder.decode(""));
    ((LottieAnimationView) getView().findViewById(R.id.lottie_task_end)).setAnimation(
        StringDecoder.decode(""));
    ((LottieAnimationView) getView().findViewById(R.id.lottie_task_end)).setRepeatCount(LottieDrawable.INFINITE);
    ((LottieAnimationView) getView().findViewById(R.id.lottie_task_end)).addAnimatorListener(
        new ScanAnimatorListener());

    ((LottieAnimationView) getView().findViewById(R.id.lottie_task_end)).playAnimation();
    this.showWifiNetSpeedInfo();
    // Sending message 0 to the probe's handler starts the measurement; results come back through
    // ProbeCallback, and a probe without a handler is skipped.
    Handler pingHandler = this.netPingManager.handler;
    if (pingHandler != null) {
      pingHandler.sendEmptyMessage(0);
    }
    ((RecyclerView) getView().findViewById(R.id.recycleView)).setLayoutManager(
        new BanScrollLayoutManager(mActivity, false));
    ((RecyclerView) getView().findViewById(R.id.recycleView)).setHasFixedSize(true);
    ((RecyclerView) getView().findViewById(R.id.recycleView)).setAdapter(
        this.getMScanAdapter());
    // Orientation 1 is RecyclerView.VERTICAL, so dividers are drawn between stacked rows.
    DividerItemDecoration decoration = new DividerItemDecoration(this.mActivity, 1);
    decoration.setDrawable(this.getResources().getDrawable(R.drawable.shape_virus_divide));
    ((RecyclerView) getView().findViewById(R.id.recycleView)).addItemDecoration(
        (RecyclerView.ItemDecoration) decoration);
    ((AppCompatTextView) getView().findViewById(R.id.plate_name)).setText(
        StringDecoder.decode(""));
    // Trace of the window: after this call the rows are [SCANNING]; the first tick appends a
    // placeholder, giving [SCANNING, IDLE]; the second tick drops SCANNING, giving [IDLE, IDLE].
    addScanItem(new ScanItem(0, StringDecoder.decode(""),
        ScanItemType.SCANNING), false);

    // Progress bar runs from 1 to 100, one step every 50 ms.
    Observable.intervalRange(1L, 100L, 0L, 50L, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer() {
      @Override
      public void onComplete() {
      }

      @Override
      public void onError(Throwable e) {
      }

      @Override
      public void onNext(Object value) {
        // Values arrive as boxed Longs from 1 to 100, so narrowing to int is lossless; the first
        // emission is immediate and 100 lands about 4.95 s later.
        int progress = (int) ((Number) value).longValue();
        ((ProgressBar) getView().findViewById(R.id.pg_virus)).setProgress(
            progress);
      }

      @Override
      public void onSubscribe(Disposable d) {
        Intrinsics.checkNotNullParameter(d, StringDecoder.decode(""));
        // Registering here lets releaseResource stop the ticks before the view is torn down.
        mCompositeDisposable.add(d);
      }
    });
    // Shows one scan item every 2.5 s.
    Observable.intervalRange(0L, this.mScanItemList.size(), 0L, 2500L, TimeUnit.MILLISECONDS).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread()).subscribe(new Observer() {
      @Override
      public void onError(Throwable e) {
      }

      @Override
      public void onNext(Object value) {
        // Reads the current index and then advances it, so each placeholder is shown once, in list
        // order.
        ScanItem scanItem = (ScanItem) mScanItemList.get(mScanIndex);
        mScanIndex++;
        addScanItem(scanItem, false);
      }

      @Override
      public void onComplete() {
        // With two items the ticks land at 0 ms and 2500 ms and completion follows the last one,
        // so this tag-1 runnable runs about 3.3 s after initView.
        handler.postDelayed(new WifiMeasureRunnable(WiFiSecurityMeasureFragment.this, 1), 800L);
      }

      @Override
      public void onSubscribe(Disposable d) {
        Intrinsics.checkNotNullParameter(d, StringDecoder.decode(""));
        mCompositeDisposable.add(d);
      }
    });
  }

  /**
   * Title click handler: it backs out through the host activity and does nothing if the fragment
   * is detached.
   */
  private static final void initViewClickLambda(WiFiSecurityMeasureFragment this_,
      View it) {
    Intrinsics.checkNotNullParameter(this_, StringDecoder.decode(""));
    Activity activity = this_.mActivity;
    if (activity != null) {
      activity.onBackPressed();
    }

  }

  /**
   * The isFinishing check makes repeated calls after the first one do nothing. Order: save the
   * result, start the next screen, then finish the host activity. A failed startActivity is only
   * printed, so finish still runs.
   */
  private final void jumpWifiScanResult() {
    Activity activity = this.mActivity;
    if (activity != null && !activity.isFinishing()) {
      CleanPrefs.saveVirusHistory(new PageResult(mNetDelay, mOnlineDeviceList));
      Intent intent = new Intent();
      intent.putExtra(StringDecoder.decode(""), getString(R.string.wifi_security_check));
      Context context = getActivity();
      if (context != null) {
        try {
          intent.setClass(context, NewCleanFinishPlusActivity.class);
          context.startActivity(intent);
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
      Activity currentActivity = this.mActivity;
      if (currentActivity != null) {
        currentActivity.finish();
      }
    }
  }

  @Override
  public void onResume() {
    super.onResume();
    // Reports a statistics event on every resume, not just the first.
    StatisticsManager.INSTANCE.onEvent(
        StringDecoder.decode(""));
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onDestroyView() {
    // Releases animation, probe and subscriptions while the view still exists, before the
    // superclass tears it down.
    releaseResource();
    super.onDestroyView();
  }

  private final void releaseResource() {
    // The view can already be null here, so each lookup is guarded; the animation is cancelled
    // only while it is still playing.
    if (getView() != null && ((LottieAnimationView) getView().findViewById(R.id.lottie_task_end)) != null && ((LottieAnimationView) getView().findViewById(R.id.lottie_task_end)).isAnimating()) {
      ((LottieAnimationView) getView().findViewById(R.id.lottie_task_end))
          .cancelAnimation();
    }

    this.netPingManager.release();

    this.mCompositeDisposable.dispose();
  }

  private final void scanLocalAreaNetworkDevice() {

    // CleanActionHandler(this) is the listener for scan callbacks. A WifiScanRunnable tagged 0 is
    // posted on a fresh main-thread handler four seconds after scanLocalNetwork starts.
    final DeviceScanTask scanDevice = new DeviceScanTask();
    scanDevice.listener = new CleanActionHandler(this);
    scanDevice.scanLocalNetwork();

    // Stop scanning after four seconds.
    (new Handler()).postDelayed(new WifiScanRunnable(scanDevice, 0), 4000L);

  }

  private static final void scanDeviceResultLambda(WiFiSecurityMeasureFragment this_,
      List value) {
    Intrinsics.checkNotNullParameter(this_, StringDecoder.decode(""));
    List deviceList = this_.mOnlineDeviceList;
    Intrinsics.checkNotNullExpressionValue(value, StringDecoder.decode(""));
    // Each reported batch is appended with addAll, so entries repeated across batches are kept
    // twice.
    deviceList.addAll(value);
  }

  private static final void scanDeviceStopLambda(DeviceScanTask it) {
    Intrinsics.checkNotNullParameter(it, StringDecoder.decode(""));
    // Reads the collected results from the finished scan task.
    it.readScanResults();
  }

  public final void setMNetDelay(long mNetDelay) {
    this.mNetDelay = mNetDelay;
  }

  /**
   * Turns the provider's speed string into a whole number and picks a display unit. Example: if
   * the first marker matches, a value of 80.0 plus a four-character unit becomes 80.0 / 8 = 10.0
   * plus a new suffix; if the second marker then matches, 10.0 × 1024 = 10240. If no marker
   * matches, a value from NumberUtils.randomInt(100, 500) is used instead.
   */
  private final void showWifiNetSpeedInfo() {
    DecimalFormat df = new DecimalFormat(
        StringDecoder.decode(""));

    Context appContext = this.mActivity == null ? null
        : this.mActivity.getApplicationContext();
    WifiSpeedProvider wifiSpeedManager = new WifiSpeedProvider(
        appContext);

    String netSpeedTmp = wifiSpeedManager.getWifiSpeed();
    Intrinsics.checkNotNullExpressionValue(netSpeedTmp,
        StringDecoder.decode(""));
    if (StringsKt.contains(netSpeedTmp,
        StringDecoder.decode(""), false)) {
      // Drop the four-character unit and divide by 8.
      float speed = Float.parseFloat(
          netSpeedTmp.subSequence(0, netSpeedTmp.length() - 4).toString())
          / (float) 8;
      netSpeedTmp = speed + StringDecoder.decode("");
    } else {
      netSpeedTmp = wifiSpeedManager.getWifiSpeed();
      Intrinsics.checkNotNullExpressionValue(netSpeedTmp,
          StringDecoder.decode(""));
    }
    int netSpeed = 0;
    if (StringsKt.contains(netSpeedTmp,
        StringDecoder.decode(""), false)) {
      netSpeed = (int) (Double.parseDouble(StringsKt.trim(StringsKt.replace(
          netSpeedTmp, StringDecoder.decode(""), "", false))
          .toString()) * 1024);
    } else {
      netSpeed = NumberUtils.randomInt(100, 500);
    }

    // Above 1024 the value is shown divided by 1024 with integer truncation (1536 shows as 1);
    // exactly 1024 falls to the else branch and shows as 1024 with the other unit.
    if (netSpeed > 1024) {
      ((AppCompatTextView) getView().findViewById(R.id.tv_wifi_speed)).setText(
          String.valueOf(netSpeed / 1024));
      ((AppCompatTextView) getView().findViewById(R.id.tv_wifi_speed_unit)).setText(
          StringDecoder.decode(""));
    } else {
      ((AppCompatTextView) getView().findViewById(R.id.tv_wifi_speed)).setText(
          String.valueOf(netSpeed));
      ((AppCompatTextView) getView().findViewById(R.id.tv_wifi_speed_unit)).setText(
          StringDecoder.decode(""));
    }
    // The stored float is netSpeed before the display division, so it keeps the ×1024 scale.
    float speedValue = (float) netSpeed;
    int prefMode = CleanPrefs.MODE;
    String netSpeedKey = "";
    PreferenceEditors.openEditor(netSpeedKey,
        CleanModule.getContext()).putFloat(
        StringDecoder.decode(""),
        (float) speedValue).apply();
  }

  /**
   * Public static entry points that forward to the private lambdas, so callbacks outside this
   * class can reach them.
   */
  public static void addScanItemDelayAction(WiFiSecurityMeasureFragment this_) {
    addScanItemDelayLambda(this_);
  }

  public static void initViewClickAction(WiFiSecurityMeasureFragment this_,
                                         View view) {
    initViewClickLambda(this_, view);
  }

  public static void scanDeviceResultAction(WiFiSecurityMeasureFragment this_,
                                            List value) {
    scanDeviceResultLambda(this_, value);
  }

  public static void scanDeviceStopAction(DeviceScanTask it) {
    scanDeviceStopLambda(it);
  }

  /**
   * Nothing is cached here, since every view lookup in this class calls findViewById directly.
   */
  public void _$_clearFindViewByIdCache() {
  }
}
