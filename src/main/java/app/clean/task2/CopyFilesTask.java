/*
 * Copies each listed file into the target directory in 1 KB chunks. After every write it adds the
 * chunk length to the presenter's copiedSize and emits the overall percentage of totalSize. A
 * failure on a file tells the fragment the copy failed and disposes the presenter's disposable.
 * Each file's target is passed to updateDIM whether or not its copy succeeded, and onComplete
 * follows the loop.
 */
package app.clean.task2;

import com.solroto.clean.ui.main.fragment.WXImgChatFragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;
import java.util.Objects;

import io.reactivex.ObservableEmitter;

import io.reactivex.ObservableOnSubscribe;

public class CopyFilesTask implements ObservableOnSubscribe<Integer> {

    public final FileScanPresenter presenter;
    public final List list;
    public final String path;

    public CopyFilesTask(FileScanPresenter presenter, List list, String path) {
        this.presenter = presenter;
        this.list = list;
        this.path = path;
    }

    @Override
    public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
        for (File source : (List<File>) list) {
            File target = new File(path, source.getName());
            Objects.requireNonNull(presenter);
            try (InputStream in = new FileInputStream(source)) {
                try (OutputStream out = new FileOutputStream(target)) {
                    byte[] buffer = new byte[1024];
                    int len;
                    while ((len = in.read(buffer)) > 0) {
                        out.write(buffer, 0, len);
                        presenter.copiedSize += len;
                        // Progress counts across all files: with totalSize 4096 and copiedSize
                        // 1024, 1024 * 1.0f / 4096 * 100 gives 25; the float factor avoids integer
                        // division.
                        int progress = (int) ((presenter.copiedSize * 1.0f / presenter.totalSize) * 100);
                        ((ObservableEmitter) emitter).onNext(progress);
                    }
                }
            } catch (Exception e) {
                ((WXImgChatFragment) presenter.activityHolder).onCopyFaile();
                // Disposal is skipped when the presenter holds no subscription.
                if (presenter.disposable != null) {
                    presenter.disposable.dispose();
                }
            } finally {
                ((WXImgChatFragment) presenter.activityHolder).updateDIM(target);
            }
        }
        ((ObservableEmitter) emitter).onComplete();
    }
}
