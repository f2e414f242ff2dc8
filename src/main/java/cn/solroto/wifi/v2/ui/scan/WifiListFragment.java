/*
 * Connects a fragment-scoped WifiListViewModel to a RecyclerView through WifiListAdapterV2 and to
 * a status TextView. The view model's list LiveData feeds setWifiList, and its status LiveData
 * sets the status text and the tap action. While the fragment is resumed, an RxJava interval
 * delivers ticks to a CleanTaskHandler on the main thread, first at once and then every 10
 * seconds, and pausing disposes it. The adapter and the home fragment reach the view model through
 * access$getViewModel.
 */
package cn.solroto.wifi.v2.ui.scan;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.concurrent.TimeUnit;

import app.adapter.AdapterHost;
import app.clean.handler.CleanTaskHandler;
import cn.solroto.wifi.R;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Scans and lists the Wi-Fi networks around, with a status line for Wi-Fi off, missing location
 * access, scanning and connecting; rescans every 10 seconds while shown.
 */
public final class WifiListFragment extends Fragment implements AdapterHost {
    /**
     * Created in onCreate, before any view is built; it stays null until then.
     */
    private WifiListViewModel viewModel;
    private WifiListAdapterV2 adapter;
    private Disposable rescan;
    public Function0<Unit> onExpandClick;

    public static WifiListViewModel access$getViewModel(WifiListFragment fragment) {
        return fragment.viewModel;
    }

    public Function0<Unit> getOnExpandClick() {
        return onExpandClick;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Scoped to this fragment, so the same view model and its LiveData survive a configuration
        // change.
        viewModel = new ViewModelProvider(this).get(WifiListViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.wifi_fragment_wifi_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextView status = view.findViewById(R.id.tv_status);
        RecyclerView list = view.findViewById(R.id.rv_wifi);
        adapter = new WifiListAdapterV2(this);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(adapter);
        // Observing with the view lifecycle owner drops these observers when the view is
        // destroyed, so a recreated view does not get duplicate observers.
        viewModel.getWifiList().observe(getViewLifecycleOwner(), adapter::setWifiList);
        viewModel.getWifiStatus().observe(getViewLifecycleOwner(), wifiStatus -> {
            // Clears the previous tap action first, because only the Wi-Fi-off and
            // missing-permission states set a new one.
            status.setOnClickListener(null);
            status.setVisibility(wifiStatus == WifiStatus.DISPLAY ? View.GONE : View.VISIBLE);
            switch (wifiStatus) {
                case UN_OPEN:
                    status.setText(R.string.wifi_list_un_open);
                    status.setOnClickListener(v -> startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS)));
                    break;
                case NO_PERMISSION:
                    status.setText(R.string.wifi_list_no_permission);
                    // The result arrives in onRequestPermissionsResult, which rescans.
                    status.setOnClickListener(v -> requestPermissions(new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 1));
                    break;
                case SCANNING:
                    status.setText(R.string.wifi_list_scanning);
                    break;
                case CONNECTING:
                    // The connecting network's name is the view model's LiveData value at the
                    // moment this status arrives.
                    status.setText(getString(R.string.wifi_list_connecting, viewModel.getConnectingWifi().getValue()));
                    break;
                default:
                    break;
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // An initial delay of 0 fires the first tick at once; the interval runs on RxJava's
        // computation scheduler, and each tick is moved to the main thread.
        rescan = Observable.interval(0, 10, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new CleanTaskHandler(this));
    }

    @Override
    public void onPause() {
        super.onPause();
        if (rescan != null) {
            // Disposing stops the ticks while paused, and onResume starts a fresh interval.
            rescan.dispose();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Rescans for any request code and any grant result, so a denial also ends in a fresh
        // scan.
        viewModel.scanWifi(requireContext(), true);
    }
}
