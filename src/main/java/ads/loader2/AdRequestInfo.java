/*
 * Task data handed to AdLoaderImpl: the app context, the request to notify, and the fetch timeout
 * in milliseconds, carried in priority.
 */
package ads.loader2;

import android.content.Context;

import ad.bidding.BaseTask;

public final class AdRequestInfo
    extends BaseTask {

    public Context appContext;
    public AdLoadRequest session;
    public int priority;
}
