/*
 * Uses the same routing scheme as ClickRouter but with a single captured object. Each constructor
 * stores its argument with a kind number from 0 to 29, and onClick casts it back in the matching
 * branch. Kind numbers do not follow constructor order (the ExitAdDialog constructor uses 2), and
 * kind 29 is handled by the default branch. For the fragment-style dialogs, onClick dismisses
 * first and then notifies an optional listener. Java's overload resolution picks the kind from the
 * static type of the argument, which matters for the Dialog constructors.
 */
package app.click2;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.DialogFragment;
import android.view.View;
import android.widget.LinearLayout;

import cn.solroto.wifi.WiFiHomeFragment;
import cn.solroto.wifi.ui.WifiDetailActivity;

import com.solroto.base.stateful.StatefulActivity;
import com.solroto.clean.tool.notify.activity.NotifyCleanDetailActivity;
import com.solroto.clean.tool.notify.activity.NotifyCleanGuideActivity;
import com.solroto.clean.tool.notify.activity.NotityCleanAnimView;
import com.solroto.clean.tool.qq.activity.BeltaFenFileActivity;
import com.solroto.clean.ui.accwidget.AccDesktopCleanFinishActivity;
import com.solroto.clean.ui.battery.fragment.BatteryInfoFragment;
import com.solroto.clean.ui.clean.CleanMainFragment;
import com.solroto.clean.ui.clean.activity.SpeedUpResultActivity;
import com.solroto.clean.ui.clean.adapter.SpeedUpResultAdapter;
import com.solroto.clean.ui.clean.fragment.ScanResultFragment;
import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;
import com.solroto.clean.ui.main.activity.CleanInstallPackageActivity;
import com.solroto.clean.ui.main.activity.CleanVideoManageActivity;
import com.solroto.clean.ui.main.activity.FileHomeActivity;
import com.solroto.clean.ui.main.activity.PhoneSuperPowerActivity;
import com.solroto.clean.ui.main.adapter.CleanBigFileAdapter;
import com.solroto.clean.ui.main.adapter.QuestionReportImgAdapter;
import com.solroto.clean.ui.main.fragment.WXImgChatFragment;
import com.solroto.clean.ui.main.widget.CleanAnimView;
import com.solroto.clean.ui.main.widget.CleanedAnimView;
import com.solroto.clean.ui.securitycenter.view.SecurityFunctionBarView;
import com.solroto.clean.ui.securitycenter.view.SecurityHomeFunctionGridView;
import com.solroto.clean.ui.securitycenter.view.SecurityHomeRecommendBarView;

import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

import app.widget.ExitAdDialog;

import app.util.StringDecoder;

import app.dialog2.BottomActionDialog;
import app.dialog2.ConfirmDialog;
import app.dialog2.DetailDialog;
import app.dialog2.DualButtonDialog;

/**
 * Click listener that forwards a click to the handler selected by {@code kind},
 * passing along the captured {@code target}.
 */
public final class ViewClickRouter implements View.OnClickListener {
    /**
     * Captured object, recovered by the cast in the branch for kind.
     */
    public final Object target;
    /**
     * Branch selector fixed by the constructor; the only values ever stored are 0 to 29, one per
     * constructor.
     */
    public final int kind;

    public ViewClickRouter(WiFiHomeFragment fragment) {
        this.kind = 0;
        this.target = fragment;
    }

    public ViewClickRouter(WifiDetailActivity activity) {
        this.kind = 1;
        this.target = activity;
    }

    public ViewClickRouter(StatefulActivity statefulActivity) {
        this.kind = 3;
        this.target = statefulActivity;
    }

    public ViewClickRouter(NotifyCleanDetailActivity activity) {
        this.kind = 4;
        this.target = activity;
    }

    public ViewClickRouter(NotifyCleanGuideActivity activity) {
        this.kind = 5;
        this.target = activity;
    }

    public ViewClickRouter(NotityCleanAnimView animView) {
        this.kind = 6;
        this.target = animView;
    }

    public ViewClickRouter(BeltaFenFileActivity activity) {
        this.kind = 7;
        this.target = activity;
    }

    public ViewClickRouter(AccDesktopCleanFinishActivity activity) {
        this.kind = 8;
        this.target = activity;
    }

    public ViewClickRouter(BatteryInfoFragment fragment) {
        this.kind = 9;
        this.target = fragment;
    }

    /**
     * AlertDialog is a Dialog, so Java picks this overload (kind 10, the permission-dialog cancel)
     * only when the argument's static type is AlertDialog. The same object passed as a plain
     * Dialog gets kind 19 and is handled by CleanBigFileAdapter instead.
     */
    public ViewClickRouter(AlertDialog dialog) {
        this.kind = 10;
        this.target = dialog;
    }

    public ViewClickRouter(SpeedUpResultActivity activity) {
        this.kind = 11;
        this.target = activity;
    }

