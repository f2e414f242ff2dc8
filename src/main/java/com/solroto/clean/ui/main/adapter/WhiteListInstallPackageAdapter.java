/*
 * Lists the caller's installed apps with a check per app and stores the checked package names as a
 * string set in SharedPreferences. Rows reuse R.layout.item_file_manage, with the package name put
 * in the size field. onCheckClick flips the bean's isSelect and updates the view. It then rewrites
 * the stored set from a fresh copy read through getWhiteList, the same reader other code can call
 * with this key.
 */
package com.solroto.clean.ui.main.adapter;

import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.solroto.clean.R;
import com.solroto.clean.ui.main.bean.AppInfoBean;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

import app.click2.ClickRouter;

/**
 * Installed apps whose install packages are kept out of the package clean; a checked app is on the white-list.
 */
public class WhiteListInstallPackageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // Preference key of the white-listed package names.
    public static final String KEY_WHITE_LIST = "install_package_white_list";

    /**
     * The caller's list is kept as is, not copied.
     */
    public final List<AppInfoBean> mList;
    public final SharedPreferences mPreferences;

    public WhiteListInstallPackageAdapter(List<AppInfoBean> list, SharedPreferences preferences) {
        this.mList = list;
        this.mPreferences = preferences;
    }

    /**
     * Returns a copy because Android does not allow the set returned by getStringSet to be
     * modified. The copy can be changed freely and written back as a new instance. When the key is
     * absent the result is empty.
     */
    public static Set<String> getWhiteList(SharedPreferences preferences) {
        return new HashSet<>(preferences.getStringSet(KEY_WHITE_LIST, new HashSet<>()));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // An anonymous subclass, because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_file_manage, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        AppInfoBean bean = mList.get(position);
        View item = holder.itemView;
        ((TextView) item.findViewById(R.id.tv_title)).setText(bean.name);
        ((TextView) item.findViewById(R.id.tv_size)).setText(bean.packageName);
        ((ImageView) item.findViewById(R.id.icon)).setImageDrawable(bean.icon);
        ImageView check = item.findViewById(R.id.check);
        // The check state comes from bean.isSelect, not from the stored set, so the beans must
        // already reflect the white-list before binding.
        check.setSelected(bean.isSelect);
        check.setOnClickListener(new ClickRouter(this, bean));
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    // check box of an app row: puts the app on the white-list or takes it off
    public static void onCheckClick(WhiteListInstallPackageAdapter adapter, AppInfoBean bean, View view) {
        // The bean is flipped first, so a later rebind of the recycled row shows the new state.
        bean.isSelect = !bean.isSelect;
        view.setSelected(bean.isSelect);
        // Read fresh on each tap, so the write keeps any names stored elsewhere: with {a} stored,
        // checking b writes {a, b} and then unchecking a writes {b}. Removing a name that is not
        // there changes nothing.
        Set<String> whiteList = getWhiteList(adapter.mPreferences);
        if (bean.isSelect) {
            whiteList.add(bean.packageName);
        } else {
            whiteList.remove(bean.packageName);
        }
        // apply writes asynchronously; the set written is always a new instance built from the
        // copy above.
        adapter.mPreferences.edit().putStringSet(KEY_WHITE_LIST, whiteList).apply();
    }
}
