/*
 * Withdraw screen: it shows the coin balance and its yuan value, lists withdraw amounts in a
 * three-column grid, and sends the checked amount to the view model. onCreate wires the views and
 * asks for the list. initViewModel observes two things: the list, which replaces the adapter's
 * data, and the withdraw state, which leads to a success flow, the WeChat binding dialog or an
 * error toast. The toolbar adds a link to the withdraw record screen.
 */
package com.spring.work2.ui.withdraw;

import app.net.JunkSizeUtils;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.os.BundleKt;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.aries.ui.view.radius.RadiusTextView;
import com.solroto.adsdk.model.AdSize;
import com.solroto.base.loading.LoadingActivity;
import com.solroto.base.databinding.BaseToolbarBinding;
import com.spring.work2.databinding.Work2ActivityWithdrawBinding;
import com.spring.work2.ui.record.WorkWithdrawRecordActivity;
import com.ixnovik.adapter.AppAdapter;

import java.text.DecimalFormat;
import java.util.Arrays;
import java.util.List;

import app.prilemex.AdContainerLoader;

import app.coin.UserPrefs;

import app.text.TextBuilder;

import app.withdraw2.WithdrawItemData;
import app.withdraw2.WithdrawResult;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import androidx.core.content.ContextCompat;

import app.toolbar.ToolbarFactory;

import app.config2.UiUtils;

import app.ads.util.AdUtils;

import app.util2.ToastUtils;

/**
 * Describe：提现界面
 */
