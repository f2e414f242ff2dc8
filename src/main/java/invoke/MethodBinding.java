/*
 * Holds a target object, a reflected Method to call on it and the network types it filters on; the
 * no-argument constructor leaves all three null.
 */
package invoke;

import java.lang.reflect.Method;

import network.NetworkType;

public final class MethodBinding {
    public Object target = null;
    public Method method = null;
    public NetworkType[] filters = null;
    public MethodBinding(Object target, Method method, NetworkType[] filters) {
        this.target = target;
        this.method = method;
        this.filters = filters;
    }
    public MethodBinding() {
    }

}
