/*
 * Keeps a persistent foreground notification with a custom layout of shortcut buttons and status
 * icons, and changes those icons as EventBus events arrive. onCreate creates the channel on
 * Android O and later, builds the RemoteViews with a click PendingIntent per shortcut and a first
 * battery icon, builds the Notification, and starts the service in the foreground under id 2561.
 * cleanFinish receives an ItemInfo, swaps one icon in the same RemoteViews according to the item's
 * type and its count or limit, and posts the stored notification again under that id. The fields
 * set in onCreate are the state cleanFinish depends on, and onDestroy ends the EventBus
 * subscription.
 */
package com.solroto.clean.ui.notifition;

import android.app.AppOpsManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;
import android.widget.RemoteViews;

import androidx.annotation.Nullable;

import com.solroto.clean.R;
import com.solroto.clean.tool.notify.activity.NotifyCleanGuideActivity;
import com.solroto.clean.ui.clean.activity.NowCleanActivity;
import com.solroto.clean.ui.main.activity.PhoneCleanActivity;
import com.solroto.clean.ui.main.activity.PhoneCoolingActivity;
import com.solroto.clean.ui.main.activity.PhoneSuperPowerActivity;

import app.util.StringDecoder;

import app.util2.NumberUtils;
import app.util2.OverlayPermission;

import app.model4.ItemInfo;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * A started-only service: onBind returns null, so clients cannot bind to it.
 */
public class NotificationService extends Service {
    /**
     * Built once in onCreate and posted again by cleanFinish, so both calls use the same
     * notification id.
     */
    public Notification notification;

    public Context context;

    /**
     * The one layout object every icon change is applied to; onCreate sets it before the
     * notification is built from it.
     */
    public RemoteViews remoteViews;

    public NotificationManager notificationManager;

    public Notification.Builder builder = null;

    public static final int DEFAULT_INT = 0;

