/*
 * Deletes files on behalf of an RxJava Flowable and reports the total size the entries listed.
 * subscribe deletes each entry's path, logs it, then emits one Long total and completes; execute
 * instead deletes only checked entries and emits a decoded string.
 */
package app.beltafen.home;

import android.util.Log;

import com.solroto.clean.ui.main.bean.FileDeleteEntity;
import com.solroto.clean.ui.main.bean.ThirdLevelEntity;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import app.util.StringDecoder;
import io.reactivex.Emitter;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;
import app.text.TextBuilder;

public final class FileDeleteTask implements FlowableOnSubscribe {
    public final List entities;

    public FileDeleteTask(List list, int i) {
        this.entities = list;
    }

    public void execute(Emitter emitter) {
        for (ThirdLevelEntity wxScanFileEntity : (List<ThirdLevelEntity>) this.entities) {
            // Unchecked entries are left on disk, and the emitted value carries no count or size.
            if (wxScanFileEntity.isChecked()) {
                wxScanFileEntity.getFile().delete();
            }
        }
        emitter.onNext(StringDecoder.decode(""));
    }

    @Override
    public void subscribe(FlowableEmitter sizeEmitter) {
        List<FileDeleteEntity> lists = this.entities;
        for (FileDeleteEntity item : lists) {
            File file = new File(item.getPath());
            StringBuilder builder = TextBuilder.newBuilder("");
            builder.append(file.getAbsolutePath());
            Log.e(StringDecoder.decode(""), builder.toString());
            file.delete();
        }
        // The total sums getSize over every entry, whether or not its delete succeeded; entries of
        // 1000 and 500 bytes emit 1500.
        Iterator<FileDeleteEntity> iterator = lists.iterator();
        long next = 0;
        while (iterator.hasNext()) {
            next += iterator.next().getSize();
        }
        Long valueOf = next;
        FlowableEmitter observer = (FlowableEmitter) sizeEmitter;
        observer.onNext(valueOf);
        observer.onComplete();
    }
}
