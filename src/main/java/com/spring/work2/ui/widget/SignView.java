/*
 * Custom FrameLayout that shows a seven-day sign-in strip. It inflates its layout into itself and
 * lays the days out in a seven-column grid, so all days fit one row. A lazily created adapter gets
 * one DailyModel per day. setSignCount rebuilds the whole list and marks the first signCount days
 * as signed, and the constructor starts it at zero.
 */
package com.spring.work2.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.spring.work2.databinding.Work2LayoutSignViewBinding;
import com.ixnovik.adapter.AppAdapter;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.sign.DailyModel;
import app.sign.SignAdapterProvider;

import app.adapter.AdapterHost;

public final class SignView
        extends FrameLayout
        implements AdapterHost {
    /**
     * Created on first access through getAppAdapter; the provider receives this view as the
     * adapter host.
     */
    public final Lazy appAdapterLazy = LazyKt.lazy(new SignAdapterProvider(this));

    public SignView(Context context, AttributeSet attrs) {
        super(context, attrs, 0, 0);
        Work2LayoutSignViewBinding binding = Work2LayoutSignViewBinding.inflate(LayoutInflater.from(context), this, true);
        RecyclerView rv = binding.rv;
        rv.setLayoutManager(new GridLayoutManager(context, 7));
        rv.setAdapter(this.getAppAdapter());
        this.setSignCount(0);
    }

    private final AppAdapter getAppAdapter() {
        return (AppAdapter) this.appAdapterLazy.getValue();
    }

    public final void setSignCount(int signCount) {
        // Counts outside 0..7 throw rather than being clamped, so the list is only replaced for
        // valid input.
        if (signCount < 0 || signCount > 7) {
            throw new IllegalArgumentException("signCount 必须位于0..7");
        } else {
            ArrayList<DailyModel> days = new ArrayList<>(7);
            int day = 0;
            // Days 1..7; a day counts as signed while it does not exceed signCount.
            while (day < 7) {
                // Pre-increment moves day to 1..7 before the compare; with signCount 3, days 1 to
                // 3 are signed and days 4 to 7 are not.
                boolean signed = signCount >= ++day;
                days.add(new DailyModel(day, signed));
            }

            // setList replaces the adapter's data with the seven new entries.
            this.getAppAdapter().setList(days);
        }
    }
}
