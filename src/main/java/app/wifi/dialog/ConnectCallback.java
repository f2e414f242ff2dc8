/*
 * Reacts to the outcome of a password-based connection attempt started from the password dialog.
 * On failure it closes the connecting dialog and clears the password field, showing a red error
 * hint so the user can retype; on success it closes both the connecting dialog and the password
 * dialog.
 */
package app.wifi.dialog;

import wificonnect.ConnectError;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.widget.EditText;
import android.widget.ImageView;

import cn.solroto.wifi.R;

public final class ConnectCallback implements WifiConnectDialog.ConnectResultListener {
    public final WifiConnectDialog controller;
    public final Dialog dialog;
    public final ImageView checkIcon;
    public final EditText passwordInput;

    public ConnectCallback(WifiConnectDialog controller, Dialog dialog, ImageView checkIcon, EditText passwordInput) {
        this.controller = controller;
        this.dialog = dialog;
        this.checkIcon = checkIcon;
        this.passwordInput = passwordInput;
    }

    @Override
    public final void onConnectError(ConnectError connectError) {
        WifiConnectDialog controller = this.controller;
        EditText passwordInput = this.passwordInput;
        Intrinsics.checkNotNullExpressionValue(passwordInput, "edtPwdInput");
        controller.dismissDialog();
        passwordInput.setText("");
        passwordInput.setHint("密码输入错误，请重新输入");
        passwordInput.setHintTextColor(controller.context.getResources().getColor(R.color.redFF532F));
    }

    @Override
    public final void success() {
        WifiConnectDialog controller = this.controller;
        Dialog dialog = this.dialog;
        ImageView checkIcon = this.checkIcon;
        Intrinsics.checkNotNullExpressionValue(checkIcon, "ivCheckShare");
        controller.dismissDialog();
        dialog.dismiss();
        // The tag is the one ShowPasswordClickListener toggles; when it reads icon_checked, the
        // only action is a null check on the controller's wifiItem.
        if (checkIcon.getTag().equals("icon_checked")) {
            Intrinsics.checkNotNullParameter(controller.wifiItem, "wifiDataItem");
        }
    }
}
