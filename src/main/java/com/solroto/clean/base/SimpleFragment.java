/*
 * Splits fragment set-up across the fragment lifecycle. onAttach keeps the context, onCreateView
 * inflates getLayoutId() into mView, and onViewCreated binds ButterKnife and then calls
 * initView(). The binding is undone in onDestroyView, so it follows each view instance rather than
 * the fragment.
 */
package com.solroto.clean.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.trello.rxlifecycle3.components.support.RxFragment;

import butterknife.ButterKnife;
import butterknife.Unbinder;

// Base of the clean fragments: inflates the layout, binds the ButterKnife views, then lets the subclass build its views.
public abstract class SimpleFragment extends RxFragment {
    public FragmentActivity mActivity;
    public Context mContext;
    public View mView;
    private Unbinder mUnbinder;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        mContext = context;
        if (context instanceof FragmentActivity) {
            // Stays null when the host context is not a FragmentActivity; code that uses it must
            // allow for that.
            mActivity = (FragmentActivity) context;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. mView keeps the latest view, even after onDestroyView.
        mView = inflater.inflate(getLayoutId(), container, false);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds against the inflated view, not the activity, so only this fragment's views are
        // found.
        mUnbinder = ButterKnife.bind(this, view);
        initView();
    }

    @Override
    public void onDestroyView() {
        // Unbinding here rather than in onDestroy matters because a fragment on the back stack
        // loses its view and later builds a new one, which is bound again.
        super.onDestroyView();
        if (mUnbinder != null) {
            mUnbinder.unbind();
        }
    }

    @LayoutRes
    public abstract int getLayoutId();

    public abstract void initView();
}
