/*
 * Handles the confirm button of an image-delete dialog. It dismisses the dialog, deletes each
 * selected file from disk and from the media store, then starts the presenter's follow-up flow.
 * The deleting happens on the clicking thread before any Rx work. The observable that follows only
 * carries a signal from EmptyStringSource to DeleteSuccessConsumer2 on the main thread.
 */
package app.clean.task2;

import android.app.AlertDialog;
import android.provider.MediaStore;
import android.view.View;

import com.solroto.clean.CleanModule;
import com.solroto.clean.ui.main.activity.PreviewImageActivity;
import com.solroto.clean.ui.main.bean.FileEntity;

import java.io.File;
import java.util.List;
import java.util.Objects;

import app.config4.ActivityHolder;

import io.reactivex.internal.functions.Functions;
import io.reactivex.internal.operators.observable.ObservableCreate;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public class DeleteImagesClickListener implements View.OnClickListener {

    public final AlertDialog dialog;
    public final CleanPresenter.Callback2 holder;

    public DeleteImagesClickListener(CleanPresenter presenter, AlertDialog dialog, CleanPresenter.Callback2 holder) {
        this.dialog = dialog;
        this.holder = holder;
    }

    @Override
    public void onClick(View it) {
        dialog.dismiss();
        // holder must really be a PreviewImageActivity.DeleteCallback, which supplies both the
        // file list and the owning activity; any other type throws ClassCastException.
        PreviewImageActivity.DeleteCallback deleteCallback = (PreviewImageActivity.DeleteCallback) holder;
        int i = 0;
        // delete each file and drop its media store entry
        for (int i2 = 0; i2 < deleteCallback.files.size(); i2++) {
            File file = new File(((FileEntity) deleteCallback.files.get(i2)).getPath());
            if (file.exists()) {
                file.delete();
            }
            // The media store delete runs whether or not the file existed on disk, using a
            // selection built around the file's path.
            CleanModule.getContext().getContentResolver().delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, app.util.StringDecoder.decode("") + ((FileEntity) deleteCallback.files.get(i2)).getPath() + app.util.StringDecoder.decode(""), null);
        }
        CleanPresenter cleanPresenter = (CleanPresenter) deleteCallback.activity.mPresenter;
        List<FileEntity> files = deleteCallback.files;
        // Throws before the loading dialog appears if the activity has no presenter.
        Objects.requireNonNull(cleanPresenter);
        String[] delPathArray = new String[files.size()];
        while (i < files.size()) {
            delPathArray[i] = files.get(i).getPath();
            i++;
        }
        ((PreviewImageActivity) (ActivityHolder) cleanPresenter.view).showLoadingDialog();
        EmptyStringSource emptyStringSource = new EmptyStringSource(cleanPresenter);
        // subscribeOn io runs the source off the main thread, and observeOn mainThread lets the
        // consumer touch views; errors are reported as not handled.
        new ObservableCreate<>(emptyStringSource).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new DeleteSuccessConsumer2(cleanPresenter, files), Functions.ON_ERROR_MISSING, Functions.EMPTY_ACTION, Functions.emptyConsumer());
    }
}
