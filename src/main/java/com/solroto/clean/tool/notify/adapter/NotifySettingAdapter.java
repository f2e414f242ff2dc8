/*
 * Lists apps for the notification-cleaning whitelist. Each row shows the app name, an icon loaded
 * by package name, and a toggle ImageView whose selected state mirrors info.selected. Tapping the
 * toggle flips that flag and shows a toast. It then adds the package to PrefsHelper's word set or
 * removes it from the stored set, and redraws the whole list.
 */
package com.solroto.clean.tool.notify.adapter;

import com.didiglobal.booster.instrument.ShadowSharedPreferences;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solroto.clean.tool.notify.bean.NotificationSettingInfo;
import com.solroto.clean.widget.xrecyclerview.CommonRecyclerAdapter;
import com.solroto.clean.widget.xrecyclerview.CommonViewHolder;

import java.util.HashSet;
import java.util.Set;

import app.util2.AppContext;
import app.util2.ToastUtils;
import app.util2.ImageLoader;

import app.clean.anim.PrefsHelper;

/**
 * 通知栏清理：通知栏清理白名单设置信息清理
 */

public class NotifySettingAdapter extends CommonRecyclerAdapter<NotificationSettingInfo> {


    public NotifySettingAdapter(Context context) {
        super(context, null, 2131493159);
    }

    @Override
    public RecyclerView.ViewHolder attachToViewHolder(int viewType, View itemView) {
        return new CommonViewHolder(itemView);
    }

    @Override
    public void convert(RecyclerView.ViewHolder holder, final NotificationSettingInfo info, int position) {
        if (! (holder instanceof CommonViewHolder)) {
            return;
        }
        final CommonViewHolder commonViewHolder = (CommonViewHolder) holder;
        ImageView ivAppIcon = (ImageView) commonViewHolder.getView(2131297047);
        TextView tvAppName = (TextView) commonViewHolder.getView(2131298451);
        ImageView sb = (ImageView) commonViewHolder.getView(2131297059);
        tvAppName.setText(info.appName);
        ImageLoader.getInstance().load(info.pkg, ivAppIcon);
        // The selected state must be set on every bind because holders are reused across items.
        sb.setSelected(info.selected);

        // A new listener is attached on every bind and captures this row's item, so a reused
        // holder never toggles the item it showed before.
        sb.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        info.selected = !info.selected;
                        if(info.selected){
                            ToastUtils.showToast(mContext.getString(2131755810, info.appName), 0);
                            PrefsHelper.addWords(info.pkg);
                        } else {
                            ToastUtils.showToast(mContext.getString(2131755811, info.appName), 0);
                            // 从白名单中移除该包名
                            String pkg = info.pkg;
                            if (!TextUtils.isEmpty(pkg)) {
                                // Removal reads the current set. Only when the package is present
                                // does it write back an edited copy under
                                // PrefsHelper.KEY_WORD_SET. commit() writes synchronously, so the
                                // next read already lacks the package. An empty or null package
                                // skips the write entirely.
                                Set<String> words = PrefsHelper.getWordSet(new HashSet<>());
                                if (words.contains(pkg)) {
                                    HashSet<String> updated = new HashSet<>(words);
                                    updated.remove(pkg);
                                    ShadowSharedPreferences.getSharedPreferences(AppContext.getContext(), null, 0).edit()
                                            .putStringSet(PrefsHelper.KEY_WORD_SET, updated).commit();
                                }
                            }
                        }
                        // Rebinding every row redraws the toggle from the flipped flag.
                        notifyDataSetChanged();
                    }
                }
        );
    }
}
