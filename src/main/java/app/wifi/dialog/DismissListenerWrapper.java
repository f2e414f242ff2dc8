/*
 * Wraps an optional dismiss listener for the controller's connecting dialog. On every dismissal it
 * forwards to that listener, passing the controller's current dialog rather than the interface it
 * received, then posts a DismissEvent on the default EventBus even when no listener was supplied.
 */
package app.wifi.dialog;

import events.DismissEvent;

import android.content.DialogInterface;

import org.greenrobot.eventbus.EventBus;

import kotlin.jvm.internal.Intrinsics;

public final class DismissListenerWrapper implements DialogInterface.OnDismissListener {
    public final DialogInterface.OnDismissListener dismissListener;
    public final WifiConnectDialog controller;

    @Override
    public final void onDismiss(DialogInterface dialogInterface) {
        DialogInterface.OnDismissListener dismissListener = this.dismissListener;
        WifiConnectDialog controller = this.controller;
        Intrinsics.checkNotNullParameter(controller, "this$0");
        if (dismissListener != null) {
            // getDialog throws if the controller's dialog field is unset; showConnectDialog
            // assigns it before attaching this wrapper.
            dismissListener.onDismiss(controller.getDialog());
        }
        EventBus.getDefault().post(new DismissEvent());
    }

    public DismissListenerWrapper(DialogInterface.OnDismissListener dismissListener, WifiConnectDialog controller) {
        this.dismissListener = dismissListener;
        this.controller = controller;
    }
}
