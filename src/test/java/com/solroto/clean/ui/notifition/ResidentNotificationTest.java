package com.solroto.clean.ui.notifition;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.view.View;
import android.widget.FrameLayout;

import cn.solroto.wifi.ui.SettingActivity;

import com.solroto.clean.R;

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
    public void theSettingsSwitchShowsTheResidentNotificationWhoseButtonsOpenTheTools() {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(SettingActivity.class).setup();
        ShadowLooper.idleMainLooper();
        Intent start = shadowOf(app).getNextStartedService();
        assertNotNull("the notification switch starts the resident notification", start);
        assertEquals(NotificationService.class.getName(), start.getComponent().getClassName());
        // the service asks for the notification manager under a hidden (empty) name: the host answers it
        ShadowContextImpl host = Shadow.extract(app.getBaseContext());
        host.setSystemService("", app.getSystemService(NotificationManager.class));
        NotificationService service = Robolectric.buildService(NotificationService.class, start).create().get();
        Notification shown = shadowOf(service).getLastForegroundNotification();
        assertNotNull(shown);
        View buttons = shown.contentView.apply(app, new FrameLayout(app));
        int[] ids = {R.id.adnroid_notifiticaiton_onekey_speed_ly, R.id.adnroid_notifiticaiton_deep_clear_ly,
                R.id.adnroid_notifiticaiton_safe_ly, R.id.adnroid_notifiticaiton_power_ly};
        String[] screens = {"com.solroto.clean.ui.main.activity.PhoneCleanActivity",
                "com.solroto.clean.ui.clean.activity.NowCleanActivity",
                "com.solroto.clean.ui.main.activity.PhoneCoolingActivity",
                "com.solroto.clean.ui.main.activity.PhoneSuperPowerActivity"};
        for (int i = 0; i < ids.length; i++) {
            buttons.findViewById(ids[i]).performClick();
            Intent opened = shadowOf(app).getNextStartedActivity();
            assertEquals(screens[i], opened.getComponent().getClassName());
        }
    }
}
