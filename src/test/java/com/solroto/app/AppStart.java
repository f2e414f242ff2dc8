/*
 * Runs the app from launch as a user would and records each screen it reaches. Stub backends are
 * started once on ports 18741 to 18743. The test then launches the activity the manifest names as
 * launcher, agrees to a consent dialog if one is showing, and grants whatever permissions were
 * requested. Next it follows started activities until one that is not the launcher opens, and
 * clicks each bottom tab of MainActivity. show prints a screen's visible texts and draws it to
 * target/screens/<name>.png; collect and findClickable walk the view tree. main runs the class
 * through JUnitCore and exits 0 only if every test passed.
 */
package com.solroto.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import static org.robolectric.Shadows.shadowOf;

/**
 * The app's start as its host starts it: Robolectric creates the manifest's Application, then the
 * launcher activity; each screen reached prints its visible texts and is saved as a PNG under
 * target/screens/. Run with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    public static void main(String[] args) {
        System.exit(JUnitCore.runClasses(AppStart.class).wasSuccessful() ? 0 : 1);
    }

    @org.junit.BeforeClass
    public static void startServers() throws Exception {
        // the app's backends, replaced on this machine (stubs/stubs/server); each sets the property
        // the app reads for its base URL
        stubs.server.PacketApiServer.start(18741);
        stubs.server.TrackConfigServer.start(18742);
        stubs.server.AdServer.start(18743);
    }

    @Test
    public void start() throws Exception {
        testing.Host.attachProviders();
        // the launcher activity the manifest names, as the host finds it
        android.content.Context app = org.robolectric.RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Resolves the launcher class from the launch intent's component name, so the run follows
        // whatever the manifest declares.
        Class<? extends Activity> launcher =
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        System.out.println("== application " + app.getClass().getName() + ", launcher " + launcher.getName());
        FragmentActivity flash = (FragmentActivity) Robolectric.buildActivity(launcher, launch).setup().get();
        ShadowLooper.idleMainLooper();
        show("1-flash", flash);
        // the privacy consent, when it has not been agreed yet: agree as a user would
        for (Fragment fragment : flash.getSupportFragmentManager().getFragments()) {
            // Only dialog fragments whose dialog exists are treated as the consent; the first
            // shown clickable view in it is clicked as "agree".
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                View content = ((DialogFragment) fragment).getDialog().getWindow().getDecorView();
                show("2-consent", content);
                View agree = findClickable(content, true);
                if (agree != null) {
                    try {
                        agree.performClick();
                    } catch (RuntimeException e) {
                        // the permission names FlashActivity asks for are hidden strings
                        System.out.println("== agree: " + e);
                    }
                }
            }
        }
        ShadowLooper.idleMainLooper();
        // A recorded permission request shows that agreeing went on to ask for permissions; no
        // request sends the run down the reopen path.
        String[] asked = shadowOf(flash).getLastRequestedPermission() == null ? null
                : shadowOf(flash).getLastRequestedPermission().requestedPermissions;
        if (asked != null) {
            // A new int array holds only zeros, which equals PackageManager.PERMISSION_GRANTED, so
            // every requested permission is reported as granted.
            int[] granted = new int[asked.length];
            flash.onRequestPermissionsResult(0, asked, granted);
        } else {
            // the consent is stored; open the app again as the user would
            flash = (FragmentActivity) Robolectric.buildActivity(launcher, launch).setup().get();
            System.out.println("== launcher opened again");
        }
        Activity current = flash;
        // Up to 40 rounds, each with 100 ms of real sleep and all delayed UI tasks run. Each
        // started activity is built and saved, and the loop stops at the first one that is not the
        // launcher. On rounds 5, 10, ..., 35 with nothing started, the flash screen is saved and
        // its last clickable view is clicked.
        for (int step = 0; step < 40; step++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
            ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
            Intent next = shadowOf(current).getNextStartedActivity();
            if (next != null) {
                current = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                ShadowLooper.idleMainLooper();
                show("3-" + current.getClass().getSimpleName(), current);
                if (current.getClass() != launcher) {
                    break;
                }
            } else if (step % 5 == 0 && step > 0) {
                // each splash ad stays until it is closed: its last clickable view is the ad's X
                show("2-splash", flash);
                View ad = findClickable(flash.getWindow().getDecorView(), false);
                if (ad != null) {
                    ad.performClick();
                }
            }
        }
        // each bottom tab as a user clicks it
        if (current instanceof com.solroto.app.ui.main.MainActivity) {
            // The first child of navTab holds the tabs. Each is clicked in order and saved as
            // 4-tab-1, 4-tab-2, and so on.
            ViewGroup row = (ViewGroup) ((com.solroto.app.ui.main.MainActivity) current).getBinding().navTab.getChildAt(0);
            for (int tab = 0; tab < row.getChildCount(); tab++) {
                row.getChildAt(tab).performClick();
                ShadowLooper.idleMainLooper();
                show("4-tab-" + (tab + 1), current);
            }
        }
    }

    static void show(String name, Activity activity) throws Exception {
        show(name, activity.getWindow().getDecorView());
    }

    static void show(String name, View root) throws Exception {
        List<String> texts = new ArrayList<>();
        collect(root, texts);
        System.out.println("== " + name + ": " + texts);
        // A view that has not been laid out reports 0 for width and height, so a 480×800 bitmap is
        // used instead.
        int width = root.getWidth() > 0 ? root.getWidth() : 480;
        int height = root.getHeight() > 0 ? root.getHeight() : 800;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        // mkdirs is a no-op when the directory exists; a second screen with the same name
        // overwrites the earlier PNG.
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    static void collect(View view, List<String> texts) {
        // A view that is not VISIBLE is skipped together with its whole subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collect(group.getChildAt(i), texts);
            }
        }
    }

    /** The first (or last) clickable view that is shown. */
    static View findClickable(View view, boolean first) {
        // A hidden view yields null for itself and for everything under it.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // With first set, a clickable view wins over its children; otherwise the last child with a
        // match overwrites earlier ones. For a clickable parent holding a clickable button, first
        // returns the parent and last returns the button.
        View found = view.hasOnClickListeners() ? view : null;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View child = findClickable(group.getChildAt(i), first);
                if (child != null) {
                    if (first) {
                        return found != null ? found : child;
                    }
                    found = child;
                }
            }
        }
        return found;
    }
}
