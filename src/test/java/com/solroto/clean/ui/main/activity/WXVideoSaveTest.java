package com.solroto.clean.ui.main.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.os.Environment;

import androidx.fragment.app.Fragment;

import com.solroto.clean.ui.main.fragment.WXVideoCameraFragment;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class WXVideoSaveTest {

    @Before
    public void startProviders() {
        testing.Host.attachProviders();
        // the click guard is static: a reset an earlier test posted may have been dropped with its looper
        app.click.SafeClickListener.clickEnabled = true;
    }

    private static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    @Test
    public void savingACameraVideoCopiesItToTheGallery() throws Exception {
        // the camera folder's name is hidden: the code's path is the storage root + ""
        File video = new File(Environment.getExternalStorageDirectory() + "", "v1.mp4");
        video.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[5000]);
        }
        WXCleanVideoActivity activity = Robolectric.buildActivity(WXCleanVideoActivity.class).setup().get();
        activity.findViewById(2131297703).performClick();       // the camera videos' tab
        idle(20);
        WXVideoCameraFragment camera = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof WXVideoCameraFragment) {
                camera = (WXVideoCameraFragment) fragment;
            }
        }
        assertNotNull(camera);
        camera.mLLCheckAll.performClick();                       // choose all
        idle(2);
        camera.getView().findViewById(2131296647).performClick(); // save to the gallery
        // the gallery folder's name is hidden too: the DCIM folder + ""
        File copy = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM) + "", "v1.mp4");
        for (int i = 0; i < 100 && copy.length() < 5000; i++) {
            idle(1);
        }
        assertTrue("the copy is made", copy.exists());
        assertEquals(5000L, copy.length());
        assertTrue("the original stays", video.exists());
    }
}
