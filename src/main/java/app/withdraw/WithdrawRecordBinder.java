/*
 * Binds one withdrawal record to its list item view, copying the amount, the formatted date, and
 * the status with its color.
 */
package app.withdraw;

import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder;
import com.spring.work2.databinding.Work2ItemWithdrawRecordBinding;

import kotlin.jvm.internal.Intrinsics;

import app.adapter.AppBinder;

public final class WithdrawRecordBinder extends AppBinder<WithdrawRecordData, Work2ItemWithdrawRecordBinding> {

    @Override
    public void convert(QuickViewBindingItemBinder.BinderVBHolder<Work2ItemWithdrawRecordBinding> holder, WithdrawRecordData item) {
        // A null holder or item throws before any view is touched; the item is reported under the
        // name "data".
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(item, "data");
        Work2ItemWithdrawRecordBinding binding = holder.getViewBinding();
        binding.tvAmount.setText(item.amount);
        binding.tvDate.setText(item.formatDate);
        binding.tvStatus.setText(item.status);
        // statusColor is passed as a color value, not as a resource id.
        binding.tvStatus.setTextColor(item.statusColor);
    }

}
