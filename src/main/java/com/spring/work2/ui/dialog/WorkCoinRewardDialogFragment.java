/*
 * Shows the coin-reward dialog. It reads the granted coin count and a reward source code from the
 * fragment arguments, then displays the count and the user's current balance with its yuan value.
 * It wires the close icon and the confirm button to CoinRewardCloseClick and CoinRewardKnowClick.
 * The one source code drives the show event logged here, the click events those handlers log, and
 * which ad, if any, goes into the ad container. Both handlers read mCallback from this fragment
 * when clicked.
 */
package com.spring.work2.ui.dialog;

import app.net.JunkSizeUtils;

import app.ads.util.AdUtils;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.solroto.adsdk.model.AdSize;
import com.solroto.base.binding.BindingDialogFragment;
import com.spring.work2.databinding.Work2FragmentCoinRewardBinding;

import java.text.DecimalFormat;

import app.prilemex.AdContainerLoader;

import app.coin.UserPrefs;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class WorkCoinRewardDialogFragment extends BindingDialogFragment<Work2FragmentCoinRewardBinding> {

    /**
     * Optional action that both click handlers run before dismissing. When it is null, clicking
     * only logs and dismisses.
     */
    public Function0<Unit> mCallback;

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // requireArguments throws if the dialog has no argument bundle. A missing key reads as 0,
        // so a from of 0 logs no show event and loads no ad.
        int reward = requireArguments().getInt("coin");
        int from = requireArguments().getInt("from");
        getBinding().tvReward.setText(String.valueOf(reward));
        TextView tvReward2 = getBinding().tvReward2;
        UserPrefs userPrefs = UserPrefs.INSTANCE;
        // For a balance of 12345 this builds "我的现金币 12345≈ ". The yuan value and the 元 sign are
        // appended below.
        StringBuilder builder = new StringBuilder("我的现金币 ").append(userPrefs.getCoinBalance()).append("≈ ");
        int coin = userPrefs.getCoinBalance();
        // 10000 coins make one yuan; a small non-zero balance still shows as 0.01
        String coinText;
        if (coin <= 0) {
            coinText = "0.00";
        } else if (coin < 100) {
            coinText = "0.01";
        } else {
            // Worked case: 12345 coins give 12345 / 10000 = 1.2345, which formats to "1.23". The
            // full text is then "我的现金币 12345≈ 1.23元".
            coinText = new DecimalFormat("#0.00").format(coin / 10000.0f);
        }
        tvReward2.setText(builder.append(coinText).append('元').toString());
        Dialog dialog = getDialog();
        Window window;
        // Either the dialog or its window can be null. In that case the animation setting is
        // skipped and the rest of setup still runs.
        if (dialog != null && (window = dialog.getWindow()) != null) {
            window.setWindowAnimations(2131821296);
        }
        ImageView imageView = getBinding().ivClose;
        // Each handler gets the same from value, so the click event always matches the show event
        // logged below.
        JunkSizeUtils.setClickListener(imageView, new CoinRewardCloseClick(from, this));
        FrameLayout frameLayout = getBinding().iKnow;
        JunkSizeUtils.setClickListener(frameLayout, new CoinRewardKnowClick(from, this));
        // Show events use the same base names as the click events, without the "_close" or "_know"
        // suffix. Codes outside 1 to 8 log nothing.
        switch (from) {
            case 1:
                JunkSizeUtils.trackComponentShow("home_signing_grant");
                break;
            case 2:
                JunkSizeUtils.trackComponentShow("home_signing_seven_grant");
                break;
            case 3:
                JunkSizeUtils.trackComponentShow("home_suspend_packet_grant");
                break;
            case 4:
                JunkSizeUtils.trackComponentShow("turntable_gold_grant");
                break;
            case 5:
                JunkSizeUtils.trackComponentShow("turntable_extra1_grant");
                break;
            case 6:
                JunkSizeUtils.trackComponentShow("turntable_extra2_grant");
                break;
            case 7:
                JunkSizeUtils.trackComponentShow("turntable_extra3_grant");
                break;
            case 8:
                JunkSizeUtils.trackComponentShow("scratch_ticket_grant");
                break;
        }
        // Ad resource for each reward source; 0 means no ad is shown
        int i = 0;
        switch (from) {
            case 1:
            case 2:
                // Sources 1 and 2 share one ad, and so do sources 5 to 7.
                i = 2131755097;
                break;
            case 3:
                i = 2131755071;
                break;
            case 4:
                i = 2131755083;
                break;
            case 5:
            case 6:
            case 7:
                i = 2131755086;
                break;
            case 8:
                i = 2131755092;
                break;
        }
        if (i != 0) {
            FrameLayout frameLayout2 = getBinding().adContainer;
            // The ad width is the screen width less 110 dp. On a 1080 px screen where 110 dp is
            // 330 px, that gives 750 px.
            AdContainerLoader.loadIntoContainer(frameLayout2, i, AdSize.width(AdUtils.getScreenWidth() - AdUtils.dpToPx(110)));
        }
    }

    @Override
    public boolean interceptBack() {
        return true;
    }
}
