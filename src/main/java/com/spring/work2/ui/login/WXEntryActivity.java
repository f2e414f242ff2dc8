/*
 * Receives WeChat SDK callbacks for an authorization request, sends a successful auth code to the
 * view model's login, and closes itself once the outcome is known. A lazily created IWXAPI parses
 * each delivered intent in onCreate and onNewIntent and calls back onResp. A successful send-auth
 * response goes to LoginViewModel.login, and the result observer registered in initViewModel shows
 * a toast and finishes. Any other response shows the failure toast and finishes at once.
 */
package com.spring.work2.ui.login;

import kotlin.LazyKt;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.widget.Toast;

import com.solroto.base.loading.LoadingActivity;
import com.spring.work2.databinding.Work2ActivityWxEntryBinding;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import com.didiglobal.booster.instrument.ShadowToast;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class WXEntryActivity extends LoadingActivity<LoginViewModel, Work2ActivityWxEntryBinding>
        implements IWXAPIEventHandler {

    /**
     * Built on first use by WxApiProvider, so one IWXAPI instance serves both onCreate and any
     * later onNewIntent calls.
     */
    private final Lazy wxApi$delegate = LazyKt.lazy(new WxApiProvider());


    @Override
    public void initViewModel() {
        super.initViewModel();

        // The observer is what finishes the activity after a login request is sent, so without it
        // the screen would stay open after a code is forwarded.
        observe(getViewModel().getLoginResult(), new LoginResultObserver());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // handleIntent parses the SDK response carried by the launch intent and calls back onResp
        // on this activity.
        getWxApi().handleIntent(getIntent(), this);
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent() pointing at the newest delivery, so later reads don't see
        // the stale launch intent.
        setIntent(intent);

        getWxApi().handleIntent(intent, this);
    }

    /**
     * Requests from the SDK are ignored; only responses drive this screen.
     */
    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Each field is null-guarded separately, so a null response logs null values instead of
        // throwing.
        Log.d("__debug_wx", new StringBuilder()
                .append("WXEntryActivity, onResp, errCode = ")
                .append(baseResp == null ? null : baseResp.errCode)
                .append(", errStr = ")
                .append(baseResp == null ? null : baseResp.errStr)
                .append(", openId = ")
                .append(baseResp == null ? null : baseResp.openId)
                .append(", type = ")
                .append(baseResp == null ? null : baseResp.getType())
                .toString());
        // Only an ERR_OK send-auth response qualifies, and this check must stay ahead of the cast
        // below, since other response types are not SendAuth.Resp.
        boolean handled = baseResp != null &&
                baseResp.errCode == BaseResp.ErrCode.ERR_OK &&
                baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH;
        if (handled) {
            String code = ((SendAuth.Resp) baseResp).code;
            Log.d("__debug_wx", "WXEntryActivity, 收到微信授权码");
            // The activity stays open here; LoginResultObserver finishes it when the result
            // arrives.
            this.getViewModel().login(code);
        } else {
            ShadowToast.show(Toast.makeText(this, "绑定微信失败", Toast.LENGTH_SHORT));
            // Finishes immediately because no login request is pending on this path.
            finish();
        }
    }

    /**
     * The cast is needed because the Lazy delegate is raw and returns Object.
     */
    private IWXAPI getWxApi() {
        return (IWXAPI) wxApi$delegate.getValue();
    }

    // Creates the WeChat API for this activity and registers the app id.
    private final class WxApiProvider extends Lambda implements Function0 {

        WxApiProvider() {
            super(0);
        }

        @Override
        public Object invoke() {
            IWXAPI api = WXAPIFactory.createWXAPI(WXEntryActivity.this, null);
            api.registerApp("");
            return api;
        }

    }

    /**
     * Handles every emitted login result the same way: a success or failure toast, then finish.
     */
    private final class LoginResultObserver extends Lambda implements Function1 {

        LoginResultObserver() {
            super(1);
        }

        @Override
        public Object invoke(Object o) {
            // Unboxing assumes the emitted value is non-null; a null would throw a
            // NullPointerException here.
            Boolean success = (Boolean) o;
            if (success) {
                ShadowToast.show(Toast.makeText(WXEntryActivity.this, "绑定微信成功",
                        Toast.LENGTH_SHORT));
            } else {
                ShadowToast.show(Toast.makeText(WXEntryActivity.this, "绑定微信失败",
                        Toast.LENGTH_SHORT));
            }
            finish();
            return Unit.INSTANCE;
        }

    }

}
