/*
 * Builds the notification-clean settings screen: a switch bound to a stored flag, and a list of
 * installed apps. Each app row is ticked when its package is in the stored word set. Both values
 * are read once in onCreate, so the list is rebuilt each time the screen is created, and
 * handleCheckedChanged stores a new switch state.
 */
package com.solroto.clean.tool.notify.activity;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.solroto.clean.R;
import com.solroto.clean.base.BaseActivity;
import com.solroto.clean.databinding.ActivityNotificationBarMessageSetBinding;
import com.solroto.clean.tool.notify.adapter.NotifySettingAdapter;
import com.solroto.clean.tool.notify.bean.NotificationSettingInfo;
import com.solroto.clean.ui.main.bean.InstalledApp;
import com.suke.widget.SwitchButton;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.click2.CleanActionHandler;
import app.clean.anim.PrefsHelper;
import app.util2.InstalledAppCache;

/**
 * 通知栏清理设置：开关与白名单
 */
public class NotifyCleanSetActivity extends BaseActivity<ActivityNotificationBarMessageSetBinding> {

    public NotifySettingAdapter adapter;

    @Override
    public int getLayoutId() {
        return R.layout.activity_notification_bar_message_set;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityNotificationBarMessageSetBinding binding = getBinding();
        binding.ivBack.setOnClickListener(view -> finish());
        // The stored flag is applied before any change listener is attached, so this initial
        // setChecked reaches no handler.
        binding.switchButton.setChecked(PrefsHelper.isFlagEnabled());
        binding.switchButton.setOnCheckedChangeListener(new CleanActionHandler(this));
        adapter = new NotifySettingAdapter(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        Set<String> whiteList = PrefsHelper.getWords();
        List<NotificationSettingInfo> infos = new ArrayList<>();
        for (InstalledApp app : InstalledAppCache.getInstalledApps().values()) {
            // Only cache entries whose flag is 1 are listed, and this app's own package is always
            // skipped.
            if (app.flag != 1 || getPackageName().equals(app.packageName)) {
                continue;
            }
            NotificationSettingInfo info = new NotificationSettingInfo();
            info.pkg = app.packageName;
            info.appName = app.appName;
            // A row starts ticked only when its package is already in the stored set; a set
            // holding two listed packages ticks exactly those two rows.
            info.selected = whiteList.contains(app.packageName);
            infos.add(info);
        }
        adapter.setData(infos);
    }

    /**
     * Persists the new switch state as the flag that onCreate reads back the next time the screen
     * opens.
     */
    public static void handleCheckedChanged(NotifyCleanSetActivity activity, SwitchButton button, boolean checked) {
        PrefsHelper.setFlagEnabled(checked);
    }
}
