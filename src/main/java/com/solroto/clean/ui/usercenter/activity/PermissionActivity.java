/*
 * Lets the user open system settings from three rows: this app's details page, this package's
 * overlay permission page, and location settings. initView attaches click listeners to the back
 * view and the three rows. The static handlers build the matching settings intents and start each
 * one through openSettings.
 */
package com.solroto.clean.ui.usercenter.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.solroto.clean.R;
import com.solroto.clean.base.SimpleActivity;

import app.dialog2.ClickDispatcher;
import ui.permission.PermissionClickListener;

/**
 * 权限管理：应用权限、悬浮窗、定位，每一行打开系统对应的设置页
 */
public class PermissionActivity extends SimpleActivity {
    public ImageView iv_back;
    public LinearLayout line_permiht;
    public LinearLayout line_xfc;
    public LinearLayout line_dingwei;

    @Override
    public int getLayoutId() {
        return R.layout.activity_permission;
    }

    @Override
    public void initView() {
        iv_back.setOnClickListener(new ClickDispatcher((Activity) this));
        line_permiht.setOnClickListener(new PermissionClickListener(this, 0));
        line_xfc.setOnClickListener(new PermissionClickListener(this, 1));
        line_dingwei.setOnClickListener(new ClickDispatcher(this));
    }

    private void openSettings(Intent intent) {
        // The new-task flag is added before resolving, and the fallback intent gets it as well.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // When no activity can handle the intent, the general Settings screen opens instead of the
        // requested page.
        if (intent.resolveActivity(getPackageManager()) == null) {
            intent = new Intent(Settings.ACTION_SETTINGS).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        startActivity(intent);
    }

    /** 应用权限：本应用的系统详情页 */
    public static void handlePrimaryClick(PermissionActivity activity, View view) {
        // Uri.fromParts with the package scheme builds a package URI naming this app, which both
        // app-scoped settings pages take as their target.
        activity.openSettings(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }

    /** 悬浮窗权限 */
    public static void handleSecondaryClick(PermissionActivity activity, View view) {
        activity.openSettings(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                Uri.fromParts("package", activity.getPackageName(), null)));
    }

    /** 定位开关 */
    public static void onLockOpenClick(PermissionActivity activity, View view) {
        activity.openSettings(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }
}
