package com.solroto.clean.tool.tiktok.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.solroto.clean.R;
import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;

import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;

// Short-video clean: its select and delete taps reach the screen's click switch.
@RunWith(RobolectricTestRunner.class)
public class TikTokCleanTest {

    @Before
    public void startProviders() {
        testing.Host.attachProviders();
        // the click guard is static: a reset an earlier test posted may have been dropped with its looper
        app.click.SafeClickListener.clickEnabled = true;
    }

    @Test
    public void aPartsSelectChangesTheSelectionAndDeleteRunsTheDelete() {
        // frames run only as the test's clock goes on: Robolectric would run the scan's endless animation on
        // past the scan's end, where the screen stops on the hidden size format
        ShadowChoreographer.setPaused(true);
        TikTokCleanActivity activity = Robolectric.buildActivity(TikTokCleanActivity.class).setup().get();
        assertTrue(activity.tvSelect1.isSelected());
        activity.findViewById(R.id.select1_view).performClick();
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        assertFalse(activity.tvSelect1.isSelected());
        // nothing measured yet: the delete goes on to the result page
        activity.findViewById(R.id.delete_view).performClick();
        ShadowLooper.idleMainLooper(20, TimeUnit.MILLISECONDS);
        assertEquals(NewCleanFinishPlusActivity.class.getName(),
                shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
