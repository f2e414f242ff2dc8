package com.solroto.clean.widget.xrecyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * 通用 RecyclerView 适配器：单一布局或由 ViewTypeProvider 提供多种布局
 */
public abstract class CommonRecyclerAdapter<T> extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    protected Context mContext;
    protected List<T> mData = new ArrayList<>();
    protected ViewTypeProvider mTypeProvider;
    protected int mLayoutId;

    public CommonRecyclerAdapter(Context context, ViewTypeProvider typeProvider, int layoutId) {
        this.mContext = context;
        this.mTypeProvider = typeProvider;
        this.mLayoutId = layoutId;
    }

    public abstract RecyclerView.ViewHolder attachToViewHolder(int viewType, View itemView);

    public abstract void convert(RecyclerView.ViewHolder holder, T item, int position);

    public void setData(List<T> data) {
        mData = data == null ? new ArrayList<>() : new ArrayList<>(data);
        notifyDataSetChanged();
    }

    public List<T> getData() {
        return mData;
    }

    public void clear() {
        mData.clear();
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        if (mTypeProvider != null) {
            return mTypeProvider.getItemType(position, mData.get(position));
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        int layoutId = mTypeProvider != null ? mTypeProvider.getLayoutId(viewType) : mLayoutId;
        View itemView = LayoutInflater.from(mContext).inflate(layoutId, parent, false);
        return attachToViewHolder(viewType, itemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        convert(holder, mData.get(position), position);
    }

    @Override
    public int getItemCount() {
        return mData.size();
    }

    public interface ViewTypeProvider {
        int getItemType(int position, Object item);

        boolean isFullSpan(int viewType);

        int getSpanSize(int viewType, int totalSpanCount);

        int getLayoutId(int viewType);
    }
}
