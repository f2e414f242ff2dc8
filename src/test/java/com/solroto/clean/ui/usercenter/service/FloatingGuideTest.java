/*
 * Starts the floating image guide service with its static picture and size arrays set, checks its
 * view is added to the window manager, then hands the stop broadcast to the receiver and checks
 * that the service is stopped and that destroying it removes the view. The window manager must be
 * registered on the host context before create, because the service looks it up there.
 */
package com.solroto.clean.ui.usercenter.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.view.WindowManager;

import app.util.StringDecoder;

import broadcast.FloatingStopReceiver;

import com.solroto.clean.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowContextImpl;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class FloatingGuideTest {

    @Test
    public void theFloatingGuideShowsAndTheStopReceiverRemovesIt() {
        Application app = RuntimeEnvironment.getApplication();
        // The same instance is registered below and inspected later, so the views the service adds
        // to it show up in windows.
        WindowManager windowManager = app.getSystemService(WindowManager.class);
        // the service asks for the window manager under a hidden (empty) name: the host answers it
        ShadowContextImpl host = Shadow.extract(app.getBaseContext());
        host.setSystemService("", windowManager);
        // the guide's pictures and sizes (dp), as the page that starts the guide sets them
        FloatingImageDisplayService.imageResources = new int[]{R.mipmap.ic_launcher, R.mipmap.ic_launcher_round};
        // Widths and heights pair with the pictures index by index: 275 by 206 for the first, 200
        // by 150 for the second.
        FloatingImageDisplayService.widths = new int[]{275, 200};
        FloatingImageDisplayService.heights = new int[]{206, 150};
        ServiceController<FloatingImageDisplayService> controller =
                Robolectric.buildService(FloatingImageDisplayService.class).create();
        FloatingImageDisplayService service = controller.get();
        // The shadow lists every view currently added to this window manager.
        ShadowWindowManagerImpl windows = Shadow.extract(windowManager);
        assertTrue("the guide floats over the screen", windows.getViews().contains(service.floatView));

        // the stop broadcast (action and extras are the receiver's hidden strings)
        Intent stop = new Intent(StringDecoder.decode(""))
                .putExtra(FloatingStopReceiver.ACTION_STOP, FloatingStopReceiver.EXTRA_STOP_TYPE);
        // onReceive is called directly instead of sending a broadcast; the stopService it makes is
        // recorded.
        new FloatingStopReceiver().onReceive(app, stop);
        Intent stopped = shadowOf(app).getNextStoppedService();
        assertEquals(FloatingImageDisplayService.class.getName(), stopped.getComponent().getClassName());
        // Robolectric only records the stop, so the service is destroyed through its controller to
        // run onDestroy.
        controller.destroy();
        assertEquals(View.GONE, service.floatView.getVisibility());
        assertFalse("the guide's window is removed", windows.getViews().contains(service.floatView));
    }
}
