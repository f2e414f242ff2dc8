/*
 * Shows a scrolling list inside a loading-capable fragment. Once the base class has created the
 * view, it gives the binding's water list a linear layout manager and a new WaterListAdapter.
 */
package com.spring.work2.ui.water;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.solroto.base.loading.LoadingFragment;
import com.spring.work2.databinding.Work2FragmentWaterBinding;
import com.spring.work2.ui.home.EmptyLoadingVM;

public final class Work2WaterFragment
        extends LoadingFragment<EmptyLoadingVM, Work2FragmentWaterBinding> {
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // LinearLayoutManager defaults to vertical orientation, so rows stack top to bottom.
        LinearLayoutManager manager = new LinearLayoutManager(this.getActivity());
        RecyclerView waterList = ((Work2FragmentWaterBinding) this.getBinding()).waterList;
        waterList.setLayoutManager(manager);
        WaterListAdapter adapter = new WaterListAdapter();
        waterList.setAdapter(adapter);
    }
}
