/*
 * Serves as one click listener for many screens. Each constructor stores the object it receives
 * together with a fixed index. onClick switches on that index, casts the stored object back to the
 * type that constructor accepted, and either hands the clicked view to that type's static handler
 * or does a small action inline. Both fields are final and set only by the constructors, so the
 * index always matches the stored type and the casts hold for any instance built here.
 */
package app.ui.click;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.View;
import android.widget.LinearLayout;

import cn.solroto.wifi.presenter.WifiListAdapter;
import cn.solroto.wifi.ui.SettingActivity;
import cn.solroto.wifi.ui.WifiDetailActivity;
import cn.solroto.wifi.widget.CommonTitleLayout;

import com.solroto.base.stateful.StatefulFragment;
import com.solroto.clean.tool.notify.activity.NotifyCleanDetailActivity;
import com.solroto.clean.tool.notify.activity.NotifyCleanGuideActivity;
import com.solroto.clean.tool.notify.activity.NotityCleanAnimView;
import com.solroto.clean.tool.qq.activity.BeltaFenAudActivity;
import com.solroto.clean.tool.wechat.activity.WechatCleanAudActivity;
import com.solroto.clean.tool.wechat.activity.WechatCleanFileActivity;
import com.solroto.clean.ui.accountdetection.fragment.AccountDetectionFragment;
import com.solroto.clean.ui.accwidget.AccDesktopCleanFinishActivity;
import com.solroto.clean.ui.autov.AutomaticVirusActivity;
import com.solroto.clean.ui.battery.fragment.BatteryInfoFragment;
import com.solroto.clean.ui.battery.fragment.BatteryOptimizeFragment;
import com.solroto.clean.ui.clean.activity.SpeedUpResultActivity;
import com.solroto.clean.ui.clean.adapter.ScanResultAdapter;
import com.solroto.clean.ui.clean.fragment.ScanResultFragment;
import com.solroto.clean.ui.localpush.PopPushActivity;
import com.solroto.clean.ui.main.activity.CleanMusicManageActivity;
import com.solroto.clean.ui.main.activity.ImageActivity;
import com.solroto.clean.ui.main.activity.PreviewImageActivity;
import com.solroto.clean.ui.main.activity.SoftManageActivity;
import com.solroto.clean.ui.main.activity.WhiteListSpeedAddActivity;
import com.solroto.clean.ui.main.fragment.QQImgFragment;
import com.solroto.clean.ui.main.fragment.WXImgCameraFragment;

import app.dialog2.ConfirmDialog;
import app.dialog2.DualButtonDialog;

import app.widget.ExitAdDialog;

public final class ClickDispatcher implements View.OnClickListener {
    /**
     * Selects the branch in onClick. Values run from 0 to 29, and each value is set by exactly one
     * constructor.
     */
    public final int index;
    /**
     * Held as Object so one field fits every accepted type; onClick casts it back according to
     * index.
     */
    public final Object target;

