package com.solroto.clean.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

// The round-digit text of the clean screens' counters.
public class FuturaRoundTextView extends AppCompatTextView {

    public FuturaRoundTextView(Context context) {
        super(context);
    }

    public FuturaRoundTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FuturaRoundTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
