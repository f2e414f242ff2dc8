/*
 * Base Android fragment that inflates a layout chosen by its subclass and then, once the view
 * exists, runs the subclass's view setup followed by its data loading. Subclasses supply the
 * layout, initViews and initData, and can use $ to find child views.
 */
package com.solroto.clean.mvp;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.IdRes;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.ref.BaseView;

public abstract class BaseFragment extends Fragment implements BaseView {

    /**
     * Returns true unless a subclass overrides it; the return type is the boxed Boolean, not the
     * primitive.
     */
    public Boolean onBackPressed() {
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Passing false for attachToRoot leaves attaching the view to the fragment system, while
        // container still supplies layout parameters.
        return inflater.inflate(setLayout(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initViews runs before initData, so data loading can rely on views already found and set
        // up.
        initViews(savedInstanceState);
        initData();
    }

    public abstract void initViews(@Nullable Bundle savedInstanceState);

    public abstract void initData();

    public abstract
    @LayoutRes
    int setLayout();

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Finds a child of the fragment's root view, typed to whatever the caller assigns it to;
     * getView() is null before onCreateView returns and after the view is destroyed.
     */
    public <T extends View> T $(@IdRes int id) {
        return getView().findViewById(id);
    }

    public boolean isActive() {
        return isAdded();
    }
}