    @Override
    public final void onClick(View view) {
        // Every branch does one action and then returns, so no case falls through into the next.
        switch (this.index) {
            case 0:
                WifiListAdapter.onItemMoreClick((WifiListAdapter) this.target, view);
                return;
            case 1:
                SettingActivity.openUserAgreement((SettingActivity) this.target, view);
                return;
            case 2:
                WifiDetailActivity.onDetailClick((WifiDetailActivity) this.target, view);
                return;
            case 3: {
                CommonTitleLayout layout = (CommonTitleLayout) this.target;
                // When finishOnBack is set, the layout's context is cast to Activity and that
                // activity is finished, which requires the layout to hold an Activity context. The
                // back listener is then skipped even if one is set.
                if (layout.finishOnBack) {
                    ((Activity) layout.context).finish();
                } else {
                    CommonTitleLayout.OnBackClickListener listener = layout.onBackClickListener;
                    // With finishOnBack off and no listener set, the click does nothing.
                    if (listener != null) {
                        listener.onBackClick();
                    }
                }
                return;
            }
            case 4: {
                ExitAdDialog dialog = (ExitAdDialog) this.target;
                // The dialog is dismissed first, and then the activity it is attached to is
                // finished, so this one click closes both.
                dialog.dismiss();
                dialog.getActivity().finish();
                return;
            }
            case 5:
                StatefulFragment.onErrorViewClick((StatefulFragment) this.target, view);
                return;
            case 6:
                NotifyCleanDetailActivity.onClick((NotifyCleanDetailActivity) this.target, view);
                return;
            case 7:
                // Here the stored object is the dialog itself, not an activity. The static handler
                // receives that dialog and the clicked view.
                NotifyCleanGuideActivity.onClick((AlertDialog) this.target, view);
                return;
            case 8:
                // clicks on the animation view have no effect
                return;
            case 9:
                BeltaFenAudActivity.onClick((BeltaFenAudActivity) this.target, view);
                return;
            case 10:
                WechatCleanAudActivity.onClick((WechatCleanAudActivity) this.target, view);
                return;
            case 11:
                WechatCleanFileActivity.onClick((WechatCleanFileActivity) this.target, view);
                return;
            case 12:
                AccountDetectionFragment.onCloseClick((AccountDetectionFragment) this.target, view);
                return;
            case 13:
                AccDesktopCleanFinishActivity.onCloseClick((AccDesktopCleanFinishActivity) this.target, view);
                return;
            case 14:
                AutomaticVirusActivity.onPermissionSettingsClick((AutomaticVirusActivity) this.target, view);
                return;
            case 15:
                BatteryInfoFragment.dispatchOptimizeClick((BatteryInfoFragment) this.target, view);
                return;
            case 16:
                BatteryOptimizeFragment.onBackClick((BatteryOptimizeFragment) this.target, view);
                return;
            case 17:
                SpeedUpResultActivity.onClick((SpeedUpResultActivity) this.target, view);
                return;
            case 18: {
                // toggles the expanded content of the group
                LinearLayout layout = ((ScanResultAdapter.FirstJunkViewHolder) this.target).headerLayout;
                // Any state other than GONE counts as shown. VISIBLE becomes GONE, GONE becomes
                // VISIBLE, and INVISIBLE also becomes GONE. Only the holder's headerLayout
                // changes; the clicked view is not read.
                layout.setVisibility(layout.getVisibility() == View.GONE ? View.VISIBLE : View.GONE);
                return;
            }
            case 19:
                ScanResultFragment.onClick((ScanResultFragment) this.target, view);
                return;
            case 20:
                PopPushActivity.onClick((PopPushActivity) this.target, view);
                return;
            case 21:
                CleanMusicManageActivity.onClick((CleanMusicManageActivity) this.target, view);
                return;
            case 22:
                ImageActivity.onClick((ImageActivity) this.target, view);
                return;
            case 23:
                PreviewImageActivity.onClick((PreviewImageActivity) this.target, view);
                return;
            case 24:
                SoftManageActivity.onClick((SoftManageActivity) this.target, view);
                return;
            case 25:
                WhiteListSpeedAddActivity.onClick((WhiteListSpeedAddActivity) this.target, view);
                return;
            case 26:
                QQImgFragment.onClick((QQImgFragment) this.target, view);
                return;
            case 27:
                WXImgCameraFragment.onClick((WXImgCameraFragment) this.target, view);
                return;
            case 28:
                ((ConfirmDialog) this.target).dismissAllowingStateLoss();
                return;
            // Reached by index 29, which only the DualButtonDialog constructor sets, so this cast
            // matches the stored object.
            default:
                ((DualButtonDialog) this.target).dismissAllowingStateLoss();
        }
    }

    /**
     * Index 0 routes to the adapter's item-more handler. Each constructor below pairs its
     * parameter type with one case in onClick.
     */
    public ClickDispatcher(WifiListAdapter wifiListAdapter) {
        this.index = 0;
        this.target = wifiListAdapter;
    }

    public ClickDispatcher(SettingActivity settingActivity) {
        this.index = 1;
        this.target = settingActivity;
    }

    public ClickDispatcher(WifiDetailActivity wifiDetailActivity) {
        this.index = 2;
        this.target = wifiDetailActivity;
    }

    /**
     * Index 3 is handled inline in onClick, which reads finishOnBack, context and
     * onBackClickListener from this layout.
     */
    public ClickDispatcher(CommonTitleLayout commonTitleLayout) {
        this.index = 3;
        this.target = commonTitleLayout;
    }

    public ClickDispatcher(StatefulFragment statefulFragment) {
        this.index = 5;
        this.target = statefulFragment;
    }

