/*
 * A default provider: a ProviderBase built with the fixed value 1.
 */
package app.lifecycle2;

import app.lifecycle.ProviderBase;

public class DefaultLifecycleProvider extends ProviderBase {

    /**
     * 默认构造函数
     */
    public DefaultLifecycleProvider() {
        super(1);
    }

}
