/*
 * Shows a timed Wi‑Fi scan screen and then moves on to the result screen. initView starts a
 * local-network device scan, a latency probe and a Lottie animation, then runs two RxJava interval
 * streams whose values are handled on the main thread: one moves a progress bar and status label
 * through 100 ticks of 60 ms, the other feeds the six preset scan items into a two-row list every
 * 900 ms. When the item stream completes, an 800 ms delay leads to jumpWifiScanResult, which saves
 * mNetDelay and mOnlineDeviceList as a PageResult and opens WiFiSecurityResultActivity. The
 * subscriptions and the probe are released in onDestroyView.
 */
package com.solroto.clean.ui.toolbox;

import app.net2.OpenIdHelper;

import ads.core.CoroutineUtils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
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
import com.solroto.clean.base.SimpleFragment;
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

import app.data.ScanItemType;
import app.data.ScanItem;
import app.data.KeyValuePair;
import app.data.PageResult;

import app.net5.LatencyProbe;
import app.net5.DeviceScanTask;

import io.reactivex.Observable;
import io.reactivex.Observer;

import kotlin.Lazy;

import kotlin.text.StringsKt;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import app.click2.CleanActionHandler;
import app.click2.DispatchRunnable;

import app.device.WifiSpeedProvider;

import app.util.StringDecoder;

import io.reactivex.android.schedulers.AndroidSchedulers;

public final class WiFiSecurityScanFragment extends SimpleFragment {

    /**
     * Position in mScanItemList that the next 900 ms tick reads; each onNext increments it, so
     * over six ticks it goes from 0 to 5 and ends at 6, and nothing resets it.
     */
    private int mScanIndex;

    /**
     * Built with the no-argument constructor, so it posts to the looper of the thread that creates
     * the fragment; it carries the 800 ms wait before the jump and the 900 ms DispatchRunnable
     * from addScanItem.
     */
    private final Handler handler;
    /**
     * Starts at NumberUtils.randomInt(10, 1000) so the saved PageResult holds a delay even when
     * the probe never reports; onLatency overwrites it through setMNetDelay.
     */
    private long mNetDelay;
    /**
     * Filled only by appendDevices, which appends without dropping duplicates; this list object
     * itself goes into the PageResult on the jump.
     */
    private final List<KeyValuePair> mOnlineDeviceList;
    /**
     * Holds both interval subscriptions, added in their onSubscribe, and is disposed in
     * releaseResource; RxJava disposes anything added to it after that at once.
     */
    private final CompositeDisposable mCompositeDisposable;

    /**
     * getMScanAdapter reads this, so the ScanAdapter is made on first use rather than in the
     * constructor.
     */
    private final Lazy scanAdapterLazy;
    private final LatencyProbe netPingManager;
    /**
     * Six PENDING items; their count also sets how many ticks the item stream emits, so each item
     * added or removed changes the scan length by 900 ms.
     */
    private final List<ScanItem> mScanItemList;

    public WiFiSecurityScanFragment() {
        handler = new Handler();

        mNetDelay = NumberUtils.randomInt(10, 1000);
        mOnlineDeviceList = new ArrayList<>();
        mCompositeDisposable = new CompositeDisposable();
        mScanItemList = CoroutineUtils.listOf(new ScanItem(0, StringDecoder.decode(""), ScanItemType.PENDING),
                new ScanItem(0, StringDecoder.decode(""), ScanItemType.PENDING),
                new ScanItem(0, StringDecoder.decode(""), ScanItemType.PENDING),
                new ScanItem(0, StringDecoder.decode(""), ScanItemType.PENDING),
                new ScanItem(0, StringDecoder.decode(""), ScanItemType.PENDING),
                new ScanItem(0, StringDecoder.decode(""), ScanItemType.PENDING));

        scanAdapterLazy = OpenIdHelper.lazyOf(ScanAdapterFactory.INSTANCE);
        // onLatency stores the reported latency s as mNetDelay, the value jumpWifiScanResult later
        // saves; onError only logs, leaving the earlier value in place.
        netPingManager = new LatencyProbe(mActivity, StringDecoder.decode(""), new LatencyProbe.ProbeCallback() {
            @Override
            public void onLatency(long s, int offset) {
                AppLog.logError(Intrinsics.stringPlus(StringDecoder.decode(""), s));
                setMNetDelay(s);
            }

            @Override
            public void onError(String result) {
                AppLog.logError(StringDecoder.decode(""));
            }
        });

    }
    /**
     * Reached from the 800 ms runnable through jumpToScanResult; Intrinsics.checkNotNull throws a
     * NullPointerException for a null fragment before anything else runs.
     */
    private static final void jumpAfterScan(WiFiSecurityScanFragment fragment) {
        Intrinsics.checkNotNull(fragment, StringDecoder.decode(""));

        fragment.jumpWifiScanResult();
    }

