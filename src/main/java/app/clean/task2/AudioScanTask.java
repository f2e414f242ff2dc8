/*
 * Reads audio entries from the shared MediaStore and turns each one into a MusciInfoBean with id,
 * name, size, path and a formatted play time. Each File and bean is appended to the lists held by
 * a MusicManageTask. After the cursor is drained and closed, songs is sorted with
 * MusicTimeComparator, and one empty string plus completion are emitted, so a subscriber reacts
 * once the whole scan is done. The lists are appended to, not cleared, so running the scan twice
 * on the same model doubles the entries.
 */
package app.clean.task2;

import android.database.Cursor;
import android.provider.MediaStore;

import com.solroto.clean.ui.main.bean.MusciInfoBean;

import java.io.File;
import java.util.Collections;

import app.text.TextBuilder;
import app.util.StringDecoder;

import ads.core.StringAppender;

import io.reactivex.ObservableOnSubscribe;
import io.reactivex.ObservableEmitter;

// 音乐文件扫描任务
public class AudioScanTask implements ObservableOnSubscribe<String> {
    public final MusicManageTask model;

    public AudioScanTask(MusicManageTask model) {
        this.model = model;
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        // The projection uses decoded column names; getColumnIndexOrThrow below throws if a
        // requested name is not in it.
        Cursor cursor = model.activity.getContentResolver().query(
                MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                new String[]{StringDecoder.decode(""),
                        StringDecoder.decode(""), StringDecoder.decode(""),
                        StringDecoder.decode(""), StringDecoder.decode(""),
                        StringDecoder.decode(""), StringDecoder.decode(""),
                        StringDecoder.decode(""), StringDecoder.decode(""),
                        StringDecoder.decode("")},
                null, null, null);

        while (cursor.moveToNext()) {
            int duration = cursor.getInt(cursor
                    .getColumnIndexOrThrow(StringDecoder.decode("")));
            String audio = cursor.getString(cursor
                    .getColumnIndexOrThrow(StringDecoder.decode("")));
            int id = cursor.getInt(cursor.getColumnIndexOrThrow(StringDecoder.decode("")));

            // Size is read from the file on disk, not from the media store, so a file that no
            // longer exists gives length 0.
            File file = new File(audio);
            model.files.add(file);

            MusciInfoBean audioInfo = new MusciInfoBean();
            audioInfo.id = id;
            audioInfo.name = file.getName();
            audioInfo.packageSize = file.length();
            audioInfo.path = file.getPath();


            // Duration is in milliseconds and is rounded to whole seconds first. Example: 125,600
            // ms rounds to 126 s, which gives 2 minutes and 6 seconds.
            long minutes = Math.round(duration / 1000.0) / 60;
            long remainingSeconds = Math.round(duration / 1000.0) % 60;

            String prefix = "";
            // Minutes below 10, and further down seconds below 10, get an extra decoded piece
            // placed before the number, so single-digit values are built differently from
            // two-digit ones.
            if (minutes < 10) {
                prefix = StringAppender.appendDecoded("", TextBuilder.newBuilder(""));
            }
            String time = StringAppender.appendDecoded("", new StringBuilder().append(prefix).append(minutes));
            if (remainingSeconds < 10) {
                time = StringAppender.appendDecoded("", TextBuilder.newBuilder(time));
            }

            audioInfo.time = StringAppender.appendDecoded("", new StringBuilder().append(time).append(remainingSeconds));

            model.songs.add(audioInfo);
        }

        // A failure to close is only logged, so the sort and the emit still run.
        try {
            cursor.close();
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The sort runs once, after all rows are added, on the scanning thread.
        Collections.sort(model.songs, MusicTimeComparator.INSTANCE);
        emitter.onNext("");
        emitter.onComplete();
    }
}
