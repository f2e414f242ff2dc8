package testing;

import android.content.pm.ProviderInfo;

import org.robolectric.RuntimeEnvironment;

/** What the host does for the app before a test. */
public final class Host {

    /** Robolectric does not create the manifest's providers: attach them to the Application as the host does. */
    public static void attachProviders() {
        ProviderInfo info = new ProviderInfo();
        info.authority = "com.solroto.app.utils-provider";
        new com.ixnovik.util_kit.UtilsContentProvider().attachInfo(RuntimeEnvironment.getApplication(), info);
    }

    private Host() {
    }
}
