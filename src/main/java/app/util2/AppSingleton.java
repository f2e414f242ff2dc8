/*
 * A singleton shell: a volatile static instance slot and a static Companion, each built through
 * its DefaultConstructorMarker constructor.
 */
package app.util2;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class AppSingleton {
    public static volatile AppSingleton instance;
    
    public static final Companion Companion = new Companion(null);
    
    public AppSingleton(DefaultConstructorMarker marker) {
    }
    
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
