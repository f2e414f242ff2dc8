package app.withdraw2;

import android.view.View;

import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder;
import com.spring.work2.databinding.Work2ItemWithdrawBinding;

import ads.config.AdUtils;
import app.adapter.AppBinder;
import app.net.JunkSizeUtils;
import kotlin.Unit;

/**
 * Withdraw amount tile: shows the amount and its remaining-times / next-time note; a click on an
 * enabled tile makes it the only checked one, a click on a disabled tile shows why it is disabled.
 */
public final class WithdrawItemBinder extends AppBinder<WithdrawItemData, Work2ItemWithdrawBinding> {

    @Override
    public void convert(QuickViewBindingItemBinder.BinderVBHolder<Work2ItemWithdrawBinding> holder, WithdrawItemData data) {
        Work2ItemWithdrawBinding binding = holder.getViewBinding();
        binding.tvValue.setText(data.value + "元");
        binding.tvRight.setText(data.right);
        binding.tvRight.setVisibility(data.showRMore ? View.VISIBLE : View.GONE);
        binding.getRoot().setSelected(data.isChecked);
        binding.getRoot().setAlpha(data.enable ? 1f : 0.5f);
        JunkSizeUtils.setClickListener(binding.getRoot(), it -> {
            if (!data.enable) {
                AdUtils.showToast(data.tips);
                return Unit.INSTANCE;
            }
            for (Object item : getAdapter().getData()) {
                if (item instanceof WithdrawItemData) {
                    ((WithdrawItemData) item).isChecked = item == data;
                }
            }
            getAdapter().notifyDataSetChanged();
            return Unit.INSTANCE;
        });
    }
}
