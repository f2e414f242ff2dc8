/*
 * Retry handler for the policy view's loading panel: a tap asks loadUrl again for the last URL,
 * unless there is no web view or a load is already running. Any exception is dropped.
 */
package app.privacy;

import android.util.Log;
import android.view.View;

public final class ReloadClickListener implements View.OnClickListener{
    public final PolicyView policyView;
    public ReloadClickListener(PolicyView policyView) {
        this.policyView = policyView;
    }

    @Override
    public final void onClick(View v) {
        try {
            PolicyView policyView = this.policyView;
            // Retry loading the last requested page unless a load is already running
            if (policyView.webView != null && !policyView.loadingInProgress) {
                // This value does not last: loadUrl sets canReload to true again when a network is
                // present and clears it when there is none.
                policyView.canReload = true;
                Log.d(PolicyView.TAG, "reload.......");
                PolicyView policyView1 = this.policyView;
                policyView1.loadUrl(policyView1.pendingUrl);
            }
        } catch (Throwable unused) {
        }
    }
}
