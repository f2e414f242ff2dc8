package app.withdraw;

import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.spring.work2.databinding.Work2ItemWithdrawRecordBinding;

import ad.bidding.o000oOoO_2;

import app.adapter.BaseBinder;

public final class WithdrawRecordBinder extends BaseBinder {

    @Override
    public void convert(BaseViewHolder bvh, Object data) {
        QuickViewBindingItemBinder.BinderVBHolder holder = (QuickViewBindingItemBinder.BinderVBHolder) bvh;

        WithdrawRecordData item = (WithdrawRecordData) data;
        o000oOoO_2.OooO(holder, "holder");
        o000oOoO_2.OooO(item, "data");
        Work2ItemWithdrawRecordBinding binding = (Work2ItemWithdrawRecordBinding) holder.getViewBinding();
        binding.tvAmount.setText(item.amount);
        binding.tvDate.setText(item.formatDate);
        binding.tvStatus.setText(item.status);
        binding.tvStatus.setTextColor(item.statusColor);
    }

}
