package base;

import app.config4.ActivityHolder;
import app.config4.ActivityHost;
import app.config4.AdLoadListener;
import app.lifecycle.ProviderBase;

// Base presenter of the clean screens: the screen (view) it drives and its lifecycle provider.
public class LifecycleBase implements AdLoadListener {
    // The same screen under the names the callers use.
    public ActivityHolder view;
    public ActivityHolder holder;
    public ActivityHolder activityHolder;
    public ActivityHolder host;
    public ProviderBase mModel;

    public LifecycleBase(int kind) {
    }

    @Override
    public void onAdLoaded(ActivityHost holder) {
        this.view = (ActivityHolder) holder;
        this.holder = this.view;
        this.activityHolder = this.view;
        this.host = this.view;
    }

    @Override
    public void onAdFailed() {
        this.view = null;
        this.holder = null;
        this.activityHolder = null;
        this.host = null;
    }
}
