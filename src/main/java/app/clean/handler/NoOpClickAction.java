/*
 * Click handler that ignores the clicked view and returns Unit, used where a view needs a listener
 * but no action. The shared instance avoids allocating one per bind.
 */
package app.clean.handler;

import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class NoOpClickAction extends Lambda<Unit> implements Function1<View, Unit> {
    public static final NoOpClickAction INSTANCE = new NoOpClickAction();

    public NoOpClickAction() {
        super(1);
    }

    @Override
    public Unit invoke(View view) {
        Intrinsics.checkNotNullParameter(view, "it");
        return Unit.INSTANCE;
    }
}
