/*
 * Lists the notifications held by NotificationCleanManager and clears them all on one tap.
 * onCreate wires the list and buttons, draws the current list, then registers on EventBus so that
 * each EmptyBean event redraws it on the main thread. The clean tap empties the manager and the
 * adapter and posts a BooleanParam. It then runs a one-second animator from the old count to 0,
 * after which it opens the finish page and closes this screen.
 */
package com.solroto.clean.tool.notify.activity;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.solroto.clean.R;
import com.solroto.clean.base.BaseActivity;
import com.solroto.clean.databinding.ActivityNotifactionCleanBinding;
import com.solroto.clean.tool.notify.adapter.NotifyCleanAdapter;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import app.click2.ViewClickRouter;
import app.config2.AnimatorDispatcher;
import app.model2.BooleanParam;
import app.model2.EmptyBean;
import app.navigation.AppNavigator;
import app.ui.click.ClickDispatcher;

import manager.NotificationCleanManager;

/**
 * 通知栏清理：被拦截的通知列表，一键清理
 */
public class NotifyCleanDetailActivity extends BaseActivity<ActivityNotifactionCleanBinding> {

    /**
     * Public and set in onCreate, so the static onClick can reach it; it is null before onCreate
     * runs.
     */
    public NotifyCleanAdapter adapter;

    public static void startNotificationCleanActivity(Context context) {
        Intent intent = new Intent(context, NotifyCleanDetailActivity.class);
        // NEW_TASK lets a non-activity Context, such as a service, start this screen. Without it,
        // startActivity from such a context throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_notifaction_clean;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityNotifactionCleanBinding binding = getBinding();
        adapter = new NotifyCleanAdapter(this);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(this));
        binding.recyclerView.setAdapter(adapter);
        binding.animView.backButton.setOnClickListener(new ViewClickRouter(this));
        binding.tvClean.setOnClickListener(new ClickDispatcher(this));
        binding.tvSet.setOnClickListener(view -> startActivity(NotifyCleanSetActivity.class));
        // The list is drawn once before registering, so the screen starts filled even if no event
        // ever arrives.
        refresh();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        // Matches the register call in onCreate. Without it, EventBus would keep this activity and
        // call refresh on it after it is destroyed.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    public final void refresh() {
        // For example, 3 notifications show "3" and enable the clean button, while 0 shows "0" and
        // disables it.
        int size = NotificationCleanManager.getInstance().notifications.size();
        adapter.setData(NotificationCleanManager.getInstance().notifications);
        getBinding().animView.valueText.setText(String.valueOf(size));
        getBinding().tvClean.setEnabled(size > 0);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onNotificationsChanged(EmptyBean event) {
        refresh();
    }

    /**
     * 返回键
     */
    public static void handleViewClick(NotifyCleanDetailActivity activity, View view) {
        activity.finish();
    }

    /**
     * 一键清理：清空列表，数字递减动画结束后进入完成页
     */
    public static void onClick(NotifyCleanDetailActivity activity, View view) {
        // The size is read before clearAll so the animation can start from the old count; read
        // after, it would always be 0.
        int size = NotificationCleanManager.getInstance().notifications.size();
        NotificationCleanManager.getInstance().clearAll();
        activity.adapter.clear();
        // Disabled at once so a second tap during the animation cannot start another clean.
        view.setEnabled(false);
        EventBus.getDefault().post(new BooleanParam(Boolean.TRUE));
        NotityCleanAnimView animView = activity.getBinding().animView;
        // With 5 notifications the value goes from 5 to 0 in 1000 ms. A size of 0 still runs the
        // full second before the finish page opens.
        ValueAnimator animator = ValueAnimator.ofFloat(size, 0f);
        animator.setDuration(1000L);
        animator.addUpdateListener(new AnimatorDispatcher(animView));
        animator.addListener(new android.animation.AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(android.animation.Animator animation) {
                // The user may leave during that second. This check keeps the finish page from
                // opening for a screen that is closing.
                if (activity.isFinishing()) {
                    return;
                }
                AppNavigator.Companion.openFinishPage(activity, activity.getString(R.string.clean_junk));
                activity.finish();
            }
        });
        animator.start();
    }
}
