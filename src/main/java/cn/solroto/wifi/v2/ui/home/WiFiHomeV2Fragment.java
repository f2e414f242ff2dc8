/*
 * Creates a bare FrameLayout with a generated id and uses it as the container for a child
 * WifiListFragment, reusing one already held by the child fragment manager under that id. Each
 * resume posts the refresh runnable to the main-thread handler and each pause removes it, so a
 * pending refresh never outlasts the visible period. refreshHome asks the list's view model for a
 * new scan only when the list fragment is added and this fragment has a context.
 */
package cn.solroto.wifi.v2.ui.home;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import app.click2.DispatchRunnable;
import cn.solroto.wifi.v2.ui.scan.WifiListFragment;

/**
 * Wi-Fi home of the second layout: hosts the Wi-Fi list and scans again each time the home comes back.
 */
public final class WiFiHomeV2Fragment extends Fragment {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final DispatchRunnable refresh = new DispatchRunnable(this);
    public WifiListFragment listFragment;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        FrameLayout root = new FrameLayout(inflater.getContext());
        // The container needs an id because the fragment transaction and findFragmentById address
        // it by id.
        root.setId(View.generateViewId());
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Fragment existing = getChildFragmentManager().findFragmentById(view.getId());
        if (existing instanceof WifiListFragment) {
            listFragment = (WifiListFragment) existing;
        } else {
            listFragment = new WifiListFragment();
            // commitNow attaches the list synchronously, so listFragment is in place before
            // onResume posts a refresh.
            getChildFragmentManager().beginTransaction().replace(view.getId(), listFragment).commitNow();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        handler.post(refresh);
    }

    @Override
    public void onPause() {
        handler.removeCallbacks(refresh);
        super.onPause();
    }

    /** Scans the Wi-Fi networks again for the list. */
    public static void refreshHome(WiFiHomeV2Fragment fragment) {
        WifiListFragment list = fragment.listFragment;
        if (list != null && list.isAdded() && fragment.getContext() != null) {
            WifiListFragment.access$getViewModel(list).scanWifi(fragment.requireContext(), false);
        }
    }
}
