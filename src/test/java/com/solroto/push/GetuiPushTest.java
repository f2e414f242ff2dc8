/*
 * Starts the app's Getui intent service with a message that carries a client id, then reads the
 * stored id back through AppUtils.getPreferences.
 */
package com.solroto.push;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.igexin.sdk.GTIntentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.net2.AppUtils;

@RunWith(RobolectricTestRunner.class)
public class GetuiPushTest {

    @Test
    public void theClientIdMessageReachesTheAppsServiceWhichKeepsIt() {
        Intent message = new Intent(RuntimeEnvironment.getApplication(), GetuiIntentService.class)
                .putExtra(GTIntentService.EXTRA_CLIENT_ID, "cid-42");
        // The assertion right after relies on the id already being stored when startCommand
        // returns, since nothing waits in between.
        Robolectric.buildService(GetuiIntentService.class, message).create().startCommand(0, 1);
        // the service stores it under its (hidden) preference file and key
        assertEquals("cid-42", AppUtils.getPreferences(RuntimeEnvironment.getApplication(), "").getString("", null));
    }
}