    /**
     * Every call goes through the same Lazy, so all callers share one adapter instance.
     */
    private final ScanAdapter getMScanAdapter() {
        return (ScanAdapter) this.scanAdapterLazy.getValue();
    }

    /**
     * Reached through onBackClicked; forwards to the host activity's back handling and does
     * nothing when the fragment has no activity.
     */
    private static final void handleBack(WiFiSecurityScanFragment fragment, View it) {
        Intrinsics.checkNotNull(fragment, StringDecoder.decode(""));

        Activity mActivity = fragment.mActivity;

        if (mActivity != null) {
            mActivity.onBackPressed();
        }
    }

    /**
     * Does nothing when the activity is gone or already finishing, so a late post after leaving
     * the screen neither saves nor starts anything. The record is saved before startActivity, and
     * finish comes last so going back from the result screen does not return here.
     */
    private final void jumpWifiScanResult() {
        Activity mActivity = this.mActivity;

        if (mActivity != null && !mActivity.isFinishing()) {
            CleanPrefs.saveVirusHistory(new PageResult(this.mNetDelay, this.mOnlineDeviceList));

            Intent intent = new Intent(this.mActivity, WiFiSecurityResultActivity.class);
            Activity mActivity2 = this.mActivity;

            if (mActivity2 != null) {
                mActivity2.startActivity(intent);
            }

            Activity mActivity3 = this.mActivity;

            if (mActivity3 != null) {
                mActivity3.finish();
            }
        }
    }

    /**
     * Called from onDestroyView while getView still returns the layout; stops the Lottie animation
     * if it is running, releases the probe and disposes both streams so their callbacks stop
     * touching views and the item stream can no longer complete and schedule the jump.
     */
    private final void releaseResource() {
        Object animationView;
        View cachedView;
        Object foundView;
        View view2 = getView();

        if (view2 == null)  foundView = null;
        else  foundView = view2.findViewById(2131298935);

        if (foundView != null) {
            View view3 = getView();
            LottieAnimationView lottieAnimationView2;

            if (view3 == null) {
                lottieAnimationView2 = null;
            } else {
                cachedView = view3.findViewById(2131298935);
                lottieAnimationView2 = (LottieAnimationView) cachedView;
            }

            if (lottieAnimationView2.isAnimating()) {
                View view4 = getView();
                LottieAnimationView lottieAnimationView3;

                if (view4 == null)  animationView = null;
                else  animationView = view4.findViewById(2131298935);

                lottieAnimationView3 = (LottieAnimationView) animationView;
                lottieAnimationView3.cancelAnimation();
            }
        }

        this.netPingManager.release();
        this.mCompositeDisposable.dispose();
    }

    /**
     * The scanner reports to a CleanActionHandler bound to this fragment. A separate new Handler
     * posts WifiScanRunnable with the scanner and 1 after 4000 ms, which comes before the item
     * stream completes at about 4500 ms.
     */
    private final void scanLocalAreaNetworkDevice() {
        final DeviceScanTask localNetworkDeviceScanner = new DeviceScanTask();
        localNetworkDeviceScanner.listener = new CleanActionHandler(this);
        localNetworkDeviceScanner.scanLocalNetwork();

        (new Handler()).postDelayed(new WifiScanRunnable(localNetworkDeviceScanner, 1), 4000L);
    }

    /**
     * Backs appendOnlineDevices; checkNotNullExpressionValue throws on a null list, otherwise each
     * element is appended in order to mOnlineDeviceList.
     */
    private static final void appendDevices(WiFiSecurityScanFragment fragment, List list) {
        Intrinsics.checkNotNull(fragment, StringDecoder.decode(""));
        List mOnlineDeviceList = fragment.mOnlineDeviceList;
        Intrinsics.checkNotNullExpressionValue(list, StringDecoder.decode(""));
        mOnlineDeviceList.addAll(list);
    }

