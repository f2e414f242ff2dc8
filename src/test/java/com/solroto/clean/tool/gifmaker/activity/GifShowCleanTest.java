package com.solroto.clean.tool.gifmaker.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Environment;

import com.solroto.clean.R;
import com.solroto.clean.tool.wechat.activity.WechatCleanResultActivity;

import java.io.File;
import java.io.FileOutputStream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;



@RunWith(RobolectricTestRunner.class)
public class GifShowCleanTest {

    @Before
    public void startProviders() {
        testing.Host.attachProviders();
        // the click guard is static: a reset an earlier test posted may have been dropped with its looper
        app.click.SafeClickListener.clickEnabled = true;
    }

    @Test
    public void cleanDeletesTheCacheFolderAndShowsTheFreedSize() throws Exception {
        // the cache folder's name is hidden: the code's path is the storage root + ""
        File cache = new File(Environment.getExternalStorageDirectory() + "");
        File video = new File(cache, "cache/v1.mp4");
        video.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[3000]);
        }
        GifShowActivity activity = Robolectric.buildActivity(GifShowActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        // both parts chosen: the whole folder is the size to free (its text format is hidden)
        assertEquals(3000L, activity.selectSize);
        assertTrue(activity.tvDelete.isEnabled());

        activity.findViewById(R.id.tv_cancel).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(video.exists());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertNotNull(next);
        assertEquals(WechatCleanResultActivity.class.getName(), next.getComponent().getClassName());
    }
}
