/*
 * Listens for an ad-load result and keeps the delivered host as the finish activity.
 * requireActivity returns that activity, and fails with an uninitialized-property error until
 * onAdLoaded has run. A failed load leaves activity unchanged. The public callback field is
 * neither read nor written here.
 */
package app.presenter.security;

import com.solroto.clean.ui.securityfinish.NewCleanSecurityFinishPlusActivity;

import kotlin.jvm.internal.Intrinsics;

import app.config4.ActivityHost;
import app.config4.AdLoadListener;

import app.callback5.SecurityCallback;

import app.util.StringDecoder;

public final class SecurityFinishPresenter implements AdLoadListener {

    public NewCleanSecurityFinishPlusActivity activity;

    public SecurityCallback callback;

    @Override
    public void onAdLoaded(ActivityHost data) {
        // The cast throws ClassCastException if the host is any other ActivityHost type.
        NewCleanSecurityFinishPlusActivity object = (NewCleanSecurityFinishPlusActivity) data;
        String tag = StringDecoder.decode("");
        String msg = StringDecoder.decode("");
        this.activity = object;
    }

    @Override
    public void onAdFailed() {
    }

    public final NewCleanSecurityFinishPlusActivity requireActivity() {
        NewCleanSecurityFinishPlusActivity value = activity;
        if (value != null) return value;
        // Reports the missing activity; the throw below is never reached normally
        Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
        throw null;
    }

}
