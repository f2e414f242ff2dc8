/*
 * Shows how much storage is in use and wires the card's four texts to click listeners. Two
 * listener classes each take this fragment and an index. The static handlers below receive the
 * fragment explicitly: two start activities with its context, and two pass that context to
 * AppNavigator. Storage is read only when initView runs.
 */
package com.solroto.clean.ui.clean.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.solroto.clean.R;
import com.solroto.clean.base.SimpleFragment;
import com.solroto.clean.ui.main.activity.HardwareInfoActivity;
import com.solroto.clean.ui.main.activity.PhoneThinActivity;

import app.device.StorageInfo;
import app.listener.DeviceInfoActionListener;
import app.listener.DeviceInfoClickListener;
import app.navigation.AppNavigator;
import app.net.JunkSizeUtils;

/**
 * The clean home's device card: the storage in use; the card opens the hardware info, the storage row the
 * phone slimming, and its two buttons cooling and boost.
 */
public class HomeDeviceInfoFragment extends SimpleFragment {

    @Override
    public int getLayoutId() {
        return R.layout.fragment_home_device_info;
    }

    @Override
    public void initView() {
        StorageInfo storage = new StorageInfo(mContext);
        // The total is read once and used on both sides, so the used figure and the total figure
        // come from the same reading.
        long total = storage.getTotalBytes();
        TextView storageText = mView.findViewById(R.id.text_device_storage);
        // Used bytes are total minus free. With a total of 64,000,000,000 and 20,000,000,000 free,
        // the left side formats 44,000,000,000 bytes and the right side formats 64,000,000,000.
        storageText.setText(JunkSizeUtils.buildCountEntity(total - storage.getFreeBytes()).getResultSize()
                + " / " + JunkSizeUtils.buildCountEntity(total).getResultSize());
        ((TextView) mView.findViewById(R.id.text_device_info)).setText(R.string.h7_hardware_info);
        ((TextView) mView.findViewById(R.id.text_device_cool)).setText(R.string.overheat_clean);
        ((TextView) mView.findViewById(R.id.text_device_speed)).setText(R.string.home_acceleration);
        mView.findViewById(R.id.text_device_info).setOnClickListener(new DeviceInfoClickListener(this, 0));
        // Only the storage row gets index 1 of DeviceInfoClickListener; the info text gets index
        // 0.
        storageText.setOnClickListener(new DeviceInfoClickListener(this, 1));
        mView.findViewById(R.id.text_device_cool).setOnClickListener(new DeviceInfoActionListener(this, 0));
        mView.findViewById(R.id.text_device_speed).setOnClickListener(new DeviceInfoActionListener(this, 1));
    }

    // The card: hardware info.
    public static void onPrimaryViewClick(HomeDeviceInfoFragment fragment, View view) {
        fragment.startActivity(new Intent(fragment.mContext, HardwareInfoActivity.class));
    }

    // The storage row: phone slimming.
    public static void onSecondaryViewClick(HomeDeviceInfoFragment fragment, View view) {
        fragment.startActivity(new Intent(fragment.mContext, PhoneThinActivity.class));
    }

    // Cooling.
    public static void onPrimaryActionClick(HomeDeviceInfoFragment fragment, View view) {
        AppNavigator.Companion.openPhoneCooling(fragment.mContext);
    }

    // Boost.
    public static void onSecondaryActionClick(HomeDeviceInfoFragment fragment, View view) {
        AppNavigator.Companion.openPhoneClean(fragment.mContext);
    }
}
