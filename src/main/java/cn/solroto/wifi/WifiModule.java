package cn.solroto.wifi;

import android.content.Context;
import android.content.ContextWrapper;

/**
 * The Wi-Fi part's module: a ContextWrapper over the Application, made by BaseApplication at start.
 */
public class WifiModule extends ContextWrapper {

    public WifiModule(Context base) {
        super(base);
    }
}
