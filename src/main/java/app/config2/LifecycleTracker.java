/*
 * Follows the activities of one Application through its lifecycle callbacks once
 * ActivityTracker.register installs the singleton instance. It keeps a most-recent-first stack of
 * live activities and counts started activities to decide when the app goes to the background and
 * comes back, telling ActivityTracker.Listener subscribers of each switch. Created, started and
 * resumed callbacks move the activity to the front through bringToFront, destroy removes it, and
 * each of those six callbacks passes its event to dispatchLifecycleEvent. Every callback catches
 * and prints its own exceptions.
 */
package app.config2;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Application;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import app.util.StringDecoder;

/**
 * 一个用于监听 Activity 生命周期的Class
 */
public final class LifecycleTracker implements Application.ActivityLifecycleCallbacks {

    /**
     * Single instance that ActivityTracker registers, unregisters and whose stack it clears.
     */
    public static final LifecycleTracker instance = new LifecycleTracker();

    // Activity 的有序容器，栈顶位于首位
    public final LinkedList<Activity> activityStack = new LinkedList<>();
    // 订阅者
    public final List<ActivityTracker.Listener> listeners = new ArrayList<>();
    // 每个Activity对应的Tag列表
    public final Map<Activity, List<ActivityTracker.Tag>> activityTags = new ConcurrentHashMap<>();

    /**
     * Number of started activities not being recreated; falling to zero or below on a stop marks
     * the app as backgrounded.
     */
    public int startedCount = 0;
    /**
     * Goes negative while an activity is recreated for a configuration change: the stop decrements
     * it and the new instance's start brings it back to zero instead of counting a start. Example:
     * one activity, startedCount 1; rotating stops it (configChangeCount -1, startedCount still
     * 1), the new instance starts (configChangeCount 0), so no background switch fires.
     */
    public int configChangeCount = 0;

    /**
     * Starts false, so the first resume after launch does not call onForeground; only a return
     * after a background switch does.
     */
    public boolean inBackground = false;

    /**
     * 动画被禁用时，通过反射将对应的值恢复为1
     */
    public static void enableAnimators() {
        // The SDK check comes first so areAnimatorsEnabled, present only from API 26, is never
        // called on older versions, where the field is checked unconditionally.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O || !ValueAnimator.areAnimatorsEnabled()) {
            try {
                Field field = ValueAnimator.class.getDeclaredField(StringDecoder.decode(""));
                field.setAccessible(true);
                // A cast or null failure here is not caught by this method and reaches the
                // caller's catch instead.
                float value = (Float) field.get(null);
                if (value == 0f) {
                    field.set(null, 1f);
                    Log.i(StringDecoder.decode(""), StringDecoder.decode(""));
                }
            } catch (NoSuchFieldException e) {
                e.printStackTrace();
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
        try {
            // Runs for every created activity, so the reflective check repeats each time.
            enableAnimators();
            bringToFront(activity);
            dispatchLifecycleEvent(activity, Lifecycle.Event.ON_CREATE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        try {
            // While backgrounded the activity is still counted but keeps its stack position;
            // onActivityResumed moves it to the front.
            if (!inBackground) {
                // 仅在前台状态时将Activity置于栈顶
                bringToFront(activity);
            }

            // 配置变更引起的重建不计入启动次数
            if (configChangeCount < 0) {
                configChangeCount++;
            } else {
                startedCount++;
            }

            dispatchLifecycleEvent(activity, Lifecycle.Event.ON_START);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
        try {
            // Resume always moves the activity to the top, which also covers a start skipped while
            // in background.
            bringToFront(activity);
            // 如果是从后台进入前台，inBackground会是true
            if (inBackground) {
                inBackground = false;
                notifyVisibility(activity, true);
            }

            dispatchLifecycleEvent(activity, Lifecycle.Event.ON_RESUME);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
        try {
            dispatchLifecycleEvent(activity, Lifecycle.Event.ON_PAUSE);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        try {
            // A stop during recreation must not count as leaving, or rotating the only activity
            // would report a background switch.
            if (activity.isChangingConfigurations()) {
                configChangeCount--;
            } else {
                startedCount--;
                // The switch is reported with the stopped activity, and only on the stop that
                // brings the count to zero or below.
                if (startedCount <= 0) {
                    // 当前无启动状态activity，此时为后台状态
                    inBackground = true;
                    notifyVisibility(activity, false);
                }
            }

            dispatchLifecycleEvent(activity, Lifecycle.Event.ON_STOP);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
        try {
            // LinkedList.remove matches by equals and removes the first occurrence; bringToFront
            // keeps each activity there once.
            activityStack.remove(activity);
            dispatchLifecycleEvent(activity, Lifecycle.Event.ON_DESTROY);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 生命周期事件回调处理
     *
     * @param activity 指定的Activity
     * @param event    具体的Event
     */
    public final void dispatchLifecycleEvent(Activity activity, Lifecycle.Event event) {
        try {
            // Activities without an entry skip dispatch entirely, including the ON_DESTROY cleanup
            // below.
            List<ActivityTracker.Tag> tags = activityTags.get(activity);
            if (tags != null) {
                for (ActivityTracker.Tag tag : tags) {
                    // A null tag throws here; the outer catch prints it, which ends the loop and
                    // skips the removal below for that event.
                    Objects.requireNonNull(tag);
                    if (event.equals(Lifecycle.Event.ON_CREATE)) {

                    } else if (event.equals(Lifecycle.Event.ON_START)) {

                    } else if (event.equals(Lifecycle.Event.ON_RESUME)) {

                    } else if (event.equals(Lifecycle.Event.ON_PAUSE)) {

                    } else if (event.equals(Lifecycle.Event.ON_STOP)) {

                    } else if (event.equals(Lifecycle.Event.ON_DESTROY)) {

                    }
                }

                // Dropping the entry on destroy keeps the map from holding destroyed activities.
                if (event.equals(Lifecycle.Event.ON_DESTROY)) {
                    activityTags.remove(activity);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 通知{@link LifecycleTracker#instance}的监听者前后台切换消息
     *
     * @param activity   被切换的Activity
     * @param foreground true:切换到前台，false:切换到后台
     */
    public final void notifyVisibility(Activity activity, boolean foreground) {
        try {
            if (listeners.isEmpty()) {
                return;
            }

            // Listeners are called in list order; an exception from one is caught outside the
            // loop, so later listeners miss that switch.
            for (ActivityTracker.Listener listener : listeners) {
                if (foreground) {
                    listener.onForeground(activity);
                } else {
                    listener.onBackground(activity);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 将Activity切换至栈顶
     *
     * @param activity 被激活的Activity,根据equal判断
     */
    public final void bringToFront(Activity activity) {
        try {
            if (activityStack.contains(activity)) {
                // getFirst cannot throw here because contains just found an element; an activity
                // already on top is left alone.
                if (!activityStack.getFirst().equals(activity)) {
                    activityStack.remove(activity);
                    activityStack.addFirst(activity);
                }
            } else {
                // 不在栈中时直接入栈
                activityStack.addFirst(activity);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
