/*
 * Copies a list of files into a destination directory as an RxJava source and emits the batch's
 * overall percentage as an Integer after each chunk. Progress uses the byte counters on the shared
 * FileScanner3 presenter, so totalBytes must hold the combined size before subscribing. When a
 * file fails, the view is told the copy failed and the presenter's stored subscription, set by
 * VideoChatCopyObserver, is disposed. After each file, whether it succeeded or not, the view
 * receives the destination file.
 */
package app.clean.task2;

import com.solroto.clean.ui.main.fragment.WXVideoChatFragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.List;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;


public class VideoChatFileCopier implements ObservableOnSubscribe<Integer> {

    public final List files;
    public final FileScanner3 presenter;
    public final String destDir;

    public VideoChatFileCopier(FileScanner3 presenter, List files, String dirPath) {
        this.presenter = presenter;
        this.files = files;
        this.destDir = dirPath;
    }

    @Override
    public void subscribe(ObservableEmitter<Integer> e) throws Exception {
        for (Object file : this.files) {
            // Elements must be File instances; the cast happens before the try, so a wrong type
            // escapes subscribe instead of reaching the failure branch.
            File source = (File) file;
            File dest = new File(this.destDir, source.getName());
            FileInputStream inputStream = null;
            FileOutputStream outputStream = null;

            try {
                inputStream = new FileInputStream(source);
                outputStream = new FileOutputStream(dest);
                byte[] b = new byte[1024];

                int len;
                while((len = inputStream.read(b)) > 0) {
                    outputStream.write(b, 0, len);
                    presenter.copiedBytes += len;
                    // Example: 3072 of 4096 total bytes copied gives 75.
                    float progress = (float)presenter.copiedBytes * 1.0F / (float)presenter.totalBytes * 100.0F;
                    ((ObservableEmitter) e).onNext((int) progress);
                }
            } catch (Exception ex) {
                ((WXVideoChatFragment) presenter.view).onCopyFaile();
                if (presenter.disposable != null) {
                    presenter.disposable.dispose();
                }
            } finally {
                if (inputStream != null) {
                    inputStream.close();
                }
                if (outputStream != null) {
                    outputStream.close();
                }
                ((WXVideoChatFragment) presenter.view).updateDIM(dest);
            }
        }

        ((ObservableEmitter) e).onComplete();
    }
}
