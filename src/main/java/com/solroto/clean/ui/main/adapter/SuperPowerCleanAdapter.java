/*
 * Shows a two-level RecyclerView list of group headers and child entries, built on
 * GroupRecyclerAdapter, with ItemTypeProvider choosing each row's layout. convert binds each row
 * by the item's runtime class. A header gets a title, its expand state, an icon and a child count,
 * and tapping it expands the group. A child gets its app name, an icon loaded by package name and
 * a selection mark. A child tap reaches onChildClick, which either applies the selection at once
 * or first asks for confirmation in a dialog, then notifies the activity held by the check
 * listener. The static dispatch methods let the external click listener classes reach the private
 * handlers.
 */
package com.solroto.clean.ui.main.adapter;

import app.click2.CleanActionHandler;
import app.click2.StringAppender;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solroto.clean.R;
import com.solroto.clean.ui.main.activity.PhoneSuperPowerDetailActivity;
import com.solroto.clean.ui.main.bean.PowerChildInfo;
import com.solroto.clean.ui.main.bean.PowerGroupInfo;
import com.solroto.clean.widget.xrecyclerview.CommonRecyclerAdapter;
import com.solroto.clean.widget.xrecyclerview.CommonViewHolder;
import com.solroto.clean.widget.xrecyclerview.GroupRecyclerAdapter;

import app.ui.click.ClickDispatcher2;
import app.util.StringDecoder;
import app.util2.ImageLoader;

import clicks.ItemClickListener;

import dialog.AlertDialogHelper;

import items.PowerItemListener;

import callback.DialogCallback;

public class SuperPowerCleanAdapter extends GroupRecyclerAdapter {

    /**
     * Set through setOnCheckListener. It is only null-checked and then cast to CleanActionHandler
     * to reach the activity that is told about each selection change.
     */
    private OnCheckListener mOnCheckListener;

    public SuperPowerCleanAdapter(Context mContext) {
        // ItemTypeProvider maps every PowerGroupInfo to view type 0 and everything else to 1,
        // which picks the header or the child layout.
        super(mContext, new SuperPowerCleanAdapter.ItemTypeProvider());
    }

    @Override
    public RecyclerView.ViewHolder attachToViewHolder(int viewType, View view) {
        // Both view types share CommonViewHolder, which convert then queries for child views by
        // id.
        return new CommonViewHolder(view);
    }

    public void setOnCheckListener(OnCheckListener mOnCheckListener) {
        this.mOnCheckListener = mOnCheckListener;
    }

    @Override
    public void convert(RecyclerView.ViewHolder holder, PowerItemListener item, int position) {
        CommonViewHolder commonViewHolder = (CommonViewHolder) holder;
        // Rows are told apart by the item's class, not by the view type. An item of neither class
        // leaves the recycled row with whatever it last showed.
        if (item instanceof PowerGroupInfo) {
            PowerGroupInfo infoBean = (PowerGroupInfo) item;
            TextView title = (TextView) commonViewHolder.getView(R.id.text);
            ImageView icon = (ImageView) commonViewHolder.getView(R.id.app_icon);
            ImageView expandIcon = (ImageView) commonViewHolder.getView(R.id.expand_icon);
            TextView appSize = (TextView) commonViewHolder.getView(R.id.tv_count);
            title.setText(infoBean.title);
            expandIcon.setSelected(infoBean.isExpanded);
            // Groups of type 0 get the power icon and any other type gets the normal icon. Both
            // branches show the child list size followed by the same decoded suffix.
            if (infoBean.type == 0) {
                icon.setImageResource(R.drawable.phone_power_icon);
                appSize.setText(infoBean.getChildList().size() + StringDecoder.decode(""));
            } else {
                icon.setImageResource(R.drawable.phone_power_normal);
                appSize.setText(infoBean.getChildList().size() + StringDecoder.decode(""));
            }

            // The listener captures this adapter, the group and its adapter position, and forwards
            // them to dispatchGroupClick.
            commonViewHolder.itemView.setOnClickListener(new ItemClickListener(this, infoBean, position));

        } else if (item instanceof PowerChildInfo) {
            PowerChildInfo childBean = (PowerChildInfo) item;
            TextView title = (TextView) commonViewHolder.getView(R.id.tv_title);
            ImageView icon = (ImageView) commonViewHolder.getView(R.id.app_icon);
            ImageView checkBox = (ImageView) commonViewHolder.getView(R.id.icon_select);
            title.setText(childBean.appName);
            // The icon is resolved from the package name by the shared ImageLoader rather than
            // taken from a stored drawable.
            ImageLoader.getInstance().load(childBean.packageName, icon);
            // A selected value of 1 means checked; any other value shows as unchecked.
            checkBox.setSelected(childBean.selected == 1);
            // ClickDispatcher2 keeps the adapter, the child and the item, so dispatchChildClick
            // can pass both the child and the item on to onChildClick.
            checkBox.setOnClickListener(new ClickDispatcher2(this, childBean, item));
        }
    }

