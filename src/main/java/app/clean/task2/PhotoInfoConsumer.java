/*
 * Casts each emitted value to a List and hands it to the FileHomeActivity held by the calculator's
 * activityHolder; a non-List value or any other activity type throws ClassCastException.
 */
package app.clean.task2;

import com.solroto.clean.ui.main.activity.FileHomeActivity;

import java.util.List;

import io.reactivex.functions.Consumer;

public class PhotoInfoConsumer implements Consumer {

    public final CacheSizeCalculator activityHolder;

    public PhotoInfoConsumer(CacheSizeCalculator activityHolder) {
        this.activityHolder = activityHolder;
    }

    @Override
    public void accept(Object o) throws Exception {
        ((FileHomeActivity) activityHolder.activityHolder).getPhotoInfo((List) o);
    }
}
