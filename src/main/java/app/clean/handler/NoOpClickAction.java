package app.clean.handler;

import android.view.View;

import ad.bidding.Intrinsics;

import unit.Unit;

import functions.Function1;

import lambda.Lambda;

/**
 * Shared click handler that ignores every click but still rejects a null view.
 */
public final class NoOpClickAction extends Lambda implements Function1<View, Unit> {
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
