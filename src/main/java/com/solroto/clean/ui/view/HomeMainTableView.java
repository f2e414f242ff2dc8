package com.solroto.clean.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

// The clean home's tool table: its child cells are the tools 1..n in order (1 boost, 2 virus kill, 3 power saving,
// 4 WeChat clean, 5 short-video clean, 6 GIF clean, 7 network); a click on a cell reports its position.
public class HomeMainTableView extends LinearLayout {
    private OnItemClickListener onItemClickListener;

    public HomeMainTableView(Context context) {
        super(context);
    }

    public HomeMainTableView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HomeMainTableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void initViewState() {
        for (int i = 0; i < getChildCount(); i++) {
            final int position = i + 1;
            View cell = getChildAt(i);
            cell.setSelected(false);
            cell.setOnClickListener(v -> {
                if (onItemClickListener != null) {
                    onItemClickListener.onItemClick(position);
                }
            });
        }
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    // A tool used within its cool-down is shown as done.
    public void oneKeySpeedUsedStyle() {
        markUsed(1);
    }

    public void killVirusUsedStyle() {
        markUsed(2);
    }

    public void electricUsedStyle() {
        markUsed(3);
    }

    private void markUsed(int position) {
        if (position <= getChildCount()) {
            getChildAt(position - 1).setSelected(true);
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    public interface OnTableItemClickListener {
        void onItemClick(int position);
    }
}
