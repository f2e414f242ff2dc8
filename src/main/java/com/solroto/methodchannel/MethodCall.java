/*
 * Wraps a method name with its arguments, which may be null, a Map or an org.json JSONObject, and
 * lets callers read one named argument from either kind. argument and hasArgument both branch on
 * the runtime type of the stored object and throw ClassCastException for any other non-null kind.
 */
package com.solroto.methodchannel;

import java.util.Map;

import app.util.StringDecoder;

import org.json.JSONObject;

public final class MethodCall {
    private final String method;
    private final Object arguments;

    public MethodCall(String str, Object obj) {
        this.method = str;
        this.arguments = obj;
    }

    /**
     * The cast to T is unchecked, so a wrong expected type fails only where the caller assigns the
     * result. A missing key gives null from both Map.get and JSONObject.opt.
     */
    public final <T> T argument(String str) {
        Object obj = this.arguments;
        if (obj == null) {
            return null;
        }
        if (obj instanceof Map) {
            return (T) ((Map) obj).get(str);
        }
        if (obj instanceof JSONObject) {
            return (T) ((JSONObject) obj).opt(str);
        }
        throw new ClassCastException();
    }

    public final <T> T arguments() {
        return (T) this.arguments;
    }

    public final Object getArguments() {
        return this.arguments;
    }

    public final String getMethod() {
        return this.method;
    }

    public final boolean hasArgument(String str) {
        Object obj = this.arguments;
        if (obj != null) {
            if (obj instanceof Map) {
                Map map = (Map) obj;
                if (map != null) {
                    return map.containsKey(str);
                }
                throw new NullPointerException(StringDecoder.decode(""));
            } else if (obj instanceof JSONObject) {
                return ((JSONObject) obj).has(str);
            } else {
                throw new ClassCastException();
            }
        } else {
            return false;
        }
    }
}