    private void onGroupClick(PowerGroupInfo infoBean, int position, View v) {
        // Expanding is left entirely to expandGroup in the base adapter, given the group and the
        // position captured at bind time.
        expandGroup(infoBean, position);
    }

    private void onChildClick(PowerChildInfo childBean, PowerItemListener item, View v) {
        // A child whose selected value is already 1 is changed at once, with no dialog. Every
        // other child must be confirmed first.
        if (childBean.selected == 1) {
            setChildSelected(childBean);
            if (mOnCheckListener != null) {
                // The activity is reached through the listener's target field. The listener must
                // therefore be a CleanActionHandler whose target is a
                // PhoneSuperPowerDetailActivity, or the casts throw ClassCastException.
                PhoneSuperPowerDetailActivity.onItemChecked((PhoneSuperPowerDetailActivity) ((CleanActionHandler) mOnCheckListener).target, item);
            }
        } else {
            // The message joins a decoded prefix with the app name. Confirming repeats exactly
            // what the immediate path does, while cancelling leaves the child and the activity
            // untouched. Color.parseColor throws IllegalArgumentException for a string it cannot
            // parse, so both decoded colour values must be valid colour strings.
            AlertDialogHelper.showCenteredDialog(mContext, StringAppender.appendString(new StringBuilder().append(StringDecoder.decode("")), childBean.appName, ""), StringDecoder.decode(""), StringDecoder.decode(""),
                    StringDecoder.decode(""), new DialogCallback() {
                        @Override
                        public void onConfirm() {
                            setChildSelected(childBean);
                            if (mOnCheckListener != null) {
                                PhoneSuperPowerDetailActivity.onItemChecked((PhoneSuperPowerDetailActivity) ((CleanActionHandler) mOnCheckListener).target, item);
                            }
                        }

                        @Override
                        public void onCancel() {

                        }
                    }, Color.parseColor(StringDecoder.decode("")), Color.parseColor(StringDecoder.decode("")));
        }
    }

    // Entry points for the click listener classes, which cannot reach the private handlers.
    public static void dispatchChildClick(SuperPowerCleanAdapter adapter, PowerChildInfo childBean, PowerItemListener item, View v) {
        adapter.onChildClick(childBean, item, v);
    }

    public static void dispatchGroupClick(SuperPowerCleanAdapter adapter, PowerGroupInfo infoBean, int position, View v) {
        adapter.onGroupClick(infoBean, position, v);
    }

    public static class ItemTypeProvider implements CommonRecyclerAdapter.ViewTypeProvider {

        @Override
        public int getItemType(int position, Object o) {
            // These type numbers must match the check in getLayoutId: 0 for headers, 1 for
            // children.
            return o instanceof PowerGroupInfo ? 0 : 1;
        }

        @Override
        public boolean isFullSpan(int viewType) {
            return false;
        }

        @Override
        public int getSpanSize(int viewType, int totalSpanCount) {
            return 0;
        }

        @Override
        public int getLayoutId(int viewType) {
            // Any view type other than 0 falls through to the child layout.
            if (viewType == 0) {
                return R.layout.item_power_header;
            }

            return R.layout.item_power_child;
        }
    }

    /**
     * Declares no methods. The adapter only null-checks it and casts it to CleanActionHandler.
     */
    public interface OnCheckListener {

    }

}
