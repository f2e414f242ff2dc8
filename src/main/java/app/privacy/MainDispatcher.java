package app.privacy;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Web client of PolicyView: when the policy page has loaded, the loading overlay gives way to the
 * content unless the load failed; a failed load leaves the error text for a retry tap.
 */
public final class MainDispatcher extends WebViewClient {
    public final PolicyView policyView;

    public MainDispatcher(PolicyView policyView) {
        this.policyView = policyView;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        PolicyView policyView = this.policyView;
        policyView.loadingInProgress = false;
        policyView.loadingSpinner.clearAnimation();
        if (policyView.canReload) {
            policyView.loadingView.setVisibility(View.GONE);
            policyView.contentView.setVisibility(View.VISIBLE);
        } else {
            policyView.errorText.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        super.onReceivedError(view, errorCode, description, failingUrl);
        this.policyView.canReload = false;
    }
}
