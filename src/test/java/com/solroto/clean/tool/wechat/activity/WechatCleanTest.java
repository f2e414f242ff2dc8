package com.solroto.clean.tool.wechat.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;

import com.solroto.clean.tool.wechat.bean.CleanWxEasyInfo;
import com.solroto.clean.tool.wechat.bean.CleanWxHeadInfo;
import com.solroto.clean.tool.wechat.bean.CleanWxItemInfo;
import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;
import com.solroto.clean.ui.main.activity.WXCleanImgActivity;
import com.solroto.clean.ui.main.activity.WXCleanVideoActivity;
import com.solroto.clean.ui.main.fragment.WXImgSaveListFragment;
import com.solroto.clean.ui.main.fragment.WXVideoCameraFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowLooper;

import app.cache.ActivityCallback;
import app.dialog2.DualButtonDialog;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

@RunWith(RobolectricTestRunner.class)
public class WechatCleanTest {

    @Before
    public void setUp() {
        testing.Host.attachProviders();
        // the click guard is static: a reset an earlier test posted may have been dropped with its looper
        app.click.SafeClickListener.clickEnabled = true;
        // the scan runs one kind after the other, as on a phone whose kinds live in different folders
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    @After
    public void tearDown() {
        RxJavaPlugins.reset();
    }

    private static void checkBoxes(View view, List<CheckBox> found) {
        if (view instanceof CheckBox) {
            found.add((CheckBox) view);
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                checkBoxes(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    // the home's row of a kind (the row of its check box) opens the kind's screen
    private static <T extends Activity> T open(WechatCleanHomeActivity home, int row, Class<T> screen) {
        List<CheckBox> kinds = new ArrayList<>();
        checkBoxes(home.findViewById(android.R.id.content), kinds);
        ((View) kinds.get(row).getParent()).performClick();
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(screen, next).setup().get();
    }

    private static void idle(int times) throws InterruptedException {
        for (int i = 0; i < times; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
    }

    // the home once its scan has ended; the scan deletes the files that its hidden name checks match (every file of
    // the storage root, where its folders resolve), so a screen's files are made after it
    private static WechatCleanHomeActivity scannedHome() throws InterruptedException {
        WechatCleanHomeActivity home = Robolectric.buildActivity(WechatCleanHomeActivity.class).setup().get();
        for (int i = 0; i < 100 && !home.scanOver; i++) {
            idle(1);
        }
        assertTrue("the scan ends", home.scanOver);
        return home;
    }

    @Test
    public void cleanSizesTheKindsOpensTheFileAndVoiceRowsAndDeletesTheChosenOnes() throws Exception {
        // the folder names are hidden: each kind's folder is the storage root + "" (no account folder: with hidden
        // names each expanded path would hold the placeholder again)
        File picture = new File(Environment.getExternalStorageDirectory() + "", "p1.jpg");
        picture.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(picture)) {
            out.write(new byte[4000]);
        }
        File older = new File(picture.getParentFile(), "p2.jpg");
        try (FileOutputStream out = new FileOutputStream(older)) {
            out.write(new byte[2000]);
        }
        older.setLastModified(System.currentTimeMillis() - 3L * 24 * 3600 * 1000);
        WechatCleanHomeActivity activity = scannedHome();
        assertTrue("the pictures are sized", ActivityCallback.picInfo.getTotalSize() >= 6000);
        // the pictures are grouped by the day they were last changed: today's and the older one's
        long days = ActivityCallback.picInfo.getList().stream()
                .filter(item -> item instanceof CleanWxHeadInfo).count();
        assertEquals(2, days);
        open(activity, 3, WechatCleanFileActivity.class);
        open(activity, 4, WechatCleanAudActivity.class);

        List<CheckBox> kinds = new ArrayList<>();
        checkBoxes(activity.findViewById(android.R.id.content), kinds);
        assertEquals(11, kinds.size());
        for (int i = 0; i < kinds.size(); i++) {
            if (kinds.get(i).isChecked() != (i == 0)) {
                kinds.get(i).performClick();        // the pictures alone are chosen
            }
        }
        assertEquals(ActivityCallback.picInfo.getTotalSize(), activity.selectSize);
        assertTrue(activity.tvDelete.isEnabled());
        activity.tvDelete.performClick();
        Intent next = null;
        for (int i = 0; i < 100 && next == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            next = shadowOf(activity).getNextStartedActivity();
        }
        assertNotNull("the finish page opens", next);
        assertEquals(NewCleanFinishPlusActivity.class.getName(), next.getComponent().getClassName());
        assertFalse(picture.exists());
        assertFalse(older.exists());
    }

    @Test
    public void thePictureRowsSavedImagesTabDeletesTheCheckedImages() throws Exception {
        WechatCleanHomeActivity home = scannedHome();
        // the saved-image folder's name is hidden: the storage root + ""
        File today = new File(Environment.getExternalStorageDirectory() + "", "s1.jpg");
        File older = new File(Environment.getExternalStorageDirectory() + "", "s2.jpg");
        today.getParentFile().mkdirs();
        for (File image : new File[]{today, older}) {
            try (FileOutputStream out = new FileOutputStream(image)) {
                out.write(new byte[3000]);
            }
        }
        older.setLastModified(System.currentTimeMillis() - 400L * 24 * 3600 * 1000);
        // a year ago to the day: the same month of another year is no longer this month
        File lastYear = new File(Environment.getExternalStorageDirectory() + "", "s3.jpg");
        try (FileOutputStream out = new FileOutputStream(lastYear)) {
            out.write(new byte[3000]);
        }
        java.util.Calendar yearAgo = java.util.Calendar.getInstance();
        yearAgo.add(java.util.Calendar.YEAR, -1);
        lastYear.setLastModified(yearAgo.getTimeInMillis());
        WXCleanImgActivity activity = open(home, 0, WXCleanImgActivity.class);
        activity.llImgSaveList.performClick();              // the saved images' tab
        ShadowLooper.idleMainLooper();
        WXImgSaveListFragment saved = null;
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof WXImgSaveListFragment) {
                saved = (WXImgSaveListFragment) fragment;
            }
        }
        assertNotNull(saved);
        assertEquals(2, activity.mViewPager.getCurrentItem());
        assertEquals(4, saved.mListView.getExpandableListAdapter().getGroupCount());
        assertEquals(1, saved.mListView.getExpandableListAdapter().getChildrenCount(0));   // today's image
        assertEquals(0, saved.mListView.getExpandableListAdapter().getChildrenCount(2));   // none this month
        assertEquals(1, saved.mListView.getExpandableListAdapter().getChildrenCount(3));   // the older ones, one row

        List<CheckBox> boxes = new ArrayList<>();
        checkBoxes(saved.mListView, boxes);
        boxes.get(0).performClick();                         // today's group is chosen
        assertTrue(saved.mBtnDel.isEnabled());
        saved.mBtnDel.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(today.exists());
        assertTrue(older.exists());
        assertEquals(0, saved.mListView.getExpandableListAdapter().getChildrenCount(0));
    }

    @Test
    public void theVideoRowsCameraTabCopiesTheChosenVideoToTheGalleryAndDeletesIt() throws Exception {
        WechatCleanHomeActivity home = scannedHome();
        // the camera folder's name is hidden: the code's path is the storage root + ""
        File video = new File(Environment.getExternalStorageDirectory() + "", "v1.mp4");
        video.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(video)) {
            out.write(new byte[5000]);
        }
        WXCleanVideoActivity activity = open(home, 1, WXCleanVideoActivity.class);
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

        // the camera tab deletes all its videos and then shows its empty view; its dialogs ask for the window
        // manager under a hidden (empty) name, which the host answers
        ShadowContextImpl host = Shadow.extract(activity.getBaseContext());
        host.setSystemService("", activity.getSystemService(WindowManager.class));
        idle(1);
        assertEquals(View.GONE, camera.mEmptyView.getVisibility());
        camera.getView().findViewById(2131296641).performClick();
        ShadowLooper.idleMainLooper();
        DualButtonDialog ask = (DualButtonDialog) activity.getFragmentManager().getFragments().stream()
                .filter(dialog -> dialog instanceof DualButtonDialog).findFirst().get();
        ask.getView().findViewById(com.solroto.clean.R.id.btn_ok).performClick();
        for (int i = 0; i < 100 && video.exists(); i++) {
            idle(1);
        }
        idle(2);
        assertFalse(video.exists());
        assertEquals(View.VISIBLE, camera.mEmptyView.getVisibility());
    }

    @Test
    public void aFileOrVoiceDeletedOnItsScreenStaysGoneWhenTheScreenOpensAgain() throws Exception {
        WechatCleanHomeActivity home = scannedHome();
        // the scan's name checks are hidden and give these kinds no file: each gets one as the scan groups it
        File received = new File(Environment.getExternalStorageDirectory(), "f1.pdf");
        File voice = new File(Environment.getExternalStorageDirectory(), "a1.amr");
        for (File file : new File[]{received, voice}) {
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(new byte[1000]);
            }
            CleanWxItemInfo info = new CleanWxItemInfo();
            info.setFile(file);
            info.setFileSize(1000);
            CleanWxEasyInfo kind = file == received ? ActivityCallback.docInfo : ActivityCallback.voiceInfo;
            kind.getTempList().add(info);
            new ActivityCallback().groupTempItems(kind);
            kind.setTotalNum(1);
        }

        WechatCleanFileActivity files = open(home, 3, WechatCleanFileActivity.class);
        files.cb_checkall.performClick();
        files.tv_delete.performClick();
        idle(2);
        assertFalse(received.exists());
        assertEquals(View.VISIBLE, open(home, 3, WechatCleanFileActivity.class).layoutNotNet.getVisibility());

        WechatCleanAudActivity voices = open(home, 4, WechatCleanAudActivity.class);
        voices.cb_checkall.performClick();
        voices.tv_delete.performClick();
        idle(2);
        assertFalse(voice.exists());
        assertEquals(View.VISIBLE, open(home, 4, WechatCleanAudActivity.class).layout_not_net.getVisibility());
        assertEquals(0, ActivityCallback.docInfo.getTotalNum());
        assertEquals(0, ActivityCallback.voiceInfo.getTotalNum());
    }
}
