/*
 * Checks, under Robolectric, that the desktop clean finish screen shows a junk count within a
 * fixed range, and that its clean-now button starts the cleaner activity and closes the finish
 * screen.
 */
package com.solroto.clean.ui.accwidget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import com.solroto.clean.R;
import com.solroto.clean.ui.clean.activity.NowCleanActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DesktopAccelerationTest {

    @Before
    public void startProviders() {
        testing.Host.attachProviders();
        // a fresh install: the clean part's prefs (Booster keeps them per name across tests) start empty
        app.net2.AppUtils.getPreferences(com.solroto.clean.CleanModule.getContext(), "").edit().clear().commit();
    }

    @Test
    public void theFinishScreenShowsTheResultAndGoesOnToTheCleaner() {
        AccDesktopCleanFinishActivity finish = Robolectric.buildActivity(AccDesktopCleanFinishActivity.class).setup().get();
        TextView rubbish = finish.findViewById(R.id.clean_rubbish);
        int found = Integer.parseInt(rubbish.getText().toString());
        // The shown text is parsed as an int, so any non-numeric text fails here; any value from
        // 300 to 800 inclusive passes, e.g. 512.
        assertTrue(found >= 300 && found <= 800);
        finish.findViewById(R.id.btn_clean_now).performClick();
        // getNextStartedActivity hands back the start that the click recorded.
        Intent next = shadowOf(finish).getNextStartedActivity();
        assertEquals(NowCleanActivity.class.getName(), next.getComponent().getClassName());
        // isFinishing shows that the screen closed itself rather than staying under the cleaner.
        assertTrue(finish.isFinishing());
    }
}
