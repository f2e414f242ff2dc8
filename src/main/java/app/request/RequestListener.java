/*
 * Lifecycle callbacks for a request, each given the request type number.
 */
package app.request;

import ad.bidding.AdError2;

public interface RequestListener {
    void onStart(int type);

    void onSuccess(int type, Object msg);

    void onFailure(int type);

    void onError(int type, String e, AdError2 adError);
}
