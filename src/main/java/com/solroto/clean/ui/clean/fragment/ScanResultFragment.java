/*
 * Takes the scan's groups through newInstance and lists them under a size heading per group, with
 * each item as a checkbox tied to the item's allchecked flag. Toggling a box writes the flag and
 * recomputes the checked size. The clean button hands every group's item list to
 * JunkCleanPresenter, whose Observable runs on an io thread. The size it emits opens
 * NewCleanFinishPlusActivity and finishes the host activity.
 */
package com.solroto.clean.ui.clean.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.solroto.clean.R;
import com.solroto.clean.base.SimpleFragment;
import com.solroto.clean.model.ScanningResultType;
import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;
import com.solroto.clean.ui.main.bean.CountEntity;
import com.solroto.clean.ui.main.bean.FirstJunkInfo;
import com.solroto.clean.ui.main.bean.JunkGroup;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

import app.click2.ViewClickRouter;
import app.net.JunkSizeUtils;
import app.ui.click.ClickDispatcher;
import app.util.StringDecoder;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import presenter.JunkCleanPresenter;

/**
 * Scan result: the junk found, one checkbox per item under its kind; the clean button deletes the checked
 * junk (and stops the checked running apps), keeps the unchecked, and opens the result page.
 */
public class ScanResultFragment extends SimpleFragment {

    /**
     * newInstance keeps the map in a field, not in arguments, so a fragment rebuilt by the system
     * starts with this empty map and lists nothing.
     */
    private LinkedHashMap<ScanningResultType, JunkGroup> groups = new LinkedHashMap<>();
    private TextView checkedText;
    /**
     * Blocks a second clean while one runs; only an error clears it.
     */
    private boolean cleaning;

    public static ScanResultFragment newInstance(LinkedHashMap<ScanningResultType, JunkGroup> groups) {
        ScanResultFragment fragment = new ScanResultFragment();
        fragment.groups = groups;
        return fragment;
    }

    @Override
    public int getLayoutId() {
        // The scan layout is reused as the root for the views built below.
        return R.layout.fragment_scan;
    }

    @Override
    public void initView() {
        ViewGroup root = (ViewGroup) mView;
        TextView back = new TextView(mContext);
        back.setText(R.string.clean_junk);
        back.setOnClickListener(new ViewClickRouter(this));
        root.addView(back);
        checkedText = new TextView(mContext);
        root.addView(checkedText);
        ScrollView scrollView = new ScrollView(mContext);
        LinearLayout list = new LinearLayout(mContext);
        list.setOrientation(LinearLayout.VERTICAL);
        for (Map.Entry<ScanningResultType, JunkGroup> entry : groups.entrySet()) {
            JunkGroup group = entry.getValue();
            TextView title = new TextView(mContext);
            // The heading shows only the group's size, not its kind.
            title.setText(JunkSizeUtils.buildCountEntity(group.mSize).getResultSize());
            list.addView(title);
            for (FirstJunkInfo info : group.mChildren) {
                CheckBox box = new CheckBox(mContext);
                // The label falls back from the app name to the junk name, then to the package
                // name.
                String name = info.getAppName() != null ? info.getAppName()
                        : info.getAppGarbageName() != null ? info.getAppGarbageName() : info.getAppPackageName();
                box.setText(name + "  " + JunkSizeUtils.buildCountEntity(info.getTotalSize()).getResultSize());
                // The listener is set after setChecked, so setting the initial state does not
                // write the flag back or recount.
                box.setChecked(info.isAllchecked());
                box.setOnCheckedChangeListener((button, checked) -> {
                    info.setAllchecked(checked);
                    updateChecked();
                });
                list.addView(box);
            }
        }
        scrollView.addView(list);
        // Zero height with weight 1 gives the list the space left over, keeping the clean button
        // below it on screen.
        root.addView(scrollView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        TextView cleanButton = new TextView(mContext);
        cleanButton.setText(R.string.clean_junk);
        cleanButton.setOnClickListener(new ClickDispatcher(this));
        root.addView(cleanButton);
        // Shows the sum for the initial check states before any box is touched.
        updateChecked();
    }

    /**
     * Only checked items count. Checked 500 and 1500 with an unchecked 2000 give 2000.
     */
    private long checkedSize() {
        long size = 0L;
        for (JunkGroup group : groups.values()) {
            for (FirstJunkInfo info : group.mChildren) {
                if (info.isAllchecked()) {
                    size += info.getTotalSize();
                }
            }
        }
        return size;
    }

    private void updateChecked() {
        checkedText.setText(JunkSizeUtils.buildCountEntity(checkedSize()).getResultSize());
    }

    // Back.
    public static void handleViewClick(ScanResultFragment fragment, View view) {
        if (fragment.mActivity != null) {
            fragment.mActivity.onBackPressed();
        }
    }

    // Clean the checked junk.
    public static void onClick(ScanResultFragment fragment, View view) {
        if (fragment.cleaning) {
            return;
        }
        fragment.cleaning = true;
        // The map keeps the groups' order, and each entry is the group's own child list, so the
        // cleaner sees the current check flags.
        LinkedHashMap<ScanningResultType, ArrayList<FirstJunkInfo>> junk = new LinkedHashMap<>();
        for (Map.Entry<ScanningResultType, JunkGroup> entry : fragment.groups.entrySet()) {
            junk.put(entry.getKey(), entry.getValue().mChildren);
        }
        new JunkCleanPresenter(junk).clean()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .compose(fragment.bindToLifecycle())
                .subscribe(size -> fragment.showFinish((Long) size), error -> {
                    fragment.cleaning = false;
                    ((Throwable) error).printStackTrace();
                });
    }

    private void showFinish(long size) {
        // With no activity, the cleaned size is dropped and nothing opens.
        if (mActivity == null) {
            return;
        }
        CountEntity countEntity = JunkSizeUtils.buildCountEntity(size);
        Bundle bundle = new Bundle();
        bundle.putString(StringDecoder.decode(""), getString(R.string.clean_junk));
        bundle.putString(StringDecoder.decode(""), countEntity.getTotalSize());
        bundle.putString(StringDecoder.decode(""), countEntity.getUnit());
        bundle.putBoolean(StringDecoder.decode(""), true);
        Intent intent = new Intent(mActivity, NewCleanFinishPlusActivity.class);
        intent.putExtras(bundle);
        mActivity.startActivity(intent);
        // Finishing the host means back does not return to the cleaned list.
        mActivity.finish();
    }
}
