/*
 * Drives connecting to one scanned Wi-Fi network from an Activity context. connectWifi either
 * reconnects directly when the device is already on that SSID or builds a password dialog whose
 * listeners call back into this class. connectToWifi starts the actual attempt through WifiUtil
 * and routes the result through ConnectResultHandler. The loading dialog is created by
 * showConnectDialog and closed by dismissDialog.
 */
package app.wifi.dialog;

import app.click2.ClickRouter;

import network.WifiDataItem;

import app.ui.click.ClickDispatcher2;

import ads.config.RotateAnimator;
import ads.config.SubscriptionHolder;
import ads.config.WifiUtil;

import wificonnect.ConnectError;

import kotlin.jvm.internal.Intrinsics;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.wifi.ScanResult;
import android.view.Window;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.solroto.wifi.R;

import kotlin.jvm.internal.Ref;

public final class WifiConnectDialog {
    /**
     * Holds the most recent connecting dialog; it stays null until showConnectDialog runs and is
     * replaced on each later call.
     */
    public Dialog dialog;
    public boolean connectCancelled;
    public boolean connected;
    /**
     * Must be an Activity, since the dialog methods cast it to check isFinishing before showing.
     */
    public final Context context;
    public final WifiDataItem wifiItem;

    public WifiConnectDialog(Context context, WifiDataItem wifiItem) {
        this.context = context;
        this.wifiItem = wifiItem;
    }

    public final Dialog getDialog() {
        Dialog dialog = this.dialog;
        if (dialog != null) {
            return dialog;
        }
        // Kotlin's uninitialized-property error, named loadingDdialog, is raised when
        // showConnectDialog has not yet run; the throw after it is never reached but lets the
        // method end without a return.
        Intrinsics.throwUninitializedPropertyAccessException("loadingDdialog");
        throw null;
    }

    public final void dismissDialog() {
        // The field is tested directly so that calling this before any dialog exists does nothing
        // instead of raising the exception getDialog would throw.
        if (this.dialog != null && getDialog().isShowing()) {
            getDialog().dismiss();
        }
    }

    public final void showConnectDialog(DialogInterface.OnDismissListener dismissListener) {
        // Each call creates a fresh dialog and overwrites the field, so an earlier dialog that is
        // still showing can no longer be closed through dismissDialog.
        this.dialog = new Dialog(this.context, R.style.DialogStyle);
        getDialog().setContentView(R.layout.view_dialog_connect_wifi);
        getDialog().setCancelable(true);
        getDialog().setCanceledOnTouchOutside(false);
        Window window = getDialog().getWindow();
        TextView titleView = (TextView) getDialog().findViewById(R.id.v_title);
        Context context = this.context;
        Object[] os = new Object[1];
        ScanResult result = this.wifiItem.scanResult;
        os[0] = result == null ? null : result.SSID;
        titleView.setText(context.getString(R.string.hint_connectting_wifi, os));
        if (window != null) {
            // -1 is MATCH_PARENT, so the dialog fills the window in both directions.
            window.setLayout(-1, -1);
        }
        // The dialog is not shown for a finishing Activity, but the animation and dismiss listener
        // below are still set up.
        if (!((Activity) context).isFinishing()) {
            getDialog().show();
        }
        RotateAnimator.getInstance().startRotation(getDialog().findViewById(R.id.iv_head_rotate), 2000);
        getDialog().setOnDismissListener(new DismissListenerWrapper(dismissListener, this));
    }

