/*
 * Watches page titles for the policy web view and, when a non-empty title contains "error" in any
 * letter case, clears the owning view's canReload flag before the default handling runs.
 */
package app.privacy;

import android.text.TextUtils;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public final class PolicyChromeClient extends WebChromeClient {
    public final PolicyView policyView;

    public PolicyChromeClient(PolicyView policyView) {
        this.policyView = policyView;
    }

    @Override
    public final void onReceivedTitle(WebView view, String title) {
        if (!TextUtils.isEmpty(title) && title.toLowerCase().contains("error")) {
            this.policyView.canReload = false;
        }
        super.onReceivedTitle(view, title);
    }

}
