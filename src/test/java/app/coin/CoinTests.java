package app.coin;


import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.IOException;
import java.net.URI;
import java.util.function.BooleanSupplier;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import stubs.server.PacketApiServer;

/** What the coin tests share: the backend, a new device, waiting for the app's calls, finding its screens. */
public final class CoinTests {

    /**
     * One PacketApiServer per test JVM, on the port of "packet.api.base" (the pom sets it for the test
     * JVM), because WorkApiClient reads that base URL once. The device starts without a token, as a new one.
     */
    public static PacketApiServer start() throws IOException {
        testing.Host.attachProviders();
        int port = 18850;
        String base = System.getProperty(PacketApiServer.BASE_PROPERTY);
        if (base != null) {
            port = URI.create(base).getPort();
        }
        PacketApiServer.start(port);
        // the user store outlives a test (UserPrefs keeps it): a new device starts it empty
        UserPrefs.INSTANCE.getEditor().clear();
        // ToastUtils keeps its Toast, made on an earlier test's Application: a new process has none
        app.util2.ToastUtils.toast = null;
        return PacketApiServer.get();
    }

    /** The server's record of this device's user (by the token the app stored). */
    public static PacketApiServer.User user(PacketApiServer server) {
        for (PacketApiServer.User u : server.users.values()) {
            if (u.token.equals(UserPrefs.INSTANCE.getAccessToken2())) return u;
        }
        return null;
    }

    /** Runs the main looper, its clock going on, until done holds (the app's HTTP calls answer on other threads), at most 10 s. */
    public static void waitFor(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 400 && !done.getAsBoolean(); i++) {
            // the main looper's clock goes on with the wall clock, so delayed posts (toasts) come due
            ShadowLooper.idleMainLooper(25, java.util.concurrent.TimeUnit.MILLISECONDS);
            Thread.sleep(25);
        }
        ShadowLooper.idleMainLooper();
    }

    /**
     * Waits until the app's start-up logins are over: several parts of the start register the device at
     * once, each as a new user, so the token settles only when no registration has come for a while and
     * the stored token is the one the requests carry.
     */
    public static void awaitLogin(PacketApiServer server) throws InterruptedException {
        long[] seen = {-1, 0};
        waitFor(() -> {
            if (server.users.size() != seen[0]) {
                seen[0] = server.users.size();
                seen[1] = System.currentTimeMillis();
            }
            return UserPrefs.INSTANCE.getUserId() != 0 && System.currentTimeMillis() - seen[1] > 500
                    && ("Bearer " + UserPrefs.INSTANCE.getAccessToken2()).equals(app.net.HeaderStore.headers.get("Authorization"));
        });
    }

    public static <T extends Fragment> T find(FragmentActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
        }
        return null;
    }

    private CoinTests() {
    }
}
