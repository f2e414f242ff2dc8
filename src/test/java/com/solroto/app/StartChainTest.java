package com.solroto.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import androidx.fragment.app.Fragment;

import app.core2.CacheStore;

import com.ixnovik.privacy.ui.FirstDialogFragment;
import com.ixnovik.privacy.ui.SecondDialogFragment;
import com.solroto.app.ui.flash.FlashActivity;
import com.solroto.app.ui.main.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class StartChainTest {

    @Before
    public void startProviders() {
        // Robolectric does not create the manifest's providers: attach them to the Application as the host does
        android.content.pm.ProviderInfo info = new android.content.pm.ProviderInfo();
        info.authority = "com.solroto.app.utils-provider";
        new com.ixnovik.util_kit.UtilsContentProvider().attachInfo(org.robolectric.RuntimeEnvironment.getApplication(), info);
    }

    private static FirstDialogFragment consent(FlashActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FirstDialogFragment) {
                return (FirstDialogFragment) fragment;
            }
        }
        return null;
    }

    @Test
    public void consentGivenEarlierGoesThroughTheSplashToMain() throws Exception {
        // what AgreeAction stores when the user agrees
        CacheStore.userClickProtocol.setValue(CacheStore.instance, CacheStore.delegates[2], true);
        FlashActivity flash = Robolectric.buildActivity(FlashActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertNull("no consent dialog once agreed", consent(flash));
        Intent next = null;
        for (int i = 0; i < 300 && next == null; i++) {
            ShadowLooper.idleMainLooper();
            ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
            Thread.sleep(50);
            next = shadowOf(flash).getNextStartedActivity();
        }
        assertNotNull("the splash goes on to the main screen", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(flash.isFinishing());
        assertNotNull(main.findViewById(android.R.id.content));
    }

    @Test
    public void disagreeingTwiceFinishesTheLauncher() {
        ActivityController<FlashActivity> controller = Robolectric.buildActivity(FlashActivity.class).setup();
        FlashActivity flash = controller.get();
        ShadowLooper.idleMainLooper();
        consent(flash).getView().findViewById(R.id.privacy_disagree).performClick();
        ShadowLooper.idleMainLooper();
        SecondDialogFragment second = null;
        for (Fragment fragment : flash.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof SecondDialogFragment) {
                second = (SecondDialogFragment) fragment;
            }
        }
        assertNotNull("disagreeing once asks again", second);
        second.getView().findViewById(R.id.privacy_disagree).performClick();
        ShadowLooper.idleMainLooper();
        assertTrue(flash.isFinishing());
    }

    @Test
    public void backOpensTheExitDialogWhoseConfirmClosesTheApp() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.onBackPressed();
        ShadowLooper.idleMainLooper();
        android.app.Dialog exit = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(exit instanceof app.widget.ExitAdDialog && exit.isShowing());
        exit.findViewById(R.id.uikit_tv_ad_continue_browsing).performClick();
        assertFalse("continuing keeps the app", exit.isShowing() || main.isFinishing());
        main.onBackPressed();
        ShadowLooper.idleMainLooper();
        exit = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.uikit_tv_ad_confirm_exit).performClick();
        assertTrue(main.isFinishing());
    }
}
