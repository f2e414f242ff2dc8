package ads.listener;

import o0O00oO0.Oooo0_2;

import o0O0OO0.OooO00o_2;

import o0O0OO0O.OooOOOO_2;

public final class EmptyResultSupplier
    extends OooOOOO_2
    implements OooO00o_2 {

    public static final EmptyResultSupplier INSTANCE = new EmptyResultSupplier();

    public EmptyResultSupplier() {
        super(0);
    }

    @Override
    public Object invoke() {
        return Oooo0_2.OooO00o;
    }
}
