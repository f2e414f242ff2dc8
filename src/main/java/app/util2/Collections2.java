/*
 * Null-tolerant emptiness checks for collections and maps, where the alias methods delegate to the
 * two checks that treat null as empty.
 */
package app.util2;

import java.util.Collection;
import java.util.Map;

public class Collections2 {

    /**
     * 集合是否为空
     * */
    public static boolean isEmpty(Collection list) {
        return list == null || list.isEmpty();
    }

    /**
     * 表是否为空
     * */
    public static boolean isCollectionEmpty(Collection list) {
        return isEmpty(list);
    }

    /**
     * Uses the same rule as for collections: a null map counts as empty, so callers need no
     * separate null check.
     */
    public static boolean isMapEmpty(Map map) {
        return isEmptyMap(map);
    }

    public static boolean isEmptyMap(Map map) {
        return map == null || map.isEmpty();
    }
}
