/*
 * Asks the user for notification listener access before the notification clean list opens.
 * onCreate wires the back and open buttons and adds one text card per GUIDE_ITEMS entry to
 * llCards. The open button and every card show a dialog whose OK leads to the system listener
 * settings. onResume checks the permission each time, so on returning from settings with access
 * granted it opens the list through NotificationCleanManager and finishes.
 */
package com.solroto.clean.tool.notify.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.solroto.clean.R;
import com.solroto.clean.base.BaseActivity;
import com.solroto.clean.databinding.ActivityNotifactionCleanGuideBinding;

import app.click2.ClickRouter;
import app.click2.ViewClickRouter;
import app.ui.click.ClickDispatcher;

import manager.NotificationCleanManager;

/**
 * 通知栏清理引导：申请通知使用权，授权后进入拦截列表
 */
public class NotifyCleanGuideActivity extends BaseActivity<ActivityNotifactionCleanGuideBinding> {

    /**
     * Cards are built in this order in onCreate, one card per entry.
     */
    public static final GuideItem[] GUIDE_ITEMS = {new GuideItem(R.string.clean_junk), new GuideItem(R.string.finish_clean)};

    public static final class GuideItem {
        public final int titleRes;

        public GuideItem(int titleRes) {
            this.titleRes = titleRes;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notifaction_clean_guide;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityNotifactionCleanGuideBinding binding = getBinding();
        binding.ivBack.setOnClickListener(new ViewClickRouter(this));
        binding.tvOpen.setOnClickListener(new ViewClickRouter(this));
        for (GuideItem item : GUIDE_ITEMS) {
            TextView card = new TextView(this);
            card.setText(item.titleRes);
            // Each card's listener is given that card's own GuideItem.
            card.setOnClickListener(new ClickRouter(this, item));
            binding.llCards.addView(card);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on the first resume too. If access was already granted at launch, the screen opens
        // the list and finishes straight away.
        if (NotificationCleanManager.isListenerEnabled(this)) {
            NotificationCleanManager.open(this);
            finish();
        }
    }

    public final void requestListenerPermission() {
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setMessage(R.string.clean_junk)
                .setPositiveButton(android.R.string.ok, (d, which) -> openListenerSettings())
                .create();
        dialog.show();
        // The message view exists only after show(), so the lookup comes after it and may still
        // return null.
        View message = dialog.findViewById(android.R.id.message);
        if (message != null) {
            message.setOnClickListener(new ClickDispatcher(dialog));
        }
    }

    public final void openListenerSettings() {
        try {
            // Some devices have no activity for this action, and startActivity then throws
            // ActivityNotFoundException. The tap does nothing except log the error.
            startActivity(new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 返回键关闭，开启按钮申请授权
     */
    public static void handleViewClick(NotifyCleanGuideActivity activity, View view) {
        // Any other view, in this class only tvOpen, requests the permission.
        if (view == activity.getBinding().ivBack) {
            activity.finish();
        } else {
            activity.requestListenerPermission();
        }
    }

    public static void onCardClick(NotifyCleanGuideActivity activity, GuideItem item, View view) {
        activity.requestListenerPermission();
    }

    public static void onClick(AlertDialog dialog, View view) {
        // Closes the dialog without opening settings; only the OK button leads there.
        dialog.dismiss();
    }
}
