package app.exposure;

import android.content.Context;
import android.view.View;

import visibility.ViewabilityTracker;

/**
 * The viewability tracker, as the clickable ad loader calls it.
 */
public final class ExposureTracker extends ViewabilityTracker {

    public ExposureTracker(Context context) {
        super(context);
    }

    public void track(View view, ExposureCallback callback) {
        startTracking(view, callback::onExposed);
    }
}
