/*
 * Toggles the share check icon in the password dialog between an unchecked and a checked state on
 * each click. The image tag records the state, and ConnectCallback.success reads it after a
 * successful connection to see whether the box was ticked.
 */
package app.wifi.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;

import cn.solroto.wifi.R;

import kotlin.text.StringsKt;

public final class ShowPasswordClickListener implements View.OnClickListener {
    public final ImageView eyeIcon;
    public final TextView statusText;
    public final WifiConnectDialog controller;
    public final TextView tipView;

    public ShowPasswordClickListener(ImageView eyeIcon, TextView statusText, WifiConnectDialog controller, TextView tipView) {
        this.eyeIcon = eyeIcon;
        this.statusText = statusText;
        this.controller = controller;
        this.tipView = tipView;
    }

    @Override
    public final void onClick(View view) {
        ImageView eyeIcon = this.eyeIcon;
        TextView statusText = this.statusText;
        WifiConnectDialog controller = this.controller;
        TextView tipView = this.tipView;
        Intrinsics.checkNotNullParameter(controller, "this$0");
        // The test is a substring match on the tag, so any tag not containing icon_check_no is
        // treated as checked and flips to unchecked.
        if (StringsKt.contains((CharSequence) eyeIcon.getTag().toString(), (CharSequence) "icon_check_no", false)) {
            statusText.setText(controller.context.getText(R.string.str_share_msg_02));
            // 8 is View.GONE; the tip is hidden in both branches.
            tipView.setVisibility(8);
            eyeIcon.setImageDrawable(controller.context.getDrawable(R.drawable.icon_checked));
            eyeIcon.setTag("icon_checked");
        } else {
            statusText.setText(controller.context.getText(R.string.str_share_msg_01));
            tipView.setVisibility(8);
            eyeIcon.setImageDrawable(controller.context.getDrawable(R.drawable.icon_check_no));
            eyeIcon.setTag("icon_check_no");
        }
    }
}
