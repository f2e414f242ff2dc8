/*
 * Builds the security home function area: a LinearLayout that inflates a layout holding a
 * FixRowGridView and fills it with six prebuilt item views, each made from an ItemInfo of label,
 * icon, summary text and tag. FunctionAdapter hands the grid the same view objects the holders
 * own, so changing a holder's views (as refreshItems does) changes the grid directly. The clean
 * and network holders are kept in their own fields so their summaries can be shown or hidden from
 * preferences. Taps on cells go through a listener built from this view, and onItemClickListener
 * holds a callback that takes a tag string.
 */
package com.solroto.clean.ui.securitycenter.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solroto.clean.R;

import kotlin.jvm.internal.Intrinsics;

import app.util.StringDecoder;

import app.util2.CleanPrefs;

/**
 * 功能区宫格view
 */
public final class SecurityHomeFunctionGridView extends LinearLayout {
    public static final int defaultFlag;

    /**
     * Null until setOnItemClickListener is called.
     */
    public ItemClickListener onItemClickListener;
    public View rootView;
    /**
     * cleanItem and networkItem are also entries 2 and 3 of items; they are assigned inside the
     * array initializer so refreshItems can reach them without indexing.
     */
    public final ItemViewHolder cleanItem;
    public final ItemViewHolder networkItem;
    /**
     * Array order is grid order. The adapter keeps this same array reference, so assigning a new
     * array to this field later does not change what the grid shows.
     */
    public ItemViewHolder[] items;
    public FunctionAdapter adapter;

    static {
        defaultFlag = 0;
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
        StringDecoder.decode("");
    }

