/*
 * A FrameLayout that inflates its withdraw layout into itself. It exposes the withdraw button,
 * typed as View so callers can attach listeners, and gets and sets the balance text.
 */
package com.solroto.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.aries.ui.view.radius.RadiusTextView;
import com.solroto.widget.databinding.WidgetLayoutWithdrawBinding;

public final class WithdrawView extends FrameLayout {
    public final WidgetLayoutWithdrawBinding binding;

    public WithdrawView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet, 0);
        WidgetLayoutWithdrawBinding inflate = WidgetLayoutWithdrawBinding.
                inflate(LayoutInflater.from(context), this, true);
        binding = inflate;
    }

    public final View getTvWithdraw() {
        RadiusTextView radiusTextView = binding.tvWithdraw;
        return radiusTextView;
    }

    public final void setBalance(String str) {
        binding.tvBalance.setText(str);
    }

    public final String getBalance() {
        // Converts the shown CharSequence to a String.
        return binding.tvBalance.getText().toString();
    }
}
