/*
 * Adapts sixteen different click handlers to the single View.OnClickListener type. Each
 * constructor captures two objects and a fixed kind number from 0 to 15, and onClick switches on
 * that number to cast the objects back and call the matching handler with the clicked view. The
 * constructor's parameter types decide the kind, so the casts in onClick line up with what was
 * stored. Only constructors set kind, so the default branch is reached only by kind 15. Most
 * branches call a static method on the owning screen or adapter, while a few do the work inline:
 * setting a password hint, skipping a splash ad, dismissing a popup or debouncing clicks.
 */
package app.click2;

import network.WifiDataItem;

import app.wifi.dialog.WifiConnectDialog;

import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import cn.solroto.wifi.WiFiHomeFragment;
import cn.solroto.wifi.ui.WifiDetailActivity;

import com.solroto.clean.tool.notify.activity.NotifyCleanGuideActivity;
import com.solroto.clean.ui.clean.CleanMainFragment;
import com.solroto.clean.ui.main.activity.FileHomeActivity;
import com.solroto.clean.ui.main.activity.PhoneCleanActivity;
import com.solroto.clean.ui.main.activity.WhiteListSpeedManageActivity;
import com.solroto.clean.ui.main.adapter.CleanVideoManageAdapter;
import com.solroto.clean.ui.main.adapter.InstallPackageManageAdapter;
import com.solroto.clean.ui.main.adapter.ProcessInfoAdapter;
import com.solroto.clean.ui.main.adapter.WhiteListAddAdapter;
import com.solroto.clean.ui.main.adapter.WhiteListInstallPackageAdapter;
import com.solroto.clean.ui.main.adapter.WhiteListSpeedAdapter;
import com.solroto.clean.ui.main.bean.AppInfoBean;
import com.solroto.clean.ui.main.bean.FirstJunkInfo;
import com.solroto.clean.ui.main.bean.VideoInfoBean;
import com.solroto.clean.ui.securityfinish.NewCleanSecurityFinishPlusActivity;

import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import ad.adapter.SplashInteractionListener2;
import ad.adapter.SplashAd2;

import app.clean.task2.AnimationPresenter;

import app.cleanup.menu.MenuItem2;

import base.LifecycleBase;

import kotlin.jvm.internal.Ref;

import kotlin.jvm.functions.Function1;

/**
 * Click listener that forwards a click to the handler selected by {@code kind},
 * passing along the captured {@code target} and {@code arg}.
 */
public final class ClickRouter implements View.OnClickListener {
    /**
     * First captured object; its real type is fixed by the constructor that ran and is recovered
     * by the cast in the branch for kind.
     */
    public final Object target;
    /**
     * Second captured object, cast back in onClick by the same rule as target.
     */
    public final Object arg;
    /**
     * Selects the onClick branch; it is set once per constructor, so an instance always routes to
     * the same handler.
     */
    public final int kind;

    public ClickRouter(Context context, WiFiHomeFragment fragment) {
        this.kind = 0;
        this.target = context;
        this.arg = fragment;
    }

    public ClickRouter(WifiDetailActivity activity, WifiDataItem item) {
        this.kind = 1;
        this.target = activity;
        this.arg = item;
    }

    public ClickRouter(EditText editText, WifiConnectDialog dialog) {
        this.kind = 2;
        this.target = editText;
        this.arg = dialog;
    }

    public ClickRouter(SplashInteractionListener2 listener2, Runnable runnable) {
        this.kind = 3;
        this.target = listener2;
        this.arg = runnable;
    }

    public ClickRouter(NotifyCleanGuideActivity activity, NotifyCleanGuideActivity.GuideItem item) {
        this.kind = 4;
        this.target = activity;
        this.arg = item;
    }

    public ClickRouter(AlertDialog dialog, CleanMainFragment fragment) {
        this.kind = 5;
        this.target = dialog;
        this.arg = fragment;
    }

    public ClickRouter(FileHomeActivity activity, List list) {
        this.kind = 6;
        this.target = activity;
        this.arg = list;
    }

    public ClickRouter(CleanVideoManageAdapter adapter, VideoInfoBean videoInfoBean) {
        this.kind = 7;
        this.target = adapter;
        this.arg = videoInfoBean;
    }

    public ClickRouter(InstallPackageManageAdapter adapter, AppInfoBean appInfoBean) {
        this.kind = 8;
        this.target = adapter;
        this.arg = appInfoBean;
    }

    public ClickRouter(ProcessInfoAdapter adapter, FirstJunkInfo info) {
        this.kind = 9;
        this.target = adapter;
        this.arg = info;
    }

    public ClickRouter(WhiteListAddAdapter adapter, AppInfoBean appInfoBean) {
        this.kind = 10;
        this.target = adapter;
        this.arg = appInfoBean;
    }

    public ClickRouter(WhiteListInstallPackageAdapter adapter, AppInfoBean appInfoBean) {
        this.kind = 11;
        this.target = adapter;
        this.arg = appInfoBean;
    }

    public ClickRouter(WhiteListSpeedAdapter adapter, AppInfoBean appInfoBean) {
        this.kind = 12;
        this.target = adapter;
        this.arg = appInfoBean;
    }

    public ClickRouter(AnimationPresenter presenter, PopupWindow popupWindow) {
        this.kind = 13;
        this.target = presenter;
        this.arg = popupWindow;
    }

