/*
 * Shows a reward-success dialog for a coin amount taken from the fragment arguments. It displays
 * the amount with a resized suffix, a label from CoinFormat, and an ad that is loaded every time.
 * Two inline click handlers share the fragment. The close icon dismisses and then runs the
 * optional mCallback. The "more" button starts RewardMoreCoroutine on the host activity's
 * lifecycle scope and dismisses without running the callback.
 */
package com.spring.work2.ui.dialog;

import app.ads.util.AdUtils;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwnerKt;

import com.solroto.adsdk.model.AdSize;
import com.solroto.base.binding.BindingDialogFragment;
import com.spring.work2.databinding.Work2FragmentRewardSuccessBinding;

import app.prilemex.AdContainerLoader;

import reward.RewardMoreCoroutine;

import app.coin.CoinFormat;

import app.net.JunkSizeUtils;

import app.text6.SpanUtils;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.DefaultConstructorMarker;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;

public final class WorkRewardSuccessDialogFragment extends BindingDialogFragment<Work2FragmentRewardSuccessBinding> {

    /**
     * Package-private, so only classes in this package can assign it. When it is null, the close
     * icon only dismisses.
     */
    Function0<Unit> mCallback;

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // A missing "coin" argument reads as 0, and the dialog then shows "0现金币".
        final int reward = requireArguments().getInt("coin");
        CoinFormat.handleCoin(reward);
        Dialog dialog = getDialog();
        Window window;
        if (dialog != null && (window = dialog.getWindow()) != null) {
            window.setWindowAnimations(2131821296);
        }
        ImageView imageView = getBinding().ivClose;
        final class CloseClick extends Lambda implements Function1 {
            CloseClick() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                // Here dismissal comes before the callback, whereas the coin-reward handlers run
                // the callback first.
                WorkRewardSuccessDialogFragment.this.dismissAllowingStateLoss();
                Function0<Unit> unit = WorkRewardSuccessDialogFragment.this.mCallback;
                if (unit != null) {
                    unit.invoke();
                }
                return Unit.INSTANCE;
            }
        }
        JunkSizeUtils.setClickListener(imageView, new CloseClick());
        // For a reward of 300 the text is "300现金币". setSizeSpan is given the suffix with factor
        // 0.5f, and the number is left unspanned.
        SpannableString string = SpannableString.valueOf(reward + "现金币");
        SpannableString string3 = string;
        SpanUtils.setSizeSpan(string3, "现金币", 0.5f);
        getBinding().tvReward.setText(string3);
        getBinding().tvContent.setText(CoinFormat.formatCoinLabel(reward));
        FrameLayout frameLayout = getBinding().adContainer;
        // Unlike WorkCoinRewardDialogFragment, this ad does not depend on a source code. Its width
        // follows the same rule of screen width less 110 dp.
        AdContainerLoader.loadIntoContainer(frameLayout, 2131755079, AdSize.width(AdUtils.getScreenWidth() - AdUtils.dpToPx(110)));
        FrameLayout frameLayout2 = getBinding().groupMore;
        final class MoreClick extends Lambda implements Function1 {
            MoreClick() {
                super(1);
            }

            @Override
            public Object invoke(Object o) {
                // Context and activity are fetched before dismissal. The coroutine runs in the
                // activity's scope, so its lifetime does not depend on this dialog after it
                // closes.
                Context context = WorkRewardSuccessDialogFragment.this.requireContext();
                FragmentActivity activity = WorkRewardSuccessDialogFragment.this.requireActivity();
                BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(activity), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new RewardMoreCoroutine(context, true));
                // This path does not invoke mCallback.
                WorkRewardSuccessDialogFragment.this.dismissAllowingStateLoss();
                return Unit.INSTANCE;
            }
        }
        JunkSizeUtils.setClickListener(frameLayout2, new MoreClick());
    }

    @Override
    public boolean interceptBack() {
        return true;
    }
}
