package ads.listener;

import ad.bidding.o000oOoO_2;

import o0O000o.o00Ooo_2;

public final class StackTraceLogger
    implements o00Ooo_2 {

    public static final StackTraceLogger INSTANCE = new StackTraceLogger(0);

    public StackTraceLogger(int id) {}

    @Override
    public final void accept(Object obj) {
        // The cast is unconditional, so a non-Throwable argument throws ClassCastException before
        // anything is printed.
        Throwable e = (Throwable) obj;
        BaseApplication.Companion companion = BaseApplication.companion;
        o000oOoO_2.OooO(e, "obj");
        e.printStackTrace();
    }
}