    /**
     * Backs stopDeviceScan and asks the scanner to read its results; a null scanner throws first.
     */
    private static final void stopScan(DeviceScanTask scanner) {
        Intrinsics.checkNotNull(scanner, StringDecoder.decode(""));
        scanner.readScanResults();
    }

    /**
     * Fills the speed panel shown after the first animation ends: the provider's string is
     * reshaped, turned into an integer and shown either divided by 1024 or as is, with the unit
     * text chosen by the branch taken.
     */
    private final void showWifiNetSpeedInfo() {
        new DecimalFormat(StringDecoder.decode(""));
        Activity mActivity = this.mActivity;

        Context context;
        if (mActivity == null) {
            context = null;
        } else {
            // Without an activity the provider receives a null context.
            context = mActivity.getApplicationContext();
        }

        WifiSpeedProvider provider = new WifiSpeedProvider(context);
        String speed = provider.getWifiSpeed();
        // A null string from getWifiSpeed throws here.
        Intrinsics.checkNotNullExpressionValue(speed, StringDecoder.decode(""));
        String additionSpeed;

        if (StringsKt.contains(speed, StringDecoder.decode(""), false)) {
            // The last four characters are cut off and the rest parsed and divided by 8, so 80
            // followed by four suffix characters gives 10.0, then the decoded suffix text is
            // appended; a non-numeric prefix makes parseFloat throw NumberFormatException, which
            // nothing here catches.
            float speedFloat = Float.parseFloat(speed.subSequence(0, speed.length() - 4).toString()) / 8;
            additionSpeed = String.valueOf(speedFloat) + StringDecoder.decode("");
        } else {
            // Otherwise the provider's string is used unchanged.
            additionSpeed = provider.getWifiSpeed();
            Intrinsics.checkNotNullExpressionValue(additionSpeed, StringDecoder.decode(""));

        }
        int mobileSpeed;

        if (StringsKt.contains(additionSpeed, StringDecoder.decode(""), false)) {
            // The matched text is removed and the rest trimmed, parsed and multiplied by 1024 with
            // the fraction truncated: 10.0 becomes 10240 and 0.5 becomes 512.
            mobileSpeed = (int) (Double.parseDouble(StringsKt.trim(StringsKt.replace(additionSpeed, StringDecoder.decode(""), "", false)).toString()) * 1024);
        } else {
            // A string without that text gives a random value from NumberUtils.randomInt(100, 500)
            // instead.
            mobileSpeed = NumberUtils.randomInt(100, 500);
        }

        // Above 1024 the number is shown after integer division by 1024, so 10240 shows 10 and
        // 1500 shows 1; up to 1024 it is shown as is.
        if (mobileSpeed > 1024) {
            View rootView = getView();
            View view;

            if (rootView == null) view = null;
            else view = rootView.findViewById(2131298944);

            ((AppCompatTextView) view).setText(String.valueOf(mobileSpeed / 1024));
            View rootView2 = getView();
            View view2;

            if (rootView2 == null) view2 = null;
            else view2 = rootView2.findViewById(2131298943);

            ((AppCompatTextView) view2).setText(StringDecoder.decode(""));
        } else {
            View rootView3 = getView();
            View view3;

            if (rootView3 == null) view3 = null;
            else view3 = rootView3.findViewById(2131298944);

            ((AppCompatTextView) view3).setText(String.valueOf(mobileSpeed));
            View rootView4 = getView();
            View view4;

            if (rootView4 == null) view4 = null;
            else view4 = rootView4.findViewById(2131298943);

            ((AppCompatTextView) view4).setText(StringDecoder.decode(""));
        }
    }

    /**
     * Keeps the list at two rows: when two are shown the top one is dropped before the new item
     * goes to the bottom. After the COMPLETE seed row from initView, the first tick makes two rows
     * and each later tick replaces the top row; updateState runs after every append.
     */
    public final void addScanItem(ScanItem item, boolean jump) {
        Intrinsics.checkNotNull(item, StringDecoder.decode(""));

            if (this.getMScanAdapter().getItemCount() == 2) {
                this.getMScanAdapter().removeTopData();
            }

            this.getMScanAdapter().addDataAtBottom(item);
            this.getMScanAdapter().updateState();

            // With jump true a DispatchRunnable for this fragment is posted 900 ms later on
            // handler; every call in this class passes false.
            if (jump) {
                this.handler.postDelayed(new DispatchRunnable(this), 900L);
            }

    }

    public final Handler getHandler() {
        return handler;
    }


