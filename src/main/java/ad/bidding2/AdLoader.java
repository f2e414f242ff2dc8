/*
 * Subclasses implement show(Activity); callback holds an AdRequestInfo.
 */
package ad.bidding2;

import android.app.Activity;

public abstract class AdLoader {

    public abstract void show(Activity activity);
    public AdRequestInfo callback;
}
