package app.map;

import java.util.HashMap;

public final class MapFactory {
    /**
     * Returns a new mutable map with one entry; null key and value are allowed.
     */
    public static HashMap singletonMap(String key, String value) {
        HashMap map = new HashMap();
        map.put(key, value);
        return map;
    }
}
