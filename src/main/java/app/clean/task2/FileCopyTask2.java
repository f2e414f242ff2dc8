/*
 * Copies a list of files into a target directory when subscribed and emits overall progress as a
 * percentage after each chunk. Progress comes from the owner's copiedSize and totalSize, so the
 * caller must set totalSize and reset copiedSize before subscribing. When a copy fails it tells
 * the holder fragment and disposes the owner's disposable. After every file, whether it succeeded
 * or not, the fragment's updateDIM receives the destination file.
 */
package app.clean.task2;

import app.config4.ActivityHolder;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import com.solroto.clean.ui.main.fragment.WXVideoCameraFragment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.Iterator;
import java.util.List;

public class FileCopyTask2 implements ObservableOnSubscribe<Integer> {
    public final List files;
    public final DocumentManager owner;
    public final String targetDir;

    public FileCopyTask2(DocumentManager model, List files, String targetDir) {
        this.owner = model;
        this.files = files;
        this.targetDir = targetDir;
    }

    @Override
    public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {
        Iterator it = this.files.iterator();
        while (true) {
            FileOutputStream outputStream = null;
            if (it.hasNext()) {
                File sourceFile = (File) it.next();
                // The destination keeps the source's name, so a file of the same name already in
                // targetDir is overwritten.
                File destFile = new File(this.targetDir, sourceFile.getName());
                FileInputStream inputSream = null;
                try {
                    inputSream = new FileInputStream(sourceFile);
                    outputStream = new FileOutputStream(destFile);
                    // Copies in 1 KB chunks; read returns -1 at end of stream, and the length <= 0
                    // test ends the loop.
                    byte[] buffer = new byte[1024];
                    while (true) {
                        int length = inputSream.read(buffer);
                        if (length <= 0) {
                            break;
                        }
                        outputStream.write(buffer, 0, length);
                        // Example: with totalSize 4096 and 2048 bytes copied across all files so
                        // far, the emitted value is (2048 / 4096) * 100 = 50.
                        this.owner.copiedSize += length;
                        // progress in percent over all files
                        ((ObservableEmitter) emitter).onNext(Integer.valueOf((int) ((((float) this.owner.copiedSize) * 1.0f / ((float) this.owner.totalSize)) * 100.0f)));
                    }
                } catch (Exception e) {
                    // After a failure the outer loop still moves on to the next file.
                    e.printStackTrace();
                    ((WXVideoCameraFragment) ((ActivityHolder) this.owner.holder)).onCopyFaile();
                    if (this.owner.disposable != null) {
                        this.owner.disposable.dispose();
                    }
                } finally {
                    // Both streams are closed in finally, so a file's handles are released even
                    // when its copy fails; an exception from close leaves subscribe.
                    if (inputSream != null) {
                        inputSream.close();
                    }
                    if (outputStream != null) {
                        outputStream.close();
                    }
                    ((WXVideoCameraFragment) ((ActivityHolder) this.owner.holder)).updateDIM(destFile);
                }
            } else {
                ((ObservableEmitter) emitter).onComplete();
                // Completion is signalled only once the iterator has no more files.
                return;
            }
        }
    }
}
