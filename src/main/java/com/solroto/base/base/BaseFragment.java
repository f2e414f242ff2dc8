/*
 * Base for fragments that inflate layoutId and track whether the user can actually see them. It
 * combines hidden state, the user-visible hint, resume and pause, and the parent's visibility in a
 * lazily created VisibilityDelegate. Each lifecycle override feeds a computed flag into
 * updateUserVisible, and when visibility turns on, onUserVisibilityChanged reapplies
 * initImmersionBar. The bar is never owned here; it is borrowed from an activity that implements
 * ImmersionBarProvider, such as BaseActivity.
 */
package com.solroto.base.base;

import app.net2.OpenIdHelper;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.ixnovik.adapter.AppAdapter;

import app.adapter.AdapterHost;

import com.gyf.immersionbar.ImmersionBar;

import app.immersion2.ImmersionBarProvider;

import fragment.visibility.VisibilityDelegate;
import fragment.visibility.VisibilityListener;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import placement.Placement;

public abstract class BaseFragment extends Fragment implements Placement, AdapterHost, ImmersionBarProvider, VisibilityListener {

    @LayoutRes
    public abstract int layoutId();

    public AppAdapter appAdapter(Function1<? super AppAdapter, Unit> init) {
        return AdapterHost.AdapterHostKt.createAdapter(this, init);
    }

    /**
     * Created on first use, so the delegate sees a fully constructed fragment. This fragment is
     * both the observed fragment and the listener that receives onUserVisibilityChanged.
     */
    private final Lazy<VisibilityDelegate> userVisibilityManager$delegate = OpenIdHelper.lazyOf(new Function0<VisibilityDelegate>() {
        @Override
        public VisibilityDelegate invoke() {
            return new VisibilityDelegate(BaseFragment.this, BaseFragment.this);
        }
    });

    private final VisibilityDelegate getUserVisibilityManager() {
        return (VisibilityDelegate) userVisibilityManager$delegate.getValue();
    }

    public View createContentView(final LayoutInflater inflater, final ViewGroup parent) {
        return inflater.inflate(layoutId(), parent, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initImmersionBar(getImmersionBar());
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return createContentView(getLayoutInflater(), container);
    }

    @Override
    public ImmersionBar getImmersionBar() {
        Object activity = getActivity();
        // Returns null when the fragment is detached or its activity provides no bar, so callers
        // must accept null.
        ImmersionBarProvider immersionBarProvider = activity instanceof ImmersionBarProvider ? (ImmersionBarProvider) activity : null;
        return immersionBarProvider != null ? immersionBarProvider.getImmersionBar() : null;
    }

    /**
     * Empty by default. It runs after view creation and again each time the fragment becomes
     * visible.
     */
    public void initImmersionBar(@Nullable ImmersionBar activityMonitor) {

    }

    /**
     * set user visibility from the hidden state
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        VisibilityDelegate userVisibilityManager = getUserVisibilityManager();
        // Visibility needs all three conditions: an initialized delegate, not hidden, and the
        // visible hint set. For example, a shown tab whose parent has not yet reported itself
        // visible stays invisible.
        userVisibilityManager.updateUserVisible(userVisibilityManager.initialized && !hidden && userVisibilityManager.fragment.getUserVisibleHint(), true);
    }

    /**
     * set user visibility from the visible hint
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        VisibilityDelegate userVisibilityManager = getUserVisibilityManager();
        userVisibilityManager.updateUserVisible(userVisibilityManager.initialized && !userVisibilityManager.fragment.isHidden() && isVisibleToUser, true);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing always reports invisible, whatever the hidden state or hint.
        getUserVisibilityManager().updateUserVisible(false, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        VisibilityDelegate userVisibilityManager = getUserVisibilityManager();
        // Only top-level fragments decide visibility here, and they skip the initialized gate;
        // nested fragments wait for their parent through onParentUserVisibilityChanged.
        if (userVisibilityManager.fragment.getParentFragment() == null) {
            userVisibilityManager.updateUserVisible(!userVisibilityManager.fragment.isHidden() && userVisibilityManager.fragment.getUserVisibleHint(), true);
        }
    }

    @Override
    public void onParentUserVisibilityChanged(final boolean isVisibleToUser) {
        VisibilityDelegate userVisibilityManager = getUserVisibilityManager();
        // The parent's visibility becomes the initialized gate used by onHiddenChanged and
        // setUserVisibleHint, so a child inside an invisible parent cannot report itself visible.
        userVisibilityManager.initialized = isVisibleToUser;
        userVisibilityManager.updateUserVisible(isVisibleToUser && !userVisibilityManager.fragment.isHidden() && userVisibilityManager.fragment.getUserVisibleHint(), true);
    }

    @Override
    public void onUserVisibilityChanged(boolean isUserVisible) {
        if (isUserVisible) {
            // Reapplies the bar settings on each show, because the bar belongs to the activity and
            // is shared by every fragment it hosts.
            initImmersionBar(getImmersionBar());
        }
    }


}
