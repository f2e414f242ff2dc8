/*
 * Hosts the tool fragment in a bare FragmentActivity while the shadow StatFs reports fixed storage
 * figures, waits for the used-space percentage to appear, then clicks two tool entries and checks
 * the activity each one starts. setUp clears the shared preference store and turns the click guard
 * back on before each test, so cool-downs and a closed guard from earlier tests don't block the
 * clicks.
 */
package com.solroto.clean.ui.main.fragment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import app.click.SafeClickListener;

import com.solroto.clean.R;
import com.solroto.clean.tool.qq.activity.BeltaFenHomeActivity;
import com.solroto.clean.ui.main.activity.PhoneCoolingActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowStatFs;

import java.util.concurrent.TimeUnit;

// The tool page shows the storage used from the system's figures and opens the tools.
@RunWith(RobolectricTestRunner.class)
public class ToolFragmentTest {

    @Before
    public void setUp() {
        Application app = RuntimeEnvironment.getApplication();
        testing.Host.attachProviders();
        // the tools' store (cool-downs) and the click guard are kept across tests
        com.didiglobal.booster.instrument.ShadowSharedPreferences.getSharedPreferences(app, "", 0).edit().clear().commit();
        SafeClickListener.clickEnabled = true;
        // 64 GB of storage, 16 GB free (blocks of 4 KB)
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 16777216, 4194304, 4194304);
    }

    @Test
    public void showsTheSpaceUsedAndOpensCoolingAndQqClean() throws Exception {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        ToolFragment tool = new ToolFragment();
        // commitNow attaches the fragment at once, so its views exist for the loop below.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tool).commitNow();
        // Used space is (64 - 16) / 64 GB = 75 %; the loop waits up to 100 rounds for the text to
        // reach it.
        for (int i = 0; i < 100 && !"75".equals(tool.mTvToolPercentNum.getText().toString()); i++) {
            Thread.sleep(20);
            // Each round moves the main looper's clock on by 100 ms, so delayed posts that update
            // the number get to run.
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        }
        assertEquals("75", tool.mTvToolPercentNum.getText().toString());
        // The ring's value must agree with the text.
        assertEquals(75, tool.mToolCircleProgress.getCurrent());
        // WeChat's package name is hidden, so its card shows the default titles
        assertEquals(View.VISIBLE, tool.mTvDefChatTitle.getVisibility());
        assertEquals(View.GONE, tool.mTvChatTitle.getVisibility());

        host.findViewById(R.id.id_7f090805).performClick();
        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(PhoneCoolingActivity.class.getName(), next.getComponent().getClassName());
        // Runs the work the first click posted before the second click is made.
        ShadowLooper.idleMainLooper();
        host.findViewById(R.id.id_7f09072b).performClick();
        next = shadowOf(host).getNextStartedActivity();
        assertEquals(BeltaFenHomeActivity.class.getName(), next.getComponent().getClassName());
    }
}
