/*
 * Binds the views of HardwareInfoActivity's layout to that activity's fields and wires their click
 * handlers, following ButterKnife's Unbinder contract. The constructor looks up each required view
 * by resource id, casts it to the type the field expects, and stores it in the activity. The three
 * close views and the back button also stay referenced here so their listeners can be removed
 * later. unbind is meant to run once after construction: it nulls the activity's view fields,
 * detaches the four listeners and marks this binding as released.
 */
package com.solroto.clean.ui.main.activity;

import app.click.SafeClickListener;
import butterknife.internal.Utils;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;

import app.util.StringDecoder;

public class HardwareInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and nulled by unbind, so null here means the binding was already
     * released.
     */
    public HardwareInfoActivity target;

    /**
     * Same view as target.mTextBluetoothClose, kept uncast so unbind can detach its listener
     * without going through the activity.
     */
    public View viewBluetoothClose;

    public View viewGpsClose;

    public View viewWifiClose;

    /**
     * The back button is kept only here; the activity gets no field for it, only its click
     * callback.
     */
    public View viewBack;

    @UiThread
    public HardwareInfoActivity_ViewBinding(final HardwareInfoActivity target, View source) {
        this.target = target;

        View view;
        target.mLayoutTitleBar = Utils.castView(Utils.findRequiredView(source, com.nmquan.clearsystem.R.id.layout_title_bar, StringDecoder.decode("")), com.nmquan.clearsystem.R.id.layout_title_bar, StringDecoder.decode(""), RelativeLayout.class);
        target.mTextTitle = Utils.castView(Utils.findRequiredView(source, com.nmquan.clearsystem.R.id.text_title, StringDecoder.decode("")), com.nmquan.clearsystem.R.id.text_title, StringDecoder.decode(""), TextView.class);
        target.mTextBatteryStatus = Utils.castView(Utils.findRequiredView(source, com.nmquan.clearsystem.R.id.text_battery_status, StringDecoder.decode("")), com.nmquan.clearsystem.R.id.text_battery_status, StringDecoder.decode(""), TextView.class);
        target.mTextBatteryLevel = Utils.castView(Utils.findRequiredView(source, com.nmquan.clearsystem.R.id.text_battery_level, StringDecoder.decode("")), com.nmquan.clearsystem.R.id.text_battery_level, StringDecoder.decode(""), TextView.class);
        target.mTextBluetoothStatus = Utils.castView(Utils.findRequiredView(source, com.nmquan.clearsystem.R.id.text_bluetooth_status, StringDecoder.decode("")), com.nmquan.clearsystem.R.id.text_bluetooth_status, StringDecoder.decode(""), TextView.class);
        target.mTextGpsStatus = Utils.castView(Utils.findRequiredView(source, com.nmquan.clearsystem.R.id.text_gps_status, StringDecoder.decode("")), com.nmquan.clearsystem.R.id.text_gps_status, StringDecoder.decode(""), TextView.class);
        target.mTextWifiStatus = Utils.castView(Utils.findRequiredView(source, com.nmquan.clearsystem.R.id.text_wifi_status, StringDecoder.decode("")), com.nmquan.clearsystem.R.id.text_wifi_status, StringDecoder.decode(""), TextView.class);
        target.mTextCpuType = Utils.castView(Utils.findRequiredView(source, com.nmquan.clearsystem.R.id.text_cpu_type, StringDecoder.decode("")), com.nmquan.clearsystem.R.id.text_cpu_type, StringDecoder.decode(""), TextView.class);
        target.mTextCpuCores = Utils.castView(Utils.findRequiredView(source, com.nmquan.clearsystem.R.id.text_cpu_cores, StringDecoder.decode("")), com.nmquan.clearsystem.R.id.text_cpu_cores, StringDecoder.decode(""), TextView.class);
        target.mTextCpuLoad = Utils.castView(Utils.findRequiredView(source, com.nmquan.clearsystem.R.id.text_cpu_load, StringDecoder.decode("")), com.nmquan.clearsystem.R.id.text_cpu_load, StringDecoder.decode(""), TextView.class);
        // Each close view is looked up once into the local view and then reused for the cast, the
        // retained field and the listener.
        view = Utils.findRequiredView(source, com.nmquan.clearsystem.R.id.text_bluetooth_close, StringDecoder.decode(""));
        target.mTextBluetoothClose = Utils.castView(view, com.nmquan.clearsystem.R.id.text_bluetooth_close, StringDecoder.decode(""), TextView.class);
        viewBluetoothClose = view;
        // All three close views forward to the same onViewClicked, which receives the clicked view
        // and so can tell them apart by it.
        view.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View source) {
                // Calls through the final constructor parameter, not this.target, so the call does
                // not depend on the field that unbind nulls.
                target.onViewClicked(source);
            }
        });
        view = Utils.findRequiredView(source, com.nmquan.clearsystem.R.id.text_gps_close, StringDecoder.decode(""));
        target.mTextGpsClose = Utils.castView(view, com.nmquan.clearsystem.R.id.text_gps_close, StringDecoder.decode(""), TextView.class);
        viewGpsClose = view;
        view.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View source) {
                target.onViewClicked(source);
            }
        });
        view = Utils.findRequiredView(source, com.nmquan.clearsystem.R.id.text_wifi_close, StringDecoder.decode(""));
        target.mTextWifiClose = Utils.castView(view, com.nmquan.clearsystem.R.id.text_wifi_close, StringDecoder.decode(""), TextView.class);
        viewWifiClose = view;
        view.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View source) {
                target.onViewClicked(source);
            }
        });
        // No cast here, so any View type is accepted for button_back.
        view = Utils.findRequiredView(source, com.nmquan.clearsystem.R.id.button_back, StringDecoder.decode(""));
        viewBack = view;
        view.setOnClickListener(new SafeClickListener() {
            @Override
            public void onSafeClick(View source) {
                target.onBackPress(source);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Copied to a local so the field can be cleared first while the activity's fields are
        // still reachable.
        HardwareInfoActivity target = this.target;
        // A second unbind finds the field already null and throws instead of clearing anything
        // twice.
        if (target == null) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        this.target = null;

        target.mLayoutTitleBar = null;
        target.mTextTitle = null;
        target.mTextBatteryStatus = null;
        target.mTextBatteryLevel = null;
        target.mTextBluetoothStatus = null;
        target.mTextGpsStatus = null;
        target.mTextWifiStatus = null;
        target.mTextCpuType = null;
        target.mTextCpuCores = null;
        target.mTextCpuLoad = null;
        target.mTextBluetoothClose = null;
        target.mTextGpsClose = null;
        target.mTextWifiClose = null;

        // Each listener is removed before its view reference is dropped. These calls assume the
        // constructor finished, because a field left null would throw NullPointerException here.
        viewBluetoothClose.setOnClickListener(null);
        viewBluetoothClose = null;
        viewGpsClose.setOnClickListener(null);
        viewGpsClose = null;
        viewWifiClose.setOnClickListener(null);
        viewWifiClose = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
    }
}
