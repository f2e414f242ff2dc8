/*
 * Drives the mine tab of MainActivity against a local PacketApiServer, covering a withdrawal and
 * account deletion from settings. startTheApp launches MainActivity and waits for the login.
 * mineTab switches the bottom navigation to the third page and finds its fragment, next checks the
 * class of the last started activity and builds it, and tap sends a real touch so a disabled view
 * does nothing. Each test checks the server's users and records against UserPrefs and the views.
 */
package com.spring.work2.ui.mine;

import static app.coin.CoinTests.find;
import static app.coin.CoinTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.coin.CoinTests;
import app.coin.UserPrefs;
import app.login.LoginRepo;
import app.withdraw2.WithdrawResult;

import com.solroto.app.ui.main.MainActivity;
import com.spring.work2.ui.delete.Work2DeleteActivity;
import com.spring.work2.ui.settings.Work2SettingsActivity;
import com.spring.work2.ui.withdraw.WorkWithdrawActivity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.PacketApiServer;

@RunWith(RobolectricTestRunner.class)
public class Work2MineFragmentTest {

    private PacketApiServer server;
    private MainActivity main;

    @Before
    public void startTheApp() throws Exception {
        server = CoinTests.start();
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        CoinTests.awaitLogin(server);
    }

    private Work2MineFragment mineTab() {
        android.view.ViewGroup row = (android.view.ViewGroup) main.getBinding().navTab.getChildAt(0);
        // Index 2 is the third tab in the row; draining the looper lets ViewPager2 attach that
        // page's fragment before the lookup.
        row.getChildAt(2).performClick();
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        // ViewPager2 tags each page's fragment "f" + its position
        return (Work2MineFragment) main.getSupportFragmentManager().findFragmentByTag("f2");
    }

    private <T extends android.app.Activity> T next(android.app.Activity from, Class<T> type) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        // Robolectric's getNextStartedActivity consumes the intent it returns, so each call sees
        // only starts made after the previous one; building from it passes the app's extras.
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** A finger's tap: the view's own touch handling, which clicks only when it is enabled. */
    private static void tap(View view) {
        long now = android.os.SystemClock.uptimeMillis();
        // performClick fires the listener even on a disabled view, while a DOWN then UP at the
        // same time and point goes through the view's own touch handling, which ignores a disabled
        // view.
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now, android.view.MotionEvent.ACTION_UP, 1, 1, 0));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    @Test
    public void aWithdrawWithinTheBalanceIsRecordedAndASecondPendingOneIsRefused() throws Exception {
        // the user has bound WeChat and earned 5000 coins
        BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (scope, c) -> LoginRepo.INSTANCE.bindWechat("wx-mine-withdraw", c));
        PacketApiServer.User user = CoinTests.user(server);
        // Setting coins on the server's user object gives the account its balance without any
        // request.
        user.coins = 5000;
        mineTab().getBinding().tvWithdraw.performClick();
        WorkWithdrawActivity withdraw = next(main, WorkWithdrawActivity.class);
        RecyclerView rv = withdraw.getBinding().rv;
        waitFor(() -> rv.getAdapter().getItemCount() > 0);
        // An explicit 1080x1920 measure and layout makes the list create its item views, so
        // getChildAt(0) has an item to click.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
        // the first amount (3000 coins) is within the balance
        rv.getChildAt(0).performClick();
        withdraw.getBinding().tvWithdraw.performClick();
        waitFor(() -> "申请成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("申请成功", ShadowToast.getTextOfLatestToast());
        // One pending record with status 1 is the state the second request is refused against;
        // 5000 minus the 3000 chosen leaves 2000 on the server and the device alike.
        assertEquals(1, server.records.stream().filter(r -> r.userId == user.id && r.status == 1).count());
        assertEquals(2000, user.coins);
        assertEquals(2000, UserPrefs.INSTANCE.getCoinBalance());
        // again while the first is pending: refused with the app's message, nothing more recorded
        // (the button ignores a click within 300 ms of the last, by the wall clock)
        Thread.sleep(350);
        withdraw.getBinding().tvWithdraw.performClick();
        // (the page toasts the refusal through ToastUtils, which shows once AppContext holds the application)
        waitFor(() -> withdraw.getViewModel().getWithdrawState().getValue() instanceof WithdrawResult.Error);
        assertEquals("此时存在还未结束提现申请，用户不可进行本次提现",
                ((WithdrawResult.Error) withdraw.getViewModel().getWithdrawState().getValue()).message);
        // Counting this user's records of any status shows the refused request added none.
        assertEquals(1, server.records.stream().filter(r -> r.userId == user.id).count());
    }

    @Test
    public void deletingTheAccountNeedsTheTickThenSetsStatusTwoAndDisablesTheButton() throws Exception {
        mineTab().getBinding().ivSettings.performClick();
        Work2SettingsActivity settings = next(main, Work2SettingsActivity.class);
        settings.getBinding().itemDelete.performClick();
        Work2DeleteActivity delete = next(settings, Work2DeleteActivity.class);
        // unticked: the button is disabled, a tap asks nothing of the server
        assertFalse(delete.getBinding().tvLogout.isEnabled());
        tap(delete.getBinding().tvLogout);
        // A refused tap gives nothing to wait on, so a fixed pause gives any stray request time to
        // reach the server before status is checked to still be 1.
        Thread.sleep(300);
        assertEquals(1, CoinTests.user(server).status);
        // Ticking ivCheck enables the button; the next tap requests deletion, and the test waits
        // until the local status reaches 2.
        delete.getBinding().ivCheck.performClick();
        tap(delete.getBinding().tvLogout);
        waitFor(() -> UserPrefs.INSTANCE.getStatus() == 2);
        assertEquals(2, CoinTests.user(server).status);
        assertEquals(2, UserPrefs.INSTANCE.getStatus());
        assertFalse(delete.getBinding().tvLogout.isEnabled());
        assertEquals("注销中", delete.getBinding().tvLogout.getText().toString());
        // After the request the button stays disabled with its in-progress label, and the tick row
        // is hidden.
        assertEquals(View.GONE, delete.getBinding().groupCheck.getVisibility());
    }
}
