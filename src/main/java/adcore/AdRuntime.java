package adcore;

import android.content.Context;

import com.solroto.clean.CleanModule;

// Context the ad SDKs are started with.
public class AdRuntime {

    public static Context getContext() {
        return CleanModule.getContext();
    }
}
