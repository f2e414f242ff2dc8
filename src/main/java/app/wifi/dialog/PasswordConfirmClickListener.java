/*
 * Handles the confirm button of the password dialog. It reads the typed password and, when it has
 * at least 8 characters, opens the connecting dialog, builds a ConnectCallback and a
 * SubscriptionHolder, starts a 2-second timer observed by a WifiScanObserver, and asks the
 * controller to connect. The same SubscriptionHolder goes to both the timer observer and
 * connectToWifi, where ConnectResultHandler disposes it once a result arrives.
 */
package app.wifi.dialog;

import ads.config.SubscriptionHolder;
import ads.config.WifiScanObserver;

import android.app.Dialog;
import android.net.wifi.ScanResult;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import io.reactivex.Observable;

import io.reactivex.schedulers.Schedulers;

import kotlin.jvm.internal.Ref;

public final class PasswordConfirmClickListener implements View.OnClickListener {
    public final Ref.ObjectRef<String> passwordHolder;
    public final EditText passwordInput;
    public final WifiConnectDialog dialogController;
    public final ScanResult scanResult;
    public final Dialog dialog;
    public final ImageView checkIcon;

    @Override
    public final void onClick(View view) {
        Ref.ObjectRef<String> passwordHolder = this.passwordHolder;
        EditText passwordInput = this.passwordInput;
        WifiConnectDialog dialogController = this.dialogController;
        ScanResult scanResult = this.scanResult;
        Dialog dialog = this.dialog;
        ImageView checkIcon = this.checkIcon;
        Intrinsics.checkNotNullParameter(passwordHolder, "$pwdcontent");
        Intrinsics.checkNotNullParameter(dialogController, "this$0");
        Intrinsics.checkNotNullParameter(scanResult, "$scanResult");
        Intrinsics.checkNotNullParameter(dialog, "$inputDdialog");
        // The text is read from the field again instead of relying on the value
        // PasswordTextWatcher stored, then written back to the shared holder.
        String password = passwordInput.getText().toString();
        passwordHolder.element = password;
        // The empty check is implied by the length test; a 7-character password makes the click do
        // nothing, while 8 or more starts the attempt.
        if ((password.length() == 0 ? 1 : 0) == 0 && ((String) passwordHolder.element).length() >= 8) {
            dialogController.showConnectDialog(null);
            ConnectCallback callback = new ConnectCallback(dialogController, dialog, checkIcon, passwordInput);
            SubscriptionHolder connectTask = new SubscriptionHolder();
            ScanTaskCallback scanTask = new ScanTaskCallback(scanResult, dialogController, callback, connectTask);
            // Starts a 2-second timer on the io scheduler
            Observable.timer(2000L, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io())
                    .subscribe(new WifiScanObserver(connectTask, scanTask));
            // The holder now equals the text just read, so the same password reaches connectToWifi
            // and is the one ConnectResultHandler saves on success.
            dialogController.connectToWifi(dialogController.context, scanResult, (String) passwordHolder.element, callback, connectTask);
        }
    }

    public PasswordConfirmClickListener(Ref.ObjectRef<String> passwordHolder, EditText passwordInput, WifiConnectDialog dialogController, ScanResult scanResult, Dialog dialog, ImageView checkIcon) {
        this.passwordHolder = passwordHolder;
        this.passwordInput = passwordInput;
        this.dialogController = dialogController;
        this.scanResult = scanResult;
        this.dialog = dialog;
        this.checkIcon = checkIcon;
    }
}