    public final void connectWifi(WifiDataItem wifiDataItem) {
        Intrinsics.checkNotNullParameter(wifiDataItem, "wifiDataItem");
        ScanResult result = wifiDataItem.scanResult;
        if (result == null) {
            return;
        }
        if (WifiUtil.INSTANCE.isConnectedTo(result.SSID.toString())) {
            // When the device is already on this SSID, the attempt uses an empty password and no
            // connect task, and both outcomes only close the connecting dialog.
            showConnectDialog(null);
            connectToWifi(this.context, result, "", new ConnectResultListener() {
                @Override
                public void onConnectError(ConnectError error) {
                    dismissDialog();
                }

                @Override
                public void success() {
                    dismissDialog();
                }
            }, null);
        } else {
            Dialog dialog = new Dialog(this.context, R.style.DialogStyle);
            dialog.setContentView(R.layout.view_dialog_common_pwd);
            dialog.setCancelable(true);
            dialog.setCanceledOnTouchOutside(false);
            Window window = dialog.getWindow();
            if (window != null) {
                window.setLayout(-1, -1);
            }
            // Shared between the text watcher and the confirm listener, both of which overwrite it
            // with the current field text.
            Ref.ObjectRef<String> passwordHolder = new Ref.ObjectRef<>();
            passwordHolder.element = "";

            ImageView clearIcon = (ImageView) dialog.findViewById(R.id.iv_pwd_tag);
            EditText passwordInput = (EditText) dialog.findViewById(R.id.edt_pwd_input);
            ImageView checkIcon = (ImageView) dialog.findViewById(R.id.iv_check_share);
            TextView tipView = (TextView) dialog.findViewById(R.id.tv_share_wifi_tag);
            TextView statusText = (TextView) dialog.findViewById(R.id.tv_share_wifi_msg);
            TextView cancelButton = dialog.findViewById(R.id.tv_pwd_error_cancel);
            TextView confirmButton = dialog.findViewById(R.id.tv_pwd_error_connect);
            TextView titleView = dialog.findViewById(R.id.v_title);
            Context context = this.context;
            Object[] os = new Object[1];
            ScanResult ssidResult = wifiDataItem.scanResult;
            String ssid;
            if (ssidResult == null) {
                ssid = null;
            } else {
                ssid = ssidResult.SSID;
            }
            os[0] = ssid;
            titleView.setText(context.getString(R.string.hint_connectting_wifi, os));
            confirmButton.setClickable(false);
            cancelButton.setOnClickListener(new DialogClickListener(dialog, 0));
            // The confirm listener re-checks the 8-character minimum itself, so a click with a
            // shorter password starts nothing.
            confirmButton.setOnClickListener(new PasswordConfirmClickListener(passwordHolder, passwordInput, this, result, dialog, checkIcon));
            passwordInput.setOnClickListener(new ClickRouter(passwordInput, this));
            clearIcon.setOnClickListener(new ClickDispatcher2(clearIcon, passwordInput, this));
            checkIcon.setOnClickListener(new ShowPasswordClickListener(checkIcon, statusText, this, tipView));
            passwordInput.addTextChangedListener(new PasswordTextWatcher(passwordHolder, confirmButton));
            if (!((Activity) context).isFinishing()) {
                dialog.show();
            }
        }
    }

    public final void connectToWifi(Context context, ScanResult scanResult, String password, ConnectResultListener connectionListener, SubscriptionHolder connectTask) {
        Intrinsics.checkNotNullParameter(context, "conx");
        Intrinsics.checkNotNullParameter(scanResult, "scanResult");
        Intrinsics.checkNotNullParameter(password, "pwdcontent");
        Intrinsics.checkNotNullParameter(connectionListener, "connectionWifiListener");
        // Cleared before every attempt so that a cancel recorded for an earlier attempt does not
        // suppress this one's failure callback.
        this.connectCancelled = false;
        // connectTask may be null, as on the already-connected path; ConnectResultHandler checks
        // for that before disposing.
        WifiUtil.INSTANCE.connect(scanResult, password, new ConnectResultHandler(connectTask, connectionListener, scanResult, password, this));
    }

    /**
     * Callers implement this to learn the result of one attempt: ConnectResultHandler calls
     * success on connection and onConnectError with COULD_NOT_CONNECT on an uncancelled failure.
     */
    public interface ConnectResultListener {
        void onConnectError(ConnectError error);

        void success();
    }
}
