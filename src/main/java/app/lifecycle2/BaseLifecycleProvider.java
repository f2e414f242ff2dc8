/*
 * A no-argument ProviderBase subclass that always passes 1 to its parent.
 */
package app.lifecycle2;

import app.lifecycle.ProviderBase;

public class BaseLifecycleProvider extends ProviderBase {

    /**
     * 默认构造函数
     */
    public BaseLifecycleProvider() {
        super(1);
    }

}