    /**
     * The anonymous observers reach the shared composite, handler, list and delay through these
     * accessors.
     */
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
     * Sets up the back button, device scan, animation and probe first, gives the RecyclerView its
     * adapter before the seed row is added, and starts the two interval streams last; every view
     * is looked up again with findViewById at each use.
     */
    @Override
    public void initView() {
        Object backView;
        final WiFiSecurityScanFragment fragment;
        fragment = this;
        View root = fragment.getView();

        if (root == null) backView = null;
        else backView = root.findViewById(2131296572);

        AppCompatTextView dxDelayView = (AppCompatTextView) backView;
        dxDelayView.setOnClickListener(new ClickDispatcher(fragment));

        // Its 4000 ms post starts counting here, alongside the animation and the streams.
        fragment.scanLocalAreaNetworkDevice();

        View view4 = fragment.getView();

        LottieAnimationView lottieAnimationView;
        if (view4 == null) lottieAnimationView = null;
        else lottieAnimationView = view4.findViewById(2131298935);

        // The assets folder and animation file are set before playAnimation further down.
        lottieAnimationView.setImageAssetsFolder(StringDecoder.decode(""));
        View view5 = fragment.getView();
        LottieAnimationView anim1;
        if (view5 == null) anim1 = null;
        else anim1 = view5.findViewById(2131298935);
        anim1.setAnimation(StringDecoder.decode(""));

        View view6 = fragment.getView();
        LottieAnimationView anim2;

        if (view6 == null)anim2 = null;
        else anim2 = view6.findViewById(2131298935);
        // When the first animation ends, its listeners are removed first so the end of the next
        // animation does not run this block again; then a second folder and animation are loaded
        // and played, and the speed panel is made visible and filled by showWifiNetSpeedInfo.
        anim2.addAnimatorListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);

                View view7 = fragment.getView();
                ((LottieAnimationView) (view7 == null ? null : view7.findViewById(2131298935))).removeAllAnimatorListeners();

                View view11 = fragment.getView();
                ((LottieAnimationView) (view11 == null ? null : view11.findViewById(2131298935))).setImageAssetsFolder(StringDecoder.decode(""));

