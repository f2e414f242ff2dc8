package app.util2;

import app.internal.ConstructorMarker;

public final class AppSingleton {
    public static volatile AppSingleton instance;
    
    public static final Companion Companion = new Companion(null);
    
    public AppSingleton(ConstructorMarker marker) {
    }
    
    public static final class Companion {
        public Companion(ConstructorMarker marker) {
        }
    }
}
