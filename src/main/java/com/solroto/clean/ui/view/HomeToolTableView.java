/*
 * Dashboard panel that inflates a header with four status labels, a status line and four tool
 * rows, then fills them with text read from shared preferences. The constructor attaches a
 * separate click listener, each given this panel, to the header, every label and every row.
 * dispatchItemClick forwards a position to the handler registered through setOnItemClickListener.
 * refreshItems picks each row's wording and color from staleness flags in CleanPrefs, and hands
 * the non-stale cases to updateUsageText and resetSecondItem. All colors come from resources
 * through the four color getters.
 */
package com.solroto.clean.ui.view;

import app.click2.CleanActionHandler;

import android.content.Context;
import android.text.SpannableString;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.solroto.clean.R;

import app.util.StringDecoder;

import app.util2.AppUtils;
import tools.CPUTempMonitor;
import app.util2.CleanPrefs;

import cleancard.CleanCardProvider;

import ui.hometool.HomeToolOneClickListener;
import ui.hometool.HomeToolTwoClickListener;
import ui.hometool.HomeToolThreeClickListener;
import ui.hometool.HomeToolThreeAltClickListener;
import ui.hometool.HomeToolTwoAltClickListener;
import ui.hometool.HomeToolFiveClickListener;
import ui.hometool.HomeToolFourClickListener;
import ui.hometool.HomeToolFourAltClickListener;
import ui.hometool.HomeToolFiveAltClickListener;

public class HomeToolTableView extends LinearLayout {

    public View header;
    public TextView tvStorage;
    public TextView tvBattery;
    public TextView tvCpu;
    public TextView tvNetwork;

    public TextView tvStatus;
    public HomeToolTableItemView itemUsage;

    public HomeToolTableItemView itemNotice;

    public HomeToolTableItemView itemThird;
    public HomeToolTableItemView itemFourth;

    /**
     * Stays null until setOnItemClickListener is called, and dispatchItemClick skips the call
     * while it is null.
     */
    public OnItemClickListener itemClickListener;

    public HomeToolTableView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_home_tool_table, this);

        header = findViewById(R.id.header);
        tvStorage = findViewById(R.id.tv_storage);
        tvBattery = findViewById(R.id.tv_battery);
        tvCpu = findViewById(R.id.tv_cpu);
        tvNetwork = findViewById(R.id.tv_network);

        tvStatus = findViewById(R.id.tv_status);

        itemUsage = findViewById(R.id.item_usage);

        itemNotice = findViewById(R.id.item_notice);
        itemThird = findViewById(R.id.item_third);
        itemFourth = findViewById(R.id.item_fourth);

        // Listeners are paired by number: each tool row and one status label get the two variants
        // of the same numbered listener. For example, itemUsage and tvBattery both use a
        // HomeToolTwo listener, and only the header uses HomeToolOne.
        header.setOnClickListener(new HomeToolOneClickListener(this));
        itemUsage.setOnClickListener(new HomeToolTwoAltClickListener(this));
        tvBattery.setOnClickListener(new HomeToolTwoClickListener(this));
        itemNotice.setOnClickListener(new HomeToolThreeAltClickListener(this));
        tvNetwork.setOnClickListener(new HomeToolThreeClickListener(this));
        itemThird.setOnClickListener(new HomeToolFourClickListener(this));
        tvCpu.setOnClickListener(new HomeToolFourAltClickListener(this));
        itemFourth.setOnClickListener(new HomeToolFiveClickListener(this));
        tvStorage.setOnClickListener(new HomeToolFiveAltClickListener(this));
    }

    /**
     * Builds one string from a prefix and the stored app count plus its suffix, then colors only
     * the count part green. start is the prefix length and end adds the count part's length, so a
     * 10-character prefix and a 4-character count part give a span from 10 to 14.
     */
    public void updateUsageText() {
        String line1 = StringDecoder.decode("");
        String appCount = CleanPrefs.getAppCount() + StringDecoder.decode("");
        String fullText = line1 + appCount;

        int start = line1.length();
        int end = start + appCount.length();

        SpannableString styledText = AppUtils.createStyledText(fullText, start, end, getGreenColor());
        itemUsage.setContent(styledText);
    }

    public void refreshItems() {
        boolean uploadPending = CleanPrefs.isUploadStale();
        if (uploadPending) {
            tvStatus.setText(StringDecoder.decode(""));
        } else {
            tvStatus.setText(StringDecoder.decode(""));
        }

        itemUsage.setIcon(R.drawable.ic_home_tool_one);
        itemUsage.setTitle(StringDecoder.decode(""));

        // When the cache is stale, the row shows the CPU monitor's label in red instead of the app
        // count, and the same text is stored in the card provider's cachedBoostText.
        boolean cacheStale = CleanPrefs.isCacheStale();
        if (cacheStale) {
            String line1 = StringDecoder.decode("");
            String display = CPUTempMonitor.checker.getInstance().getLabel(getContext()) + StringDecoder.decode("");
            CleanCardProvider.holder.getInstance().cachedBoostText = display;

            String fullText = line1 + display;
            int start = line1.length();
            int end = start + display.length();

            SpannableString styledText = AppUtils.createStyledText(fullText, start, end, getRedColor());
            itemUsage.setContent(styledText);
        } else {
            updateUsageText();
        }

        itemNotice.setTitle(StringDecoder.decode(""));
        itemNotice.setIcon(R.drawable.ic_home_tool_two);
        boolean sessionStale = CleanPrefs.isSessionStale();
        // A stale session paints the content yellow. Otherwise resetSecondItem restores gray,
        // because the reused view would keep an earlier yellow color.
        if (sessionStale) {
            itemNotice.setContentColor(getYellowColor());
            itemNotice.setContent(StringDecoder.decode(""));
        } else {
            resetSecondItem();
        }
        // The last two rows get fixed text on every refresh, with no state check.
        itemThird.setTitle(StringDecoder.decode(""));
        itemThird.setIcon(R.drawable.ic_home_tool_three);
        itemThird.setContent(StringDecoder.decode(""));

        itemFourth.setTitle(StringDecoder.decode(""));
        itemFourth.setContent(StringDecoder.decode(""));
        itemFourth.setIcon(R.drawable.ic_home_tool_four);
    }

    public void resetSecondItem() {
        // The null guard lets this run on its own, outside refreshItems, even if the row was not
        // found in the layout.
        if (itemNotice != null) {
            itemNotice.setContentColor(getNormalColor());
            itemNotice.setContent(StringDecoder.decode(""));
        }
    }

    public int getGreenColor() {
        return getContext().getResources().getColor(R.color.text_green);
    }

    public int getNormalColor() {
        return getContext().getResources().getColor(R.color.text_gray);
    }

    public int getRedColor() {
        return getContext().getResources().getColor(R.color.text_red);
    }

    public int getYellowColor() {
        return getContext().getResources().getColor(R.color.text_yellow);
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Static so the per-view click listeners can route through it with the panel they hold; the
     * position argument reaches the handler unchanged.
     */
    public static void dispatchItemClick(HomeToolTableView view, int position) {
        OnItemClickListener listener = view.itemClickListener;
        if (listener != null) {
            // The listener interface declares no method; the handler is expected to be a CleanActionHandler.
            ((CleanActionHandler) listener).onItemClick(position);
        }
    }

    public interface OnItemClickListener {}
}
