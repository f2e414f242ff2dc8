/*
 * Callback reporting either a loaded ad of type T or a failure.
 */
package app.config4;

import api.ApiError;

public interface AdLoadListener<T extends ActivityHost, V extends ApiError> {
    void onAdLoaded(T ad);

    void onAdFailed();
}