public final class WorkWithdrawActivity
        extends LoadingActivity<WithdrawViewModel, Work2ActivityWithdrawBinding> {
    /**
     * Built on first use by appAdapter with AppAdapterConfigurer, which registers the binder for
     * WithdrawItemData rows.
     */
    private final Lazy mAdapter$delegate = LazyKt.lazy(() -> this.appAdapter(AppAdapterConfigurer.instance));

    @Override
    public View createToolbar() {
        // The back icon calls onBackPressed, and a padded text link to the record screen is added
        // to the toolbar root.
        return ToolbarFactory.createToolbar(this, toolbarObj -> {
            BaseToolbarBinding toolbar = (BaseToolbarBinding) toolbarObj;
            ImageView back = toolbar.back;
            JunkSizeUtils.setClickListener(back, it -> {
                this.onBackPressed();
                return Unit.INSTANCE;
            });
            toolbar.title.setText("提现");
            TextView recordView = new TextView(toolbar.getRoot().getContext());
            recordView.setText("提现记录");
            recordView.setTextColor(-13421773);
            recordView.setTextSize(14.0F);
            // The 15 dp value is converted to pixels once and pads all four sides, which enlarges
            // the link's tap area.
            int padding = UiUtils.dpToPx(15);
            recordView.setPadding(padding, padding, padding, padding);
            JunkSizeUtils.setClickListener(recordView, it -> {
                JunkSizeUtils.trackButtonClick("my_withdraw_deposit_record");
                Intent intent = new Intent(this, WorkWithdrawRecordActivity.class);
                // An empty pair array yields an empty bundle, so the record screen starts with no
                // extras.
                Pair[] extras = new Pair[0];
                intent.putExtras(BundleKt.bundleOf(Arrays.copyOf(extras, extras.length)));
                ContextCompat.startActivity(this, intent, null);
                return Unit.INSTANCE;
            });
            FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(-2, -2);
            params.gravity = 8388629;
            toolbar.getRoot().addView(recordView, params);
            return Unit.INSTANCE;
        });
    }

    // First withdraw item the user has checked, or null when none is.
    private final WithdrawItemData checkedItem() {
        // Scans the adapter's current data in order and skips rows that are not WithdrawItemData,
        // so when several rows are checked the earliest one wins.
        for (Object item : this.getMAdapter().getData()) {
            if (item instanceof WithdrawItemData && ((WithdrawItemData) item).isChecked) {
                return (WithdrawItemData) item;
            }
        }

        return null;
    }

    private final AppAdapter getMAdapter() {
        return (AppAdapter) this.mAdapter$delegate.getValue();
    }

    @Override
    public void initViewModel() {
        super.initViewModel();
        // Each emitted list replaces the adapter data, so checkedItem afterwards sees only the new
        // items' isChecked flags.
        observe(this.getViewModel().getWithdrawList(), withdrawList -> {
            this.getMAdapter().setList((List) withdrawList);
            return Unit.INSTANCE;
        });
        observe(this.getViewModel().getWithdrawState(), state -> {
            WithdrawResult result = (WithdrawResult) state;
            // Loading launches showWithdrawSuccess in the lifecycle scope, so it is cancelled if
            // the activity is destroyed. Empty opens the WeChat binding dialog, Error toasts its
            // message, and any other result does nothing.
            if (result instanceof WithdrawResult.Loading) {
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), EmptyCoroutineContext.INSTANCE,
                        CoroutineStart.DEFAULT, (scope, continuation) -> WithdrawSuccessContinuationKt.showWithdrawSuccess(this, continuation));
            }
            else if (result instanceof WithdrawResult.Empty) {
                (new WorkBindWechatDialogFragment()).show(this.getSupportFragmentManager());
            }
            else if (result instanceof WithdrawResult.Error) {
                ToastUtils.showToast(((WithdrawResult.Error) result).message);
            }
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((Work2ActivityWithdrawBinding) this.getBinding()).tvBalance.setText(String.valueOf(UserPrefs.INSTANCE.getCoinBalance()));
        // tvBalance shows the raw coin count; this view shows its yuan value.
        TextView tvCoin = ((Work2ActivityWithdrawBinding) this.getBinding()).tvCoin;
        StringBuilder builder = TextBuilder.newBuilder("≈ ");
        int coin = UserPrefs.INSTANCE.getCoinBalance();
        String amount;
        // 10000 coins make one yuan; any positive balance below 100 shows as 0.01.
        if (coin <= 0) {
            amount = "0.00";
        } else if (coin < 100) {
            amount = "0.01";
        } else {
            // Float division keeps the fraction. For example, 12345 coins give 1.2345, which
            // formats to 1.23; the leading #0 keeps a zero before the point for values under one.
            amount = (new DecimalFormat("#0.00")).format(coin / 10000.0F);
        }

        // For example, the text reads ≈ 1.23元.
        tvCoin.setText(builder.append(amount).append('元').toString());
        TextView tvHint = ((Work2ActivityWithdrawBinding) this.getBinding()).tvHint;
        JunkSizeUtils.setClickListener(tvHint, it -> {
            (new WithdrawHintDialogFragment()).show(this.getSupportFragmentManager());
            return Unit.INSTANCE;
        });
        RecyclerView rv = ((Work2ActivityWithdrawBinding) this.getBinding()).rv;
        // Three columns lay out the amounts, and the grid shares the lazily built adapter with
        // checkedItem and the list observer.
        rv.setLayoutManager(new GridLayoutManager(this, 3));
        rv.setAdapter(this.getMAdapter());
        RadiusTextView tvWithdraw = ((Work2ActivityWithdrawBinding) this.getBinding()).tvWithdraw;
        JunkSizeUtils.setClickListener(tvWithdraw, it -> {
            JunkSizeUtils.trackButtonClick("my_withdraw_deposit_WeChat");
            WithdrawItemData item = this.checkedItem();
            // With nothing checked, only a toast is shown and the view model is not called.
            if (item == null) {
                ToastUtils.showToast("您未选中任何金额");
            }
            else {
                this.getViewModel().getWithdraw(item.itemId);
            }

            return Unit.INSTANCE;
        });
        FrameLayout adContainer = ((Work2ActivityWithdrawBinding) this.getBinding()).adContainer;
        // The ad width is the screen width minus 40 dp in pixels; for example, a 1080 px screen at
        // density 3 gives 1080 − 120 = 960 px.
        AdContainerLoader.loadIntoContainer(adContainer, 2131755111,
                AdSize.width(AdUtils.getScreenWidth() - UiUtils.dpToPx(40)));
        // The list is requested after the grid and its adapter are wired, so results reaching the
        // list observer fill the adapter the grid already shows.
        this.getViewModel().loadWithdrawList();
    }
}
