/*
 * Fills one row of the personal center task list for each task entry, with BaseQuickAdapter
 * calling convert for every item it binds. Icons load through AdUtils using the Activity given to
 * the constructor. Titles and the gold count are written only when present; otherwise the view
 * keeps whatever it last showed. The collect button's background and label are set on every bind
 * from isCollect, where 0 selects the uncollected style.
 */
package com.solroto.clean.ui.clean.adapter;

import ads.config.AdUtils;

import android.app.Activity;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.solroto.clean.R;
import com.solroto.clean.ui.main.bean.DaliyTaskListEntity;

import app.util.StringDecoder;

/**
 * 个人中心的任务列表
 */
public class MineDaliyTaskAdapter extends BaseQuickAdapter<DaliyTaskListEntity, BaseViewHolder> {

    /**
     * Context passed to every AdUtils.loadImage call made in convert.
     */
    private Activity mActivity;

    public MineDaliyTaskAdapter(Activity activity) {
        super(R.layout.gl_item_mine_daliy_task);
        mActivity = activity;
    }

    @Override
    public void convert(BaseViewHolder helper, DaliyTaskListEntity item) {
        ImageView ivTaskIcon = helper.getView(R.id.taskIcon);
        ImageView goldIcon = helper.getView(R.id.goldIcon);
        TextView tvCollectButton = helper.getView(R.id.collect_bottom_btn);
        // An empty or null icon address skips loading, so the ImageView keeps its current image.
        if (!TextUtils.isEmpty(item.getTaskIcon())) {
            AdUtils.loadImage(mActivity, item.getTaskIcon(), ivTaskIcon);
        }
        if (!TextUtils.isEmpty(item.getGoldIcon())) {
            AdUtils.loadImage(mActivity, item.getGoldIcon(), goldIcon);
        }
        if (!TextUtils.isEmpty(item.getMainTitle())) {
            helper.setText(R.id.main_title, item.getMainTitle());
        }
        if (!TextUtils.isEmpty(item.getSubtitleTitle())) {
            helper.setText(R.id.subhead_title, item.getSubtitleTitle());
        }
        // 收藏、未收藏
        helper.setBackgroundResource(R.id.collect_bottom_btn,
                item.getIsCollect() == 0 ? R.drawable.gl_daliytask_unclick_bg : R.drawable.gl_daliytask_click_bg);
        tvCollectButton.setText(StringDecoder.decode(item.getIsCollect() == 0 ? "" : ""));
        // Only a positive count is written, so 0 leaves the number view as it was.
        if (item.getGoldNum() > 0) {
            helper.setText(R.id.number_of_gold, StringDecoder.decode("") + item.getGoldNum());
        }
    }
}
