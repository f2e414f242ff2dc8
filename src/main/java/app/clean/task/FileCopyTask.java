/*
 * Copies a list of files into targetDir, keeping their names, on subscribe. After every chunk it
 * emits the percentage of model.totalSize copied so far, taken from the shared copiedSize counter.
 * It completes once every file has been tried.
 */
package app.clean.task;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;


public class FileCopyTask implements ObservableOnSubscribe<Integer> {
    public final FileCleanModel model;
    /**
     * Raw list whose elements must be File objects; the loop below casts it unchecked.
     */
    public final List files;
    public final String targetDir;

    public FileCopyTask(FileCleanModel model, List files, String targetDir) {
        this.model = model;
        this.files = files;
        this.targetDir = targetDir;
    }


    @Override
    public void subscribe(ObservableEmitter<Integer> emitter) throws Exception {

        for (File file : (List<File>) files) {
            // An existing file with the same name in targetDir is overwritten.
            File destinationFile = new File(targetDir, file.getName());
            // Copy the file and report the overall progress in percent after each chunk
            try (InputStream input = new FileInputStream(file);
                 OutputStream output = new FileOutputStream(destinationFile)) {
                // Reads and writes in 1024-byte chunks, so one file produces about length/1024
                // progress items.
                byte[] buffer = new byte[1024];
                int read;
                while ((read = input.read(buffer)) > 0) {
                    output.write(buffer, 0, read);
                    // The running byte count grows before the division. For example, with 2048
                    // total bytes and 512 copied, 512/2048*100 gives 25. The cast to int
                    // truncates.
                    Integer progress = (int) ((model.copiedSize += read) * 1.0F / model.totalSize * 100.0F);
                    ((ObservableEmitter) emitter).onNext(progress);
                }
            } catch (IOException e) {
                // A failed file is logged and the loop moves on, so completion still follows and
                // the bytes already counted stay in copiedSize.
                e.printStackTrace();
            }
        }
        ((ObservableEmitter) emitter).onComplete();
    }
}
