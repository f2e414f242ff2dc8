/*
 * Lists white-listed apps as always-checked CheckBox rows and passes taps to an OnCheckListener.
 * setData copies the beans into an owned list and redraws it. Each bound row shows the app name,
 * and a tap goes to onCheckClick, which reports the app's package with isCheck false. The adapter
 * removes nothing itself.
 */
package com.solroto.clean.ui.main.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solroto.clean.ui.main.bean.AppInfoBean;

import java.util.ArrayList;
import java.util.List;

import app.click2.ClickRouter;

// The apps on the speed-up white-list; tapping one reports it to the listener (which takes it off the list).
public class WhiteListSpeedAdapter extends RecyclerView.Adapter<WhiteListSpeedAdapter.AppViewHolder> {

    /**
     * Owned list, filled only by setData; a null argument leaves it empty.
     */
    private final List<AppInfoBean> mLists = new ArrayList<>();
    private OnCheckListener onCheckListener;

    public void setData(List<AppInfoBean> list) {
        mLists.clear();
        if (list != null) {
            mLists.addAll(list);
        }
        notifyDataSetChanged();
    }

    /**
     * Returns the live list, not a copy, so changes made through it need a notify call to reach
     * the screen.
     */
    public List<AppInfoBean> getLists() {
        return mLists;
    }

    public void setOnCheckListener(OnCheckListener listener) {
        this.onCheckListener = listener;
    }

    @Override
    public int getItemCount() {
        return mLists.size();
    }

    @NonNull
    @Override
    public AppViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        CheckBox box = new CheckBox(parent.getContext());
        box.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new AppViewHolder(box);
    }

    @Override
    public void onBindViewHolder(@NonNull AppViewHolder holder, int position) {
        AppInfoBean bean = mLists.get(position);
        CheckBox box = (CheckBox) holder.itemView;
        box.setText(bean.name);
        // A CheckBox toggles itself on tap before its click listener runs, so a tapped row shows
        // unchecked until it is bound again, when it returns to checked.
        box.setChecked(true);
        box.setOnClickListener(new ClickRouter(this, bean));
    }

    public static void onCheckClick(WhiteListSpeedAdapter adapter, AppInfoBean bean, View view) {
        // With no listener set, a tap only toggles the box's look.
        if (adapter.onCheckListener != null) {
            adapter.onCheckListener.onCheck(bean.packageName, false);
        }
    }

    public static class AppViewHolder extends RecyclerView.ViewHolder {
        public AppViewHolder(@NonNull CheckBox itemView) {
            super(itemView);
        }
    }

    /**
     * isCheck is always false when called from this adapter.
     */
    public interface OnCheckListener {
        void onCheck(String packageName, boolean isCheck);
    }
}