    public ClickRouter(NewCleanSecurityFinishPlusActivity activity, MenuItem2 menuItem2) {
        this.kind = 14;
        this.target = activity;
        this.arg = menuItem2;
    }

    public ClickRouter(Ref.LongRef actionHandler, Function1 function1) {
        this.kind = 15;
        this.target = actionHandler;
        this.arg = function1;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                WiFiHomeFragment.onWifiDetailClick((Context) this.target, (WiFiHomeFragment) this.arg, view);
                break;
            case 1:
                WifiDetailActivity.onWifiItemClick((WifiDetailActivity) this.target, (WifiDataItem) this.arg, view);
                break;
            case 2:
                EditText editText = (EditText) this.target;
                WifiConnectDialog dialog = (WifiConnectDialog) this.arg;
                // Throws if the captured dialog is null, before the hint is touched, so the hint
                // text and its color are never half applied.
                Intrinsics.checkNotNullParameter(dialog, "this$0");
                // Sets the fixed prompt text as the field hint and then recolors it from a color
                // resource looked up through the dialog's context.
                editText.setHint("请输入密码");
                editText.setHintTextColor(dialog.context.getResources().getColor(2131099776));
                break;
            case 3:
                SplashInteractionListener2 splashInteractionListener2 = (SplashInteractionListener2) this.target;
                Runnable runnable = (Runnable) this.arg;
                // Cancels the pending runnable on the ad's main handler first, so a delayed action
                // posted there does not also run after the user skips.
                splashInteractionListener2.loader.splashAd.mainHandler.removeCallbacks(runnable);
                SplashAd2.dispatchSkip(splashInteractionListener2.loader.splashAd);
                break;
            case 4:
                NotifyCleanGuideActivity.onCardClick((NotifyCleanGuideActivity) this.target, (NotifyCleanGuideActivity.GuideItem) this.arg, view);
                break;
            case 5:
                // Confirm path of the permission dialog; the matching cancel path is kind 10 of
                // ViewClickRouter, which receives only the dialog and not the fragment.
                CleanMainFragment.runPermissionDialogConfirm((AlertDialog) this.target, (CleanMainFragment) this.arg, view);
                break;
            case 6:
                FileHomeActivity.onFileListClick((FileHomeActivity) this.target, (List) this.arg, view);
                break;
            case 7:
                CleanVideoManageAdapter.onVideoItemClick((CleanVideoManageAdapter) this.target, (VideoInfoBean) this.arg, view);
                break;
            case 8:
                InstallPackageManageAdapter.onPackageItemClick((InstallPackageManageAdapter) this.target, (AppInfoBean) this.arg, view);
                break;
            case 9:
                ProcessInfoAdapter.onProcessItemClick((ProcessInfoAdapter) this.target, (FirstJunkInfo) this.arg, view);
                break;
            case 10:
                WhiteListAddAdapter.dispatchCheckClick((WhiteListAddAdapter) this.target, (AppInfoBean) this.arg, view);
                break;
            case 11:
                WhiteListInstallPackageAdapter.onCheckClick((WhiteListInstallPackageAdapter) this.target, (AppInfoBean) this.arg, view);
                break;
            case 12:
                WhiteListSpeedAdapter.onCheckClick((WhiteListSpeedAdapter) this.target, (AppInfoBean) this.arg, view);
                break;
            case 13:
                LifecycleBase presenter = (AnimationPresenter) this.target;
                PopupWindow popupWindow = (PopupWindow) this.arg;
                // Stops with an exception on a null presenter before any UI change is made.
                Objects.requireNonNull(presenter);
                // The popup is closed before the flag is set and the next screen is started; host
                // must be a PhoneCleanActivity, or the casts below throw a ClassCastException
                // after the popup is already gone.
                popupWindow.dismiss();
                ((PhoneCleanActivity) presenter.host).setFromProtect(true);
                ((PhoneCleanActivity) presenter.host).startActivity(WhiteListSpeedManageActivity.class);
                break;
            case 14:
                NewCleanSecurityFinishPlusActivity.onMenuItemClick((NewCleanSecurityFinishPlusActivity) this.target, (MenuItem2) this.arg, view);
                break;
            default:
                // Kind 15 is a debounce wrapper: the LongRef holds the time of the last accepted
                // click and is shared with whoever created it, so listeners built around the same
                // LongRef share one window.
                Ref.LongRef actionHandler = (Ref.LongRef) this.target;
                Function1 function1 = (Function1) this.arg;
                Intrinsics.checkNotNullParameter(actionHandler, "$lastClickTime");
                Intrinsics.checkNotNullParameter(function1, "$l");
                // Example: with element at 1000, a click at 1200 gives 200 and is dropped without
                // touching element; a click at 1350 gives 350, calls the function and stores 1350.
                // Dropped clicks never move the window, so it is always measured from the last
                // accepted click.
                long currentTimeMillis = System.currentTimeMillis();
                // Ignore clicks that arrive within 300 ms of the previous one.
                if (currentTimeMillis - actionHandler.element >= 300) {
                    Intrinsics.checkNotNull(view, "it");
                    function1.invoke(view);
                    // Stored only after the function returns, so if the function throws, the next
                    // click is not debounced against this one.
                    actionHandler.element = currentTimeMillis;
                    break;
                }
                break;
        }
    }
}
