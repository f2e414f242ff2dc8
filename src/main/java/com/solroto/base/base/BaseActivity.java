/*
 * Base for screens that inflate a layout given by layoutId, lock orientation, make the status and
 * navigation bars transparent through ImmersionBar, and attach a toolbar through ToolbarStyle.
 * onCreate sets the order: orientation, content view, immersion bar, then toolbar, with
 * createToolbar, attachStyle and toolbarTopMargin as overridable hooks that feed attachToolbar.
 * The class also hides the soft keyboard when a press lands outside the focused EditText, and it
 * resets the resource Configuration to defaults on every getResources call.
 */
package com.solroto.base.base;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;

import com.ixnovik.adapter.AppAdapter;

import app.adapter.AdapterHost;

import com.gyf.immersionbar.ImmersionBar;

import app.immersion2.ImmersionBarProvider;

import style.ToolbarStyle;

import toolbar.NetPingManager;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import placement.Placement;

import app.util.StringDecoder;

public abstract class BaseActivity extends AppCompatActivity implements Placement, AdapterHost, ImmersionBarProvider, NetPingManager {

    private ImmersionBar mImmersionBar;

    /**
     * 布局文件
     */
    @LayoutRes
    public abstract int layoutId();


    /**
     * 支持的方向，默认竖屏
     */
    public int defaultScreenOrientation() {
        return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
    }

    public void setDefaultScreenOrientation() {
        // Runs in onCreate before setContentView, so the first layout pass already uses this
        // orientation.
        setRequestedOrientation(defaultScreenOrientation());
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setDefaultScreenOrientation();
        setContentView(createContentView(getLayoutInflater(), null));
        // Kept in mImmersionBar so getImmersionBar can hand it out; BaseFragment borrows it
        // through ImmersionBarProvider.
        mImmersionBar = ImmersionBar.with(this);
        initImmersionBar(mImmersionBar);
        // Runs last, after the content view and bars are set up, so the toolbar goes into an
        // existing hierarchy.
        attachToolbar(this);
    }

    public View createContentView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(layoutId(), parent, false);
    }

    @Override
    public View createToolbar() {
        // Default null; a subclass that wants a toolbar returns its view here, and attachToolbar
        // passes whatever this returns to the style.
        return null;
    }

    @Override
    public ToolbarStyle attachStyle() {
        return ToolbarStyle.DEFAULT;
    }

    /**
     * toolbar 的顶部间距
     *
     * @return >= 0
     */
    @Override
    public int toolbarTopMargin() {
        // getIdentifier returns 0 when no resource matches, and the check below turns that into a
        // margin of 0.
        final int identifier = getResources()
                .getIdentifier(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""));
        return identifier > 0 ?
                getResources().getDimensionPixelSize(identifier) : 0;
    }

    public void initImmersionBar(@Nullable ImmersionBar activityMonitor) {

        if (activityMonitor != null) {
            // 状态栏透明
            activityMonitor.statusBarDarkFont(true, 0.2f);
            // A color of 0 is fully transparent ARGB, so content shows through both bars.
            activityMonitor.getBarParams().statusBarColor = 0;
            activityMonitor.getBarParams().navigationBarColor = 0;
            activityMonitor.statusBarDarkFont(false);
            // init applies the parameters set above; until it runs, the changes exist only in the
            // params object.
            activityMonitor.init();
        }

    }

    /**
     * add toolbar into view hierarchy
     * <p>
     * 如遇到特定情况需定制 toolbar 的位置，请复写本方法实现
     */
    public void attachToolbar(Activity activity) {
        ToolbarStyle style = attachStyle();
        int topMargin = toolbarTopMargin();
        View toolbar = createToolbar();
        style.attach(activity, toolbar, topMargin);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the start of a press is checked, so a drag that begins inside the field and ends
        // outside it does not hide the keyboard.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {// 如果是按下事件
            View view = getCurrentFocus();//获取当前獲得焦點的view
            try {
                if (isShouldHideInput(view, ev)) {
                    InputMethodManager inputMethodManager = ContextCompat.getSystemService(this, InputMethodManager.class);
                    // 如果需要隐藏输入法
                    if (inputMethodManager != null && view != null) {
                        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                        //让EditText所在布局获得焦点
                        ViewGroup relativeLayout = (ViewGroup) findViewById(android.R.id.content);
                        View child = relativeLayout.getChildAt(0);
                        // Making the content root focusable and giving it focus takes focus away
                        // from the EditText; otherwise the field would keep its focus and cursor
                        // after the keyboard closes.
                        child.setFocusable(true);
                        child.setFocusableInTouchMode(true);
                        child.requestFocus();
                        // The cast holds because isShouldHideInput returns true only for an
                        // EditText.
                        onHideSoftInput((EditText) view);
                    }
                }
            } catch (Exception ex) {
                // Any failure, such as a null first child of the content view, is printed and the
                // event is still dispatched below.
                ex.printStackTrace();
            }
            return super.dispatchTouchEvent(ev);
        }
        // Events other than a press skip the keyboard check and go straight to the window, falling
        // back to onTouchEvent when no view consumes them.
        return getWindow().superDispatchTouchEvent(ev) || onTouchEvent(ev);
    }

    /**
     * 是否需要隐藏输入法
     *
     * @return true 表示需要隐藏
     */
    public boolean isShouldHideInput(View view, MotionEvent event) {
        // getCurrentFocus may be null or may not be a text field; either way there is no keyboard
        // to hide.
        if (view != null && (view instanceof EditText)) {
            int[] leftTop = {0, 0};
            EditText editText = (EditText) view;
            //获取控件的位置
            editText.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + editText.getHeight();
            int right = left + editText.getWidth();
            //获取有效区域，即输入框所在坐标的区域
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                //点击的区域在输入框内，保留
                return false;
            } else {
                //不在范围内，隐藏输入法
                return true;
            }
        }
        return false;
    }

    public AppAdapter appAdapter(Function1<? super AppAdapter, Unit> init) {
        // Delegates to the AdapterHost helper with this activity as the host.
        return AdapterHost.AdapterHostKt.createAdapter(this, init);
    }

    @Override
    public ImmersionBar getImmersionBar() {
        return mImmersionBar;
    }

    @Override
    public Resources getResources() {
        final Resources resources = super.getResources();
        // 重置为默认配置
        final Configuration configuration = new Configuration();
        // Every call replaces the configuration with defaults, so values such as the user's font
        // scale are not applied to the returned resources, and the reset is repeated on each
        // lookup.
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }

    /**
     * Hook that runs after a touch outside the field has hidden the keyboard; empty by default.
     */
    public void onHideSoftInput(@NonNull EditText editText) {


    }


}
