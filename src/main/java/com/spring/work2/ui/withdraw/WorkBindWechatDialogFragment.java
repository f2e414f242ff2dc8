/*
 * Dialog that asks the user to bind WeChat; its OK text starts a WeChat SDK login request and then
 * dismisses the dialog. wechatAuthorization creates an IWXAPI and registers the app. If WeChat is
 * not installed it only shows a toast; otherwise it sends a SendAuth request for the user-info
 * scope. This class does not handle the response.
 */
package com.spring.work2.ui.withdraw;

import app.net.JunkSizeUtils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.solroto.base.binding.BindingDialogFragment;
import com.spring.work2.databinding.Work2FragmentBindWechatBinding;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.didiglobal.booster.instrument.ShadowToast;

import kotlin.Unit;

/**
 * Describe：绑定微信
 */
public final class WorkBindWechatDialogFragment
        extends BindingDialogFragment<Work2FragmentBindWechatBinding> {
    private final void wechatAuthorization() {
        Context context = this.requireContext();
        IWXAPI api = WXAPIFactory.createWXAPI(context, null);
        api.registerApp("");
        // Checking for the installed app first means no request is sent when nothing could receive
        // it.
        if (!api.isWXAppInstalled()) {
            ShadowToast.show(Toast.makeText(this.requireContext(), "您还未安装微信", 0));
        }
        else {
            Log.d("__debug_wx", "调起微信SDK");
            SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // state is sent with the request and echoed back in the response; here it is a fixed
            // value.
            req.state = "none";
            api.sendReq(req);
        }
    }

    @Override
    public boolean interceptBack() {
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = this.getDialog();
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(2131821296);
            }
        }

        TextView tvOk = ((Work2FragmentBindWechatBinding) this.getBinding()).tvOk;
        JunkSizeUtils.setClickListener(tvOk, it -> {
            // The request goes first because wechatAuthorization calls requireContext, which
            // throws once the fragment is detached.
            this.wechatAuthorization();
            this.dismissAllowingStateLoss();
            return Unit.INSTANCE;
        });
    }
}
