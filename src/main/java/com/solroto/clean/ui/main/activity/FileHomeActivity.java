/*
 * Home screen for file cleaning. It shows storage use in a progress circle and the total sizes of
 * images, videos, music and APK files, and each area opens its own list screen. In initView, the
 * storage size is read through StorageSizeSource and shown by a StorageSizeConsumer, and images
 * are queried through ImageQueryAction with a PhotoInfoConsumer receiving them; both run on an io
 * thread and deliver on the main thread. Every onResume recounts the video, music and APK sizes,
 * so deletions made on the list screens show up on return. The static queryMediaPaths and
 * findApkPaths are also used by the video and install-package screens.
 */
package com.solroto.clean.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.format.Formatter;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.solroto.clean.R;
import com.solroto.clean.base.BaseMvpActivity;
import com.solroto.clean.ui.main.bean.FileEntity;
import com.solroto.clean.widget.CircleProgressView;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import app.click2.CleanActionHandler;
import app.click2.ClickRouter;
import app.click2.ViewClickRouter;
import app.clean.listeners.ImageQueryAction;
import app.clean.task2.CacheSizeCalculator;
import app.clean.task2.PhotoInfoConsumer;
import app.clean.task2.StorageSizeConsumer;
import app.clean.task2.StorageSizeSource;
import app.injection.ActivityNavigator;
import base.LifecycleBase;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * File management home: storage use, and the sizes of images, videos, music and install packages,
 * each opening its own list, and the entry to the big files.
 */
public class FileHomeActivity extends BaseMvpActivity<LifecycleBase> {

    public CircleProgressView circleProgressView;
    public TextView tv_spaceinfos;
    public TextView tv_percent_num;
    public TextView tvImageSize;
    public TextView tvVideoSize;
    public TextView tvMusicSize;
    public TextView tvApkSize;
    public View viewImagearea;
    public ImageView iv_back;

    @Override
    public int getLayoutId() {
        return R.layout.activity_file_home;
    }

    @Override
    public void inject(ActivityNavigator activityNavigator) {
        activityNavigator.openFileHome(this);
    }

    @Override
    public void netError() {
    }

    @Override
    public void initView() {
        iv_back.setOnClickListener(new ViewClickRouter(this));
        // The big-files entry opens CleanBigFileActivity directly.
        findViewById(R.id.big_files).setOnClickListener(v -> startActivity(new Intent(this, CleanBigFileActivity.class)));
        circleProgressView.setOnAnimProgressListener(new CleanActionHandler(this));
        CacheSizeCalculator presenter = (CacheSizeCalculator) mPresenter;
        // Storage use is read on an io thread. The consumer gets the text view and the circle to
        // fill in on the main thread.
        Observable.create(new StorageSizeSource(presenter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new StorageSizeConsumer(presenter, tv_spaceinfos, circleProgressView));
        Observable.create(new ImageQueryAction(this, 1))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new PhotoInfoConsumer(presenter));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The background lambda captures the application context rather than this activity.
        Context context = getApplicationContext();
        // The array order is fixed: index 0 is videos, 1 is music, 2 is APKs, and the subscriber
        // reads the sizes by those indexes.
        Observable.fromCallable(() -> new long[]{
                        sizeOf(queryMediaPaths(context, MediaStore.Video.Media.EXTERNAL_CONTENT_URI)),
                        sizeOf(queryMediaPaths(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI)),
                        sizeOf(findApkPaths(Environment.getExternalStorageDirectory()))})
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(sizes -> {
                    tvVideoSize.setText(Formatter.formatFileSize(this, sizes[0]));
                    tvMusicSize.setText(Formatter.formatFileSize(this, sizes[1]));
                    tvApkSize.setText(Formatter.formatFileSize(this, sizes[2]));
                }, Throwable::printStackTrace);
    }

    // The images read from the media store: their size, and a click on the area opens them.
    public void getPhotoInfo(List list) {
        long size = 0;
        for (Object o : list) {
            // A listed image that no longer exists on disk has length 0 and adds nothing to the
            // total.
            size += new File(((FileEntity) o).getPath()).length();
        }
        tvImageSize.setText(Formatter.formatFileSize(this, size));
        // The router keeps this image list for the click on the image area.
        viewImagearea.setOnClickListener(new ClickRouter(this, list));
    }

    // videos, music and install packages
    public void onClickView(View view) {
        int id = view.getId();
        if (id == R.id.id_7f090a3a) {
            startActivity(new Intent(this, CleanVideoManageActivity.class));
        } else if (id == R.id.id_7f090a39) {
            startActivity(new Intent(this, CleanMusicManageActivity.class));
        } else if (id == R.id.id_7f090a38) {
            startActivity(new Intent(this, CleanInstallPackageActivity.class));
        }
    }

    public static void handleViewClick(FileHomeActivity activity, View view) {
        activity.finish();
    }

    // progress of the storage circle, in percent
    public static void handleItemSelected(FileHomeActivity activity, int progress) {
        // The progress is shown as a bare number; for example, 42 becomes "42".
        activity.tv_percent_num.setText(String.valueOf(progress));
    }

    public static void onFileListClick(FileHomeActivity activity, List list, View view) {
        activity.startActivity(new Intent(activity, ImageActivity.class));
    }

    // Paths of the media store's files under a content uri (videos, audio).
    public static Set<String> queryMediaPaths(Context context, Uri uri) {
        // LinkedHashSet keeps the order of the query results and drops duplicate paths.
        Set<String> paths = new LinkedHashSet<>();
        // Only the DATA column is requested, so it is read at index 0. try-with-resources closes
        // the cursor even when reading fails.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null)) {
            // The query can return null; the result is then an empty set.
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String path = cursor.getString(0);
                    if (path != null) {
                        paths.add(path);
                    }
                }
            }
        } catch (Exception e) {
            // Any failure is only printed, and the paths collected up to that point are returned.
            e.printStackTrace();
        }
        return paths;
    }

    // Paths of the install packages (.apk files) under a folder.
    public static Set<String> findApkPaths(File dir) {
        Set<String> paths = new LinkedHashSet<>();
        // An explicit stack makes this a depth-first walk without recursion, so deep folder trees
        // cannot overflow the call stack.
        List<File> pending = new ArrayList<>();
        pending.add(dir);
        while (!pending.isEmpty()) {
            File[] children = pending.remove(pending.size() - 1).listFiles();
            // listFiles returns null for folders that cannot be read, and those are skipped.
            if (children == null) {
                continue;
            }
            for (File child : children) {
                if (child.isDirectory()) {
                    pending.add(child);
                } else if (child.getName().toLowerCase().endsWith(".apk")) {
                    paths.add(child.getPath());
                }
            }
        }
        return paths;
    }

    private static long sizeOf(Set<String> paths) {
        long size = 0;
        for (String path : paths) {
            // A path that no longer exists has length 0, so it adds nothing.
            size += new File(path).length();
        }
        return size;
    }
}
