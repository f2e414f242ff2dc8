/*
 * Plays two roles, chosen by the constructor. The no-arg constructor, used by the getInstance
 * singleton, fills the Object fields with ConcurrentHashMaps for keyed handler and extras lookups.
 * The String constructor stores path text that buildPath parses into an android.graphics.Path.
 * buildPath splits the text on command letters, passes each run of numbers to applySegment, and
 * keeps the finished Path in styleCache so later calls copy it. applySegment carries the current
 * point and the subpath start between calls, so segments must be applied in text order.
 */
package ad.bidding;

import android.graphics.Path;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;
import java.util.concurrent.ConcurrentHashMap;


import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

public final class ExtraParamsManager {
    /**
     * S, R and A are accepted as command letters, but applySegment draws nothing for them.
     */
    private static final java.util.Set<String> VALID_METHODS = new java.util.HashSet<>(java.util.Arrays.asList(
            "M", "L", "H", "V", "C", "S", "Q", "R", "A", "Z", "m", "l", "h", "v", "c", "s", "q", "r", "a", "z"));
    public static ExtraParamsManager instance = null;
    public Object pathData;
    public Object styleCache;
    public Object loaderMap;
    public Object handlerMap;
    private float currentX;
    private float currentY;
    private float startX;
    private float startY;

    public ExtraParamsManager(String pathData) {
        // Commas become spaces, so "10,20" splits into the same tokens as "10 20".
        if (StringsKt.contains(pathData, ",", false)) {
            pathData = StringsKt.replace(pathData, ",", " ", false);
        }
        this.pathData = pathData;
    }

    public synchronized static ExtraParamsManager getInstance() {
        if (instance == null) {
            instance = new ExtraParamsManager();
        }
        return instance;
    }

    /**
     * Reads the pathData map, which exists only on an instance built with the no-arg constructor.
     */
    public BaseAdHandler getItem(String key) {
        return (BaseAdHandler) ((ConcurrentHashMap) pathData).get(key);
    }

    /**
     * A null map is skipped rather than stored.
     */
    public synchronized void putItem(String key, Map<String, Object> value) {
        if (value == null) {
            return;
        }
        ((ConcurrentHashMap) styleCache).put(key, value);
    }

    public void putLocalExtra(String key, Map<String, Object> value) {
        putItem(key, value);
    }

    public synchronized Map<String, Object> getItemMap(String key) {
        // Returns a new copy, so callers can change it without touching the stored map. An unknown
        // key gives an empty map.
        HashMap<String, Object> map = new HashMap<>(2);
        if (((ConcurrentHashMap) styleCache) != null) {
            Map<String, Object> value = (Map<String, Object>) ((ConcurrentHashMap) styleCache).get(key);
            if (value != null) {
                map.putAll(value);
            }
        }
        return map;
    }

