/*
 * Shows withdrawal records in a RecyclerView driven by the LCE base class and
 * WithdrawRecordViewModel. onAppAdapterCreated registers the binder for WithdrawRecordData items,
 * onCreate starts the first load, and the base class takes its recycler view, divider and toolbar
 * from the overrides below.
 */
package com.spring.work2.ui.record;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.solroto.base.lce.LceActivity;
import com.spring.work2.databinding.Work2ActivityWithdrawRecordBinding;
import com.ixnovik.adapter.AppAdapter;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import app.withdraw.WithdrawRecordData;
import app.withdraw.WithdrawRecordBinder;

import app.loadable.DefaultLceRequest;

import app.toolbar.ToolbarFactory;

import app.ads.util.AdUtils;

public final class WorkWithdrawRecordActivity extends
        LceActivity<WithdrawRecordViewModel, Work2ActivityWithdrawRecordBinding> {

    @Override
    public void onAppAdapterCreated(AppAdapter appAdapter) {
        // Without this binder the adapter could not render the WithdrawRecordData items the view
        // model returns.
        appAdapter.addItemBinder(WithdrawRecordData.class, new WithdrawRecordBinder(), null);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Starts the initial load after super.onCreate has set up the binding and adapter; paging
        // values come from the base class.
        loadData(new DefaultLceRequest(pageIndex(), pageSize(), pageStart(), false, true, false));

        FrameLayout adContainer = ((Work2ActivityWithdrawRecordBinding) getBinding()).adContainer;

    }

    @Override
    public RecyclerView.ItemDecoration onCreateItemDecoration(Context context) {
        HorizontalDividerItemDecoration.Builder onDivider = new HorizontalDividerItemDecoration.Builder(context);

        // 15 dp converted to pixels sets the gap between rows; color 0 is fully transparent, so
        // the dividers act only as spacing.
        int dis = AdUtils.dpToPx(15);
        onDivider.size(dis);
        onDivider.color(0);
        // Adds the same gap after the final row as well.
        onDivider.showLastDivider();
        return new HorizontalDividerItemDecoration(onDivider);
    }

    @Override
    public View createToolbar() {
        return ToolbarFactory.createToolbarWithDefaults(this, "提现记录", false, false, 6);
    }

    @Override
    public RecyclerView requireRecyclerView() {
        return ((Work2ActivityWithdrawRecordBinding) getBinding()).rvRecord;
    }

}
