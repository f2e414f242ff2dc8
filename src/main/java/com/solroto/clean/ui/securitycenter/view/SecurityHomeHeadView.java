/*
 * The header of the security home screen: a LinearLayout that inflates its header layout into
 * itself, lays its children out in a vertical column centred horizontally, and keeps two
 * asset-folder and animation-name pairs, one for the risk state and one for the safe state, as
 * public fields.
 */
package com.solroto.clean.ui.securitycenter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.solroto.clean.R;

import kotlin.jvm.internal.Intrinsics;

import app.util.StringDecoder;

/**
 * 安全首页 header view
 */
public final class SecurityHomeHeadView extends LinearLayout {

    public View rootView;
    /**
     * Set once in the constructor and public; the shown code neither reads nor changes them.
     */
    public String riskImageAssetsFolder;
    public String riskAnimationName;
    public String safeImageAssetsFolder;
    public String safeAnimationName;


    public SecurityHomeHeadView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(
                        ""));
        Intrinsics.checkNotNullParameter(attrs,
                StringDecoder.decode(""));
        this.rootView = LayoutInflater.from(context).inflate(R.layout.view_head_security_home, this, true);
        Intrinsics.checkNotNullExpressionValue(this.rootView, StringDecoder.decode(
                        ""));
        riskImageAssetsFolder = StringDecoder.decode("");
        riskAnimationName = StringDecoder.decode("");
        safeImageAssetsFolder = StringDecoder.decode("");
        safeAnimationName = StringDecoder.decode("");
        // Set after inflation; the orientation and gravity here apply to the inflated children,
        // which were added directly to this view.
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
    }

}
