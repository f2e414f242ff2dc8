/*
 * Binds each NotificationInfo to a list row: its title, a content line hidden when empty, the
 * app's bitmap icon or a fixed fallback image, and a relative age. The age is found in convert.
 * Both the current time and the post time are brought to milliseconds, the gap is taken in whole
 * seconds, and the first bucket it fits is used: just now, minutes, hours, days, months, else an
 * absolute date.
 */
package com.solroto.clean.tool.notify.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solroto.clean.tool.notify.bean.NotificationInfo;
import com.solroto.clean.widget.xrecyclerview.CommonRecyclerAdapter;
import com.solroto.clean.widget.xrecyclerview.CommonViewHolder;

import app.util.StringDecoder;

import util.TimeFormatUtils;

/**
 * 通知栏清理：清理已经显示在桌面上的通知列表
 */

public class NotifyCleanAdapter extends CommonRecyclerAdapter<NotificationInfo> {


    public NotifyCleanAdapter(Context context) {
        super(context, null, 2131493158);
    }

    @Override
    public RecyclerView.ViewHolder attachToViewHolder(int viewType, View itemView) {
        return new CommonViewHolder(itemView);
    }

    @Override
    public void convert(RecyclerView.ViewHolder holder, NotificationInfo info, int position) {
        if (! (holder instanceof CommonViewHolder)) {
            return;
        }
        final CommonViewHolder commonViewHolder = (CommonViewHolder) holder;
        ImageView ivAppIcon = (ImageView) commonViewHolder.getView(2131297047);
        TextView tvTitle = (TextView) commonViewHolder.getView(2131298457);
        TextView tvText = (TextView) commonViewHolder.getView(2131298455);
        TextView tvTime = (TextView) commonViewHolder.getView(2131298456);

        // A null item returns after the views are looked up but before any is set, so the row
        // keeps its previous text and icon.
        if (info == null) {
            return;
        }
        tvTitle.setText(info.title);
        if (!TextUtils.isEmpty(info.content)) {
            tvText.setVisibility(View.VISIBLE);
            tvText.setText(info.content);
        } else {
            tvText.setVisibility(View.GONE);
        }
        if (info.icon != null) {
            ivAppIcon.setImageBitmap(info.icon);
        } else {
            ivAppIcon.setImageResource(2131558526);
        }

        long time = info.time;
        if (time > 0) {
            long now = System.currentTimeMillis();
            // 可能是秒
            if (now < 100000000000L) {
                now *= 1000;
            }

            // 可能是秒
            if (time < 1000000000000L) {
                time *= 1000;
            }

            // 差几秒
            long diff = (now - time) / 1000L;

            String display;
            // Buckets are tried in order, so overlaps go to the earlier one. A gap of 3,630 s is
            // 60 minutes, not 1 hour, while 5,400 s is 90 minutes, past the cap, so it becomes 1
            // hour. A month is counted as 2,592,000 s, i.e. 30 days.
            if (diff > 0 && diff < 60) {
                display = TimeFormatUtils.JUST_NOW;
            } else if (diff / 60 >= 1 && diff / 60 <= 60) {
                // 差多少分钟
                long min = diff / 60;
                display = String.valueOf(min) + TimeFormatUtils.MINUTE_SUFFIX;
            } else if (diff / 3600 >= 1 && diff / 3600 < 24) {
                // 差几小时
                long hour = diff / 3600;
                display = String.valueOf(hour) + TimeFormatUtils.HOUR_SUFFIX;
            } else if (diff / 86400 >= 1 && diff / 86400 < 30) {
                // 差几天
                long days = diff / 86400;
                display = String.valueOf(days) + TimeFormatUtils.DAY_SUFFIX;
            } else if (diff / 2592000 >= 1 && diff / 2592000 < 12) {
                // 差几个月
                long months = diff / 2592000;
                display = String.valueOf(months) + TimeFormatUtils.MONTH_SUFFIX;
            } else {
                // Reached for a gap of zero or less, such as a post time ahead of the clock, and
                // for twelve 30-day months or more; these rows show the post date.
                String time1 = TimeFormatUtils.format(now, StringDecoder.decode(""));
                String time2 = TimeFormatUtils.format(time, StringDecoder.decode(""));
                if (time1.equals(time2)) {
                    display = TimeFormatUtils.format(time, TimeFormatUtils.DATE_PATTERN);
                } else {
                    display = TimeFormatUtils.format(time, TimeFormatUtils.DATE_PATTERN);
                }
            }
            tvTime.setText(display);
        } else {
            // No post time clears the label, so a reused row shows no stale age.
            tvTime.setText("");
        }
    }
}
