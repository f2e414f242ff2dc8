/*
 * Shows video files as thumbnails with a selection mark, backed by a caller-supplied
 * FileChildEntity list that modifyData appends to. Binding loads each thumbnail with Glide and
 * sets the mark from isSelect. Row and thumbnail taps go through ItemClickListener and
 * ImageClickListener to the static dispatch methods, then to the private handlers. Those handlers
 * report to the outer listener of the ExpandableFileAdapter.SelectListener set on this adapter: a
 * row tap reports (parent, child, isSelect) and a thumbnail tap reports (parent, position). Unlike
 * WXImgAdapter, a tap does not redraw the row here; the mark changes only when the row is bound
 * again.
 */
package com.solroto.clean.ui.main.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solroto.clean.R;
import com.solroto.clean.ui.main.bean.FileChildEntity;

import java.io.File;
import java.util.List;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import com.bumptech.glide.request.RequestOptions;

import clicks.ImageClickListener;
import clicks.ItemClickListener;

public class WXVideoAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private List<FileChildEntity> mLists;
    /**
     * When not null, this must be an ExpandableFileAdapter.SelectListener, because both click
     * handlers cast it to that type.
     */
    private OnSelectListener onSelectListener;

    public WXVideoAdapter(Context mContext, List<FileChildEntity> mLists) {
        this.mContext = mContext;
        this.mLists = mLists;
    }

    @Override
    public int getItemCount() {
        return mLists.size();
    }

    public void modifyData(List<FileChildEntity> fileChildEntities) {
        if (fileChildEntities != null) {
            mLists.addAll(fileChildEntities);
            notifyDataSetChanged();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final VideoViewHolder2 mHolder = (VideoViewHolder2) holder;
        FileChildEntity fileChildEntity = mLists.get(position);

        RequestOptions imageOptions = new RequestOptions().placeholder(R.drawable.defaulticon)
                .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC); // 使用占位图
        Glide.with(mContext).asBitmap().load(new File(fileChildEntity.path)).apply(imageOptions).into(mHolder.thumbnail);
        // Both branches set the background and the icon, because holders are reused across rows.
        if (fileChildEntity.isSelect) {
            mHolder.background.setBackgroundResource(R.mipmap.select_icon);
            mHolder.selectIcon.setVisibility(View.VISIBLE);
        } else {
            mHolder.background.setBackgroundResource(R.mipmap.select_backgroud);
            mHolder.selectIcon.setVisibility(View.GONE);
        }

        // ItemClickListener captures this adapter, the entity and the position, and routes the tap
        // to dispatchSelectClick.
        mHolder.itemLayout.setOnClickListener(new ItemClickListener(this, fileChildEntity, position));

        mHolder.thumbnail.setOnClickListener(new ImageClickListener(this, position));
    }

    private void onSelectClick(FileChildEntity fileChildEntity, int position, View v) {
        // Only the flag changes here; the visible mark follows on the next bind of this row.
        if (fileChildEntity.isSelect) {
            fileChildEntity.isSelect = false;
        } else {
            fileChildEntity.isSelect = true;
        }
        if (onSelectListener != null) {
            boolean isSelect = fileChildEntity.isSelect;
            // The listener is always the one set up by ExpandableFileAdapter; forward to its outer listener.
            ExpandableFileAdapter.SelectListener o = (ExpandableFileAdapter.SelectListener) onSelectListener;
            // The listener is read from the outer adapter at click time, so changes made there
            // after binding still apply. The group and child indices come from the SelectListener,
            // not from this adapter.
            ExpandableFileAdapter.OnItemActionListener listener = o.outer.listener();
            if (listener != null) {
                listener.onSelect(o.parent, o.child, isSelect);
            }
        }
    }

    private void onImageClick(int position, View v) {
        if (onSelectListener != null) {
            ExpandableFileAdapter.SelectListener o = (ExpandableFileAdapter.SelectListener) onSelectListener;
            ExpandableFileAdapter.OnItemActionListener listener = o.outer.listener();
            if (listener != null) {
                // Pairs the group index held by the SelectListener with this adapter's own row
                // position.
                listener.onImageClick(o.parent, position);
            }
        }
    }

    // Entry points for the click listener classes, which cannot reach the private handlers.
    public static void dispatchSelectClick(WXVideoAdapter adapter, FileChildEntity fileChildEntity, int position, View v) {
        adapter.onSelectClick(fileChildEntity, position, v);
    }

    public static void dispatchImageClick(WXVideoAdapter adapter, int position, View v) {
        adapter.onImageClick(position, v);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates the video layout, whose selection icon has a different id from the one in the
        // image layout.
        View view = LayoutInflater.from(mContext).inflate(R.layout.video_item, parent, false);
        return new VideoViewHolder2(view);
    }

    public class VideoViewHolder2 extends RecyclerView.ViewHolder {
        public ImageView thumbnail;
        public ImageView background;
        public LinearLayout itemLayout;
        public ImageView selectIcon;

        public VideoViewHolder2(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.image_view);
            background = itemView.findViewById(R.id.select_image_backgroud);
            itemLayout = itemView.findViewById(R.id.image_layout);
            selectIcon = itemView.findViewById(R.id.select_video_image);
        }
    }

    public void setOnSelectListener(OnSelectListener onSelectListener) {
        this.onSelectListener = onSelectListener;
    }

    /**
     * Declares no methods. It serves only as the type behind the
     * ExpandableFileAdapter.SelectListener cast.
     */
    public interface OnSelectListener {

    }
}