    /**
     * Reads up to six numbers into value0 to value5. Extra tokens are ignored and missing ones
     * stay 0. A token that fails to parse ends reading, and the values after it remain 0.
     */
    public void applySegment(Path path, String function, StringTokenizer segments) {
        float value0 = 0.0f;
        float value1 = 0.0f;
        float value2 = 0.0f;
        float value3 = 0.0f;
        float value4 = 0.0f;
        float value5 = 0.0f;
        int index = 0;
        try {
            while (segments.hasMoreTokens()) {
                String s = segments.nextToken();
                Intrinsics.checkNotNullExpressionValue(s, "s");
                if (s.length() == 0 ? true : false) {
                    continue;
                }
                if (index == 0) {
                    value0 = Float.parseFloat(s);
                }
                if (index == 1) {
                    value1 = Float.parseFloat(s);
                }
                if (index == 2) {
                    value2 = Float.parseFloat(s);
                }
                if (index == 3) {
                    value3 = Float.parseFloat(s);
                }
                if (index == 4) {
                    value4 = Float.parseFloat(s);
                }
                if (index == 5) {
                    value5 = Float.parseFloat(s);
                }
                index++;
            }
        } catch (Exception e) {
        }

        // H and V take the kept coordinate from the tracked current point.
        if (Intrinsics.areEqual(function, "M")) {
            // An absolute move sets both the current point and the subpath start that Z returns
            // to.
            path.moveTo(value0, value1);
            currentX = value0;
            currentY = value1;
            startX = currentX;
            startY = currentY;
        } else if (Intrinsics.areEqual(function, "m")) {
            // A relative move offsets from the current point: from (10,10), "m 5 5" ends at
            // (15,15), which becomes the new subpath start.
            path.rMoveTo(value0, value1);
            currentX += value0;
            currentY += value1;
            startX = currentX;
            startY = currentY;
        }
        if (Intrinsics.areEqual(function, "L")) {
            path.lineTo(value0, value1);
            currentX = value0;
            currentY = value1;
        } else if (Intrinsics.areEqual(function, "l")) {
            path.rLineTo(value0, value1);
            currentX += value0;
            currentY += value1;
        }
        if (Intrinsics.areEqual(function, "C")) {
            path.cubicTo(value0, value1, value2, value3, value4, value5);
            // For cubics, the last pair (value4, value5) is the end point. The first two pairs are
            // control points.
            currentX = value4;
            currentY = value5;
        } else if (Intrinsics.areEqual(function, "c")) {
            path.rCubicTo(value0, value1, value2, value3, value4, value5);
            currentX += value4;
            currentY += value5;
        }
        if (Intrinsics.areEqual(function, "Q")) {
            // For quadratics, (value2, value3) is the end point.
            path.quadTo(value0, value1, value2, value3);
            currentX = value2;
            currentY = value3;
        } else if (Intrinsics.areEqual(function, "q")) {
            path.rQuadTo(value0, value1, value2, value3);
            currentX += value2;
            currentY += value3;
        }
        if (Intrinsics.areEqual(function, "H")) {
            path.lineTo(value0, currentY);
            currentX = value0;
        } else if (Intrinsics.areEqual(function, "h")) {
            path.rLineTo(value0, 0.0f);
            currentX += value0;
        }
        if (Intrinsics.areEqual(function, "V")) {
            path.lineTo(currentX, value0);
            currentY = value0;
        } else if (Intrinsics.areEqual(function, "v")) {
            path.rLineTo(0.0f, value0);
            currentY += value0;
        }
        if (Intrinsics.areEqual(function, "Z")) {
            path.close();
            // Closing returns the current point to the subpath start. After "M 0 0 L 10 0 Z", the
            // current point is (0,0).
            currentX = startX;
            currentY = startY;
        } else if (Intrinsics.areEqual(function, "z")) {
            path.close();
            currentX = startX;
            currentY = startY;
        }
    }

    public void buildPath(Path toPath) {
        Intrinsics.checkNotNullParameter(toPath, "toPath");
        // Once built, the cached Path is copied and the text is not parsed again.
        Path src = (Path) this.styleCache;
        if (src != null) {
            toPath.set(src);

            return;
        }
        Path path = new Path();
        // returnDelims is true, so each command letter comes back as its own token, separate from
        // the number text that follows.
        StringTokenizer segments = new StringTokenizer((String) this.pathData, "MLHVCSQRAZmlhvcsqraz", true);
        String command = "";
        while (segments.hasMoreTokens()) {
            String str = segments.nextToken();
            Intrinsics.checkNotNullExpressionValue(str, "segment");
            if (str.length() == 0 ? true : false) {
                continue;
            }
            if (VALID_METHODS.contains(str)) {
                if (Intrinsics.areEqual(str, "Z") || Intrinsics.areEqual(str, "z")) {
                    // Z takes no numbers, so it is applied as soon as its letter is seen. Other
                    // commands wait for the number token that follows.
                    applySegment(path, str, new StringTokenizer("", ""));
                }
                command = str;
            } else {
                // Each number run goes to applySegment once, so "L 1 2 3 4" draws only to (1,2).
                // Numbers before any command use the empty command and draw nothing.
                applySegment(path, command, new StringTokenizer(str, " "));
            }
        }
        // Caches the Path for the next call.
        this.styleCache = path;
        toPath.set(path);
    }

    public ExtraParamsManager() {
        // In this mode the fields hold maps. In path mode, pathData holds the text and styleCache
        // the built Path.
        this.pathData = new ConcurrentHashMap<>();
        this.styleCache = new ConcurrentHashMap<>(3);
        this.loaderMap = new ConcurrentHashMap<>();
        this.handlerMap = new ConcurrentHashMap<>();
    }
}