    public SecurityHomeFunctionGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNullParameter(context, StringDecoder.decode(
                        ""));
        Intrinsics.checkNotNullParameter(attrs,
                StringDecoder.decode(""));
        // With attachToRoot true the layout's children are added to this view and inflate returns
        // this view itself, not the layout's root element.
        this.rootView = LayoutInflater.from(context).inflate(R.layout.view_security_home_function_grid, this, true);
        Intrinsics.checkNotNullExpressionValue(this.rootView, StringDecoder.decode(
                        ""));
        // Only the clean and network entries get summary text; the other four pass "" so their
        // summary view starts empty.
        items = new ItemViewHolder[]{
                new ItemViewHolder(context, new ItemInfo(StringDecoder.decode(""), R.mipmap.speed_up_bottom, "", StringDecoder.decode(""))),
                new ItemViewHolder(context, new ItemInfo(StringDecoder.decode(""), R.mipmap.cool_bottom, "", StringDecoder.decode(""))),
                cleanItem = new ItemViewHolder(context, new ItemInfo(StringDecoder.decode(""), R.mipmap.clean_bottom, StringDecoder.decode(""), StringDecoder.decode(""))),
                networkItem = new ItemViewHolder(context, new ItemInfo(StringDecoder.decode(""), R.mipmap.network_flaw_icon, StringDecoder.decode(""), StringDecoder.decode(""))),
                new ItemViewHolder(context, new ItemInfo(StringDecoder.decode(""), R.mipmap.battery_bottom, "", StringDecoder.decode(""))),
                new ItemViewHolder(context, new ItemInfo(StringDecoder.decode(""), R.mipmap.ic_more_app_secury, "", StringDecoder.decode("")))
        };
        // The adapter must be built after items is filled, because getCount and getView read the
        // array directly.
        adapter = new FunctionAdapter(context, items);
        ((FixRowGridView)findViewById(R.id.gridView)).setAdapter(adapter);
        ((FixRowGridView)findViewById(R.id.gridView)).setOnItemClickListener(new ad.adapter.ItemClickListener(this));
    }

    /**
     * The clean summary is made visible on every call. The network summary follows
     * CleanPrefs.isSyncStale(): true shows it, false sets it to GONE, and a later call that gets
     * true shows it again.
     */
    public final void refreshItems() {
        cleanItem.summaryView.setVisibility(View.VISIBLE);
        if (CleanPrefs.isSyncStale()) {
            networkItem.summaryView.setVisibility(View.VISIBLE);
        } else {
            networkItem.hideSummary();
        }
    }

    public final ItemClickListener getOnItemClickListener() {
        return onItemClickListener;
    }

    public final void setOnItemClickListener(ItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface ItemClickListener {
        void onItemClick(String tag);
    }

    /**
     * Items are fixed at construction: getCount is the array length (6 here), and getItem and
     * getItemId return only the position, not the ItemInfo.
     */
    public static final class FunctionAdapter extends BaseAdapter {
        public ItemViewHolder[] items;

        public Context context;

        public final Context getContext() {
            return this.context;
        }

        public FunctionAdapter(Context context, ItemViewHolder[] items) {
            super();
            StringDecoder.decode("");
            Intrinsics.checkNotNullParameter(items, StringDecoder.decode(
                            ""));
            this.context = context;
            this.items = items;
        }

        @Override
        public int getCount() {
            return items.length;
        }

        @Override
        public Object getItem(int i) {
            return Integer.valueOf(i);
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        /**
         * The convertView argument is ignored and the same prebuilt view is returned for a
         * position on every call, so visibility changes made through a holder survive re-layouts
         * of the grid.
         */
        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            return items[i].itemView;
        }
    }

    /**
     * Owns one grid cell: the inflated item view, its title, icon and summary child views, and the
     * ItemInfo they were filled from.
     */
    public static final class ItemViewHolder {
        public View itemView;
        public TextView titleView;
        public ImageView iconView;
        public TextView summaryView;
        public ItemInfo info;

        public ItemViewHolder(Context context, ItemInfo info) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            // Inflated without a parent so that GridView can attach it when getView returns it.
            this.itemView = LayoutInflater.from(context).inflate(R.layout.view_security_home_function_item, null, false);
            Intrinsics.checkNotNullExpressionValue(itemView, StringDecoder.decode(
                            ""));
            View findViewById = this.itemView.findViewById(R.id.name);
            Intrinsics.checkNotNullExpressionValue(findViewById, StringDecoder.decode(
                            ""));
            this.titleView = (TextView)findViewById;
            View findViewById2 = itemView.findViewById(R.id.icon);
            Intrinsics.checkNotNullExpressionValue(findViewById2, StringDecoder.decode(
                            ""));
            this.iconView = (ImageView)findViewById2;
            View findViewById3 = itemView.findViewById(R.id.summary);
            Intrinsics.checkNotNullExpressionValue(findViewById3, StringDecoder.decode(
                            ""));
            this.summaryView = (TextView)findViewById3;
            this.info = info;
            String obj = this.info.label;
            this.titleView.setText(obj);
            int i = this.info.iconRes;
            this.iconView.setImageResource(i);
            String obj2 = this.info.description;
            this.summaryView.setText(obj2);
        }

        public final void hideSummary() {
            // GONE rather than INVISIBLE, so the hidden summary takes no space in the cell.
            this.summaryView.setVisibility(GONE);
        }

        // Called once the item's function has been opened or finished: its prompt is no longer shown
        public final void refresh() {
            hideSummary();
        }
    }

    /**
     * Value object describing one function entry; equals compares all four fields, with
     * null-tolerant checks for the strings.
     */
    public static final class ItemInfo {
        public String label;

        public int iconRes;

        public String description;

        public String tag;

        public ItemInfo(String label, int iconRes, String description, String tag) {
            StringDecoder.decode("");
            StringDecoder.decode("");
            StringDecoder.decode("");
            this.label = label;
            this.iconRes = iconRes;
            this.description = description;
            this.tag = tag;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof ItemInfo)) {
                return false;
            }
            ItemInfo itemInfo = (ItemInfo)obj;
            if (!Intrinsics.areEqual(this.label, itemInfo.label)) {
                return false;
            }
            if (this.iconRes != itemInfo.iconRes) {
                return false;
            }
            if (!Intrinsics.areEqual(this.description, itemInfo.description)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.tag, itemInfo.tag)) {
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // label and tag are dereferenced directly, so hashCode needs them non-null; only
            // description may be null and then counts as 0. Example: label "a" (97), iconRes 1,
            // description null, tag "b" (98): (97*31+1)*31 = 93248, times 31 = 2890688, plus 98 =
            // 2890786.
            int hash = (this.label.hashCode() * 31 + this.iconRes) * 31;
            int withDescription = (hash + (this.description == null ? 0 : this.description.hashCode())) * 31;
            return this.tag.hashCode() + withDescription;
        }

        @Override
        public String toString() {
            // A fixed prefix, then label, iconRes, description and tag in field order with a
            // separator after each of the first three, closed by ')'.
            StringBuilder builder = new StringBuilder();
            builder.append(StringDecoder.decode(""));
            builder.append(this.label).append("");
            builder.append(this.iconRes).append("");
            builder.append(this.description).append("");
            return builder.append(this.tag).append(')').toString();
        }
    }
}
