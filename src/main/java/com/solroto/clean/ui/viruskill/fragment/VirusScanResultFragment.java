package com.solroto.clean.ui.viruskill.fragment;

import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.view.View;

import com.solroto.clean.R;
import com.solroto.clean.base.SimpleFragment;
import com.solroto.clean.ui.viruskill.VirusKillActivity;

import java.util.ArrayList;

/**
 * Virus scan result: how many entries were scanned and the risks found; "kill" handles them and ends on
 * the finish page, "back" leaves the scan.
 */
public final class VirusScanResultFragment extends SimpleFragment {
    private int mScannedCount;
    private final ArrayList<String> mRisks = new ArrayList<>();

    public static VirusScanResultFragment newInstance(int scannedCount, ArrayList<String> risks) {
        VirusScanResultFragment fragment = new VirusScanResultFragment();
        fragment.mScannedCount = scannedCount;
        if (risks != null) {
            fragment.mRisks.addAll(risks);
        }
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_virus_scan_result_layout;
    }

    @Override
    public void initView() {
        ViewGroup root = (ViewGroup) mView;
        Button back = new Button(mContext);
        back.setText(android.R.string.cancel);
        back.setOnClickListener(v -> onBackClick(this, v));
        root.addView(back);
        TextView scanned = new TextView(mContext);
        scanned.setText(String.valueOf(mScannedCount));
        root.addView(scanned);
        TextView riskCount = new TextView(mContext);
        riskCount.setText(String.valueOf(mRisks.size()));
        root.addView(riskCount);
        for (String risk : mRisks) {
            TextView item = new TextView(mContext);
            item.setText(risk);
            root.addView(item);
        }
        Button kill = new Button(mContext);
        kill.setText(android.R.string.ok);
        kill.setOnClickListener(v -> onKillVirusClick(this, v));
        root.addView(kill);
    }

    public static void onKillVirusClick(VirusScanResultFragment fragment, View view) {
        if (fragment.mActivity instanceof VirusKillActivity) {
            ((VirusKillActivity) fragment.mActivity).onVirusKilled();
        }
    }

    public static void onBackClick(VirusScanResultFragment fragment, View view) {
        if (fragment.mActivity != null) {
            fragment.mActivity.finish();
        }
    }
}