    /**
     * EventBus calls this for each posted ItemInfo while the service is registered.
     */
    @Subscribe
    public void cleanFinish(ItemInfo itemInfo) {
        Log.d(StringDecoder.decode(""), StringDecoder.decode("") + itemInfo);

        // Registration in onCreate happens before remoteViews is assigned, so an event delivered
        // before setup finishes returns here without touching the layout.
        if (null == remoteViews) {
            return;
        }

        int count = 0;
        // Each branch compares the item's type with a different decoded constant, and the first
        // match picks the icon to change; with no match nothing changes, but the notification is
        // still posted again.
        if (StringDecoder.decode("").equals(itemInfo.getType())) {

            count = itemInfo.count;
            // A count of 0 selects the grey icon and 2 the coloured one; any other count leaves
            // the current icon in place.
            if (count == 0) {
                remoteViews.setImageViewResource(R.id.home_notification_action_deep_clear_iv,
                        R.drawable.home_icon_quckclean_gray);
            } else if (count == 2) {
                remoteViews.setImageViewResource(R.id.home_notification_action_deep_clear_iv,
                        R.drawable.home_icon_quckclean);
            }
        } else if (StringDecoder.decode("").equals(itemInfo.getType())) {
            count = itemInfo.count;

            if (count == 0) {
                remoteViews.setImageViewResource(R.id.home_notification_action_onekey_speed_iv,
                        R.drawable.home_icon_onekey_speed_gray);
            } else if (count == 2) {
                remoteViews.setImageViewResource(R.id.home_notification_action_onekey_speed_iv,
                        R.drawable.home_icon_onekey_speed);
            }

        } else if (StringDecoder.decode("").equals(itemInfo.getType())) {
            // Maps a limit to one of ten entries of battery_notify_icon. For example, limit 47
            // gives 4, and limit 85 gives 8, which reaches the cap because 8 + 1 >= 9, so index 9
            // is used; limit 100 gives 10 and is also capped to 9.
            count = itemInfo.limit/10;
            if (count + 1 >= 9) {
                count = 9;
            }

            TypedArray batteryArray =  
                    context.getResources().obtainTypedArray(R.array.battery_notify_icon);
            // Falls back to -1 when the entry at that index holds no resource.
            int batteryResourceId = batteryArray.getResourceId(count, -1);
            remoteViews.setImageViewResource(R.id.home_notification_action_battery_iv,
                    batteryResourceId);

        }
        else if (StringDecoder.decode("").equals(itemInfo.getType())) {
            count = itemInfo.count;

            if (count == 0) {
                remoteViews.setImageViewResource(R.id.home_notification_action_safe_iv,
                        R.drawable.home_icon_phone_cool_gray);
            } else if (count == 2) {
                remoteViews.setImageViewResource(R.id.home_notification_action_safe_iv,
                        R.drawable.home_icon_phone_cool);
            }

        } else if (StringDecoder.decode("").equals(itemInfo.getType())) {
            count = itemInfo.count;
            if (count == 0) {
                remoteViews.setImageViewResource(R.id.home_notification_action_power_iv,
                        R.drawable.home_icon_power_saving_gray);
            } else if (count == 2) {
                remoteViews.setImageViewResource(R.id.home_notification_action_power_iv,
                        R.drawable.home_icon_power_saving);
            }
        }


        // Reuses id 2561 from startForeground, so this replaces the shown notification instead of
        // adding a second one.
        notificationManager.notify(2561, notification);
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Registered before any field is set up, which is why cleanFinish checks remoteViews for
        // null.
        EventBus.getDefault().register(this);

        context = this;


        notificationManager =
                (NotificationManager) getSystemService(StringDecoder.decode(""));

        builder = new Notification.Builder(context);
        builder.setSmallIcon(R.mipmap.ic_launcher_round);


        remoteViews = new RemoteViews(context.getPackageName(), R.layout.view_notiffication);



        // From O onward a notification must name a channel, so the channel is created here and its
        // id assigned to the builder.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel mChannel = new NotificationChannel(StringDecoder.decode(""),
                    StringDecoder.decode(""), NotificationManager.IMPORTANCE_LOW);
            mChannel.setLightColor(context.getColor(R.color.color_8febff));
            mChannel.enableLights(true);
            mChannel.enableVibration(true);
            mChannel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            notificationManager.createNotificationChannel(mChannel);
            builder.setChannelId(StringDecoder.decode(""));
        }


        Intent deepCleanIntent = new Intent(context, NowCleanActivity.class);
        deepCleanIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        deepCleanIntent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        // Every shortcut uses request code 0xb01 with FLAG_UPDATE_CURRENT. The intents target
        // different activity classes, so PendingIntent matching keeps them separate instead of one
        // updating another's extras.
        PendingIntent callPendingIntent =
                PendingIntent.getActivity(context, (int) 0xb01, deepCleanIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        remoteViews.setOnClickPendingIntent(R.id.adnroid_notifiticaiton_deep_clear_ly, callPendingIntent);


        Intent onkeySpeedIntent = new Intent(context, PhoneCleanActivity.class);
        onkeySpeedIntent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        onkeySpeedIntent.putExtra(StringDecoder.decode(""), getString(R.string.title_menu_one_key_speed));

        remoteViews.setOnClickPendingIntent(R.id.adnroid_notifiticaiton_onekey_speed_ly,
                PendingIntent.getActivity(context, (int) 0xb01, onkeySpeedIntent, PendingIntent.FLAG_UPDATE_CURRENT));


        //手机降温
        Intent safeIntent = new Intent(context, PhoneCoolingActivity.class);
        safeIntent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        remoteViews.setOnClickPendingIntent(R.id.adnroid_notifiticaiton_safe_ly,
                PendingIntent.getActivity(context, (int) 0xb01, safeIntent, PendingIntent.FLAG_UPDATE_CURRENT));

        Intent powerIntent = new Intent(context, PhoneSuperPowerActivity.class);
        powerIntent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        remoteViews.setOnClickPendingIntent(R.id.adnroid_notifiticaiton_power_ly,
                PendingIntent.getActivity(context, (int) 0xb01, powerIntent, PendingIntent.FLAG_UPDATE_CURRENT));



        Intent intentGuide = new Intent(context, NotifyCleanGuideActivity.class);
        intentGuide.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
        remoteViews.setOnClickPendingIntent(R.id.home_notification_arraw_layout,
                PendingIntent.getActivity(context, (int) 0xb01, intentGuide, PendingIntent.FLAG_UPDATE_CURRENT));




        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            // Below O the icon is only set when the app op check does not report "allowed"
            boolean isOpenNotice = false;
            int opCode = OverlayPermission.opCode;
            // Any failure in the app-op lookup is swallowed and leaves isOpenNotice false, so the
            // battery icon is still set below.
            try {
                AppOpsManager appOpsManager = (AppOpsManager) context.getSystemService(StringDecoder.decode(""));
                if (appOpsManager != null
                        && appOpsManager.checkOpNoThrow(StringDecoder.decode(""),
                        android.os.Process.myUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED) {
                    isOpenNotice = true;
                }
            } catch (Throwable ignored) {
            }
            if (!isOpenNotice) {
                TypedArray safeArray =
                         context.getResources().obtainTypedArray(R.array.battery_notify_icon);
                // Chooses the starting battery icon by a random index from
                // NumberUtils.randomInt(6, 9) into the same array cleanFinish indexes by limit.
                int resourceId = safeArray.getResourceId(NumberUtils.randomInt(6, 9), -1);
                remoteViews.setImageViewResource(R.id.home_notification_action_battery_iv,
                        resourceId);
            }

        } else {
            TypedArray safeArray =  
                    context.getResources().obtainTypedArray(R.array.battery_notify_icon);
            int resourceId = safeArray.getResourceId(NumberUtils.randomInt(6,9), -1);
            remoteViews.setImageViewResource(R.id.home_notification_action_battery_iv,
                    resourceId);
        }



        // The layout must be fully prepared before build(), because the notification is created
        // from this builder state.
        builder.setContent(remoteViews);


        builder.setSmallIcon(R.mipmap.ic_launcher_round);//icon
        builder.setLargeIcon(BitmapFactory.decodeResource(context.getResources(),
                R.mipmap.ic_launcher_round));


        notification = builder.build();



        try {
            // If entering the foreground throws, the trace is printed and the service keeps
            // running without a foreground notification.
            startForeground(2561, notification);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }




    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so EventBus stops delivering events to a
        // destroyed service.
        EventBus.getDefault().unregister(this);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

}
