/*
 * Computes sizes of selected clean items and scanned folders for the home screen and runs its
 * small animations. The two selected-list sums read the static lists in SelectedCleanItems, while
 * getSelectedSize and getSelectedChildren walk title groups and their child lists. The recursive
 * scans add file lengths into totalFileSize and matchedFileSize, which the size observers read at
 * emission time, so a scan must finish before its observer's onNext runs.
 */
package app.beltafen.home;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import com.solroto.clean.tool.qq.bean.CleanWxClearInfo;
import com.solroto.clean.ui.main.bean.FileChildEntity;
import com.solroto.clean.ui.main.bean.FileTitleEntity;
import com.trello.rxlifecycle3.components.support.RxAppCompatActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.text.TextBuilder;
import app.util.StringDecoder;

import app.beltafen.selection.SelectedCleanItems;


import base.LifecycleBase;

public class CleanHomePresenter extends LifecycleBase {

    /**
     * Running total added to by scanFileSizes; this class never resets it, so a second scan adds
     * onto the first sum.
     */
    public long totalFileSize = 0;
    /**
     * Running total for files accepted by scanMatchingFiles; like totalFileSize, it keeps growing
     * across calls.
     */
    public long matchedFileSize = 0;


    public CleanHomePresenter(RxAppCompatActivity rxAppCompatActivity) {
        super(2);
    }

    /**
     * Starts an endless linear 0 to 360 animation, one cycle per 500 ms, on the property named by
     * a StringDecoder value, and returns it so the caller can cancel it.
     */
    public ObjectAnimator rotateImage(ImageView imageView) {
        String decode = StringDecoder.decode("");
        ObjectAnimator ofFloat = ObjectAnimator.ofFloat(imageView, decode, new float[]{0.0f, 360.0f});
        ofFloat.setDuration(500);
        ofFloat.setRepeatCount(-1);
        ofFloat.setInterpolator(new LinearInterpolator());
        ofFloat.start();
        return ofFloat;
    }

    /**
     * Collects selected photo entries, then sums their getSize; null gives 0. For example,
     * selected sizes 100 and 250 beside an unselected 400 give 350.
     */
    public long getSelectedListOneSize() {
        ArrayList arrayList = new ArrayList();
        if (SelectedCleanItems.selectedPhotos == null) {
            return 0;
        }
        for (int i = 0; i < SelectedCleanItems.selectedPhotos.size(); i++) {
            if (SelectedCleanItems.selectedPhotos.get(i).getIsSelect()) {
                arrayList.add((CleanWxClearInfo) SelectedCleanItems.selectedPhotos.get(i));
            }
        }
        long j = 0;
        for (int i2 = 0; i2 < arrayList.size(); i2++) {
            j += ((CleanWxClearInfo) arrayList.get(i2)).getSize();
        }
        return j;
    }

    /**
     * Same two-pass sum over the static video list; a null or empty list yields 0.
     */
    public long getSelectedListTwoSize() {
        ArrayList arrayList = new ArrayList();
        if (SelectedCleanItems.selectedVideos == null) {
            return 0;
        }
        for (int i = 0; i < SelectedCleanItems.selectedVideos.size(); i++) {
            if (SelectedCleanItems.selectedVideos.get(i).getIsSelect()) {
                arrayList.add((CleanWxClearInfo) SelectedCleanItems.selectedVideos.get(i));
            }
        }
        long j = 0;
        for (int i2 = 0; i2 < arrayList.size(); i2++) {
            j += ((CleanWxClearInfo) arrayList.get(i2)).getSize();
        }
        return j;
    }

    /**
     * Flattens the selected children of all groups into one list, in group order and then child
     * order.
     */
    public List<FileChildEntity> getSelectedChildren(ArrayList<FileTitleEntity> arrayList) {
        ArrayList arrayList2 = new ArrayList();
        for (int i = 0; i < arrayList.size(); i++) {
            for (int i2 = 0; i2 < arrayList.get(i).lists.size(); i2++) {
                if (arrayList.get(i).lists.get(i2).isSelect) {
                    arrayList2.add(arrayList.get(i).lists.get(i2));
                }
            }
        }
        return arrayList2;
    }

    /**
     * Adds the size of every selected child across groups: group A with 10 (selected) and 20, and
     * group B with 5 (selected), gives 15. The empty check returns the same 0 the loops would.
     */
    public long getSelectedSize(ArrayList<FileTitleEntity> arrayList) {
        if (arrayList.size() == 0) {
            return 0;
        }
        long j = 0;
        for (int i = 0; i < arrayList.size(); i++) {
            for (int i2 = 0; i2 < arrayList.get(i).lists.size(); i2++) {
                if (arrayList.get(i).lists.get(i2).isSelect) {
                    j += arrayList.get(i).lists.get(i2).size;
                }
            }
        }
        return j;
    }

    /**
     * Walks the tree depth first, adding each regular file's length to totalFileSize; a
     * non-directory path, or a listing that returns null, adds nothing. Child paths are rebuilt as
     * the parent string, a StringDecoder value and the child name.
     */
    public final void scanFileSizes(String str) {
        File file = new File(str);
        if (file.isDirectory()) {
            File[] listFiles = file.listFiles();
            if (listFiles != null) {
                for (File file2 : listFiles) {
                    if (file2.isDirectory()) {
                        StringBuilder builder = TextBuilder.newBuilder(str);
                        builder.append(StringDecoder.decode(""));
                        builder.append(file2.getName());
                        scanFileSizes(builder.toString());
                    } else {
                        FileChildEntity fileChildEntity = new FileChildEntity();
                        fileChildEntity.name = file2.getName();
                        fileChildEntity.path = file2.getPath();
                        fileChildEntity.size = file2.length();
                        long j = this.totalFileSize;
                        this.totalFileSize = j + file2.length();
                    }
                }
            }
        }
    }

    /**
     * Same recursive walk, but only files whose name ends with a StringDecoder value add to
     * matchedFileSize; subdirectories are always descended.
     */
    public final void scanMatchingFiles(String str) {
        File file = new File(str);
        if (file.isDirectory()) {
            File[] listFiles = file.listFiles();
            if (listFiles != null) {
                for (File file2 : listFiles) {
                    if (file2.isDirectory()) {
                        StringBuilder builder = TextBuilder.newBuilder(str);
                        builder.append(StringDecoder.decode(""));
                        builder.append(file2.getName());
                        scanMatchingFiles(builder.toString());
                    } else if (file2.getName().endsWith(StringDecoder.decode(""))) {
                        FileChildEntity fileChildEntity = new FileChildEntity();
                        fileChildEntity.name = file2.getName();
                        fileChildEntity.path = file2.getPath();
                        fileChildEntity.size = file2.length();
                        fileChildEntity.fileType = 1;
                        long j = this.matchedFileSize;
                        this.matchedFileSize = j + file2.length();
                    }
                }
            }
        }
    }

    /**
     * Tweens a float from i to i2 over 500 ms with ease-in-out; PercentTextUpdater in mode 1
     * writes each frame's value into the text view.
     */
    public void animateNumber(TextView textView, int i, int i2) {
        ValueAnimator ofFloat = ValueAnimator.ofFloat((float) i, (float) i2);
        ofFloat.setDuration(500);
        ofFloat.setInterpolator(new AccelerateDecelerateInterpolator());
        ofFloat.addUpdateListener(new PercentTextUpdater(textView, 1));
        ofFloat.start();
    }
}
