package com.solroto.clean.ui.clean;

import app.config2.PrefsEditor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.solroto.clean.R;
import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;
import com.solroto.clean.ui.main.activity.PhoneCleanActivity;
import com.solroto.clean.ui.main.adapter.PhoneAccessBelowAdapter;
import com.solroto.clean.ui.main.bean.FirstJunkInfo;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// Boost from the clean home's tool table: the running user apps are listed (stopping them needs a hidden service name), the result
// page opened. The clean home's content ad stores its user id under the hidden key that boost reads its white-list
// from and keeps its cool-down under (one hidden prefs file): boost opens here before that id is stored, as when the
// ad has not loaded yet; back on the clean home inside the cool-down, the ad reads the stored time as its id and fails.
@RunWith(RobolectricTestRunner.class)
public class BoostTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        testing.Host.attachProviders();
        com.didiglobal.booster.instrument.ShadowSharedPreferences.getSharedPreferences(app, "", 0).edit().clear().commit();
        // a new process: no prefs helper kept from an earlier test's Application
        PrefsEditor.instance = null;
        for (String name : new String[]{"com.example.game", "com.example.music"}) {
            PackageInfo pkg = new PackageInfo();
            pkg.packageName = name;
            pkg.applicationInfo = new ApplicationInfo();
            pkg.applicationInfo.packageName = name;
            shadowOf(app.getPackageManager()).installPackage(pkg);
        }
    }

    static FragmentActivity cleanHome() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, new CleanMainFragment()).commitNow();
        return host;
    }

    static void clickTool(FragmentActivity host, int position) {
        ViewGroup table = host.findViewById(R.id.home_main_table);
        table.getChildAt(position - 1).performClick();
        ShadowLooper.idleMainLooper();
    }

    private static List<String> listed(PhoneCleanActivity boost) throws InterruptedException {
        ViewGroup column = (ViewGroup) ((ViewGroup) boost.findViewById(R.id.main_content)).getChildAt(0);
        PhoneAccessBelowAdapter adapter = (PhoneAccessBelowAdapter) ((RecyclerView) column.getChildAt(2)).getAdapter();
        for (int i = 0; i < 1000 && adapter.getItemCount() == 0; i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        List<String> names = new ArrayList<>();
        for (FirstJunkInfo app : adapter.getLists()) {
            names.add(app.getAppPackageName());
        }
        Collections.sort(names);
        return names;
    }

    @Test
    public void boostListsTheRunningAppsAndOpensTheResultPage() throws Exception {
        FragmentActivity host = cleanHome();
        clickTool(host, 1);
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(PhoneCleanActivity.class.getName(), next.getComponent().getClassName());
        com.didiglobal.booster.instrument.ShadowSharedPreferences.getSharedPreferences(host, "", 0).edit().clear().commit();
        PhoneCleanActivity boost = Robolectric.buildActivity(PhoneCleanActivity.class, next).setup().get();
        assertTrue(listed(boost).containsAll(java.util.Arrays.asList("com.example.game", "com.example.music")));

        ViewGroup column = (ViewGroup) ((ViewGroup) boost.findViewById(R.id.main_content)).getChildAt(0);
        column.getChildAt(column.getChildCount() - 1).performClick();
        Intent result = shadowOf(boost).getNextStartedActivity();
        assertNotNull(result);
        assertEquals(NewCleanFinishPlusActivity.class.getName(), result.getComponent().getClassName());
        assertTrue(boost.isFinishing());
    }

    // the time since the last boost, which sets how many running apps it lists, counts every year between
    @Test
    public void theDaysSinceTheLastBoostCountTheYearsBetween() {
        java.util.Calendar last = new java.util.GregorianCalendar(2020, java.util.Calendar.DECEMBER, 31);
        java.util.Calendar now = new java.util.GregorianCalendar(2023, java.util.Calendar.JANUARY, 1);
        assertEquals(731, app.util2.DateUtils.daysBetween(now.getTimeInMillis(), last.getTimeInMillis()));
        assertEquals(-731, app.util2.DateUtils.daysBetween(last.getTimeInMillis(), now.getTimeInMillis()));
    }
}
