/*
 * Shows the list of deep-clean permission entries in a RecyclerView, with each row showing one
 * bean's icon, title and body text. The adapter keeps its own list of beans. submitList replaces
 * that list and redraws every row, and getItemCount and onBindViewHolder read from it.
 * onCreateViewHolder inflates the row layout, which the holder's bind then fills. Each entry point
 * first passes its argument through a Kotlin null-check helper.
 */
package com.solroto.clean.ui.clean.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solroto.clean.R;
import com.solroto.clean.model.DeepCleanPermissionBean;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.util.StringDecoder;

import app.util2.DisplayUtils;

/**
 * 深度清理权限需求列表
 */
public final class DeepCleanPermissionAdapter
        extends RecyclerView.Adapter<DeepCleanPermissionAdapter.DeepCleanPermissionViewHolder> {

    /**
     * Filled only by submitList; later edits to the caller's list object are not seen until
     * submitList is called again.
     */
    private final ArrayList<DeepCleanPermissionBean> dataSets = new ArrayList<>();

    @Override
    public int getItemCount() {
        return dataSets.size();
    }

    public final void submitList(List<DeepCleanPermissionBean> list) {
        Intrinsics.checkNotNullParameter(list, StringDecoder.decode(""));
        // Clear, add, then notify: an empty list leaves zero rows, and a null list fails the check
        // above before the old rows are cleared.
        dataSets.clear();
        dataSets.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(DeepCleanPermissionViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, StringDecoder.decode(""));
        // RecyclerView only asks for positions from 0 to getItemCount() - 1, so this lookup stays
        // within dataSets.
        DeepCleanPermissionBean bean = dataSets.get(position);
        Intrinsics.checkNotNullExpressionValue(bean, StringDecoder.decode(""));
        holder.bind(bean);
    }

    @Override
    public DeepCleanPermissionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, StringDecoder.decode(""));
        return new DeepCleanPermissionViewHolder(DisplayUtils.inflateView(parent, R.layout.gl_clean_permission_item_rv_layout));
    }

    public static final class DeepCleanPermissionViewHolder extends RecyclerView.ViewHolder {

        public DeepCleanPermissionViewHolder(View view) {
            super(view);
            Intrinsics.checkNotNullParameter(view, StringDecoder.decode(""));
        }

        /**
         * Looks up the three views by id on every bind rather than caching them in fields.
         */
        public final void bind(DeepCleanPermissionBean deepCleanPermissionBean) {
            Intrinsics.checkNotNullParameter(deepCleanPermissionBean, StringDecoder.decode(""));
            View view = this.itemView;
            ((ImageView) view.findViewById(R.id.iv_permission_icon)).setImageResource(deepCleanPermissionBean.getIcon());
            ((TextView) view.findViewById(R.id.tv_title)).setText(deepCleanPermissionBean.getTitle());
            ((TextView) view.findViewById(R.id.tv_content)).setText(deepCleanPermissionBean.getContent());
        }

        public View getContainerView() {
            return itemView;
        }

    }
}
