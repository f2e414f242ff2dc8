/*
 * Dialog that shows the withdraw rules. After its view is created it applies a window animation
 * style, and clicking the OK text dismisses it.
 */
package com.spring.work2.ui.withdraw;

import app.net.JunkSizeUtils;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.solroto.base.binding.BindingDialogFragment;
import com.spring.work2.databinding.Work2FragmentWithdrawHintBinding;

import kotlin.Unit;

/**
 * Describe：提现规则
 */
public final class WithdrawHintDialogFragment
        extends BindingDialogFragment<Work2FragmentWithdrawHintBinding> {
    @Override
    public boolean interceptBack() {
        return true;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Dialog dialog = this.getDialog();
        // getDialog and getWindow can each be null, for example when the fragment is not shown as
        // a dialog, so the animation is only set when both exist.
        if (dialog != null) {
            Window window = dialog.getWindow();
            if (window != null) {
                window.setWindowAnimations(2131821296);
            }
        }

        TextView tvOk = ((Work2FragmentWithdrawHintBinding) this.getBinding()).tvOk;
        JunkSizeUtils.setClickListener(tvOk, it -> {
            // dismissAllowingStateLoss avoids an IllegalStateException when the click arrives
            // after the host has saved its state.
            this.dismissAllowingStateLoss();
            return Unit.INSTANCE;
        });
    }
}
