package com.solroto.clean.ui.clean.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.solroto.clean.ui.clean.view.ObservableScrollView;

/**
 * The clean part's mine page, as its ButterKnife binding {@link MineFragment_ViewBinding} binds it. Nothing in
 * the code hosts it (the shell's mine tab is {@code Work2MineFragment}), and the code names neither its layout nor
 * where its rows lead, so a click on a row does nothing.
 */
public class MineFragment extends Fragment {
    public ObservableScrollView mScrollView;

    public void onViewClicked(View view) {
    }
}
