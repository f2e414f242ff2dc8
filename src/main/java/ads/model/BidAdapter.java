package ads.model;

import android.content.Context;

import java.util.Map;

/**
 * A network's SDK as header bidding sees it: starts the SDK with its settings, and gives its version and the bid token
 * a bid request carries.
 */
public abstract class BidAdapter {

    public abstract void initSDK(Context context, Map<String, Object> settings, AdRequestCallback callback);

    public abstract String getNetworkVersion();

    public abstract String getBidToken(Context context);
}
