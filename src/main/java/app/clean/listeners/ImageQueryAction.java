/*
 * Supplies an RxJava Observable with image data for an activity. Type 0 delegates emission to
 * ImageActivity; any other type queries the device media store for external images itself, turns
 * each row into a FileEntity built from an integer column and a string column, and emits the
 * collected list in a single onNext.
 */
package app.clean.listeners;

import android.app.Activity;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

import com.solroto.clean.ui.main.activity.ImageActivity;
import com.solroto.clean.ui.main.bean.FileEntity;

import java.util.ArrayList;

import app.util.StringDecoder;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;


public final class ImageQueryAction implements ObservableOnSubscribe {
    public final int type;
    public final Activity activity;

    @Override
    public final void subscribe(ObservableEmitter emitter) {
        switch (this.type) {
            case 0:
                ImageActivity.emitData(this.activity, emitter);
                return;
            default:
                // Reads images from the media store and emits them as file entries.
                Activity activity = this.activity;
                ArrayList arrayList = new ArrayList();
                Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                String[] strArr = new String[]{StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")};
                // Starts null so a failed query leaves it null, the loop below is skipped and an
                // empty list is emitted.
                Cursor cursor = null;
                try {
                    ContentResolver contentResolver = activity.getContentResolver();
                    String decode = StringDecoder.decode("");
                    String[] strArr2 = new String[]{StringDecoder.decode(""), StringDecoder.decode("")};
                    String decode2 = StringDecoder.decode("");
                    // Any exception thrown by the query is caught and ignored, so the emitter
                    // still receives a list afterwards.
                    cursor = contentResolver.query(uri, strArr, decode, strArr2, decode2);
                } catch (Throwable unused) {
                }
                if (cursor != null) {
                    while (cursor.moveToNext()) {
                        String string = cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                        int i = cursor.getInt(cursor.getColumnIndex(StringDecoder.decode("")));
                        cursor.getString(cursor.getColumnIndex(StringDecoder.decode("")));
                        // The int column is turned into its decimal string for the entity's first
                        // argument, e.g. 42 becomes "42".
                        arrayList.add(new FileEntity(String.valueOf(i), string));
                    }
                    cursor.close();
                }
                ((ObservableEmitter) emitter).onNext(arrayList);
                return;
        }
    }

    public ImageQueryAction(Activity activity, int i) {
        this.type = i;
        this.activity = activity;
    }
}
