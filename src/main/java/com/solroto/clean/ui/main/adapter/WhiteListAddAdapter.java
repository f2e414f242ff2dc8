/*
 * Lists apps from AppInfoBean entries, each shown with an icon, a name and a check button. The
 * adapter owns its list: modifyList fills it, clear empties it and getLists exposes it. A row tap
 * goes through ClickRouter to dispatchCheckClick and onCheckClick, which report the package name
 * and the requested new state to OnCheckListener. The adapter never changes isSelect itself, so
 * the check mark moves only after the caller updates the bean and the list is refreshed.
 */
package com.solroto.clean.ui.main.adapter;

import app.click2.ClickRouter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.solroto.clean.R;
import com.solroto.clean.ui.main.bean.AppInfoBean;

import java.util.ArrayList;
import java.util.List;

public class WhiteListAddAdapter extends RecyclerView.Adapter {

    private Context mContext;
    private LayoutInflater mInflater;
    /**
     * Owned by the adapter. getLists returns this same instance, so callers can edit it in place.
     */
    private List<AppInfoBean> mLists = new ArrayList<>();
    private OnCheckListener onCheckListener;

    public WhiteListAddAdapter(Context mContext) {
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        return mLists.size();
    }

    public void modifyList(List<AppInfoBean> appInfoBeans) {
        if (appInfoBeans != null) {
            // Appends only, so replacing the contents needs clear first. A null argument is
            // ignored without a refresh.
            mLists.addAll(appInfoBeans);
            notifyDataSetChanged();
        }
    }

    public void clear() {
        // Sends no notify, so calling clear and then modifyList refreshes the view once, after the
        // new items are in.
        mLists.clear();
    }

    public List<AppInfoBean> getLists() {
        return mLists;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AppInfoBean appInfoBean = this.getLists().get(position);
        // onCreateViewHolder only ever creates AppViewHolder, so every bound row passes this
        // check.
        if (holder.getClass() == AppViewHolder.class) {
            AppViewHolder appViewHolder = (AppViewHolder) holder;
            Glide.with(mContext).load(appInfoBean.icon).into(appViewHolder.appIcon);
            appViewHolder.appName.setText(appInfoBean.name);
            appViewHolder.checkButton.setSelected(appInfoBean.isSelect);
            // ClickRouter captures this adapter and the bean, and forwards the tap to
            // dispatchCheckClick.
            appViewHolder.itemLayout.setOnClickListener(new ClickRouter(this, appInfoBean));
        }
    }

    private void onCheckClick(AppInfoBean appInfoBean, View v) {
        if (onCheckListener!=null){
            // Sends the negation of the current flag, which is the state the tap asks for; for
            // example, an unchecked bean reports true. The bean itself stays unchanged.
            onCheckListener.onCheck(appInfoBean.packageName,!appInfoBean.isSelect);
        }
    }

    // Entry point for the click listener class, which cannot reach the private handler.
    public static void dispatchCheckClick(WhiteListAddAdapter adapter, AppInfoBean appInfoBean, View v) {
        adapter.onCheckClick(appInfoBean, v);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View appView = mInflater.inflate(R.layout.app_item, parent, false);
        AppViewHolder appViewHolder = new AppViewHolder(appView);
        return appViewHolder;
    }

    public class AppViewHolder extends RecyclerView.ViewHolder {

        public ImageView appIcon;
        public TextView appName;
        public ImageButton checkButton;
        public LinearLayout itemLayout;

        public AppViewHolder(View appView) {
            super(appView);
            appIcon = appView.findViewById(R.id.iv_app_icon);
            appName = appView.findViewById(R.id.app_name);
            checkButton = appView.findViewById(R.id.select_image_backgroud);
            itemLayout = appView.findViewById(R.id.item_layout);
        }

    }

    public void setOnCheckListener(OnCheckListener onCheckListener){
        this.onCheckListener = onCheckListener;
    }

    public interface OnCheckListener{
        /**
         * appProcessName receives the bean's package name.
         */
        public void onCheck(String appProcessName,boolean isCheck);
    }
}
