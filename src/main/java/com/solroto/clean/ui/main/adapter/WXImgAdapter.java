/*
 * Shows image files as thumbnails with a selection mark on each, backed by a FileChildEntity list
 * that the caller passes in and can later extend. onBindViewHolder loads each thumbnail from its
 * path with Glide and sets the mark from isSelect. Tapping the row flips isSelect on the shared
 * entity, redraws the mark at once and reports the new state to OnSelectListener. Tapping the
 * thumbnail goes through ImageClickListener and dispatchImageClick to onImageClick. Because
 * selection is stored on the entities themselves, it survives rebinding and is visible to anyone
 * holding the same list.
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

import com.bumptech.glide.request.RequestOptions;

import clicks.ImageClickListener;

public class WXImgAdapter extends RecyclerView.Adapter {

    private Context mContext;
    /**
     * Kept by reference, so modifyData appends to the caller's own list, and the selection flags
     * set here land on the caller's objects.
     */
    private List<FileChildEntity> mLists;
    private OnSelectListener onSelectListener;
    public WXImgAdapter(Context mContext, List<FileChildEntity> mLists){
        this.mContext = mContext;
        this.mLists = mLists;
    }

    @Override
    public int getItemCount() {
        return mLists.size();
    }

    public void modifyData(List<FileChildEntity> fileChildEntities){
        if (fileChildEntities!=null){
            // Entries are only appended, never replaced. A null argument is ignored and triggers
            // no refresh.
            mLists.addAll(fileChildEntities);
            notifyDataSetChanged();
        }
    }

    @Override
    public long getItemId(int position) {
        // Each row's id is simply its current position.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        final ImageViewHolder mHolder = (ImageViewHolder) holder;
        final FileChildEntity fileChildEntity = mLists.get(position);

        RequestOptions imageOptions = new RequestOptions().placeholder(R.drawable.defaulticon); // 使用占位图
        // Glide decodes the file at path as a bitmap, and the default icon is shown until it
        // loads.
        Glide.with(mContext).asBitmap().load(new File(fileChildEntity.path)).apply(imageOptions).into(mHolder.thumbnail);
        // Both branches set the background and the icon, because holders are reused and a missed
        // branch would keep the previous row's mark.
        if (fileChildEntity.isSelect){
            mHolder.background.setBackgroundResource(R.mipmap.select_icon);
            mHolder.selectIcon.setVisibility(View.VISIBLE);
        }else {
            mHolder.background.setBackgroundResource(R.mipmap.select_backgroud);
            mHolder.selectIcon.setVisibility(View.GONE);
        }

        mHolder.itemLayout.setOnClickListener(v -> {
            // Flips the entity's flag, then redraws the mark from the new value right away instead
            // of waiting for a rebind.
            if (fileChildEntity.isSelect) {
                fileChildEntity.isSelect = false;
            } else {
                fileChildEntity.isSelect = true;
            }

            if (fileChildEntity.isSelect) {
                mHolder.background.setBackgroundResource(R.mipmap.select_icon);
                mHolder.selectIcon.setVisibility(View.VISIBLE);
            } else {
                mHolder.background.setBackgroundResource(R.mipmap.select_backgroud);
                mHolder.selectIcon.setVisibility(View.GONE);
            }
            if (onSelectListener!=null) {
                // Reports the position captured at bind time as the parent argument. For example,
                // tapping a selected row at position 3 reports (3, false).
                onSelectListener.onSelectChanged(position, fileChildEntity.isSelect);
            }
        });

        // ImageClickListener holds this adapter and the position, and calls dispatchImageClick
        // with them.
        mHolder.thumbnail.setOnClickListener(new ImageClickListener(this, position));
    }

    private void onImageClick(int position, View v){
        if (onSelectListener!=null) {
            onSelectListener.onImageClick(position);
        }
    }

    // Entry point for the click listener class, which cannot reach the private handler.
    public static void dispatchImageClick(WXImgAdapter adapter, int position, View v) {
        adapter.onImageClick(position, v);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.image_item, parent, false);
        // ImageViewHolder looks up its four views once, when it is created.
        return new ImageViewHolder(view);
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder{
        public ImageView thumbnail;
        public ImageView background;
        public LinearLayout itemLayout;
        public ImageView selectIcon;
        public ImageViewHolder(View itemView) {
            super(itemView);
            thumbnail = itemView.findViewById(R.id.image_view);
            background = itemView.findViewById(R.id.select_image_backgroud);
            itemLayout = itemView.findViewById(R.id.image_layout);
            selectIcon = itemView.findViewById(R.id.select_image);
        }
    }

    public void setOnSelectListener(OnSelectListener onSelectListener){
        this.onSelectListener = onSelectListener;
    }

    public interface OnSelectListener{
        /**
         * parent receives the row position, and isSelect the state after the toggle.
         */
        void onSelectChanged(int parent,boolean isSelect);

        void onImageClick(int position);
    }
}
