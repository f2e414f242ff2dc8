/*
 * Builds an ad network adapter by reflection: createAdapterFromUnit passes an offer's appId as a
 * class name to createAdapter, which requires an AdLoader subclass and calls its no-argument
 * constructor, even a private one.
 */
package ads.util;

import android.util.Log;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;

import ad.bidding2.AdOffer;
import ads.model.AdLoader;

public final class AdapterLoader {
    public static AdLoader createAdapter(String adapterClassName) throws ClassNotFoundException, IllegalAccessException, InstantiationException, NoSuchMethodException, InvocationTargetException {
        // A null name returns null, while a missing class, a class outside AdLoader or a failing
        // constructor throws.
        if (adapterClassName != null) {
            Class<?> clazzSubClass = Class.forName(adapterClassName).asSubclass(AdLoader.class);
            if (clazzSubClass == null) {
                Log.w("anythink", "can not find adapter");
            }
            Constructor<?> declaredConstructor = clazzSubClass.getDeclaredConstructor(null);
            declaredConstructor.setAccessible(true);
            return (AdLoader) declaredConstructor.newInstance();
        }
        return null;
    }

    public static AdLoader createAdapterFromUnit(AdOffer queueMeResult) {
        try {
            return AdapterLoader.createAdapter(queueMeResult.appId);
        } catch (Throwable th) {
            th.printStackTrace();
            return null;
        }
    }
}
