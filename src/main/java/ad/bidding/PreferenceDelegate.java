/*
 * Binds a String key and a typed default to SharedPreferences storage through PrefsProvider.
 * getValue picks the getter from the default's runtime type, and setValue picks the putter from
 * the new value's type and commits each write. Integer, Long, Float, Boolean and String are
 * handled; any other type throws IllegalArgumentException. A lazily created shared instance
 * instead holds two ConcurrentHashMaps in key and defaultValue, which other code uses as in-memory
 * tables.
 */
package ad.bidding;

import java.util.concurrent.ConcurrentHashMap;

import app.prefs.PrefsProvider;
import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

public final class PreferenceDelegate {
    public static PreferenceDelegate instance;
    public Object key;
    public Object defaultValue;

    public PreferenceDelegate(String key, Object defaultValue) {
        this.key = key;
        this.defaultValue = defaultValue;
    }

    /**
     * The synchronized method and the inner block use the same class lock, so concurrent first
     * callers still get one instance.
     */
    public static synchronized PreferenceDelegate getInstance() {
        PreferenceDelegate preferenceDelegate;
        synchronized (PreferenceDelegate.class) {
            if (instance == null) {
                instance = new PreferenceDelegate(0);
            }
            preferenceDelegate = instance;
        }
        return preferenceDelegate;
    }

    /**
     * The default's type selects the read: default 5 reads getInt(key, 5), and default 5L reads
     * getLong(key, 5L); a null default matches no branch and throws.
     */
    public final Object getValue(PrefsProvider prefsProvider, KProperty property) {
        Intrinsics.checkNotNullParameter(property, "property");
        Object obj = this.defaultValue;
        if (obj instanceof Integer) {
            return prefsProvider.getPreferences().getInt((String) this.key, ((Number) this.defaultValue).intValue());
        }
        if (obj instanceof Long) {
            return prefsProvider.getPreferences().getLong((String) this.key, ((Number) this.defaultValue).longValue());
        }
        if (obj instanceof Float) {
            return prefsProvider.getPreferences().getFloat((String) this.key, ((Number) this.defaultValue).floatValue());
        }
        if (obj instanceof Boolean) {
            return prefsProvider.getPreferences().getBoolean((String) this.key, (Boolean) this.defaultValue);
        }
        if (obj instanceof String) {
            return prefsProvider.getPreferences().getString((String) this.key, (String) this.defaultValue);
        }
        throw new IllegalArgumentException("getValue failed! key = " + ((String) this.key) + ", defaultValue = " + this.defaultValue);
    }

    public final void setValue(PrefsProvider prefsProvider, KProperty property, Object obj) {
        Intrinsics.checkNotNullParameter(property, "property");
        // The value, not the default, selects the write, so a null value throws; commit writes
        // synchronously before returning.
        if (obj instanceof Integer) {
            prefsProvider.getEditor().putInt((String) this.key, ((Number) obj).intValue()).commit();
            return;
        }
        if (obj instanceof Long) {
            prefsProvider.getEditor().putLong((String) this.key, ((Number) obj).longValue()).commit();
            return;
        }
        if (obj instanceof Float) {
            prefsProvider.getEditor().putFloat((String) this.key, ((Number) obj).floatValue()).commit();
            return;
        }
        if (obj instanceof Boolean) {
            prefsProvider.getEditor().putBoolean((String) this.key, (Boolean) obj).commit();
        } else if (obj instanceof String) {
            prefsProvider.getEditor().putString((String) this.key, (String) obj).commit();
        } else {
            throw new IllegalArgumentException("setValue failed! key = " + ((String) this.key) + ", value = " + obj);
        }
    }

    // Shared instance form: key and defaultValue hold maps instead of a single preference.
    public PreferenceDelegate(int mode) {
        // Mode 1 leaves both fields null; getInstance passes 0, which creates the two maps.
        if (mode != 1) {
            key = new ConcurrentHashMap<>();
            defaultValue = new ConcurrentHashMap<>();
        }
    }
}
