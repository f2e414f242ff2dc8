/*
 * Shows junk scan results as one flat RecyclerView list that mixes group header rows and per-app
 * entry rows. Each wrapper's itemType tells them apart: 1 is a header, and any other value is an
 * entry. submitList copies the wrappers in, and onCreateViewHolder picks a row layout from the
 * type. onBindViewHolder fills the row and attaches ScanItemTouchListener to header controls and
 * ScanItemClickListener to entry checkboxes, passing each the holder, the wrapper and an action
 * code. The item click listener given to the constructor is stored on every holder created.
 * Entries flagged three-level also show separate careful and uncareful size rows, each with its
 * own checkbox, plus a combined checkbox worked out from both.
 */
package com.solroto.clean.ui.clean.adapter;

import android.view.LayoutInflater;
import app.net.JunkSizeUtils;

import app.ui.click.ClickDispatcher;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.solroto.clean.R;
import com.solroto.clean.model.JunkResultWrapper;
import com.solroto.clean.model.ScanningResultType;
import com.solroto.clean.ui.main.bean.CountEntity;
import com.solroto.clean.ui.main.bean.FirstJunkInfo;
import com.solroto.clean.ui.main.bean.JunkGroup;

import java.util.ArrayList;
import java.util.List;

import ui.result.adapter.ScanItemClickListener;
import ui.result.adapter.ScanItemTouchListener;

import app.util2.ItemClickListener;

import app.util.StringDecoder;

