/*
 * Keeps one process-wide record of the current network type and notifies registered objects when
 * it changes. register scans an object for methods that take a single NetworkType and carry
 * MonitorFilter, and stores them under that object. The broadcast receiver and the network
 * callback feed new readings into updateState. updateState debounces readings on a main-looper
 * handler: each reading cancels the pending one, and a reading that differs from the kept state is
 * posted after delayMillis. When it runs, it becomes the kept state and is passed to every binding
 * whose filter admits it, always on the main thread.
 */
package app.ui.click;

import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.os.Handler;
import android.os.Looper;

import utils.ConnectivityHelper;

import kotlin.jvm.internal.Intrinsics;

import invoke.MethodBinding;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Reflection;

import kotlin.jvm.JvmClassMappingKt;

import monitor.MonitorFilter;

import network.NetworkType;

public final class NetworkMonitor {
    /**
     * Created eagerly, so getInstance normally returns this object without taking the lock.
     */
    public static NetworkMonitor instance = new NetworkMonitor(null);
    public static final Companion Companion = new Companion(null);
    public Application application;
    /**
     * Debounce delay, in milliseconds, between the latest reading and its notification.
     */
    public long delayMillis = 1500;
    /**
     * The notification waiting on the handler, or the last one posted. updateState removes it
     * before deciding anew.
     */
    public Runnable pendingUpdate;
    public ConnectivityReceiver receiver = new ConnectivityReceiver();
    public NetworkChangeCallback networkCallback = new NetworkChangeCallback();
    /**
     * The last delivered state. It is null until the first notification runs, so the first
     * non-null reading always differs from it.
     */
    public NetworkType state;
    /**
     * Keyed by the registered object itself, so that object's equals and hashCode decide what
     * re-registering replaces and what unregister removes.
     */
    public HashMap<Object, ArrayList<MethodBinding>> subscribers = new HashMap();
    public final Handler handler = new Handler(Looper.getMainLooper());

    public NetworkMonitor(DefaultConstructorMarker marker) {
    }

    // binds every method of the target that takes a single NetworkType and carries MonitorFilter
    public final void register(Object target) {
        Map<Object, ArrayList<MethodBinding>> map = this.subscribers;
        ArrayList<MethodBinding> rec = new ArrayList<>();
        // getDeclaredMethods includes private methods but not inherited ones, so a matching method
        // declared only in a superclass is not bound.
        for (Method method : target.getClass().getDeclaredMethods()) {
            Class<?>[] parameterTypes = method.getParameterTypes();
            // Parameter types are compared by class name, so only methods whose sole parameter is
            // NetworkType qualify.
            if (1 == parameterTypes.length && Intrinsics.areEqual(parameterTypes[0].getName(), NetworkType.class.getName())) {
                Annotation[] annotations = method.getAnnotations();
                Intrinsics.checkNotNullExpressionValue(annotations, "method.annotations");
                int length = annotations.length;
                for (int i = 0; i < length; i++) {
                    Annotation it = annotations[i];
                    Intrinsics.checkNotNullParameter(it, "$this$annotationClass");
                    Class<?> javaClass = it.annotationType();
                    Intrinsics.checkNotNullExpressionValue(javaClass, "(this as java.lang.annot…otation).annotationType()");
                    // Only a MonitorFilter annotation leads to a binding, and its monitorFilter()
                    // value becomes that binding's filter array.
                    if (Intrinsics.areEqual(JvmClassMappingKt.getKotlinClass(javaClass), Reflection.getOrCreateKotlinClass(MonitorFilter.class))) {
                        MonitorFilter annotation = method.getAnnotation(MonitorFilter.class);
                        rec.add(new MethodBinding(target, method, annotation == null ? null : annotation.monitorFilter()));
                    }
                }
            }
        }
        // Replaces any earlier list for this target, so registering twice does not double the
        // calls. An object with no matching methods still gets an empty entry.
        map.put(target, rec);
    }

    public final void unregister(Object target) {
        this.subscribers.remove(target);
    }

    public final class ConnectivityReceiver extends BroadcastReceiver {
        public ConnectivityReceiver() {
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            String action;
            if (intent == null) {
                action = null;
            } else {
                action = intent.getAction();
            }
            if (action != null) {
                // The hash comparison is only a quick precheck; equals makes the decision. A null
                // intent, a null action or any other action is ignored, and a match reads the
                // current type through ConnectivityHelper.
                if (action.hashCode() == -1172645946 && action.equals("android.net.conn.CONNECTIVITY_CHANGE")) {
                    NetworkMonitor.updateState(NetworkMonitor.this, ConnectivityHelper.getNetworkType(NetworkMonitor.this.application != null ? NetworkMonitor.this.application.getApplicationContext() : null));
                }
            }
        }
    }

