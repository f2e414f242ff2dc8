/*
 * RecyclerView adapter that shows a list of CPU content items, using a video, three-picture or
 * one-picture holder chosen per item. loadMoreData appends and refreshData replaces, and both
 * ignore null or empty input; removeBaiDuAdItem drops a single row. Binding fills the holder and
 * reports an impression on the item view. A click calls the item's handleClick and sends a
 * statistics event.
 */
package com.solroto.adsdk.news.adapter;

import analytics.StatisticsManager;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.solroto.adsdk.R;
import com.solroto.adsdk.news.holder.AbstractViewHolder;
import com.solroto.adsdk.news.holder.OnePicViewHolder;
import com.solroto.adsdk.news.holder.ThreePicsViewHolder;
import com.solroto.adsdk.news.holder.VideoViewHolder;

import java.util.ArrayList;
import java.util.List;

import app.util.StringDecoder;

public class MadNewsBdAdapter extends RecyclerView.Adapter<AbstractViewHolder> {
    /**
     * 三图广告样式
     */
    public static final int THREE_PIC_LAYOUT = 0;

    /**
     * 视频样式
     */
    public static final int VIDEO_LAYOUT = 1;


    /**
     * 单图信息流样式
     */
    public static final int ONE_PIC_LAYOUT = 2;


    /**
     * Backing list for every position-based method; only the three data methods change it, and
     * each change is followed by a notification.
     */
    private final List<IBasicCPUData> nrAdList = new ArrayList<IBasicCPUData>();
    public LayoutInflater inflater;

    public MadNewsBdAdapter(Context context) {
        inflater = (LayoutInflater) context.getSystemService(StringDecoder.decode(""));
        if (inflater == null) {
            // the service name is hidden: the context's own inflater
            inflater = LayoutInflater.from(context);
        }
    }

    @Override
    public int getItemViewType(int position) {
        IBasicCPUData nrAdResponse = nrAdList.get(position);

        String typeStr = nrAdResponse.getType();
        List<String> desUrls = nrAdResponse.getImageUrls();
        List<String> thumbUrls = nrAdResponse.getSmallImageUrls();

        // A matching type string wins over image counts, so a video item with three images still
        // gets VIDEO_LAYOUT.
        if (typeStr.equals(StringDecoder.decode(""))) {
            return VIDEO_LAYOUT;
        } else {
            // 用图片个数判断，小图数组优先
            if ((thumbUrls != null && thumbUrls.size() >= 3) || (desUrls != null && desUrls.size() >= 3)) {
                return THREE_PIC_LAYOUT;
            } else if ((thumbUrls != null && thumbUrls.size() == 1) || (desUrls != null && desUrls.size() == 1)) {
                return ONE_PIC_LAYOUT;
            }
        }
        // Other counts, e.g. 2 and 2 or no images at all, return -1, which the default case of
        // onCreateViewHolder builds as a one-picture holder.
        return -1;
    }


    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an item's id changes after a removal above it.
        return position;
    }

    @Override
    public int getItemCount() {
        return nrAdList.size();
    }

    /**
     * 用于上拉加载
     *
     * @param data
     */
    public void loadMoreData(List<IBasicCPUData> data) {
        if (data != null && data.size() > 0) {
            this.nrAdList.addAll(data);
            this.notifyDataSetChanged();
        }
    }

    /**
     * 用于下拉刷新
     *
     * @param data
     */
    public void refreshData(List<IBasicCPUData> data) {
        if (data != null && data.size() > 0) {
            this.nrAdList.clear();
            this.nrAdList.addAll(data);
            this.notifyDataSetChanged();
        }
    }

    /**
     * 移除列表中指定位置的数据项
     *
     * @param position
     */
    public void removeBaiDuAdItem(int position) {
        // The position must be within the list, or ArrayList.remove throws; notifyItemRemoved
        // updates just that row instead of rebinding all rows.
        this.nrAdList.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public void onBindViewHolder(@NonNull AbstractViewHolder holder, int position) {
        IBasicCPUData adData = nrAdList.get(position);
        holder.initWidgetWithData(adData);

        holder.setAttribute(-1, 18);

        // 上报曝光
        adData.onImpression(holder.itemView);


        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Reads the position at click time rather than the bound one, because removals
                // shift rows; a negative value means the holder has no current position, so the
                // click is ignored.
                if (holder.getAdapterPosition() < 0) {
                    return;
                }
                nrAdList.get(holder.getAdapterPosition()).handleClick(v);
                StatisticsManager.INSTANCE.onEvent(StringDecoder.decode(""));


            }
        });
    }

    @NonNull
    @Override
    public AbstractViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case VIDEO_LAYOUT:
                return new VideoViewHolder(inflater.inflate(R.layout.rb_news_holder_video, parent, false));
            case THREE_PIC_LAYOUT:
                return new ThreePicsViewHolder(inflater.inflate(R.layout.rb_news_holder_three_pics, parent, false));
            case ONE_PIC_LAYOUT:
            default:
                return new OnePicViewHolder(inflater.inflate(R.layout.rb_news_holder_one_pic, parent, false));
        }
    }
}
