/*
 * Wraps one target object and an integer kind in a single Runnable, so many small deferred actions
 * can share one class. Each constructor overload stores its argument and a fixed kind. run()
 * switches on that kind, casts the target back to the matching type and calls one method on it.
 * Which overload runs, and so which action happens, is decided by the argument's static type when
 * the object is built. A reference typed as Context or Animator gets the general action even when
 * the object is a more specific type.
 */
package app.click2;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Context;
import android.os.SystemClock;
import android.util.Log;

import cn.solroto.wifi.WiFiHomeFragment;
import cn.solroto.wifi.v2.ui.home.WiFiHomeV2Fragment;
import cn.solroto.wifi.v2.ui.inspection.WifiDetectionActivity;

import com.solroto.adsdk.news.fragment.NewsTabFragment;
import com.solroto.adsdk.widget.RadiusTextView;
import com.solroto.anti.AntiSdk;
import com.solroto.clean.CleanModule;
import com.solroto.clean.model.ScanningLevel;
import com.solroto.clean.tool.gifmaker.activity.GifShowActivity;
import com.solroto.clean.tool.wechat.activity.WechatCleanHomeActivity;
import com.solroto.clean.ui.accountdetection.fragment.AccountDetectionFragment;
import com.solroto.clean.ui.clean.BaseCleanMainFragment;
import com.solroto.clean.ui.clean.CleanMainFragment;
import com.solroto.clean.ui.clean.fragment.NewPlusCleanMainFragment;
import com.solroto.clean.ui.localpush.PopPushActivity;
import com.solroto.clean.ui.main.activity.PhoneCoolingActivity;
import com.solroto.clean.ui.main.activity.PhoneSuperSavingNowActivity;
import com.solroto.clean.ui.main.bean.CountEntity;
import com.solroto.clean.ui.main.widget.CleanAnimView;
import com.solroto.clean.ui.securityfinish.NewCleanSecurityFinishPlusActivity;
import com.solroto.clean.ui.toolbox.CameraScanFragment;
import com.solroto.clean.ui.toolbox.PayEnvironmentFragment;
import com.solroto.clean.ui.toolbox.WiFiSecurityScanFragment;

import ad.adapter.SplashAd2;

import app.config2.ActivityHelper;

import app.util.StringDecoder;

import app.clean.task.CleanSizeObserver;
import app.clean.task.WechatCleanHomePresenter;

import app.presenter.ScanPresenter;
import app.presenter.ScanStatusListener;

import app.clean.anim.CountAnimListener2;

import app.net2.AppUtils;

import app.net.JunkSizeUtils;

import app.query.SizeQuery;

import app.callback.Action;

/**
 * Neither field changes after construction, so one instance always runs the same action each time
 * run() is called.
 */
public final class DispatchRunnable implements Runnable {
    /**
     * Holds the constructor's argument, typed as Object so every kind can share this field. run()
     * casts it according to kind.
     */
    public final Object target;
    /**
     * Set only by the constructors, each of which pairs one kind with its own parameter type. The
     * casts in run() depend on that pairing, and a mismatch would throw ClassCastException.
     */
    public final int kind;

