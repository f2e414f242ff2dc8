/*
 * Builds, in code, a column of two tappable text rows starting 48 dp below the top. Each row
 * starts PrivacyWebViewActivity with the row's title and a URL read from a string resource.
 */
package com.ixnovik.privacy.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.solroto.app.R;

/**
 * Privacy settings page (PrivacySettingsActivity shows it): rows that open the user agreement and the
 * privacy policy in PrivacyWebViewActivity.
 */
public class PrivacySettingsFragment extends Fragment {

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = inflater.getContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(0, (int) (48 * context.getResources().getDisplayMetrics().density), 0, 0);
        // Rows appear in call order, so the row added first sits on top.
        addRow(root, "用户协议", R.string.link_user_service);
        addRow(root, "隐私政策", R.string.link_privacy);
        return root;
    }

    /**
     * Each row is 56 dp high and fills the width, with 20 dp of side padding and vertically
     * centred text. The URL is read from urlRes only when the row is tapped, not when the row is
     * built.
     */
    private void addRow(LinearLayout root, String title, int urlRes) {
        Context context = root.getContext();
        float density = context.getResources().getDisplayMetrics().density;
        TextView row = new TextView(context);
        row.setText(title);
        row.setTextSize(16f);
        row.setGravity(Gravity.CENTER_VERTICAL);
        row.setPadding((int) (20 * density), 0, (int) (20 * density), 0);
        row.setOnClickListener(v -> {
            Intent intent = new Intent(context, PrivacyWebViewActivity.class);
            // PrivacyWebViewActivity reads back the "title" and "url" keys. Renaming only one side
            // leaves that page with no title, or with an empty URL.
            intent.putExtra("title", title);
            intent.putExtra("url", context.getString(urlRes));
            startActivity(intent);
        });
        root.addView(row, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (56 * density)));
    }
}
