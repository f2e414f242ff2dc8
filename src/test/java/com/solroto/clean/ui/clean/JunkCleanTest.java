/*
 * Runs the junk scan and one-key clean over a sandbox that setUp lays out: an installed app with a
 * 3000-byte cache file covered by a path rule, and a 5000-byte folder covered by an uninstall rule
 * for a package that is never installed. The scan's results land in the JunkScanCache singleton,
 * which the tests read both as a completion signal through scanCount and for per-group sizes. That
 * singleton and the tools' prefs outlive a single test, so setUp resets both before writing the
 * files. The tests reach the list through the clean home's button, then poll the main looper until
 * the background work shows.
 */
package com.solroto.clean.ui.clean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.fragment.app.FragmentActivity;

import com.solroto.clean.R;
import com.solroto.clean.model.ScanningResultType;
import com.solroto.clean.ui.clean.activity.NowCleanActivity;
import com.solroto.clean.ui.clean.fragment.NewPlusCleanMainFragment;
import com.solroto.clean.ui.clean.fragment.ScanFragment;
import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;
import com.solroto.clean.ui.main.bean.FirstJunkInfo;
import com.solroto.clean.ui.main.bean.JunkGroup;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import app.config4.JunkScanCache;
import app.state.AppHolder;

// Junk scan and one-key clean from the clean home, over files and rules the test lays out in the sandbox storage.
@RunWith(RobolectricTestRunner.class)
public class JunkCleanTest {

    /**
     * The installed app that has a cache path rule; GONE only appears in the uninstall rule, so
     * the package manager never knows it.
     */
    private static final String APP = "com.example.chat";
    private static final String GONE = "com.example.gone";
    /**
     * Kept as fields so the clean test can check afterwards which file survived.
     */
    private File cacheFile;
    private File leftover;

    @Before
    public void setUp() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        testing.Host.attachProviders();
        // scanCount is the wait condition in openJunkList; a count left over from an earlier test
        // would end that wait before this test's scan ran.
        JunkScanCache.getInstance().scanCount = 0;
        // Cleared so sizeOf sums only the groups this test's scan produced.
        JunkScanCache.getInstance().junkGroups.clear();
        // the tools' store (kept by its library across tests)
        com.didiglobal.booster.instrument.ShadowSharedPreferences.getSharedPreferences(app, "", 0).edit().clear().commit();
        PackageInfo chat = new PackageInfo();
        chat.packageName = APP;
        chat.applicationInfo = new ApplicationInfo();
        chat.applicationInfo.packageName = APP;
        shadowOf(app.getPackageManager()).installPackage(chat);

