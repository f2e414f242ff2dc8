/*
 * Copies each listed file into toPath under the same name and emits an overall percentage after
 * every 1 KB chunk. Progress is copiedBytes over totalBytes on the shared FileManagerModel, so the
 * caller has to set totalBytes to the summed sizes, and reset copiedBytes, before subscribing. On
 * a copy error the fragment is told, and the Disposable that WXVideoCopyObserver stored is
 * disposed. Either way, updateDIM receives the target file.
 */
package app.clean.task2;

import com.solroto.clean.ui.main.fragment.WXVideoSaveListFragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Iterator;
import java.util.List;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

public class FileCopyTask implements ObservableOnSubscribe<Integer> {
    public final FileManagerModel presenter;
    public final List files;
    public final String toPath;

    public FileCopyTask(FileManagerModel presenter, List files, String toPath) {
        this.presenter = presenter;
        this.files = files;
        this.toPath = toPath;
    }

    @Override
    public void subscribe(ObservableEmitter<Integer> e) throws Exception {
        Iterator it = files.iterator();

        while (it.hasNext()) {
            File file = (File) it.next();
            File bFile = new File(toPath, file.getName());
            FileInputStream fis = null;
            FileOutputStream fos = null;

            try {
                fis = new FileInputStream(file);
                fos = new FileOutputStream(bFile);
                byte[] b = new byte[1024];

                int c;
                while((c = fis.read(b)) > 0) {
                    fos.write(b, 0, c);
                    presenter.copiedBytes += c;
                    // Example: 512 KB copied out of 2,048 KB total gives 25. With totalBytes at 0
                    // the float division gives infinity or NaN, which the int cast turns into
                    // Integer.MAX_VALUE or 0.
                    int progress = (int)((float)presenter.copiedBytes * 1.0F / (float)presenter.totalBytes * 100.0F);
                    e.onNext(progress);
                }

            } catch (Exception ex) {
                ((WXVideoSaveListFragment)presenter.view).onCopyFaile();
                // Disposing stops delivery to the observer, but this loop does not check for it
                // and goes on through the remaining files.
                if (presenter.disposable != null) {
                    presenter.disposable.dispose();
                }
            } finally {
                // Streams are closed in finally, so they close even after a failed copy; an
                // exception from close escapes subscribe.
                if (fis != null) {
                    fis.close();
                }
                if (fos != null) {
                    fos.close();
                }
                ((WXVideoSaveListFragment)presenter.view).updateDIM(bFile);
            }
        }

        e.onComplete();

    }
}
