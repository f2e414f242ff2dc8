/*
 * Gives WXEntryActivity a successful WeChat SendAuth response and checks the binding end to end.
 * The activity finishes with a success toast, the stub server records an openId built from the
 * auth code, and UserPrefs stores the nickname the server now returns for the account.
 */
package com.spring.work2.ui.login;

import static app.coin.CoinTests.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.coin.CoinTests;
import app.coin.UserPrefs;

import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubs.server.PacketApiServer;

@RunWith(RobolectricTestRunner.class)
public class WXEntryActivityTest {

    @Test
    public void wechatsAuthCodeBindsTheAccountAndTheAppStoresIt() throws Exception {
        PacketApiServer server = CoinTests.start();
        WXEntryActivity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        // WeChat answers the app's SendAuth.Req with an auth code
        SendAuth.Resp resp = new SendAuth.Resp();
        // An errCode of 0 marks the response as successful in the WeChat SDK.
        resp.errCode = 0;
        resp.code = "wx-entry-0427";
        entry.onResp(resp);
        // The bind completes after onResp returns, and the activity finishing is the signal that
        // it is done.
        waitFor(entry::isFinishing);
        assertTrue(entry.isFinishing());
        assertEquals("绑定微信成功", ShadowToast.getTextOfLatestToast());
        PacketApiServer.User user = CoinTests.user(server);
        // The expected values follow from the code: the openId is wx_ plus the whole code, and the
        // nickname ends in its last four characters, 0427.
        assertEquals("wx_wx-entry-0427", user.openId);
        // the bound account's name, as the server now gives it, is stored
        assertEquals(user.nickName, UserPrefs.INSTANCE.getNickName());
        assertEquals("微信用户0427", UserPrefs.INSTANCE.getNickName());
    }
}