public class ScanResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty and changes only through submitList.
     */
    private List<JunkResultWrapper> junkResultWrapperList = new ArrayList<>();
    /**
     * Passed into each holder made by onCreateViewHolder.
     */
    private ItemClickListener<JunkResultWrapper> mOnItemClickListener;

    public ScanResultAdapter(ItemClickListener<JunkResultWrapper> itemClickListener) {
        mOnItemClickListener = itemClickListener;
    }


    @Override
    public int getItemCount() {
        if (junkResultWrapperList != null) {
            return junkResultWrapperList.size();
        } else {
            return 0;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The wrapper's itemType drives both the layout choice and the binding branch, so both
        // must treat 1 the same way.
        return junkResultWrapperList.get(position).itemType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        JunkResultWrapper junkResultWrapper = junkResultWrapperList.get(position);
        // A null wrapper returns at once, leaving the row as it was last bound.
        if (junkResultWrapper == null) {
            return;
        }
        int viewType = getItemViewType(position);
        if (viewType == 1) {
            // The instanceof check skips binding if the holder type does not match the wrapper's
            // type.
            if (holder instanceof JunkGroupViewHolder) {
                JunkGroupViewHolder groupHolder = (JunkGroupViewHolder) holder;
                JunkGroup junkGroup = junkResultWrapper.junkGroup;
                //group name
                groupHolder.groupName.setText(junkGroup.mName);
                // The end-side drawable on the name shows whether the group is expanded; both
                // branches set it because holders are reused.
                if (junkGroup.isExpand) {
                    groupHolder.groupName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.gl_icon_expand, 0);
                } else {
                    groupHolder.groupName.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, R.drawable.gl_icon_extension, 0);
                }
                //group size
                CountEntity countEntity = JunkSizeUtils.buildCountEntity(junkGroup.mSize);
                // JunkSizeUtils turns the byte count into a CountEntity, and its result text fills
                // the gl_content_with_comma format string.
                groupHolder.groupSize.setText(groupHolder.itemView.getResources().getString(R.string.gl_content_with_comma, countEntity.getResultSize()));

                //group check
                groupHolder.checkBox.setOnClickListener(new ScanItemTouchListener(groupHolder, junkResultWrapper, 0));
                // isCheckPart is tested first, so a group with both isCheckPart and isChecked set
                // shows the half-checked icon.
                if (junkGroup.isCheckPart) {
                    groupHolder.checkBox.setImageResource(R.drawable.gl_checked_half);
                } else if (junkGroup.isChecked) {
                    groupHolder.checkBox.setImageResource(R.drawable.gl_checked);
                } else {
                    groupHolder.checkBox.setImageResource(R.drawable.gl_unchecked);
                }
                //toggle
                groupHolder.toggleLayout.setOnClickListener(new ScanItemTouchListener(groupHolder, junkResultWrapper, 1));
            }
        } else {
            if (holder instanceof FirstJunkViewHolder) {
                FirstJunkViewHolder junkHolder = (FirstJunkViewHolder) holder;
                FirstJunkInfo firstJunkInfo = junkResultWrapper.firstJunkInfo;

                // Both branches set visibility, so a reused holder never keeps a hidden or shown
                // divider from an earlier item.
                if (firstJunkInfo.isFirstItem()) {
                    junkHolder.divider.setVisibility(View.GONE);
                } else {
                    junkHolder.divider.setVisibility(View.VISIBLE);
                }

                CountEntity countEntity = JunkSizeUtils.buildCountEntity(firstJunkInfo.getTotalSize());
                junkHolder.totalSize.setText(countEntity.getResultSize());
                junkHolder.appName.setText(firstJunkInfo.getAppName());
                // Falls back to gl_garbage_unknown when the entry has no icon drawable.
                if (firstJunkInfo.getGarbageIcon() != null) {
                    junkHolder.icon.setImageDrawable(firstJunkInfo.getGarbageIcon());
                } else {
                    junkHolder.icon.setImageDrawable(ContextCompat.getDrawable(junkHolder.itemView.getContext(), R.drawable.gl_garbage_unknown));
                }
                // Code 0 acts on the whole entry; the careful and uncareful checkboxes further
                // down use codes 2 and 1.
                junkHolder.checkBox.setOnClickListener(new ScanItemClickListener(junkHolder, junkResultWrapper, 0));
                // This icon is a default that the three-level branch below may replace.
                if (firstJunkInfo.isAllchecked()) {
                    junkHolder.checkBox.setImageResource(R.drawable.gl_checked);
                } else {
                    junkHolder.checkBox.setImageResource(R.drawable.gl_unchecked);
                }
                // Made visible first because a reused holder may carry GONE from an earlier bind.
                // APK entries then show description plus version, cache entries show fixed text,
                // and all other types hide it again.
                junkHolder.description.setVisibility(View.VISIBLE);
                ScanningResultType type = junkResultWrapper.scanningResultType;
                if (type == ScanningResultType.APK_JUNK) {
                    junkHolder.description.setText(firstJunkInfo.getDescp() + StringDecoder.decode("") + firstJunkInfo.getVersionName());
                } else if (type == ScanningResultType.CACHE_JUNK) {
                    junkHolder.description.setText(StringDecoder.decode(""));
                } else {
                    junkHolder.description.setVisibility(View.GONE);
                }
                // Three-level entries hide the description whatever their type and recompute the
                // combined checkbox from the two parts that have a size.
                if (firstJunkInfo.isIsthreeLevel()) {
                    junkHolder.description.setVisibility(View.GONE);
                    // With both sizes positive: both flags set gives checked, one flag set gives
                    // half, none gives unchecked. For example, careful 10 and uncareful 5 with
                    // only the careful flag set shows half.
                    if (firstJunkInfo.getCareFulSize() > 0 && firstJunkInfo.getUncarefulSize() > 0) {
                        if (firstJunkInfo.isUncarefulIsChecked() && firstJunkInfo.isCarefulIsChecked()) {
                            junkHolder.checkBox.setImageResource(R.drawable.gl_checked);
                        } else if (firstJunkInfo.isUncarefulIsChecked() || firstJunkInfo.isCarefulIsChecked()) {
                            junkHolder.checkBox.setImageResource(R.drawable.gl_checked_half);
                        } else {
                            junkHolder.checkBox.setImageResource(R.drawable.gl_unchecked);
                        }
                    } else if (firstJunkInfo.getCareFulSize() > 0 && firstJunkInfo.getUncarefulSize() == 0) {
                        if (firstJunkInfo.isCarefulIsChecked()) {
                            junkHolder.checkBox.setImageResource(R.drawable.gl_checked);
                        } else {
                            junkHolder.checkBox.setImageResource(R.drawable.gl_unchecked);
                        }
                    } else {
                        // With both sizes 0, none of these branches runs, so the combined checkbox
                        // keeps the isAllchecked icon set earlier.
                        if (firstJunkInfo.getCareFulSize() == 0 && firstJunkInfo.getUncarefulSize() > 0) {
                            if (firstJunkInfo.isUncarefulIsChecked()) {
                                junkHolder.checkBox.setImageResource(R.drawable.gl_checked);
                            } else {
                                junkHolder.checkBox.setImageResource(R.drawable.gl_unchecked);
                            }
                        }
                    }
                    // The part checkboxes reflect their flags even when their row is hidden
                    // because its size is 0.
                    if (firstJunkInfo.isUncarefulIsChecked()) {
                        junkHolder.uncarefulCheck.setImageResource(R.drawable.gl_checked);
                    } else {
                        junkHolder.uncarefulCheck.setImageResource(R.drawable.gl_unchecked);
                    }
                    if (firstJunkInfo.isCarefulIsChecked()) {
                        junkHolder.carefulCheck.setImageResource(R.drawable.gl_checked);
                    } else {
                        junkHolder.carefulCheck.setImageResource(R.drawable.gl_unchecked);
                    }

                    long carefulsize = firstJunkInfo.getCareFulSize();
                    long uncarefulsize = firstJunkInfo.getUncarefulSize();
                    // Each part row appears only for a positive size and shows that size formatted
                    // through JunkSizeUtils.
                    if (carefulsize > 0) {
                        junkHolder.carefulLayout.setVisibility(View.VISIBLE);
                        CountEntity carefulcountSize = JunkSizeUtils.buildCountEntity(firstJunkInfo.getCareFulSize());
                        junkHolder.carefulSizeText.setText(carefulcountSize.getResultSize());
                    } else {
                        junkHolder.carefulLayout.setVisibility(View.GONE);
                    }
                    if (uncarefulsize > 0) {
                        junkHolder.uncarefulLayout.setVisibility(View.VISIBLE);
                        CountEntity countSize = JunkSizeUtils.buildCountEntity(firstJunkInfo.getUncarefulSize());
                        junkHolder.uncarefulSizeText.setText(countSize.getResultSize());
                    } else {
                        junkHolder.uncarefulLayout.setVisibility(View.GONE);
                    }
                    // Code 1 toggles the uncareful part and code 2 the careful part.
                    junkHolder.uncarefulCheck.setOnClickListener(new ScanItemClickListener(junkHolder, junkResultWrapper, 1));
                    junkHolder.carefulCheck.setOnClickListener(new ScanItemClickListener(junkHolder, junkResultWrapper, 2));
                    // The action row's taps go through a ClickDispatcher built on this holder.
                    junkHolder.actionLayout.setOnClickListener(new ClickDispatcher(junkHolder));
                } else {
                    // Entries that are not three-level hide both part rows, which a reused holder
                    // may still be showing.
                    junkHolder.carefulLayout.setVisibility(View.GONE);
                    junkHolder.uncarefulLayout.setVisibility(View.GONE);
                }
            }
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == 1) {
            // Inflates without attaching to the parent, because RecyclerView adds the row view
            // itself.
            return new JunkGroupViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.gl_item_scan_result_group, parent, false), mOnItemClickListener);
        } else {
            return new FirstJunkViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.gl_item_scan_result_first, parent, false), mOnItemClickListener);
        }
    }


    /**
     * A null list is ignored and the current rows stay; an empty list clears every row.
     */
    public void submitList(List<JunkResultWrapper> list) {
        if (list != null) {
            junkResultWrapperList.clear();
            junkResultWrapperList.addAll(list);
            notifyDataSetChanged();
        }
    }


    /**
     * Header row holder whose views are looked up once, when the holder is created, and are then
     * reused on every bind.
     */
    public static class JunkGroupViewHolder extends RecyclerView.ViewHolder {

        public TextView groupName;
        public TextView groupSize;
        public ImageView checkBox;
        public RelativeLayout toggleLayout;

        public ItemClickListener<JunkResultWrapper> clickListener;


        public JunkGroupViewHolder(@NonNull View itemView, ItemClickListener<JunkResultWrapper> clickListener) {
            super(itemView);
            this.clickListener = clickListener;
            this.groupName = itemView.findViewById(R.id.tv_item_name);
            this.groupSize = itemView.findViewById(R.id.tv_item_size);
            this.checkBox = itemView.findViewById(R.id.iv_group_checkbox);
            this.toggleLayout = itemView.findViewById(R.id.rl_toggle);
        }
    }


    /**
     * Entry row holder that looks up the main row views and the careful and uncareful part views
     * once, when it is created.
     */
    public static class FirstJunkViewHolder extends RecyclerView.ViewHolder {

        public ImageView icon;
        public TextView appName;
        public TextView description;
        public TextView totalSize;
        public ImageView checkBox;
        public View divider;

        public LinearLayout headerLayout;
        public LinearLayout carefulLayout;
        public LinearLayout uncarefulLayout;
        public RelativeLayout actionLayout;
        public ImageView carefulCheck;
        public ImageView uncarefulCheck;
        public TextView uncarefulSizeText;
        public TextView carefulSizeText;
        public ItemClickListener<JunkResultWrapper> clickListener;


        public FirstJunkViewHolder(@NonNull View itemView, ItemClickListener<JunkResultWrapper> clickListener) {
            super(itemView);
            this.clickListener = clickListener;

            this.divider = itemView.findViewById(R.id.item_divider);
            this.icon = itemView.findViewById(R.id.item_icon);
            this.appName = itemView.findViewById(R.id.tv_item_title);
            this.description = itemView.findViewById(R.id.tv_item_description);
            this.totalSize = itemView.findViewById(R.id.tv_size);
            this.checkBox = itemView.findViewById(R.id.item_checkbox);
            this.headerLayout = itemView.findViewById(R.id.ll_header);
            this.carefulLayout = itemView.findViewById(R.id.ll_single_careful);
            this.uncarefulLayout = itemView.findViewById(R.id.ll_single_uncareful);
            this.actionLayout = itemView.findViewById(R.id.rl_action);
            this.carefulCheck = itemView.findViewById(R.id.item_careful_checkbox);
            this.uncarefulCheck = itemView.findViewById(R.id.item_uncareful_checkbox);
            this.uncarefulSizeText = itemView.findViewById(R.id.tv_uncareful_size);
            this.carefulSizeText = itemView.findViewById(R.id.tv_careful_size);

        }
    }
}
