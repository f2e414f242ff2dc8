/*
 * A header LinearLayout that inflates a fixed layout into itself when constructed and exposes the
 * root through the mView property. It has no content setters, so its look comes entirely from that
 * layout.
 */
package com.solroto.clean.ui.securityfinish.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import kotlin.jvm.internal.Intrinsics;

import app.util.StringDecoder;

public final class FinishHeadView extends LinearLayout {
    public View mView;

    public FinishHeadView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(""));
        Intrinsics.checkNotNullParameter(attrs, StringDecoder.decode(""));
        // Because attachToRoot is true, inflate returns this view itself, so mView starts out as
        // this header.
        View view = LayoutInflater.from(context).inflate(2131493163, this, true);
        Intrinsics.checkNotNullExpressionValue(view, StringDecoder.decode(""));
        mView = view;
    }

    public final View getMView() {
        return this.mView;
    }

    public final void setMView(final View mView) {
        Intrinsics.checkNotNullParameter(mView, StringDecoder.decode(""));
        this.mView = mView;
    }
}