    public ClickDispatcher(NotifyCleanDetailActivity notifyCleanDetailActivity) {
        this.index = 6;
        this.target = notifyCleanDetailActivity;
    }

    /**
     * Index 7 stores an AlertDialog. Its click goes to NotifyCleanGuideActivity's static handler
     * rather than to a method of the dialog.
     */
    public ClickDispatcher(AlertDialog alertDialog) {
        this.index = 7;
        this.target = alertDialog;
    }

    /**
     * Index 8 is stored, but its case returns without reading the target.
     */
    public ClickDispatcher(NotityCleanAnimView notityCleanAnimView) {
        this.index = 8;
        this.target = notityCleanAnimView;
    }

    public ClickDispatcher(BeltaFenAudActivity beltaFenAudActivity) {
        this.index = 9;
        this.target = beltaFenAudActivity;
    }

    public ClickDispatcher(WechatCleanAudActivity wechatCleanAudActivity) {
        this.index = 10;
        this.target = wechatCleanAudActivity;
    }

    public ClickDispatcher(WechatCleanFileActivity wechatCleanFileActivity) {
        this.index = 11;
        this.target = wechatCleanFileActivity;
    }

    public ClickDispatcher(AccountDetectionFragment accountDetectionFragment) {
        this.index = 12;
        this.target = accountDetectionFragment;
    }

    public ClickDispatcher(AccDesktopCleanFinishActivity accDesktopCleanFinishActivity) {
        this.index = 13;
        this.target = accDesktopCleanFinishActivity;
    }

    public ClickDispatcher(AutomaticVirusActivity automaticVirusActivity) {
        this.index = 14;
        this.target = automaticVirusActivity;
    }

    public ClickDispatcher(BatteryInfoFragment batteryInfoFragment) {
        this.index = 15;
        this.target = batteryInfoFragment;
    }

    public ClickDispatcher(BatteryOptimizeFragment batteryOptimizeFragment) {
        this.index = 16;
        this.target = batteryOptimizeFragment;
    }

    public ClickDispatcher(SpeedUpResultActivity speedUpResultActivity) {
        this.index = 17;
        this.target = speedUpResultActivity;
    }

    /**
     * Index 18 keeps the view holder, so a click on whichever view carries this listener toggles
     * that holder's headerLayout.
     */
    public ClickDispatcher(ScanResultAdapter.FirstJunkViewHolder firstJunkViewHolder) {
        this.index = 18;
        this.target = firstJunkViewHolder;
    }

    public ClickDispatcher(ScanResultFragment scanResultFragment) {
        this.index = 19;
        this.target = scanResultFragment;
    }

    public ClickDispatcher(PopPushActivity popPushActivity) {
        this.index = 20;
        this.target = popPushActivity;
    }

    public ClickDispatcher(CleanMusicManageActivity cleanMusicManageActivity) {
        this.index = 21;
        this.target = cleanMusicManageActivity;
    }

    public ClickDispatcher(ImageActivity imageActivity) {
        this.index = 22;
        this.target = imageActivity;
    }

    public ClickDispatcher(PreviewImageActivity previewImageActivity) {
        this.index = 23;
        this.target = previewImageActivity;
    }

    public ClickDispatcher(SoftManageActivity softManageActivity) {
        this.index = 24;
        this.target = softManageActivity;
    }

    public ClickDispatcher(WhiteListSpeedAddActivity whiteListSpeedAddActivity) {
        this.index = 25;
        this.target = whiteListSpeedAddActivity;
    }

    public ClickDispatcher(QQImgFragment qQImgFragment) {
        this.index = 26;
        this.target = qQImgFragment;
    }

    public ClickDispatcher(WXImgCameraFragment wXImgCameraFragment) {
        this.index = 27;
        this.target = wXImgCameraFragment;
    }

    /**
     * Index 4 is set here even though this constructor follows the one for index 27. The numbers
     * follow the switch, not the order of declaration.
     */
    public ClickDispatcher(ExitAdDialog exitAdDialog) {
        this.index = 4;
        this.target = exitAdDialog;
    }

    public ClickDispatcher(ConfirmDialog confirmDialog) {
        this.index = 28;
        this.target = confirmDialog;
    }

    /**
     * Index 29 is the only value that reaches the default branch.
     */
    public ClickDispatcher(DualButtonDialog dualButtonDialog) {
        this.index = 29;
        this.target = dualButtonDialog;
    }
}