    /**
     * Every case returns right after its action, so no case falls through into the next one.
     */
    @Override
    public final void run() {
        switch (kind) {
            case 0: {
                WiFiHomeFragment.adjustNewsViewHeight((WiFiHomeFragment) target);
                return;
            }
            case 1: {
                WiFiHomeV2Fragment.refreshHome((WiFiHomeV2Fragment) target);
                return;
            }
            case 2: {
                WifiDetectionActivity.adjustNewsHeight((WifiDetectionActivity) target);
                return;
            }
            case 3: {
                SplashAd2.dispatchSkip((SplashAd2) target);
                return;
            }
            case 4: {
                NewsTabFragment.dispatchShowAd((NewsTabFragment) target);
                return;
            }
            case 5: {
                ((ActivityHelper.MainThreadTask) target).start();
                return;
            }
            case 6: {
                ((Animator) target).start();
                return;
            }
            case 7: {
                RadiusTextView.applyRadius((RadiusTextView) target);
                return;
            }
            case 8: {
                AntiSdk.init((Context) target);
                return;
            }
            case 9: {
                ((GifShowActivity) target).getScanGarbageResult();
                return;
            }
            case 10: {
                ((ObjectAnimator) target).start();
                return;
            }
            case 11: {
                WechatCleanHomePresenter presenter = (WechatCleanHomePresenter) target;
                // Blocks whichever thread runs this for 200 ms before querying, so it adds that
                // delay wherever the runnable is executed.
                SystemClock.sleep(200L);
                // Requires the presenter's view to be an Activity; the query result is only logged
                // below and is not passed back to the presenter.
                Long size = new SizeQuery().query((Activity) presenter.view, StringDecoder.decode(""), -1);
                Log.e(StringDecoder.decode(""), "" + size);
                return;
            }
            case 12: {
                ((WechatCleanHomeActivity) ((CleanSizeObserver) target).presenter.view).getScanResult();
                return;
            }
            case 13: {
                ((AccountDetectionFragment) target).loadData2();
                return;
            }
            case 14: {
                BaseCleanMainFragment.runSetupAd((BaseCleanMainFragment) target);
                return;
            }
            case 15: {
                CleanMainFragment.runSetupAdTask((CleanMainFragment) target);
                return;
            }
            case 16: {
                NewPlusCleanMainFragment.runSetupPlus((NewPlusCleanMainFragment) target);
                return;
            }
            case 17: {
                ScanStatusListener listener = (ScanStatusListener) target;
                ScanPresenter presenter = listener.presenter;
                // With no attached view there is nothing to update, so the whole scan-level update
                // is skipped.
                if (presenter.view != null) {
                    // The formatted entity supplies the display text and unit for the view, and
                    // its number picks the colour level below.
                    CountEntity entity = JunkSizeUtils.formatSize(presenter.totalSize);
                    listener.presenter.view.setScanningJunkTotal(entity.getTotalSize(), entity.getUnit());
                    // Below 50 MB, 50-100 MB, above 100 MB
                    if (entity.getNumber() < 52428800L) {
                        ScanPresenter current = listener.presenter;
                        ScanningLevel level = current.scanningLevel;
                        ScanningLevel newLevel = ScanningLevel.Little;
                        // The background is repainted only when the level changes, so repeated
                        // updates within the same band do not restart the colour change.
                        if (level != newLevel) {
                            current.scanningLevel = newLevel;
                            current.view.setScanningBackgroundColor(newLevel.getColor(), newLevel.getColor());
                        }
                    } else if (entity.getNumber() >= 52428800L && entity.getNumber() < 104857600L) {
                        ScanPresenter current = listener.presenter;
                        ScanningLevel level = current.scanningLevel;
                        ScanningLevel newLevel = ScanningLevel.Middle;
                        if (level != newLevel) {
                            current.scanningLevel = newLevel;
                            // The first colour argument is the colour of the band below, so the
                            // change starts from the previous level's colour.
                            current.view.setScanningBackgroundColor(ScanningLevel.Little.getColor(),
                                    newLevel.getColor());
                        }
                    } else {
                        ScanPresenter current = listener.presenter;
                        ScanningLevel level = current.scanningLevel;
                        ScanningLevel newLevel = ScanningLevel.Large;
                        if (level != newLevel) {
                            current.scanningLevel = newLevel;
                            current.view.setScanningBackgroundColor(ScanningLevel.Middle.getColor(),
                                    newLevel.getColor());
                        }
                    }
                }
                return;
            }
            case 18: {
                PopPushActivity.handlePop((PopPushActivity) target);
                return;
            }
            case 19: {
                PhoneCoolingActivity.startCooling((PhoneCoolingActivity) target);
                return;
            }
            case 20: {
                ((PhoneCoolingActivity.CoolingListener) target).this$0.setViewFinishTrans();
                return;
            }
            case 21: {
                PhoneSuperSavingNowActivity.startSaving((PhoneSuperSavingNowActivity) target);
                return;
            }
            case 22: {
                CleanAnimView view = ((CountAnimListener2) target).animView;
                // The animation and its image-asset folder are both set before playAnimation, so
                // playback uses those names from StringDecoder.
                view.lottieView.setAnimation(StringDecoder.decode(""));
                view.lottieView.setImageAssetsFolder(StringDecoder.decode(""));
                view.lottieView.playAnimation();
                return;
            }
            case 23: {
                CameraScanFragment fragment = (CameraScanFragment) target;
                // The saved timestamp, the jump and the finish all need a live activity, so none
                // of them happen while it is missing or finishing.
                if (fragment.mActivity != null && !fragment.mActivity.isFinishing()) {
                    // Stores the current time in milliseconds under a preference key before
                    // leaving the scan screen.
                    AppUtils.getPreferences(CleanModule.getContext(), StringDecoder.decode(""))
                            .edit()
                            .putLong(StringDecoder.decode(""), System.currentTimeMillis())
                            .apply();
                    // Opens the finish page first and then closes this activity, so the user lands
                    // on the result page.
                    NewCleanSecurityFinishPlusActivity.Companion.start(fragment.mActivity, 108, true);
                    Activity activity = fragment.mActivity;
                    if (activity != null) {
                        activity.finish();
                    }
                }
                return;
            }
            case 24: {
                ((PayEnvironmentFragment) target).jumpFinishPage();
                return;
            }
            case 25: {
                WiFiSecurityScanFragment.jumpToScanResult((WiFiSecurityScanFragment) target);
                return;
            }
            // Reached by kind 26, which only the Action constructor sets. Any kind outside 0 to 25
            // would also end here and be cast to Action.
            default: {
                ((Action) target).invoke();
                return;
            }
        }
    }

