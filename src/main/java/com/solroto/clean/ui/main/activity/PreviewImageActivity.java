/*
 * Copies the shared list into mFiles and shows each entry's image in a ViewPager, starting at the
 * position from the intent. refreshViews keeps the counter, mark count, mark state and delete
 * button in step after every page change, mark or deletion. Marks are written on the FileEntity
 * objects themselves, which the shared list holds too. Deletion goes through a confirm dialog
 * whose buttons pass a DeleteCallback to the CleanPresenter. deleteSuccess then drops the deleted
 * entries from both lists and closes the page when none remain.
 */
package com.solroto.clean.ui.main.activity;

import android.app.AlertDialog;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.solroto.clean.R;
import com.solroto.clean.base.BaseMvpActivity;
import com.solroto.clean.ui.main.bean.FileEntity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.clean.listeners.PreviewImageClickListener;
import app.clean.task2.CleanPresenter;
import app.clean.task2.DeleteImagesClickListener;
import app.clean.task2.DismissDialogClickListener;
import app.injection.ActivityNavigator;
import app.ui.click.ClickDispatcher;
import app.util.StringDecoder;
import app.util2.FileSizes;
import base.LifecycleBase;

/**
 * Pages through the files a list page handed over (FileSizes.files), from the position it passed: the user marks
 * files and deletes the marked ones; the list page reads the marks and removals back from FileSizes.files.
 */
public class PreviewImageActivity extends BaseMvpActivity<LifecycleBase> {

    public ViewPager mViewPager;
    public RecyclerView recycle_view;
    public TextView tv_pos;
    public TextView tvSelectCount;
    public TextView tvSelectImage;
    public TextView tvDelete;
    public ImageView iv_back;

    /**
     * Local copy of the entry references. The pager, counter and mark count read only this list,
     * while deletions are applied to both it and FileSizes.files.
     */
    private final List<FileEntity> mFiles = new ArrayList<>();
    /**
     * Each page is a plain ImageView loaded from the entry's file path through a file URI.
     */
    private final PagerAdapter mPagerAdapter = new PagerAdapter() {
        @Override
        public int getCount() {
            return mFiles.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            ImageView image = new ImageView(container.getContext());
            image.setImageURI(Uri.fromFile(new File(mFiles.get(position).getPath())));
            container.addView(image);
            return image;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // POSITION_NONE makes the pager rebuild every page after notifyDataSetChanged, so
            // pages of removed files do not linger at old positions.
            return POSITION_NONE;
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_preview_image;
    }

    @Override
    public void inject(ActivityNavigator activityNavigator) {
        activityNavigator.openPreviewImage(this);
    }

    @Override
    public void netError() {
    }

    @Override
    public void initView() {
        // A null shared list is replaced by an empty one, so the page shows 0/0 and the later
        // removeAll on it has a list to work on.
        if (FileSizes.files == null) {
            FileSizes.files = new ArrayList<>();
        }
        mFiles.addAll(FileSizes.files);
        recycle_view.setVisibility(View.GONE);
        mViewPager.setAdapter(mPagerAdapter);
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                refreshViews();
            }
        });
        // Start position from the intent, defaulting to 0. A value outside the list is ignored and
        // the pager stays on its first page.
        int position = getIntent().getIntExtra(StringDecoder.decode(""), 0);
        if (position >= 0 && position < mFiles.size()) {
            mViewPager.setCurrentItem(position, false);
        }
        tvSelectImage.setOnClickListener(new PreviewImageClickListener(this, 0));
        iv_back.setOnClickListener(new PreviewImageClickListener(this, 1));
        tvDelete.setOnClickListener(new ClickDispatcher(this));
        // Covers the start page, since moving to position 0 reports no page change.
        refreshViews();
    }

    // marks or unmarks the file shown
    public static void onFirstClick(PreviewImageActivity activity, View view) {
        int current = activity.mViewPager.getCurrentItem();
        // The bound test guards an empty list, where getCurrentItem still returns 0.
        if (current < activity.mFiles.size()) {
            FileEntity file = activity.mFiles.get(current);
            file.isSelect = !file.isSelect;
            activity.refreshViews();
        }
    }

    public static void onSecondClick(PreviewImageActivity activity, View view) {
        activity.finish();
    }

    // asks, then deletes the marked files
    public static void onClick(PreviewImageActivity activity, View view) {
        // Collects the marked entries. Nothing happens when none are marked or when the presenter
        // is not a CleanPresenter.
        List<FileEntity> marked = new ArrayList<>();
        for (FileEntity file : activity.mFiles) {
            if (file.isSelect) {
                marked.add(file);
            }
        }
        if (marked.isEmpty() || !(activity.mPresenter instanceof CleanPresenter)) {
            return;
        }
        CleanPresenter presenter = (CleanPresenter) activity.mPresenter;
        LinearLayout buttons = new LinearLayout(activity);
        Button cancel = new Button(activity);
        cancel.setText(android.R.string.cancel);
        Button ok = new Button(activity);
        ok.setText(android.R.string.ok);
        buttons.addView(cancel);
        buttons.addView(ok);
        // The dialog message is only the number of marked files. Cancel and ok share one
        // DeleteCallback holding this activity and the marked list.
        AlertDialog dialog = new AlertDialog.Builder(activity).setMessage(String.valueOf(marked.size())).setView(buttons).create();
        DeleteCallback callback = new DeleteCallback(activity, marked);
        cancel.setOnClickListener(new DismissDialogClickListener(presenter, dialog, callback));
        ok.setOnClickListener(new DeleteImagesClickListener(presenter, dialog, callback));
        dialog.show();
    }

    /**
     * Disables delete while a deletion runs. cancelLoadingDialog re-enables it, and a later
     * refreshViews resets it from the mark count.
     */
    public void showLoadingDialog() {
        tvDelete.setEnabled(false);
    }

    public void cancelLoadingDialog() {
        tvDelete.setEnabled(true);
    }

    /**
     * Entries are removed by equals from both mFiles and the shared list, so the list page also
     * loses them. An empty result closes the page; otherwise the pager rebuilds and the labels
     * refresh.
     */
    public void deleteSuccess(List deleted) {
        mFiles.removeAll(deleted);
        FileSizes.files.removeAll(deleted);
        mPagerAdapter.notifyDataSetChanged();
        if (mFiles.isEmpty()) {
            finish();
            return;
        }
        refreshViews();
    }

    private void refreshViews() {
        int current = mViewPager.getCurrentItem();
        int marked = 0;
        for (FileEntity file : mFiles) {
            if (file.isSelect) {
                marked++;
            }
        }
        // The position is 1-based, so the third of five pages shows 3/5. An empty list shows 0/0.
        tv_pos.setText((mFiles.isEmpty() ? 0 : current + 1) + "/" + mFiles.size());
        tvSelectCount.setText(String.valueOf(marked));
        tvSelectImage.setSelected(current < mFiles.size() && mFiles.get(current).isSelect);
        // Delete is enabled only while at least one file is marked.
        tvDelete.setEnabled(marked > 0);
    }

    // the files a delete confirmation is about
    public static class DeleteCallback implements CleanPresenter.Callback2 {
        public final PreviewImageActivity activity;
        public final List<FileEntity> files;

        public DeleteCallback(PreviewImageActivity activity, List<FileEntity> files) {
            this.activity = activity;
            this.files = files;
        }
    }
}
