/*
 * Base activity for data-binding screens. In onCreate it first applies the status bar theme, then
 * inflates the layout from getLayoutId through DataBindingUtil, sets the root as the content view
 * and keeps the typed binding for getBinding. On API 26 only, it checks through reflection whether
 * the window is translucent or floating and, if so, resets the requested orientation; both
 * reflection helpers print and swallow any failure. The public setContentView overloads and
 * setImmersive are overridden to do nothing, so content can only come from getLayoutId. A static
 * StatusBarHelper reports the status bar height using the module's context.
 */
package com.solroto.clean.base;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.LayoutRes;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.solroto.clean.CleanModule;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.DefaultConstructorMarker;

import app.util.StringDecoder;

import app.util2.StatusBarUtils;

/**
 * Binding must be the generated binding class of the layout returned by getLayoutId, because the
 * binding is cast to it without a check.
 */
public abstract class BaseActivity<Binding extends ViewDataBinding> extends AppCompatActivity {
    public static final StatusBarHelper Companion = new StatusBarHelper(null);

    /**
     * Null until setContentView runs inside onCreate, and getBinding throws before then.
     */
    private Binding binding;

    private boolean statusBarDarkTheme;
    private boolean isOpenImmersive;

    @LayoutRes
    public abstract int getLayoutId();

    public BaseActivity() {
        // Both flags start true, and onCreate applies the same true value again through
        // setStatusBarDarkTheme.
        this.statusBarDarkTheme = true;
        this.isOpenImmersive = true;
    }

    @Override
    @CallSuper
    public void onCreate(
            Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The orientation is reset to -1, the unspecified orientation, only on API 26 and only for
        // translucent or floating windows, because that platform version rejects fixed
        // orientations for such activities.
        if (Build.VERSION.SDK_INT == 26 && this.isTranslucentOrFloating()) {
            this.fixOrientation(-1);
        }

        // The status bar look is applied before the layout is inflated.
        this.setStatusBarDarkTheme(true);
        this.setContentView();
    }

    // Reads the window style attributes through reflection and asks ActivityInfo whether they are translucent or floating
    public final boolean isTranslucentOrFloating() {
        // Stays false if any reflective step throws, so a failure counts as an opaque window and
        // the orientation is left alone.
        boolean result = false;

        try {
            Class localClassR = Class.forName(StringDecoder.decode(""));
            Field localStyleableField = localClassR.getField(StringDecoder.decode(""));
            // The field is static, so get is called with a null receiver.
            int[] styleableRes = (int[])localStyleableField.get((Object)null);
            if (styleableRes == null) {
                throw new NullPointerException(StringDecoder.decode(""));
            }

            TypedArray typedArray = this.obtainStyledAttributes(styleableRes);
            Intrinsics.checkNotNullExpressionValue(typedArray, StringDecoder.decode(""));
            Class activityInfoClazz = ActivityInfo.class;
            Method isTranslucentOrFloatingMethod = activityInfoClazz.getMethod(StringDecoder.decode(""), new Class[]{TypedArray.class});
            isTranslucentOrFloatingMethod.setAccessible(true);
            // The method is static, so it is invoked with a null target and the styled attributes
            // as its only argument.
            Object invokeResult = isTranslucentOrFloatingMethod.invoke(null, new Object[]{typedArray});
            if (invokeResult == null) {
                throw new NullPointerException(StringDecoder.decode(""));
            }

            result = (Boolean)invokeResult;
            isTranslucentOrFloatingMethod.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return result;
    }

    // Overwrites the requested orientation in the activity's info through reflection
    public final boolean fixOrientation(int targetOrientation) {
        // Returns true only when the field is found, is non-null and has been written; any
        // exception is printed and the method returns false.
        boolean result = false;

        try {
            Field activityField = Activity.class.getDeclaredField(StringDecoder.decode(""));
            activityField.setAccessible(true);
            Object activity = activityField.get(this);
            if (activity != null) {
                ActivityInfo activityInfo = (ActivityInfo) activity;
                // Writes into the ActivityInfo object that the activity itself holds, so the
                // change takes effect without calling setRequestedOrientation.
                activityInfo.screenOrientation = targetOrientation;
                activityField.setAccessible(false);
                result = true;
            } else {
                throw new NullPointerException(StringDecoder.decode(""));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    private final void setContentView() {
        // bound by the layout id: the layouts' tags (hidden strings) are all alike, so binding by tag finds the wrong one
        ViewDataBinding viewBinding = DataBindingUtil.inflate(this.getLayoutInflater(), this.getLayoutId(), null, false);
        // Fails fast if no binding was produced for the layout id.
        Intrinsics.checkNotNull(viewBinding);
        // Calls super because this class's own setContentView(View) does nothing.
        super.setContentView(viewBinding.getRoot());
        StringDecoder.decode("");
        // The cast is unchecked, so a mismatched Binding type only fails later, when the subclass
        // uses the binding.
        this.binding = (Binding) viewBinding;
    }

    /**
     * Does nothing, so a subclass calling any setContentView overload has no effect.
     */
    @Override
    @CallSuper
    public void setContentView(View view) {
    }

    @Override
    @CallSuper
    public void setContentView(int layoutResID) {
    }

    @Override
    @CallSuper
    public void setContentView(View view, ViewGroup.LayoutParams params) {
    }

    /**
     * Ignored here; isOpenImmersive is a separate flag and is not changed by this call.
     */
    @Override
    public void setImmersive(boolean immersive) {
    }

    public final void setStatusBarDarkTheme(boolean statusBarDarkTheme) {
        this.statusBarDarkTheme = statusBarDarkTheme;
        StatusBarUtils.setLightStatusBar(this, this.statusBarDarkTheme);
    }

    public final boolean getStatusBarDarkTheme() {
        return this.statusBarDarkTheme;
    }

    public final boolean isOpenImmersive() {
        return this.isOpenImmersive;
    }

    public final void setOpenImmersive(boolean immersive) {
        this.isOpenImmersive = immersive;
    }

    public final Binding getBinding() {
        Binding binding = this.binding;
        if (binding == null) {
            // Thrown when the binding is read before onCreate has inflated the layout; the
            // following throw null is never reached.
            Intrinsics.throwUninitializedPropertyAccessException(StringDecoder.decode(""));
            throw null;
        }

        return binding;
    }

    public void _$_clearFindViewByIdCache() {
    }

    /**
     * Starts an activity by class with no extras; a null class throws before any Intent is built.
     */
    public final void startActivity(Class<?> cls) {
        Intrinsics.checkNotNullParameter(cls, StringDecoder.decode(""));
        this.startActivity(new Intent(this, cls));
    }

    public static final int getStatusBarHeight() {
        return Companion.getStatusBarHeight2();
    }

    /**
     * Holds no state. All three getters return the same status bar dimension, read from the module
     * context, so they need no activity instance.
     */
    public static final class StatusBarHelper {
        public StatusBarHelper(DefaultConstructorMarker constructorMarker) {
        }

        public final int getStatusBarHeight2() {
            return StatusBarUtils.getResourceDimension(CleanModule.Companion.getContext());
        }

        public final int getStatusBarHeight() {
            return getStatusBarHeight2();
        }

        // The title bar sits below the transparent status bar
        public final int getToolbarTopMargin() {
            return getStatusBarHeight2();
        }
    }
}
