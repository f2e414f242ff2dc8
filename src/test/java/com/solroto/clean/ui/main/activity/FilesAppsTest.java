/*
 * Drives the app manager, game choice, install-package cleaner and hardware info screens over a
 * fake installed game whose source file is a 4096-byte file in the app's files folder. setUp
 * resets the static state these screens share across tests: the click guard, the Room database
 * holder and the tools' prefs. Lists fill on background threads, so waitFor polls the main looper
 * until an adapter has rows, then lays the list out so that view holders can be found by position.
 * The install packages are real archives that aapt builds from a one-line manifest.
 */
package com.solroto.clean.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.BatteryManager;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.solroto.clean.R;
import com.solroto.clean.ui.clean.fragment.NewPlusCleanMainFragment;
import com.solroto.clean.ui.main.bean.AppInfoBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;

import app.clean.task2.AppSelector;
import app.state.AppHolder;

// App manager sizes, game choice kept in Room, hardware info, from their screens' entries.
@RunWith(RobolectricTestRunner.class)
public class FilesAppsTest {

    /**
     * Used both as an installed package and as the name written into one built install package, so
     * that package belongs to an installed app.
     */
    private static final String GAME = "com.example.racing";

    @Before
    public void setUp() throws Exception {
        // the click guard is static: a reset an earlier test posted may have been dropped with its looper
        app.click.SafeClickListener.clickEnabled = true;
        Application app = RuntimeEnvironment.getApplication();
        testing.Host.attachProviders();
        // Cleared so that no database handle from an earlier test's Application carries over.
        AppHolder.database = null;
        // the tools' store (kept by its library across tests)
        com.didiglobal.booster.instrument.ShadowSharedPreferences.getSharedPreferences(app, "", 0).edit().clear().commit();
        // The app manager's packageSize for the game is expected to equal this file's length,
        // 4096.
        File apk = new File(app.getFilesDir(), "racing.apk");
        try (FileOutputStream out = new FileOutputStream(apk)) {
            out.write(new byte[4096]);
        }
        PackageInfo pkg = new PackageInfo();
        pkg.packageName = GAME;
        pkg.applicationInfo = new ApplicationInfo();
        pkg.applicationInfo.packageName = GAME;
        // Points the game's source at the file just written.
        pkg.applicationInfo.sourceDir = apk.getPath();
        shadowOf(app.getPackageManager()).installPackage(pkg);
    }

