/*
 * Starts the resident notification from a fresh process: a method-channel call starts
 * NotificationService, the test builds that service from the recorded intent, then it inflates the
 * foreground notification's remote views and checks the battery icon and the four buttons. The
 * host context must answer the empty system-service name before the service is created, because
 * create looks up the notification manager then.
 */
package com.solroto.clean.ui.notifition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.solroto.clean.R;
import com.solroto.methodchannel.MethodChannel;

import java.util.Arrays;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class ResidentNotificationTest {

    @Before
    public void startProviders() {
        testing.Host.attachProviders();
    }

    @Test
    public void switchingItOnInAFreshProcessShowsTheBatteryIconAndButtonsThatOpenTheTools() {
        Application app = RuntimeEnvironment.getApplication();
        // nothing opened before: the settings' switch sends this on the "wifi" channel
        new MethodChannel("wifi").invokeMethod("openNotification", true);
        // The channel's call is handled on the main looper, so it must be idled before the start
        // request is recorded.
        ShadowLooper.idleMainLooper();
        // Robolectric only records the start request; the service is not created until it is built
        // below from this very intent.
        Intent start = shadowOf(app).getNextStartedService();
        assertNotNull("the channel starts the resident notification", start);
        assertEquals(NotificationService.class.getName(), start.getComponent().getClassName());
        // the service asks for the notification manager under a hidden (empty) name: the host answers it
        ShadowContextImpl host = Shadow.extract(app.getBaseContext());
        // Must come before create below, or the service's lookup finds no manager.
        host.setSystemService("", app.getSystemService(NotificationManager.class));
        NotificationService service = Robolectric.buildService(NotificationService.class, start).create().get();
        // The notification handed to startForeground when the service was created.
        Notification shown = shadowOf(service).getLastForegroundNotification();
        assertNotNull(shown);
        // Inflates the remote views into real views, so their icon can be read and their click
        // intents performed.
        View buttons = shown.contentView.apply(app, new FrameLayout(app));
        // the battery icon is one of the array's items 6 to 9
        ImageView battery = buttons.findViewById(R.id.home_notification_action_battery_iv);
        // getCreatedFromResId gives the drawable resource the image was set from, whichever of the
        // four it is.
        assertTrue(Arrays.asList(R.drawable.battery_notify_icon_6, R.drawable.battery_notify_icon_7,
                R.drawable.battery_notify_icon_8, R.drawable.battery_notify_icon_9)
                .contains(shadowOf(battery.getDrawable()).getCreatedFromResId()));
        int[] ids = {R.id.adnroid_notifiticaiton_onekey_speed_ly, R.id.adnroid_notifiticaiton_deep_clear_ly,
                R.id.adnroid_notifiticaiton_safe_ly, R.id.adnroid_notifiticaiton_power_ly};
        String[] screens = {"com.solroto.clean.ui.main.activity.PhoneCleanActivity",
                "com.solroto.clean.ui.clean.activity.NowCleanActivity",
                "com.solroto.clean.ui.main.activity.PhoneCoolingActivity",
                "com.solroto.clean.ui.main.activity.PhoneSuperPowerActivity"};
        // ids and screens are parallel arrays: each click must start the screen at the same index,
        // and each started intent is consumed in turn.
        for (int i = 0; i < ids.length; i++) {
            buttons.findViewById(ids[i]).performClick();
            Intent opened = shadowOf(app).getNextStartedActivity();
            assertEquals(screens[i], opened.getComponent().getClassName());
        }
    }
}
