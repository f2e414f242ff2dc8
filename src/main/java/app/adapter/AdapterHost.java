/*
 * Creates an AppAdapter bound to the given AdapterHost, runs the caller's decoration function on
 * it so the caller can configure it, and returns the configured adapter.
 */
package app.adapter;

import com.ixnovik.adapter.AppAdapter;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

public interface AdapterHost {

    final class AdapterHostKt {
        public static AppAdapter createAdapter(AdapterHost adapterHost, Function1<? super AppAdapter, Unit> decoration) {
            Intrinsics.checkNotNullParameter(decoration, "decoration");
            AppAdapter appAdapter = new AppAdapter(adapterHost);
            decoration.invoke(appAdapter);
            return appAdapter;
        }
    }
}
