/*
 * Feeds the home tab's Wi-Fi RecyclerView from wifiDataList and picks a layout for each row by the
 * item's type. Each bind installs click listeners built around this adapter, and the static
 * handlers below act on the adapter passed to them. A network row connects or opens details
 * through the view model, the prompt row opens Wi-Fi settings or runs onLocationClick, and the
 * "more" row swaps in allList. The caller fills both lists through the setters, and setting the
 * shown list does not redraw the rows by itself.
 */
package cn.solroto.wifi.presenter;

import android.content.Context;
import android.content.Intent;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.clean.handler.WifiIconRes;
import app.ui.click.AdapterClickListener;
import app.ui.click.ClickDispatcher;
import app.ui.click.ClickDispatcher2;
import cn.solroto.wifi.R;
import cn.solroto.wifi.databinding.WifiItemMoreBinding;
import cn.solroto.wifi.databinding.WifiItemWifiInfoBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import network.WifiDataItem;

/**
 * Wi-Fi list of the home tab. Item type 0 is a scanned network, 1 the prompt shown while Wi-Fi is
 * off or nothing is listed (it asks for Wi-Fi or location access), 2 the "more" row that shows
 * the whole list kept by setAllList.
 */
public final class WifiListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final WifiViewModel viewModel;
    /**
     * Rows currently shown; the count, the view types and the binding all read this list.
     */
    private List<WifiDataItem> wifiDataList = new ArrayList<>();
    /**
     * Full network list, kept aside until the "more" row is tapped.
     */
    private List<WifiDataItem> allList = new ArrayList<>();
    private boolean expanded;
    private Function0<Unit> onLocationClick;

    public WifiListAdapter(WifiViewModel viewModel) {
        this.viewModel = viewModel;
    }

    public List<WifiDataItem> getWifiDataList() {
        return wifiDataList;
    }

    public void setWifiDataList(List<WifiDataItem> list) {
        // Replaces the reference without notifying, so the caller has to call a notify method
        // before the rows change.
        wifiDataList = list;
    }

    public void setAllList(List<WifiDataItem> list) {
        allList = list;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setOnLocationClick(Function0<Unit> onLocationClick) {
        this.onLocationClick = onLocationClick;
    }

    @Override
    public int getItemCount() {
        return wifiDataList.size();
    }

    @Override
    public int getItemViewType(int position) {
        return wifiDataList.get(position).getType();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case 0:
                return new WifiListViewHolder(WifiItemWifiInfoBinding.inflate(inflater, parent, false));
            case 2:
                return new RecyclerView.ViewHolder(WifiItemMoreBinding.inflate(inflater, parent, false).getRoot()) {
                };
            // Type 1 and any other unknown type get the prompt layout.
            default:
                return new RecyclerView.ViewHolder(inflater.inflate(R.layout.wifi_item_location, parent, false)) {
                };
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        WifiDataItem item = wifiDataList.get(position);
        View itemView = holder.itemView;
        if (holder instanceof WifiListViewHolder) {
            WifiItemWifiInfoBinding binding = ((WifiListViewHolder) holder).binding;
            // Clamps the signal level into 0..4 for the icon arrays, so 7 gives 4 and -2 gives 0;
            // the arrays need at least five entries.
            int level = Math.max(0, Math.min(4, item.levelNum));
            // Networks whose encryption type is exactly "NONE" take the collapseIcons set, and all
            // others take expandIcons.
            binding.ivIcon.setImageResource("NONE".equals(item.encryptType) ? WifiIconRes.collapseIcons[level] : WifiIconRes.expandIcons[level]);
            binding.tvTitle.setText(item.scanResult == null ? "" : item.scanResult.SSID);
            binding.tvSubtitle.setText(item.encryptType);
            binding.tvCheckWrapper.setVisibility(View.GONE);
            // The item rides on the icon's tag so the static detail handler can read it back from
            // the clicked view.
            binding.ivMore.setTag(item);
            binding.ivMore.setOnClickListener(new AdapterClickListener(this, 1));
            // Listeners are set on every bind because a recycled holder may still carry a listener
            // for an earlier item.
            itemView.setOnClickListener(new ClickDispatcher2(this, (WifiListViewHolder) holder, item));
        } else if (item.getType() == 2) {
            itemView.setOnClickListener(new ClickDispatcher(this));
        } else {
            Context context = itemView.getContext();
            TextView tip = itemView.findViewById(R.id.tv_tip);
            // Wi-Fi being off wins first, then a missing location permission or location turned
            // off; otherwise the text says the list is still scanning.
            tip.setText(!isWifiEnabled(context) ? R.string.wifi_list_un_open
                    : !viewModel.isLocationPermissionEnabled(context) || !viewModel.isLocationEnabled(context)
                    ? R.string.wifi_list_no_permission : R.string.wifi_list_scanning);
            itemView.setOnClickListener(new AdapterClickListener(this, 0));
        }
    }

    private static boolean isWifiEnabled(Context context) {
        // Uses the application context for the system service, and a null manager counts as Wi-Fi
        // off.
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        return wifiManager != null && wifiManager.isWifiEnabled();
    }

    /** The prompt row: Wi-Fi off opens the Wi-Fi settings, missing location access asks for it. */
    public static void onItemClick(WifiListAdapter adapter, View view) {
        Context context = view.getContext();
        if (!isWifiEnabled(context)) {
            context.startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
        } else if (adapter.onLocationClick != null) {
            adapter.onLocationClick.invoke();
        }
    }

    /** The more icon of a network row opens its details. */
    public static void onItemDetailClick(WifiListAdapter adapter, View view) {
        adapter.viewModel.openDetailInfo(view.getContext(), (WifiDataItem) view.getTag());
    }

    /** The "more" row shows every network found. */
    public static void onItemMoreClick(WifiListAdapter adapter, View view) {
        // After this both fields point to the same list object, so a later setAllList on its own
        // does not change what is shown.
        adapter.expanded = true;
        adapter.wifiDataList = adapter.allList;
        // A full refresh is needed because both the row count and the row types change.
        adapter.notifyDataSetChanged();
    }

    /** A network row connects to that network. */
    public static void onItemClick(WifiListAdapter adapter, WifiListViewHolder holder, WifiDataItem item, View view) {
        adapter.viewModel.connect(view.getContext(), item);
    }

    public static final class WifiListViewHolder extends RecyclerView.ViewHolder {
        public final WifiItemWifiInfoBinding binding;

        public WifiListViewHolder(WifiItemWifiInfoBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