    public ViewClickRouter(SpeedUpResultAdapter.FirstJunkViewHolder viewHolder) {
        this.kind = 12;
        this.target = viewHolder;
    }

    public ViewClickRouter(ScanResultFragment fragment) {
        this.kind = 13;
        this.target = fragment;
    }

    public ViewClickRouter(NewCleanFinishPlusActivity activity) {
        this.kind = 14;
        this.target = activity;
    }

    public ViewClickRouter(CleanInstallPackageActivity activity) {
        this.kind = 15;
        this.target = activity;
    }

    public ViewClickRouter(CleanVideoManageActivity activity) {
        this.kind = 16;
        this.target = activity;
    }

    public ViewClickRouter(FileHomeActivity activity) {
        this.kind = 17;
        this.target = activity;
    }

    public ViewClickRouter(PhoneSuperPowerActivity activity) {
        this.kind = 18;
        this.target = activity;
    }

    /**
     * Catches any Dialog whose static type matches no more specific overload; an ExitAdDialog
     * reference picks kind 2 instead, so changing a variable's declared type changes which branch
     * runs.
     */
    public ViewClickRouter(Dialog dialog) {
        this.kind = 19;
        this.target = dialog;
    }

    public ViewClickRouter(QuestionReportImgAdapter adapter) {
        this.kind = 20;
        this.target = adapter;
    }

    public ViewClickRouter(WXImgChatFragment fragment) {
        this.kind = 21;
        this.target = fragment;
    }

    public ViewClickRouter(CleanAnimView animView) {
        this.kind = 26;
        this.target = animView;
    }

    public ViewClickRouter(CleanedAnimView animView) {
        this.kind = 27;
        this.target = animView;
    }

    public ViewClickRouter(SecurityFunctionBarView barView) {
        this.kind = 28;
        this.target = barView;
    }

    public ViewClickRouter(SecurityHomeRecommendBarView barView) {
        this.kind = 29;
        this.target = barView;
    }

    /**
     * Kind 2 is declared after the others but sits between 1 and 3 in the switch.
     */
    public ViewClickRouter(ExitAdDialog exitAdDialog) {
        this.kind = 2;
        this.target = exitAdDialog;
    }

    public ViewClickRouter(ConfirmDialog confirmDialog) {
        this.kind = 22;
        this.target = confirmDialog;
    }

    public ViewClickRouter(DualButtonDialog dualButtonDialog) {
        this.kind = 23;
        this.target = dualButtonDialog;
    }

    public ViewClickRouter(BottomActionDialog bottomActionDialog) {
        this.kind = 24;
        this.target = bottomActionDialog;
    }