    private static void waitFor(RecyclerView list) throws InterruptedException {
        // Polls up to 200 × 20 ms, stopping once an adapter is set and has at least one item.
        for (int i = 0; i < 200 && (list.getAdapter() == null || list.getAdapter().getItemCount() == 0); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // Measures and lays out the list at 1080 × 1920 so the RecyclerView creates its visible
        // rows; without a layout, findViewHolderForAdapterPosition returns null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
    }

    @Test
    public void appManagerListsInstalledAppsWithTheirSize() throws Exception {
        SoftManageActivity apps = Robolectric.buildActivity(SoftManageActivity.class).setup().get();
        waitFor(apps.mRecyclerView);
        AppInfoBean racing = null;
        // Keeps the last bean with the game's package name.
        for (AppInfoBean bean : apps.mAdapter.mList) {
            if (GAME.equals(bean.packageName)) {
                racing = bean;
            }
        }
        assertEquals(4096, racing.packageSize);
    }

    @Test
    public void chosenGameIsStoredAndListedAgainAfterARestart() throws Exception {
        GameActivity game = Robolectric.buildActivity(GameActivity.class).setup().get();
        // The title view starts the game list.
        game.mTitleView.performClick();
        Intent next = shadowOf(game).getNextStartedActivity();
        assertEquals(GameListActivity.class.getName(), next.getComponent().getClassName());
        GameListActivity list = Robolectric.buildActivity(GameListActivity.class, next).setup().get();
        waitFor(list.mRecyclerView);
        // Taps the first row to select it.
        list.mRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        View column = (View) list.mRecyclerView.getParent();
        ((android.view.ViewGroup) column).getChildAt(2).performClick();
        for (int i = 0; i < 200 && !list.isFinishing(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertTrue(list.isFinishing());

        // A fresh GameActivity reads the stored choice back: one row, with its open control
        // enabled.
        GameActivity again = Robolectric.buildActivity(GameActivity.class).setup().get();
        waitFor(again.mRecyclerView);
        assertEquals(1, again.mRecyclerView.getAdapter().getItemCount());
        assertTrue(again.mOpenView.isEnabled());

        // OK tapped before the list has loaded keeps the stored choice
        GameListActivity early = Robolectric.buildActivity(GameListActivity.class, next).setup().get();
        ((android.view.ViewGroup) early.mRecyclerView.getParent()).getChildAt(2).performClick();
        for (int i = 0; i < 200 && !early.isFinishing(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        GameActivity kept = Robolectric.buildActivity(GameActivity.class).setup().get();
        waitFor(kept.mRecyclerView);
        assertEquals(1, kept.mRecyclerView.getAdapter().getItemCount());
    }

    // An install package of another app: aapt builds it from a manifest, as a build would.
    private static File packageOf(String packageName, File apk) throws Exception {
        // The manifest is written next to the target file and deleted after packaging, so the
        // folder keeps only the archive.
        File manifest = new File(apk.getParentFile(), "AndroidManifest.xml");
        java.nio.file.Files.write(manifest.toPath(), ("<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\""
                + packageName + "\"><application/></manifest>").getBytes());
        // Packages the manifest against the framework resources into apk, with -f to overwrite;
        // inheritIO sends aapt's output to the test's console.
        Process aapt = new ProcessBuilder("aapt", "package", "-f", "-M", manifest.getPath(), "-I",
                "/usr/share/android-framework-res/framework-res.apk", "-F", apk.getPath()).inheritIO().start();
        // A nonzero exit code fails the test before the file is used.
        assertEquals(0, aapt.waitFor());
        manifest.delete();
        return apk;
    }

    @Test
    public void installPackageCleanKeepsTheWhiteListedAndDeletesTheChecked() throws Exception {
        File download = new File(android.os.Environment.getExternalStorageDirectory(), "Download");
        download.mkdirs();
        File own = new File(download, "own.apk");
        // The build's resource archive is copied in as a second install package beside the racing
        // one.
        java.nio.file.Files.copy(new File("target/app.ap_").toPath(), own.toPath());
        File racing = packageOf(GAME, new File(download, "racing.apk"));
        FileHomeActivity home = Robolectric.buildActivity(FileHomeActivity.class).setup().get();
        home.findViewById(R.id.id_7f090a38).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(CleanInstallPackageActivity.class.getName(), next.getComponent().getClassName());
        org.robolectric.android.controller.ActivityController<CleanInstallPackageActivity> controller =
                Robolectric.buildActivity(CleanInstallPackageActivity.class, next).setup();
        CleanInstallPackageActivity packages = controller.get();
        waitFor(packages.mRecyclerView);
        // Before any white-listing, both own.apk and racing.apk are listed.
        assertEquals(2, packages.mAdapter.mList.size());

        // the game goes on the white-list
        packages.findViewById(R.id.cl_check_manager).performClick();
        ShadowLooper.idleMainLooper();
        next = shadowOf(packages).getNextStartedActivity();
        WhiteListInstallPackgeManageActivity whiteList =
                Robolectric.buildActivity(WhiteListInstallPackgeManageActivity.class, next).setup().get();
        waitFor(whiteList.mRecyclerView);
        // Checks the first white-list row; only own.apk is expected to stay listed afterwards, so
        // that first row is the game.
        whiteList.mRecyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.check).performClick();
        // Pausing and resuming the clean screen stands for coming back from the white-list; the
        // list is then polled until one row is left.
        controller.pause().resume();
        for (int i = 0; i < 200 && packages.mAdapter.mList.size() != 1; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals(own.getPath(), packages.mAdapter.mList.get(0).path);

        // Delete starts disabled while no row is checked.
        assertTrue(!packages.mBtnDel.isEnabled());
        packages.mLLCheckAll.performClick();
        ShadowLooper.idleMainLooper();
        packages.mBtnDel.performClick();
        // The delete runs off the main thread, so this waits up to 200 × 20 ms for own.apk to
        // disappear.
        for (int i = 0; i < 200 && own.exists(); i++) {
            Thread.sleep(20);
        }
        assertTrue(!own.exists());
        // racing.apk survives even though check-all was used, so it is kept by the white-list
        // rather than by being unchecked.
        assertTrue(racing.exists());
    }

    @Test
    public void anInstallPackageOfAnAppNotInstalledIsListed() throws Exception {
        File download = new File(android.os.Environment.getExternalStorageDirectory(), "Download");
        download.mkdirs();
        File other = packageOf("com.example.notinstalled", new File(download, "other.apk"));
        FileHomeActivity home = Robolectric.buildActivity(FileHomeActivity.class).setup().get();
        home.findViewById(R.id.id_7f090a38).performClick();
        CleanInstallPackageActivity packages = Robolectric.buildActivity(CleanInstallPackageActivity.class,
                shadowOf(home).getNextStartedActivity()).setup().get();
        // The tab is switched only once the presenter's app list is non-empty, so waitFor then
        // polls the filtered list rather than an unloaded one.
        for (int i = 0; i < 200 && ((AppSelector) packages.mPresenter).apps.isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        packages.findViewById(R.id.cl_clean_tab_tv_uninstall).performClick();   // the tab of apps not installed
        waitFor(packages.mRecyclerView);
        // One row: the built package whose name no installed app has.
        assertEquals(1, packages.mAdapter.mList.size());
        assertEquals(other.getPath(), packages.mAdapter.mList.get(0).path);
    }

    @Test
    public void hardwareInfoShowsTheDeviceValues() {
        // Level 64 of 100 while charging, so the screen should show 64% and the charging string.
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
        battery.putExtra(BatteryManager.EXTRA_LEVEL, 64);
        battery.putExtra(BatteryManager.EXTRA_SCALE, 100);
        battery.putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING);
        RuntimeEnvironment.getApplication().sendStickyBroadcast(battery);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction()
                .add(android.R.id.content, new NewPlusCleanMainFragment()).commitNow();
        // Idles the main looper once so that pending posted work runs before the device info entry
        // is clicked.
        ShadowLooper.idleMainLooper();
        host.findViewById(R.id.text_device_info).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(HardwareInfoActivity.class.getName(), next.getComponent().getClassName());
        HardwareInfoActivity hardware = Robolectric.buildActivity(HardwareInfoActivity.class, next).setup().get();
        assertEquals("64%", hardware.mTextBatteryLevel.getText().toString());
        assertEquals(hardware.getString(R.string.h7_charging), hardware.mTextBatteryStatus.getText().toString());
        // The core count is compared with what the JVM running the test reports.
        assertEquals(String.valueOf(Runtime.getRuntime().availableProcessors()), hardware.mTextCpuCores.getText().toString());
    }
}
