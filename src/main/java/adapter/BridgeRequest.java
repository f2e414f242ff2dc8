/*
 * Task type carrying a context and load listener to the adapter callbacks.
 */
package adapter;

import android.content.Context;

import ad.bidding.BaseTask;

import app.nativead.NativeLoadListener;

public final class BridgeRequest extends BaseTask {
    public Context context;
    public NativeLoadListener listener;
}
