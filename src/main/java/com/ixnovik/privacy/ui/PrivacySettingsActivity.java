/*
 * Builds the privacy settings screen in code, with no layout resource. A vertical column holds a
 * back arrow text on top and a frame below that takes all remaining height.
 * PrivacySettingsFragment is placed into that frame on first creation.
 */
package com.ixnovik.privacy.ui;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.dialog2.ClickDispatcher;

/**
 * The privacy settings page on its own screen: a back arrow over PrivacySettingsFragment.
 */
public class PrivacySettingsActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Density turns the dp paddings into pixels; at density 2.0, for example, the 16 dp side
        // padding becomes 32 px.
        float density = getResources().getDisplayMetrics().density;
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        TextView back = new TextView(this);
        back.setText("\u2190");
        back.setTextSize(20f);
        back.setPadding((int) (16 * density), (int) (12 * density), (int) (16 * density), (int) (12 * density));
        back.setOnClickListener(new ClickDispatcher(this));
        root.addView(back, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        FrameLayout content = new FrameLayout(this);
        // The frame needs an id for the fragment transaction. A generated id does not clash with
        // the resource ids used elsewhere.
        content.setId(View.generateViewId());
        // A height of 0 with weight 1 gives the frame whatever height the arrow row leaves.
        root.addView(content, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .replace(content.getId(), new PrivacySettingsFragment())
                    .commit();
        }
    }
}
