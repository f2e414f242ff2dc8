/*
 * Fills one network row from a WifiListItemData. The binder compares the row's SSID with the
 * currently connected one and uses that flag to show or hide the subtitle, the check button and
 * its wrapper, and to pick the connected styling. It chooses the icon from security type and
 * signal level. It also wires three clicks: the check button opens inspection, the more icon does
 * nothing, and the whole row starts a connection.
 */
package app.clean.handler;

import wifiutil.WifiInfoUtils;

import app.net.JunkSizeUtils;

import android.graphics.Color;
import android.net.wifi.ScanResult;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import cn.solroto.wifi.databinding.WifiItemWifiInfoBinding;

import com.chad.library.adapter.base.binder.QuickViewBindingItemBinder;

import kotlin.jvm.internal.Intrinsics;

import app.adapter.AppBinder;

public final class WifiInfoBinder extends AppBinder<WifiListItemData, WifiItemWifiInfoBinding> {


    @Override
    public void convert(final QuickViewBindingItemBinder.BinderVBHolder<WifiItemWifiInfoBinding> holder, WifiListItemData data) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        Intrinsics.checkNotNullParameter(data, "data");
        // Null-safe equality, so an SSID with no connected network counts as not connected.
        boolean isConnected = Intrinsics.areEqual(data.scanResult.SSID, WifiInfoUtils.getConnectedSsid(getContext()));

        WifiItemWifiInfoBinding binding = holder.getViewBinding();


        ImageView imageView = binding.ivIcon;
        WifiIconRes wifiIconRes = WifiIconRes.INSTANCE;
        ScanResult result = data.scanResult;
        // The signal level indexes a five-entry table and so must be 0 to 4; for example, an open
        // network ("NONE") at level 3 shows collapseIcons[3], while a secured one at level 3 shows
        // expandIcons[3].
        int imageRes = result == null
                ? WifiIconRes.collapseIcons[0]
                : (Intrinsics.areEqual(WifiInfoUtils.getSecurity(result), "NONE")
                ? WifiIconRes.collapseIcons[WifiInfoUtils.getSignalLevel(result)]
                : WifiIconRes.expandIcons[WifiInfoUtils.getSignalLevel(result)]);
        imageView.setImageResource(imageRes);
        binding.tvTitle.setText(data.scanResult.SSID);
        // The subtitle always holds the connected label, and only the visibility below decides
        // whether it appears.
        binding.tvSubtitle.setText("已连接");
        TextView tvSubtitle = binding.tvSubtitle;
        Intrinsics.checkNotNullExpressionValue(tvSubtitle, "tvSubtitle");
        // 0 and 8 are View.VISIBLE and View.GONE, so the label appears only on the connected row.
        tvSubtitle.setVisibility(isConnected ? 0 : 8);

        TextView tvCheck = binding.tvCheck;
        Intrinsics.checkNotNullExpressionValue(tvCheck, "tvCheck");
        // The inspect listener is attached on every row, but it is reachable only where the check
        // button is shown.
        JunkSizeUtils.setClickListener(tvCheck, new InspectClickAction(this, data));

        TextView tvCheck1 = binding.tvCheck;
        Intrinsics.checkNotNullExpressionValue(tvCheck1, "tvCheck");
        tvCheck1.setVisibility(isConnected ? 0 : 8);

        ImageView ivMore = binding.ivMore;
        Intrinsics.checkNotNullExpressionValue(ivMore, "ivMore");
        // The more icon gets a no-op listener and is then always hidden, so it never acts.
        JunkSizeUtils.setClickListener(ivMore, NoOpClickAction.INSTANCE);
        ImageView ivMore1 = binding.ivMore;
        Intrinsics.checkNotNullExpressionValue(ivMore1, "ivMore");
        ivMore1.setVisibility(8);
        ConstraintLayout root = binding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "root");
        // Tapping anywhere else on the row hands this row's scan result to the adapter to connect.
        JunkSizeUtils.setClickListener(root, new ConnectClickAction(this, data));

        View tvCheckWrapper = holder.getViewBinding().tvCheckWrapper;
        Intrinsics.checkNotNullExpressionValue(tvCheckWrapper, "holder.viewBinding.tvCheckWrapper");
        // The wrapper follows the same connected flag as the check button it surrounds.
        tvCheckWrapper.setVisibility(isConnected ? 0 : 8);
        if (isConnected) {
            // The connected row gets the alternate background and white title and subtitle only
            // when a string resource equals the literal "app:wifi006".
            if (Intrinsics.areEqual(getContext().getString(2131755745), "app:wifi006")) {
                holder.getViewBinding().getRoot().setBackgroundResource(2131232512);
                holder.getViewBinding().tvTitle.setTextColor(Color.parseColor("#ffffff"));
                holder.getViewBinding().tvSubtitle.setTextColor(Color.parseColor("#ffffff"));
            }
        }

    }
}
