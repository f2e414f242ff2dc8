/*
 * Shows a stored scan result. initView loads it from preferences into the result field, fills two
 * summary texts and a simple list of device lines, and wires the title and details views to click
 * dispatchers. The static handlers either go back through the activity or open a detail dialog
 * built from the same result and the same device lines.
 */
package com.solroto.clean.ui.toolbox;

import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.solroto.clean.R;
import com.solroto.clean.base.SimpleFragment;

import java.util.ArrayList;
import java.util.List;

import app.data.KeyValuePair;
import app.data.PageResult;
import app.dialog2.DetailDialog;
import app.util2.CleanPrefs;

/**
 * Wi-Fi security result: the network delay and the LAN devices the last security scan saved.
 */
public final class WifiSecurityResultFragment extends SimpleFragment {
    public PageResult result;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_wifi_security_result;
    }

    @Override
    public void initView() {
        View root = getView();
        root.findViewById(R.id.titleView).setOnClickListener(new app.click4.ClickDispatcher(this));
        root.findViewById(R.id.tv_wifi_security_detailed).setOnClickListener(new app.dialog2.ClickDispatcher(this));
        // Reloaded on each initView and kept in the field, which onDetailedClicked needs to be
        // non-null.
        result = CleanPrefs.getVirusHistory();
        ((TextView) root.findViewById(R.id.tv_score)).setText(getString(R.string.wifi_security_delay, result.timestamp));
        ((TextView) root.findViewById(R.id.tv_count)).setText(getString(R.string.wifi_security_devices, result.items.size()));
        ((ListView) root.findViewById(R.id.list_view)).setAdapter(
                new ArrayAdapter<>(mContext, android.R.layout.simple_list_item_1, deviceLines()));
    }

    /**
     * Makes one line per item: the key alone when the value is null, otherwise key, two spaces,
     * then value. For example, key "tv" with value "on" gives "tv  on".
     */
    private List<String> deviceLines() {
        List<String> lines = new ArrayList<>();
        for (KeyValuePair pair : result.items) {
            lines.add(pair.value == null ? pair.key : pair.key + "  " + pair.value);
        }
        return lines;
    }

    public static void onBackClick(WifiSecurityResultFragment fragment, View view) {
        if (fragment.mActivity != null) {
            fragment.mActivity.onBackPressed();
        }
    }

    public static void onDetailedClicked(WifiSecurityResultFragment fragment, View view) {
        // Returns without a dialog when the fragment is detached or initView has not loaded a
        // result yet.
        if (fragment.mActivity == null || fragment.result == null) {
            return;
        }
        // Each device line is followed by a newline, including the last one.
        StringBuilder devices = new StringBuilder();
        for (String line : fragment.deviceLines()) {
            devices.append(line).append('\n');
        }
        // The dialog repeats the delay and device-count strings used on the page and is tagged
        // with the dialog class's simple name.
        DetailDialog.newInstance(fragment.getString(R.string.wifi_security_check),
                fragment.getString(R.string.wifi_security_delay, fragment.result.timestamp),
                fragment.getString(R.string.wifi_security_devices, fragment.result.items.size()),
                devices.toString())
                .show(fragment.mActivity.getFragmentManager(), DetailDialog.class.getSimpleName());
    }
}