    /**
     * Java picks the most specific overload at compile time, so an argument typed as
     * ObjectAnimator takes the kind-10 constructor. Both kinds just call start().
     */
    public DispatchRunnable(Animator animator) {
        kind = 6;
        target = animator;
    }

    public DispatchRunnable(ObjectAnimator animator) {
        kind = 10;
        target = animator;
    }

    /**
     * An argument typed only as Context gets kind 8, the AntiSdk.init call. An Activity passed
     * through one of the more specific overloads gets that overload's kind instead.
     */
    public DispatchRunnable(Context context) {
        kind = 8;
        target = context;
    }

    public DispatchRunnable(WiFiHomeFragment fragment) {
        kind = 0;
        target = fragment;
    }

    public DispatchRunnable(WiFiHomeV2Fragment fragment) {
        kind = 1;
        target = fragment;
    }

    public DispatchRunnable(WifiDetectionActivity activity) {
        kind = 2;
        target = activity;
    }

    public DispatchRunnable(NewsTabFragment fragment) {
        kind = 4;
        target = fragment;
    }

    public DispatchRunnable(RadiusTextView view) {
        kind = 7;
        target = view;
    }

    public DispatchRunnable(GifShowActivity activity) {
        kind = 9;
        target = activity;
    }

    public DispatchRunnable(AccountDetectionFragment fragment) {
        kind = 13;
        target = fragment;
    }

    public DispatchRunnable(BaseCleanMainFragment fragment) {
        kind = 14;
        target = fragment;
    }

    public DispatchRunnable(CleanMainFragment fragment) {
        kind = 15;
        target = fragment;
    }

    public DispatchRunnable(NewPlusCleanMainFragment fragment) {
        kind = 16;
        target = fragment;
    }

    public DispatchRunnable(PopPushActivity activity) {
        kind = 18;
        target = activity;
    }

    /**
     * This listener overload sets kind 20, which differs from the activity overload below (kind
     * 19).
     */
    public DispatchRunnable(PhoneCoolingActivity.CoolingListener listener) {
        kind = 20;
        target = listener;
    }

    public DispatchRunnable(PhoneCoolingActivity activity) {
        kind = 19;
        target = activity;
    }

    public DispatchRunnable(PhoneSuperSavingNowActivity activity) {
        kind = 21;
        target = activity;
    }

    public DispatchRunnable(CameraScanFragment fragment) {
        kind = 23;
        target = fragment;
    }

    public DispatchRunnable(PayEnvironmentFragment fragment) {
        kind = 24;
        target = fragment;
    }

    public DispatchRunnable(WiFiSecurityScanFragment fragment) {
        kind = 25;
        target = fragment;
    }

    public DispatchRunnable(SplashAd2 splashAd) {
        kind = 3;
        target = splashAd;
    }

    public DispatchRunnable(ActivityHelper.MainThreadTask task) {
        kind = 5;
        target = task;
    }

    public DispatchRunnable(CleanSizeObserver observer) {
        kind = 12;
        target = observer;
    }

    public DispatchRunnable(WechatCleanHomePresenter presenter) {
        kind = 11;
        target = presenter;
    }

    public DispatchRunnable(ScanStatusListener listener) {
        kind = 17;
        target = listener;
    }

    public DispatchRunnable(CountAnimListener2 listener) {
        kind = 22;
        target = listener;
    }

    /**
     * Kind 26 has no case of its own and is handled by the default branch of run().
     */
    public DispatchRunnable(Action action) {
        kind = 26;
        target = action;
    }
}
