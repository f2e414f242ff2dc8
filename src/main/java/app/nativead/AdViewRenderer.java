package app.nativead;

import android.content.Context;
import android.view.View;

import ad.model.AdData;

/**
 * Makes the view a native ad is shown in and binds a loaded native ad into it.
 */
public interface AdViewRenderer {
    View createView(Context context, int networkFirmId);

    void bindView(View view, AdData ad);
}
