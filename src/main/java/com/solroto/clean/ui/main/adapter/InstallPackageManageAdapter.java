/*
 * Shows APK files as rows with name, formatted size, icon and a check state on each bean. setList
 * copies the given beans into mList and redraws. getSelected gathers those with isSelect set, in
 * display order. Only the check view gets a listener. onPackageItemClick flips a bean's flag,
 * updates the clicked view and runs onSelectChanged, which leaves the rest of the list untouched.
 */
package com.solroto.clean.ui.main.adapter;

import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solroto.clean.R;
import com.solroto.clean.ui.main.bean.AppInfoBean;

import java.util.ArrayList;
import java.util.List;

import app.click2.ClickRouter;

/**
 * Install packages (APK files) found on the storage, each checkable for deletion.
 */
public class InstallPackageManageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public final List<AppInfoBean> mList = new ArrayList<>();
    // Run when a package is checked or unchecked.
    public Runnable onSelectChanged;

    /**
     * Replaces every item; an empty list clears the rows. The argument must not be null, since
     * ArrayList.addAll throws on null.
     */
    public void setList(List<AppInfoBean> list) {
        mList.clear();
        mList.addAll(list);
        notifyDataSetChanged();
    }

    public List<AppInfoBean> getSelected() {
        List<AppInfoBean> selected = new ArrayList<>();
        for (AppInfoBean bean : mList) {
            if (bean.isSelect) {
                selected.add(bean);
            }
        }
        return selected;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file_manage, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AppInfoBean bean = mList.get(position);
        View item = holder.itemView;
        ((TextView) item.findViewById(R.id.tv_title)).setText(bean.name);
        ((TextView) item.findViewById(R.id.tv_size)).setText(Formatter.formatFileSize(item.getContext(), bean.packageSize));
        ImageView icon = item.findViewById(R.id.icon);
        // A null icon leaves the image view empty.
        icon.setImageDrawable(bean.icon);
        ImageView check = item.findViewById(R.id.check);
        check.setSelected(bean.isSelect);
        // Replaced on every bind so a recycled row's check acts on its current bean.
        check.setOnClickListener(new ClickRouter(this, bean));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    // check box of a package row
    public static void onPackageItemClick(InstallPackageManageAdapter adapter, AppInfoBean bean, View view) {
        // The adapter is not notified; the view is updated directly and onSelectChanged runs only
        // when set.
        bean.isSelect = !bean.isSelect;
        view.setSelected(bean.isSelect);
        if (adapter.onSelectChanged != null) {
            adapter.onSelectChanged.run();
        }
    }
}
