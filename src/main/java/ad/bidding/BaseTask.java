/*
 * Abstract base holding an enabled flag, false by default, and an AdSource callback.
 */
package ad.bidding;

import ads.model.AdSource;

public abstract class BaseTask {
    public boolean enabled = false;
    public AdSource callback;
}
