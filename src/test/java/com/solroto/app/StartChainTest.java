/*
 * Drives the app's start chain under Robolectric: the launcher FlashActivity with its consent
 * dialogs, the hand-off to MainActivity, its bottom tabs, the Mine tab's settings and policy page,
 * and the exit dialog on back. Each test builds an activity with buildActivity(...).setup(), then
 * advances the main looper by hand so that posted work, fragment transactions and delayed tasks
 * run before it asserts. A started activity is read from the shadow's next-started intent and
 * built again from that intent, so each screen is checked in turn. Small helpers search the
 * fragment manager or the view tree for a dialog, a close button or a tab page.
 */
package com.solroto.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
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

    /**
     * Runs before every test because Robolectric builds a new application for each test, so
     * whatever attachProviders sets up is done again each time.
     */
    @Before
    public void startProviders() {
        testing.Host.attachProviders();
    }

    /**
     * Returns the first attached FirstDialogFragment, or null when none is attached; the consent
     * test relies on that null to show the dialog is skipped once consent was given.
     */
    private static FirstDialogFragment consent(FlashActivity activity) {
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof FirstDialogFragment) {
                return (FirstDialogFragment) fragment;
            }
        }
        return null;
    }

    /**
     * Depth-first search for a TextView whose text is exactly "X", returning the first match in
     * child order. A null root matches neither instanceof check and gives null, so a missing ad
     * container just means there is nothing to click.
     */
    private static android.view.View closeButton(android.view.View root) {
        if (root instanceof android.widget.TextView && "X".contentEquals(((android.widget.TextView) root).getText())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                android.view.View found = closeButton(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void consentAgreedIsRememberedOnTheNextStart() throws Exception {
        // The first launch shows the consent dialog; idling commits the dialog's fragment
        // transaction before consent() searches for it.
        FlashActivity first = Robolectric.buildActivity(FlashActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        try {
            // Only what follows the agree click may throw, so the agreement is already recorded
            // for the next start to read.
            consent(first).getView().findViewById(R.id.privacy_agree).performClick();
        } catch (IllegalArgumentException hiddenPermissionNames) {
            // the three permissions FlashActivity asks for after agreeing are hidden strings (empty)
        }
        // the next start: no consent, the splash goes on to the main screen
        FlashActivity flash = Robolectric.buildActivity(FlashActivity.class).setup().get();
        // Lets the second start decide about the dialog before the null check.
        ShadowLooper.idleMainLooper();
        assertNull("no consent dialog once agreed", consent(flash));
        Intent next = null;
        // Polls for at most 300 rounds of 50 ms, about 15 seconds of wall time, because the splash
        // moves on only after its own delayed and background work; the loop stops as soon as an
        // intent is seen.
        for (int i = 0; i < 300 && next == null; i++) {
            ShadowLooper.idleMainLooper();
            // Runs tasks posted for later without waiting for their time; the sleep below gives
            // background threads real time to finish.
            ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
            Thread.sleep(50);
            // the splash ad stays until the user closes it (the X of the placeholder ad)
            android.view.View close = closeButton(flash.findViewById(R.id.ad_container));
            if (close != null) {
                close.performClick();
            }
            // Each call takes the next queued intent off the shadow and returns null when there is
            // none.
            next = shadowOf(flash).getNextStartedActivity();
        }
        assertNotNull("the splash goes on to the main screen", next);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Building MainActivity from the captured intent hands it the extras exactly as the splash
        // sent them.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        assertTrue(flash.isFinishing());
        assertNotNull(main.findViewById(android.R.id.content));
        // the ad code finds the screen it shows on through the Application's foreground tracker
        assertSame(main, app.config2.ActivityHelper.getTopActivity());
    }

    /**
     * Idles first so pending page transactions are committed; returns null for a page that was
     * never created.
     */
    private static Fragment tab(MainActivity main, int position) {
        ShadowLooper.idleMainLooper();
        // ViewPager2 tags each page's fragment "f" + its item id (the position here)
        return main.getSupportFragmentManager().findFragmentByTag("f" + position);
    }

    /**
     * Assumes the nav bar's first child is the row that holds one item per tab, in tab order; the
     * idle lets the page change and its lifecycle moves run.
     */
    private static void clickTab(MainActivity main, int position) {
        android.view.ViewGroup row = (android.view.ViewGroup) main.getBinding().navTab.getChildAt(0);
        row.getChildAt(position).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void aTabClickShowsThatTabsFragment() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // ViewPager2's FragmentStateAdapter keeps only the current page resumed, so after the
        // click tab 1 must be resumed and tab 0 must not.
        assertTrue(tab(main, 0) instanceof com.spring.work2.ui.home.Work2HomeFragment && tab(main, 0).isResumed());
        clickTab(main, 1);
        assertEquals(1, main.getBinding().viewPager.getCurrentItem());
        assertTrue(tab(main, 1) instanceof cn.solroto.wifi.v2.ui.tool.WiFiToolFragment003 && tab(main, 1).isResumed());
        assertFalse(tab(main, 0).isResumed());
        // the chosen tab shows its selected icon, the others their default one
        android.view.ViewGroup row = (android.view.ViewGroup) main.getBinding().navTab.getChildAt(0);
        app.view.NavItemView home = (app.view.NavItemView) row.getChildAt(0);
        app.view.NavItemView water = (app.view.NavItemView) row.getChildAt(1);
        // assertSame checks identity, so the icon view must hold the exact drawable instance the
        // item stores, not an equal copy.
        assertSame(water.selectedDrawable, water.iconView.getDrawable());
        assertSame(home.defaultDrawable, home.iconView.getDrawable());
    }

    @Test
    public void theMineTabsSettingsShowTheirTitlesAndOpenThePolicyPage() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        clickTab(main, 2);
        com.spring.work2.ui.mine.Work2MineFragment mine = (com.spring.work2.ui.mine.Work2MineFragment) tab(main, 2);
        mine.getBinding().ivSettings.performClick();
        Intent settingsPage = shadowOf(main).getNextStartedActivity();
        assertEquals(com.spring.work2.ui.settings.Work2SettingsActivity.class.getName(), settingsPage.getComponent().getClassName());
        com.spring.work2.ui.settings.Work2SettingsActivity settings =
                Robolectric.buildActivity(com.spring.work2.ui.settings.Work2SettingsActivity.class, settingsPage).setup().get();
        com.spring.work2.databinding.Work2ActivitySettingsBinding rows = settings.getBinding();
        // The five rows' titles, read through getTitle in this order, must match the list exactly,
        // so renaming or reordering a row fails here.
        assertEquals(java.util.Arrays.asList("版本号", "用户协议", "隐私政策", "用户反馈", "注销账号"),
                java.util.stream.Stream.of(rows.itemVersion, rows.itemService, rows.itemPrivacy, rows.itemFeedback, rows.itemDelete)
                        .map(row -> row.getTitle().toString()).collect(java.util.stream.Collectors.toList()));
        settings.getBinding().itemPrivacy.performClick();
        Intent page = shadowOf(settings).getNextStartedActivity();
        assertEquals(com.ixnovik.privacy.ui.PrivacyWebViewActivity.class.getName(), page.getComponent().getClassName());
        com.ixnovik.privacy.ui.PrivacyWebViewActivity web =
                Robolectric.buildActivity(com.ixnovik.privacy.ui.PrivacyWebViewActivity.class, page).setup().get();
        // The WebView is reached by position: the content root, its first child, then that child's
        // third child at index 2; a layout change that moves it breaks this cast.
        android.webkit.WebView view = (android.webkit.WebView) ((android.view.ViewGroup) ((android.view.ViewGroup)
                web.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(2);
        // The policy page must load exactly the url extra it was started with; the shadow records
        // the last loaded URL.
        assertEquals(page.getStringExtra("url"), shadowOf(view).getLastLoadedUrl());
    }

    @Test
    public void disagreeingTwiceFinishesTheLauncher() {
        ActivityController<FlashActivity> controller = Robolectric.buildActivity(FlashActivity.class).setup();
        FlashActivity flash = controller.get();
        ShadowLooper.idleMainLooper();
        // One disagree does not finish the launcher; it adds a SecondDialogFragment, and the loop
        // below keeps the last one it finds.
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
        // Calls onBackPressed directly instead of sending a key event.
        main.onBackPressed();
        ShadowLooper.idleMainLooper();
        android.app.Dialog exit = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertTrue(exit instanceof app.widget.ExitAdDialog && exit.isShowing());
        // Continue browsing must both dismiss the dialog and leave MainActivity running; the
        // assertFalse fails if either is not so.
        exit.findViewById(R.id.uikit_tv_ad_continue_browsing).performClick();
        assertFalse("continuing keeps the app", exit.isShowing() || main.isFinishing());
        main.onBackPressed();
        ShadowLooper.idleMainLooper();
        // Fetched again instead of reusing the dismissed reference, since the second back press
        // shows its own dialog.
        exit = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        exit.findViewById(R.id.uikit_tv_ad_confirm_exit).performClick();
        assertTrue(main.isFinishing());
    }
}
