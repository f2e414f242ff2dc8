package ad.adapter;

public final class DefaultFilterSource extends o0O0OO0O.OooOOOO_2 implements o0O0OO0.OooO00o_2 {
    public static final DefaultFilterSource INSTANCE = new DefaultFilterSource();

    public DefaultFilterSource() {
        super(0);
    }

    @Override
    public Object invoke() {
        return o0O00oO0.Oooo0_2.OooO00o;
    }
}
