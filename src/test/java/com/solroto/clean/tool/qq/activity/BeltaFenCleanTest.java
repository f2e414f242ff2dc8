/*
 * Drives BeltaFenHomeActivity from start to end: files are written under external storage, the
 * home scans them, its picture and video rows open their screens, and a delete with only pictures
 * chosen removes the picture and opens the result page. Scans and deletion run off the main
 * thread, so the loops sleep 50 ms and idle the main looper until the expected view state or
 * started intent appears, for at most 100 rounds. The static click guard is reset before the test
 * and once more during it, so a click right after another is not swallowed.
 */
package com.solroto.clean.tool.qq.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;
import android.view.View;

import com.solroto.clean.tool.wechat.activity.WechatCleanResultActivity;
import com.solroto.clean.ui.main.activity.BeltaFenImgActivity;
import com.solroto.clean.ui.main.activity.BeltaFenVideoActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class BeltaFenCleanTest {

    @Before
    public void startProviders() {
        testing.Host.attachProviders();
        // the click guard is static: a reset an earlier test posted may have been dropped with its looper
        app.click.SafeClickListener.clickEnabled = true;
    }

    /**
     * Writes size zero bytes; mkdirs creates the parent first so the write does not fail on a
     * missing folder, and the file is returned so the test can check it later.
     */
    private static File make(String name, int size) throws Exception {
        // the folders' names are hidden: the code's paths are the storage root + ""
        File file = new File(Environment.getExternalStorageDirectory() + "", name);
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(new byte[size]);
        }
        return file;
    }

    // a row of the home opens its screen, which shows its list
    private static void open(BeltaFenHomeActivity home, View row, Class<? extends BeltaFenImgActivity> screen) {
        row.performClick();
        ShadowLooper.idleMainLooper();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // The screen opened from the row's intent is built and must show one page in its pager.
        assertEquals(1, Robolectric.buildActivity(screen, next).setup().get().mViewPager.getAdapter().getCount());
    }

    @Test
    public void picturesAndVideosOpenFromTheirRowsAndTheChosenFilesAreDeleted() throws Exception {
        File picture = make("p1.jpg", 2000);
        File video = make("v1.mp4", 1000);
        BeltaFenHomeActivity activity = Robolectric.buildActivity(BeltaFenHomeActivity.class).setup().get();
        // Polls until lineSmed turns visible, the sign the test takes for both scans having ended;
        // this gives at most 100 rounds of 50 ms.
        for (int i = 0; i < 100 && activity.lineSmed.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("both scans have ended", View.VISIBLE, activity.lineSmed.getVisibility());
        assertTrue(activity.tvDelete.isEnabled());
        open(activity, activity.tv1Top, BeltaFenImgActivity.class);        // the picture row
        open(activity, activity.tv1File, BeltaFenVideoActivity.class);     // the video row

        activity.findViewById(2131296735).performClick();      // the video toggle: the user keeps the pictures chosen only
        ShadowLooper.idleMainLooper();
        // After the toggle, the picture choice stays selected and the video choice is cleared.
        assertTrue(activity.tvSelectPic.isSelected());
        assertFalse(activity.tvSelectVideo.isSelected());
        activity.tvDelete.performClick();
        // the videos chosen again while the deletion runs: no second deletion can start
        app.click.SafeClickListener.clickEnabled = true;
        activity.findViewById(2131296735).performClick();
        // Delete stays disabled while the deletion runs, even after the video toggle is clicked
        // again.
        assertFalse(activity.tvDelete.isEnabled());
        Intent next = null;
        // Waits for the deletion to finish and start the result page.
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull("the result page opens", next);
        assertEquals(WechatCleanResultActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(picture.exists());
        // The home finishes itself once it has started the result page.
        assertTrue(activity.isFinishing());
    }
}
