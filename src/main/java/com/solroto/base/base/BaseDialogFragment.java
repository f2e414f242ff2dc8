/*
 * Base for dialog fragments that inflate layoutId, pick one of two window themes from enableDim,
 * and make the bars transparent using an ImmersionBar from FragmentRequestManager. Subclasses can
 * swallow the back key through interceptBack. Showing goes through show(FragmentManager), which
 * tags the dialog with its class name and prints failures instead of throwing them.
 */
package com.solroto.base.base;

import android.app.Dialog;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;

import com.ixnovik.adapter.AppAdapter;

import app.adapter.AdapterHost;

import com.gyf.immersionbar.ImmersionBar;
import app.immersion.FragmentRequestManager;

import app.immersion2.ImmersionBarProvider;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import placement.Placement;

public abstract class BaseDialogFragment extends DialogFragment implements Placement, AdapterHost, ImmersionBarProvider {

    public AppAdapter appAdapter(Function1<? super AppAdapter, Unit> init) {
        return AdapterHost.AdapterHostKt.createAdapter(this, init);
    }

    /**
     * @return 布局文件
     */
    @LayoutRes
    public abstract int layoutId();

    public final void show(FragmentManager manager) {
        // A null manager turns show into a no-op instead of a crash.
        if (manager == null) {
            return;
        }
        // With the class name as tag, every instance of one subclass shares a tag, so
        // findFragmentByTag can locate it.
        show(manager, getClass().getName());
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before the dialog is created, which is why it sits in onCreate.
        if (enableDim()) {
            setStyle(STYLE_NORMAL, 2131820776);
        } else {
            setStyle(STYLE_NORMAL, 2131821089);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return createContentView(inflater, container);
    }

    public View createContentView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(layoutId(), parent, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getImmersionBar may return null, and initImmersionBar then does nothing.
        initImmersionBar(getImmersionBar());
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The listener receives both the down and the up event of a back press, so
            // interceptBack can be asked twice per press. Returning true consumes the key and
            // keeps the dialog open.
            dialog.setOnKeyListener((dialog1, keyCode, event) -> {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    return interceptBack();
                }
                // Other keys fall through to the dialog's default handling.
                return false;
            });
        }
    }

    @Override
    public ImmersionBar getImmersionBar() {
        return FragmentRequestManager.InstanceHolder.INSTANCE.getRequestManager(this, false);
    }

    public void initImmersionBar(@Nullable ImmersionBar activityMonitor) {

        if (activityMonitor != null) {
            // 状态栏透明
            activityMonitor.statusBarDarkFont(true, 0.2f);
            activityMonitor.getBarParams().statusBarColor = 0;
            activityMonitor.getBarParams().navigationBarColor = 0;
            activityMonitor.statusBarDarkFont(false);
            activityMonitor.init();
        }

    }

    /**
     * 是否使用灰色底
     */
    public boolean enableDim() {
        // Override to return false to get the theme without a dimmed background.
        return true;
    }

    /**
     * 是否拦截返回键
     * { @link onViewCreated Dialog.setOnKeyListener interceptBack() }
     *
     * @return true => 被拦截
     */
    public boolean interceptBack() {
        return false;
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            // Errors such as the IllegalStateException thrown when showing after the host has
            // saved its state are printed and dropped, so the dialog simply does not appear.
            super.show(manager, tag);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
