/*
 * Shows a floating panel over other apps through the window manager, sized in dp and placed near
 * the bottom-right of the default display. The panel is built only if the static imageResources
 * array is filled before the service is created. The static widths and heights arrays must then
 * hold entries for the index used, and they give the image size in dp. Each button gets a listener
 * built from this service and an integer code. onDestroy hides the views and detaches the panel.
 */
package com.solroto.clean.ui.usercenter.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.StringDecoder;

import app.overlay.FloatingControlClickListener;
import app.overlay.FloatingPanelClickListener;

public class FloatingImageDisplayService extends Service {
    public WindowManager windowManager;
    public View floatView;
    public WindowManager.LayoutParams layoutParams;

    public ImageView imageView, ivHideLeft, ivHideRight;
    /**
     * Static, so callers can set these arrays before starting the service; onCreate reads them
     * once.
     */
    public static int[] imageResources;
    public static int[] widths;
    public static int[] heights;
    public int currentIndex = 0;

    /**
     * Multiplies by the display density and adds 0.5 before truncating, so positive values round
     * to the nearest pixel; e.g. 275 dp at density 1.5 gives 412.5 + 0.5 = 413.
     */
    public int dpToPx(float intValue) {
        return (int) (intValue * getResources().getDisplayMetrics().density + 0.5f);
    }


    /**
     * Casts to ConstraintLayout params, so the view's parent must be a ConstraintLayout, or a
     * ClassCastException follows.
     */
    public void setViewSize(ImageView view, int widthDp, int heightDp) {
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) view.getLayoutParams();
        params.width = dpToPx( widthDp);
        params.height = dpToPx( heightDp);
        view.setLayoutParams(params);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // 获取WindowManager服务
        windowManager = (WindowManager) getSystemService(StringDecoder.decode(""));
        // 创建WindowManager.LayoutParams来设置窗口属性
        layoutParams = new WindowManager.LayoutParams();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // 在Android 8.0以上，使用TYPE_APPLICATION_OVERLAY
            layoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
        } else {
            // 在Android 8.0以下，使用TYPE_PHONE
            layoutParams.type = WindowManager.LayoutParams.TYPE_PHONE;
        }

        layoutParams.format = PixelFormat.RGBA_8888;
        layoutParams.gravity = Gravity.TOP | Gravity.LEFT;

        // 设置FLAG_NOT_FOCUSABLE和FLAG_NOT_TOUCH_MODAL
        layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE |
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        // With TOP|LEFT gravity, the x and y set below are the offsets of the panel's top-left
        // corner from the screen's top-left.
        layoutParams.width = dpToPx( 275);
        layoutParams.height = dpToPx( 206);
        DisplayMetrics metrics1 = new DisplayMetrics();
        ((WindowManager)getSystemService(StringDecoder.decode(""))).getDefaultDisplay().getMetrics(metrics1);
        // 291 dp is the 275 dp panel width plus a 16 dp right margin; e.g. 1080 px wide at density
        // 3 gives 1080 - 873 = 207.
        layoutParams.x = metrics1.widthPixels-dpToPx(291);
        DisplayMetrics metrics = new DisplayMetrics();
        ((WindowManager)getSystemService(StringDecoder.decode(""))).getDefaultDisplay().getMetrics(metrics);
        // 252 dp is the 206 dp panel height plus a 46 dp bottom margin; e.g. 2340 px tall at
        // density 3 gives 2340 - 756 = 1584.
        layoutParams.y = metrics.heightPixels - dpToPx( 252);

        // When imageResources is null nothing is inflated or added, so floatView stays null and
        // onDestroy skips the removal.
        if(imageResources!=null){
        // 加载悬浮窗视图
        floatView = LayoutInflater.from(this).inflate(2131493150, null);
        imageView = floatView.findViewById(2131296982);
        ImageView ivTopUp = floatView.findViewById(2131297112);
        ImageView ivHideRight1 = floatView.findViewById(2131297119);
        ivHideLeft = floatView.findViewById(2131297158);
        ImageView ivClose = floatView.findViewById(2131297068);
        ivHideRight = floatView.findViewById(2131297084);
        ivHideLeft.setVisibility(View.GONE);
        ivHideRight.setVisibility(View.GONE);
        // Starts at the first image, sized from widths[0] and heights[0].
        currentIndex = 0;
        imageView.setImageResource(imageResources[0]);
        setViewSize(imageView,widths[currentIndex],heights[currentIndex]);
        // 设置点击事件
        ivTopUp.setOnClickListener(new FloatingPanelClickListener(this, 0));
        ivHideRight1.setOnClickListener(new FloatingControlClickListener(this, 0));
        ivClose.setOnClickListener(new FloatingPanelClickListener(this, 1));
        ivHideLeft.setOnClickListener(new FloatingControlClickListener(this, 1));
        ivHideRight.setOnClickListener(new FloatingPanelClickListener(this, 2));

        // 添加悬浮窗
        try {
            // 已添加时先移除
            if (floatView.isAttachedToWindow()) {
                windowManager.removeViewImmediate(floatView);
            }
            // 添加悬浮窗
            windowManager.addView(floatView, layoutParams);
        } catch (NoSuchMethodError e) {
            // Only NoSuchMethodError is caught here; any other exception from addView leaves
            // onCreate.
            e.printStackTrace();
        }
    }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e(StringDecoder.decode(""), StringDecoder.decode(""));
        // These checks cover a service created without imageResources, where none of the views
        // were ever assigned.
        if (ivHideLeft != null) {
            ivHideLeft.setVisibility(View.GONE);
        }
        if (ivHideRight != null) {
            ivHideRight.setVisibility(View.GONE);
        }
        if (ivHideRight != null) {
            imageView.setVisibility(View.GONE);
        }
        if (floatView != null) {
            floatView.setVisibility(View.GONE);
            // Removal runs only while attached, because the window manager throws for a view it
            // does not hold.
            if (floatView.isAttachedToWindow()) {
                windowManager.removeViewImmediate(floatView);
            }
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {


        // Adds nothing to start handling and returns the default Service restart mode.
        return super.onStartCommand(intent, flags, startId);
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        // Returning null means the service cannot be bound and works only when started.
        return null;
    }

}