                View view8 = fragment.getView();
                ((LottieAnimationView) (view8 == null ? null : view8.findViewById(2131298935))).setAnimation(StringDecoder.decode(""));
                View view10 = fragment.getView();
                ((LottieAnimationView) (view10 == null ? null : view10.findViewById(2131298935))).playAnimation();
                View view9 = fragment.getView();
                ((LinearLayout) (view9 == null ? null : view9.findViewById(2131298942))).setVisibility(View.VISIBLE);
                fragment.showWifiNetSpeedInfo();
            }
        });

        View view7 = fragment.getView();
        ((LottieAnimationView) (view7 == null ? null : view7.findViewById(2131298935))).playAnimation();
        // This message to the probe's handler is the only start the probe gets in this class; when
        // that handler field is null nothing is sent.
        Handler handler = this.netPingManager.handler;

        if (handler != null) {
            handler.sendEmptyMessage(0);
        }

        View view8 = fragment.getView();
        ((RecyclerView) (view8 == null ? null : view8.findViewById(2131298124)))
                .setLayoutManager(new BanScrollLayoutManager(this.mActivity, false));
        View view9 = fragment.getView();
        ((RecyclerView) (view9 == null ? null : view9.findViewById(2131298124))).setHasFixedSize(true);
        View view10 = fragment.getView();
        ((RecyclerView) (view10 == null ? null : view10.findViewById(2131298124))).setAdapter(this.getMScanAdapter());
        // Draws the given drawable between rows of the vertical list.
        DividerItemDecoration decoration = new DividerItemDecoration(this.mActivity,
                DividerItemDecoration.VERTICAL);
        decoration.setDrawable(this.getResources().getDrawable(2131231672));
        View view11 = fragment.getView();
        ((RecyclerView) (view11 == null ? null : view11.findViewById(2131298124))).addItemDecoration(decoration);
        // With this COMPLETE row already present, the item stream's first tick fills both rows at
        // once.
        fragment.addScanItem(
                new ScanItem(0,
                        StringDecoder.decode(""),
                        ScanItemType.COMPLETE), false);

        // Emits 1 to 100 every 60 ms from 0 ms on RxJava's computation scheduler, so 100 arrives
        // near 5940 ms; observeOn moves each value to the main thread before views are touched.
        Observable.intervalRange(1L, 100L, 0L, 60L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {
                            @Override
                            public void onNext(Object o) {
                                // Values arrive boxed as Long, so they are read through Number.
                                long l = ((Number) o).longValue();
                                long progress = l;

                                // Ticks 1 to 30 show the first status text, 31 to 60 the second
                                // and 61 to 100 the third; the last test is always true when
                                // reached.
                                if (progress <= (long) 30) {
                                    View view12 = fragment.getView();
                                    ((AppCompatTextView) (view12 == null ? null : view12.findViewById(2131298126)))
                                            .setText(StringDecoder.decode(""));

                                } else {
                                    boolean inMiddleRange;
                                    if (31L <= progress && progress <= 60L) {
                                        inMiddleRange = true;
                                    } else
                                        inMiddleRange = false;
                                    if (inMiddleRange) {
                                        View view12 = fragment.getView();
                                        ((AppCompatTextView) (view12 == null ? null : view12.findViewById(2131298126)))
                                                .setText(StringDecoder.decode(""));

                                    } else if (progress > (long) 60) {
                                        View view12 = fragment.getView();
                                        ((AppCompatTextView) (view12 == null ? null : view12.findViewById(2131298126)))
                                                .setText(StringDecoder.decode(""));
                                    }
                                }

                                View view13 = fragment.getView();
                                ProgressBar dxProgressBar;
                                if (view13 == null) dxProgressBar = null;
                                else dxProgressBar = view13.findViewById(2131298940);
                                // The tick value goes straight into the progress bar as 1 to 100.
                                dxProgressBar.setProgress((int) l);
                            }

                    @Override
                    public void onSubscribe(Disposable d) {
                        Intrinsics.checkNotNull(d, StringDecoder.decode(""));
                        // Registering here lets releaseResource stop the stream when the view is
                        // destroyed.
                        fragment.getMCompositeDisposable().add(d);
                    }

                    @Override
                    public void onComplete() { // 完成时触发的方法
                    }

                    @Override
                    public void onError(Throwable e) {
                        Intrinsics.checkNotNull(e, StringDecoder.decode(""));
                    }
                });

        // Emits 0 to 5 for the six items, one every 900 ms from 0 ms, at 0, 900, 1800, 2700, 3600
        // and 4500 ms, after which onComplete runs.
        Observable.intervalRange(0L, (long) this.mScanItemList.size(), 0L, 900L, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        Intrinsics.checkNotNull(d, StringDecoder.decode(""));
                        fragment.getMCompositeDisposable().add(d);
                    }

                    @Override
                    public void onNext(Object o) {
                        // Reads by mScanIndex rather than the emitted value; both start at 0 and
                        // advance together, one per tick.
                        ScanItem scanItem = (ScanItem) fragment.getMScanItemList()
                                .get(fragment.mScanIndex);
                        fragment.mScanIndex = fragment.mScanIndex + 1;
                        fragment.addScanItem(scanItem, false);
                    }

                    @Override
                    public void onComplete() {
                        // The jump comes 800 ms after the last item, about 5300 ms after the
                        // streams start.
                        fragment.getHandler().postDelayed(new Runnable() {

                            public void run() {
                                WiFiSecurityScanFragment.jumpToScanResult(fragment);
                            }
                        }, 800L);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Errors are only null-checked; nothing else happens and no jump is
                        // scheduled.
                        Intrinsics.checkNotNull(e, StringDecoder.decode(""));
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Released before super.onDestroyView so getView still finds the animation view.
        this.releaseResource();

        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Called from the probe's onLatency callback.
     */
    public final void setMNetDelay(long value) {
        this.mNetDelay = value;
    }

    @Override
    public int getLayoutId() {
        return 2131493145;
    }

    /**
     * Public entry points for code outside this class, each forwarding its arguments unchanged to
     * the matching private static helper.
     */
    public static void appendOnlineDevices(WiFiSecurityScanFragment fragment,List list){
        appendDevices(fragment, list);
    }

    public static void jumpToScanResult(WiFiSecurityScanFragment fragment){
        jumpAfterScan(fragment);
    }

    public static void stopDeviceScan(DeviceScanTask scanner){
        stopScan(scanner);
    }

    public static void onBackClicked(WiFiSecurityScanFragment fragment, View view){
        handleBack(fragment, view);
    }

    /**
     * Empty; views are fetched by findViewById on each use, so nothing is cached to clear.
     */
    public void _$_clearFindViewByIdCache() {
    }

}
