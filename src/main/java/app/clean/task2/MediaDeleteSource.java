/*
 * Deletes each FileEntity in the given list in two steps. First it removes the entity's row from
 * the external images MediaStore table, using a selection that embeds the entity's path. Then it
 * deletes the file itself. After the whole list is processed, it emits one empty string and
 * completes as a done signal.
 */
package app.clean.task2;

import android.provider.MediaStore;

import com.solroto.clean.CleanModule;
import com.solroto.clean.ui.main.bean.FileEntity;

import java.io.File;
import java.util.Iterator;
import java.util.List;

import app.util.StringDecoder;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

public class MediaDeleteSource implements ObservableOnSubscribe<String> {

    public final List entities;

    public MediaDeleteSource(ActionPresenter activityHolder, List entities) {
        this.entities = entities;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        Iterator iterator = entities.iterator();
        while (iterator.hasNext()) {
            FileEntity fileEntity = (FileEntity) iterator.next();
            // The deleted row count is not checked, and File.delete's false result is ignored, so
            // a missing row or file does not stop the loop.
            CleanModule.getContext().getContentResolver()
                    .delete(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                            StringDecoder.decode("") + fileEntity.getPath()
                                    + StringDecoder.decode(""), null);
            new File(fileEntity.path).delete();
        }
        emitter.onNext("");
        emitter.onComplete();
    }
}
