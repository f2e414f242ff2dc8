/*
 * Runnable that carries one of two jobs, chosen by its constructor. Kind 0 loads an ad
 * configuration for a key. Kind 1 tears down a network wrapper and fails a pending load. The
 * untyped owner, target and extra fields hold different objects for each kind and are cast back in
 * run, so the pairing set by each constructor must match its branch.
 */
package ads.loader;

import android.content.Context;

import java.util.Objects;

import ad.bidding.AdError2;
import ad.bidding.DataBroadcastTask;
import ad.bidding.ImpressionTracker;

import ads.config2.AdConfig;
import ads.config2.AdConfigManager;
import ads.loader2.AdLoadRequest;
import ads.loader2.AdLoadSession;
import ads.model.AdLoader;
import ads.task.TaskExecutor;

import splash.ad.AdNetworkWrapper;

public final class PlacementTask implements Runnable {
    public final int kind;
    public final Object owner;
    public final Object target;
    public final Object extra;

    @Override
    public void run() {
        switch (kind) {

            case 0: {
                // In this branch target is the Context and extra the config key. A null config
                // skips all work.
                AdConfig config = AdConfigManager.getInstance(((Context)target).getApplicationContext()).loadConfig((String)extra);
                    if (config != null) {
                    if (!config.disabled) {
                        // When the config is not disabled, a DataBroadcastTask built from the
                        // tracker and config is posted to run after one second.
                        ImpressionTracker tracker = ImpressionTracker.create(((SessionManager)owner).context);
                        Objects.requireNonNull(tracker);
                        SessionManager.getInstance();
                        DataBroadcastTask task = new DataBroadcastTask(tracker, config);
                        TaskExecutor.getInstance().postDelayed(task, 1000L);
                    }
                    // Adapters are initialized only when the manager reports that this key needs
                    // no refresh.
                    if (!AdConfigManager.getInstance(((Context)target).getApplicationContext()).needsRefresh((String)extra)) {
                        AdConfigManager.getInstance(((Context)target).getApplicationContext()).initAdapters((Context)target, config);
                    }
                }
                break;

            }
            // Any kind other than 0 takes this branch, where owner is an AdLoadSession, target the
            // wrapper and extra the AdError2.
            default: {
                AdLoader wrapper = (AdNetworkWrapper) target;
                if (wrapper != null) {
                    wrapper.destory();
                }
                // The pending request is failed with the error and then cleared, so a later run of
                // this task finds null and does not fail it again.
                AdLoadRequest r = ((AdLoadSession) owner).loadRequest;
                if(r != null){
                    r.fail((AdError2) extra);
                }
                ((AdLoadSession) owner).loadRequest = null;
                break;
            }
        }
    }

    public PlacementTask(SessionManager sessionManager, Context context, String key) {
        this.kind = 0;
        this.owner = sessionManager;
        this.target = context;
        this.extra = key;
    }

    public PlacementTask(AdLoadSession session, AdNetworkWrapper wrapper, AdError2 error) {
        this.kind = 1;
        this.owner = session;
        this.target = wrapper;
        this.extra = error;
    }
}