    public final class NetworkChangeCallback extends ConnectivityManager.NetworkCallback {
        public NetworkChangeCallback() {
        }

        @Override
        public void onAvailable(Network network) {
            Intrinsics.checkNotNullParameter(network, "network");
            super.onAvailable(network);
            // A new network triggers a fresh lookup of the type; the Network argument itself is
            // not read.
            NetworkMonitor.updateState(NetworkMonitor.this, ConnectivityHelper.getNetworkType(NetworkMonitor.this.application == null ? null : NetworkMonitor.this.application.getApplicationContext()));
        }

        @Override
        public void onLost(Network network) {
            Intrinsics.checkNotNullParameter(network, "network");
            super.onLost(network);
            // A lost network reports NONE directly, without a lookup. If another network is still
            // up, only a later reading brings its type back.
            NetworkMonitor.updateState(NetworkMonitor.this, NetworkType.NONE);
        }
    }

    // drops any pending notification; a state other than the kept one gets a new one, posted
    // after delayMillis (a change and back within the delay notifies no one)
    public static final void updateState(NetworkMonitor monitor, NetworkType newState) {
        Runnable runnable = monitor.pendingUpdate;
        if (runnable != null) {
            // Removing the pending notification first means only the latest reading can be
            // delivered. This holds even when that reading equals the kept state and nothing new
            // is posted.
            monitor.handler.removeCallbacks(runnable);
        }
        if (monitor.state != newState) {
            // Once it runs, the new state is kept and every registered method whose filter
            // holds it is called with it.
            monitor.pendingUpdate = () -> {
                // state is assigned only here, so the comparison above is against the last
                // delivered state, not the last reading.
                monitor.state = newState;
                // The outer list is a copy, so register or unregister called from a subscriber
                // does not disturb this loop. A target removed during the pass is still called in
                // that pass.
                for (ArrayList<MethodBinding> bindings : new ArrayList<>(monitor.subscribers.values())) {
                    for (MethodBinding binding : bindings) {
                        // A null filter admits every state; otherwise the new state must appear in
                        // the array. For example, a binding whose filter holds only NONE is called
                        // for an onLost reading and skipped for any other.
                        if (binding.filters == null || java.util.Arrays.asList(binding.filters).contains(newState)) {
                            try {
                                binding.method.setAccessible(true);
                                binding.method.invoke(binding.target, newState);
                            } catch (ReflectiveOperationException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                }
            };
            // Only ordinal 2 maps to case 1. Every other ordinal reads 0 and takes default, and
            // both branches post the same runnable after delayMillis.
            switch (WhenMappings.$EnumSwitchMapping$0[newState.ordinal()]) {
                case 1: {
                    Runnable runnable2 = monitor.pendingUpdate;
                    if (runnable2 == null) {
                        break;
                    }
                    monitor.handler.postDelayed(runnable2, monitor.delayMillis);
                    break;
                }
                default: {
                    Runnable runnable3 = monitor.pendingUpdate;
                    if (runnable3 == null) {
                        break;
                    }
                    monitor.handler.postDelayed(runnable3, monitor.delayMillis);
                    break;
                }
            }
        }
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }

        public final NetworkMonitor getInstance() {
            NetworkMonitor instance;
            // Because instance is set in the static initializer, the locked branch runs only if
            // the public field has been set to null. It then checks again inside the lock before
            // creating a new monitor.
            NetworkMonitor inst = NetworkMonitor.instance;
            if (inst == null) {
                synchronized (this) {
                    NetworkMonitor networkMonitor = NetworkMonitor.instance;
                    if (networkMonitor == null) {
                        networkMonitor = new NetworkMonitor(null);
                        NetworkMonitor.instance = networkMonitor;
                    }
                    instance = networkMonitor;
                }
                return instance;
            }
            return inst;
        }
    }

    public static final class WhenMappings {
        public static final int[] $EnumSwitchMapping$0;

        static {
            // The array is sized by the enum, so the write to index 2 needs NetworkType to have at
            // least three constants.
            int[] mapping = new int[NetworkType.values().length];
            mapping[2] = 1;
            $EnumSwitchMapping$0 = mapping;
        }
    }
}