        File sd = Environment.getExternalStorageDirectory();
        // Sits under the folder named by the applist rule, two levels down, so the cache group
        // covers it.
        cacheFile = write(new File(sd, "Android/data/" + APP + "/cache/img/a.tmp"), 3000);
        // Matches the uninstall rule's folder; the sizes differ (3000 vs 5000), so each group's
        // total shows which file it counted.
        leftover = write(new File(sd, "gonefolder/log/b.log"), 5000);
        // the junk-path rules: a cache folder of the installed app, a folder of an app no longer installed
        androidx.sqlite.db.SupportSQLiteDatabase db = AppHolder.pathDatabase.getOpenHelper().getWritableDatabase();
        // Rows go in as raw SQL through the Room open helper, so the table and column names here
        // must match the app's schema.
        db.execSQL("INSERT INTO applist (id, package_name, file_path, file_type, clean_type) VALUES (?, ?, ?, ?, ?)",
                new Object[]{"1", APP, "/Android/data/" + APP + "/cache", 0, 1});
        db.execSQL("INSERT INTO uninstallList (id, filePath, nameEn, nameZh, packageName) VALUES (?, ?, ?, ?, ?)",
                new Object[]{"1", "gonefolder", "Gone", "Gone", GONE});
    }

    /**
     * Creates missing parent folders first, then writes size zero bytes, so the file's length is
     * exactly size.
     */
    private static File write(File file, int size) throws Exception {
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    private static FragmentActivity cleanHome() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new NewPlusCleanMainFragment()).commitNow();
        return host;
    }

    // The clean home's clean button opens the junk list, which scans.
    private static NowCleanActivity openJunkList() throws InterruptedException {
        FragmentActivity host = cleanHome();
        host.findViewById(R.id.id_7f090534).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(NowCleanActivity.class.getName(), next.getComponent().getClassName());
        NowCleanActivity list = Robolectric.buildActivity(NowCleanActivity.class, next).setup().get();
        // Waits up to 300 × 20 ms, about 6 s, for the scan to record a count, idling the main
        // looper each round so results posted back from a worker get delivered; the list is
        // returned either way, and the asserts catch a scan that never finished.
        for (int i = 0; i < 300 && JunkScanCache.getInstance().scanCount == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        return list;
    }

    private static long sizeOf(ScanningResultType type) {
        JunkGroup group = JunkScanCache.getInstance().junkGroups.get(type);
        long size = 0;
        // Sums each child's total size, so a group holding only the 3000-byte cache file gives
        // 3000.
        for (FirstJunkInfo info : group.mChildren) {
            size += info.getTotalSize();
        }
        return size;
    }

    @Test
    public void scanFindsCacheAndUninstallLeftovers() throws Exception {
        NowCleanActivity list = openJunkList();
        // Exactly one scan: the count was reset to zero in setUp, and opening the list ran it
        // once.
        assertEquals(1, JunkScanCache.getInstance().scanCount);
        assertEquals(3000, sizeOf(ScanningResultType.CACHE_JUNK));
        assertEquals(5000, sizeOf(ScanningResultType.UNINSTALL_JUNK));
        // the list shows a row for each group found
        ViewGroup groups = list.findViewById(R.id.main_content);
        java.util.List<String> rows = new java.util.ArrayList<>();
        for (int i = 0; i < groups.getChildCount(); i++) {
            // Each row is a CheckBox whose text begins with the group's enum name followed by a
            // space; splitting on spaces keeps that name, so a text starting "CACHE_JUNK " gives
            // CACHE_JUNK.
            rows.add(((CheckBox) groups.getChildAt(i)).getText().toString().split(" ")[0]);
        }
        assertTrue(rows.containsAll(java.util.Arrays.asList(
                ScanningResultType.CACHE_JUNK.name(), ScanningResultType.UNINSTALL_JUNK.name())));
    }

    @Test
    public void oneKeyCleanDeletesTheCheckedAndKeepsTheUnchecked() throws Exception {
        NowCleanActivity clean = openJunkList();
        ViewGroup groups = clean.findViewById(R.id.main_content);
        for (int i = 0; i < groups.getChildCount(); i++) {
            CheckBox box = (CheckBox) groups.getChildAt(i);
            // The click toggles only the uninstall row off, while the cache row stays checked as
            // the list opened it.
            if (box.getText().toString().startsWith(ScanningResultType.UNINSTALL_JUNK.name())) {
                box.performClick();
            }
        }
        clean.findViewById(R.id.clean_button).performClick();
        Intent result = null;
        // The clean runs off the main thread, so this polls up to 200 × 20 ms for the start of the
        // result page.
        for (int i = 0; i < 200 && result == null; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
            result = shadowOf(clean).getNextStartedActivity();
        }
        assertNotNull(result);
        assertEquals(NewCleanFinishPlusActivity.class.getName(), result.getComponent().getClassName());
        // Together the two file checks show that the clean follows each group's box: the checked
        // 3000-byte cache file is gone and the unchecked 5000-byte leftover stays.
        assertFalse("checked cache junk is deleted", cacheFile.exists());
        assertTrue("unchecked leftovers stay", leftover.exists());

        // inside the cool-down a second tap on the home opens the result page at once
        FragmentActivity host = cleanHome();
        host.findViewById(R.id.id_7f090534).performClick();
        Intent again = shadowOf(host).getNextStartedActivity();
        assertEquals(NewCleanFinishPlusActivity.class.getName(), again.getComponent().getClassName());
    }

    @Test
    public void theScanPageAsksForStorageWhenItHasNone() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // Denied before the fragment is added, so the fragment's start-up already sees no storage
        // access.
        shadowOf(host.getApplication()).denyPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new ScanFragment()).commitNow();
        // The fragment's request is recorded on its host activity; null would mean the page never
        // asked.
        ShadowActivity.PermissionsRequest asked = shadowOf(host).getLastRequestedPermission();
        assertNotNull("the page asks for storage", asked);
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
    }
}