    public ViewClickRouter(DetailDialog detailDialog) {
        this.kind = 25;
        this.target = detailDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                // Delegating branches pass the captured object as first argument to a static
                // method on its own class, followed by the clicked view.
                WiFiHomeFragment.onSettingClick((WiFiHomeFragment) this.target, view);
                break;
            case 1:
                WifiDetailActivity.onActionClick((WifiDetailActivity) this.target, view);
                break;
            case 2:
                Dialog exitAdDialog = (ExitAdDialog) this.target;
                // The check throws before dismiss when the captured dialog is null.
                Intrinsics.checkNotNullParameter(exitAdDialog, StringDecoder.decode(""));
                exitAdDialog.dismiss();
                break;
            case 3:
                StatefulActivity.onErrorViewClick((StatefulActivity) this.target, view);
                break;
            case 4:
                NotifyCleanDetailActivity.handleViewClick((NotifyCleanDetailActivity) this.target, view);
                break;
            case 5:
                NotifyCleanGuideActivity.handleViewClick((NotifyCleanGuideActivity) this.target, view);
                break;
            case 6:
                // The listener is read at click time, not at construction, so a listener set on
                // the view later is still used; with none set, the click does nothing.
                NotityCleanAnimView.ClickListener clickListener = ((NotityCleanAnimView) this.target).listener;
                if (clickListener != null) {
                    clickListener.onClick();
                    break;
                }
                break;
            case 7:
                BeltaFenFileActivity.handleViewClick((BeltaFenFileActivity) this.target, view);
                break;
            case 8:
                AccDesktopCleanFinishActivity.onNowCleanClick((AccDesktopCleanFinishActivity) this.target, view);
                break;
            case 9:
                BatteryInfoFragment.dispatchBackClick((BatteryInfoFragment) this.target, view);
                break;
            case 10:
                // Cancel counterpart to ClickRouter kind 5; only the dialog and the view reach the
                // handler.
                CleanMainFragment.runPermissionDialogCancel((AlertDialog) this.target, view);
                break;
            case 11:
                SpeedUpResultActivity.handleViewClick((SpeedUpResultActivity) this.target, view);
                break;
            case 12:
                // Toggle the detail layout between visible and gone.
                LinearLayout linearLayout = ((SpeedUpResultAdapter.FirstJunkViewHolder) this.target).levelLayout;
                // 8 is View.GONE and 0 is View.VISIBLE, so GONE becomes VISIBLE and any other
                // state, including INVISIBLE (4), becomes GONE.
                linearLayout.setVisibility(linearLayout.getVisibility() == 8 ? 0 : 8);
                break;
            case 13:
                ScanResultFragment.handleViewClick((ScanResultFragment) this.target, view);
                break;
            // Treats the click like the system back key on the finish screen.
            case 14:
                ((NewCleanFinishPlusActivity) this.target).onBackPressed();
                break;
            case 15:
                CleanInstallPackageActivity.handleViewClick((CleanInstallPackageActivity) this.target, view);
                break;
            case 16:
                CleanVideoManageActivity.handleViewClick((CleanVideoManageActivity) this.target, view);
                break;
            case 17:
                FileHomeActivity.handleViewClick((FileHomeActivity) this.target, view);
                break;
            case 18:
                PhoneSuperPowerActivity.handleViewClick((PhoneSuperPowerActivity) this.target, view);
                break;
            case 19:
                // The dialog itself is the only object handed to the adapter's static handler
                // besides the view.
                CleanBigFileAdapter.handleViewClick((Dialog) this.target, view);
                break;
            case 20:
                QuestionReportImgAdapter.handleViewClick((QuestionReportImgAdapter) this.target, view);
                break;
            case 21:
                WXImgChatFragment.handleViewClick((WXImgChatFragment) this.target, view);
                break;
            case 22:
                // Kinds 22, 23 and 25 share the dismiss-then-confirm sequence; kind 24 only
                // dismisses.
                ConfirmDialog confirmDialog = (ConfirmDialog) this.target;
                int i = ConfirmDialog.STYLE_NORMAL;
                // Dismissal runs before the listener, and allowing state loss keeps it from
                // throwing if the host's state was already saved; a null listener leaves just the
                // dismissal.
                confirmDialog.dismissAllowingStateLoss();
                ConfirmDialog.ConfirmListener confirmListener = confirmDialog.listener;
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                    break;
                }
                break;
            case 23:
                DualButtonDialog dualButtonDialog = (DualButtonDialog) this.target;
                int i2 = DualButtonDialog.STYLE_NORMAL;
                // Same order as kind 22: dismiss, then the optional confirm callback.
                dualButtonDialog.dismissAllowingStateLoss();
                DualButtonDialog.ConfirmListener confirmListener2 = dualButtonDialog.listener;
                if (confirmListener2 != null) {
                    confirmListener2.onConfirm();
                    break;
                }
                break;
            case 24:
                DialogFragment bottomActionDialog = (BottomActionDialog) this.target;
                int i7 = BottomActionDialog.STYLE_NORMAL;
                // Only dismisses; no listener is notified for this dialog here.
                bottomActionDialog.dismissAllowingStateLoss();
                break;
            case 25:
                DetailDialog detailDialog = (DetailDialog) this.target;
                int i3 = DetailDialog.STYLE_NORMAL;
                // Same dismiss-then-confirm order as kinds 22 and 23.
                detailDialog.dismissAllowingStateLoss();
                DetailDialog.ConfirmListener confirmListener3 = detailDialog.listener;
                if (confirmListener3 != null) {
                    confirmListener3.onConfirm();
                    break;
                }
                break;
            case 26:
                // Like kind 6, the listener is read on each click and may be null, in which case
                // nothing happens.
                CleanAnimView.ClickListener clickListener2 = ((CleanAnimView) this.target).clickListener;
                if (clickListener2 != null) {
                    clickListener2.onClick();
                    break;
                }
                break;
            case 27:
                CleanedAnimView animView = (CleanedAnimView) this.target;
                int i4 = CleanedAnimView.STATE_DONE;
                Objects.requireNonNull(animView);
                break;
            case 28:
                SecurityFunctionBarView.handleViewClick((SecurityFunctionBarView) this.target, view);
                break;
            default: {
                SecurityHomeRecommendBarView barView = (SecurityHomeRecommendBarView) this.target;
                int i5 = SecurityHomeRecommendBarView.DEFAULT_FLAG;
                Intrinsics.checkNotNullParameter(barView, StringDecoder.decode(""));
                // Listener and model are fetched per click. With no listener nothing happens; with
                // no model, the listener still runs but receives a null tag.
                SecurityHomeRecommendBarView.RecommendClickListener listener = barView.getListener();
                if (listener != null) {
                    SecurityHomeFunctionGridView.ItemInfo itemInfo = barView.getModel();
                    String str = itemInfo == null ? null : itemInfo.tag;
                    listener.onRecommendClick(str);
                    break;
                }
                break;
            }
        }
    }
}
