package ad.provider;

import o0O0oo0o.o00oOoo_2;

// Continuation state for MadStrategyProvider.loadSplash.
@o0O0O0o0.OooO_2(c = "com.solroto.adsdk.provider.MadStrategyProvider", f = "MadStrategyProvider.kt", l = 398, m = "loadSplash")
public final class LoadSplashContinuation extends o0O0O0o0.OooO0OO_2 {
    public Object result;
    public int label;
    public Object savedArg1;
    public Object savedArg2;
    public Object savedArg3;
    public Object savedArg4;
    public Object savedArg5;
    public final MadStrategyProvider provider;

    public LoadSplashContinuation(MadStrategyProvider paramMadStrategyProvider, o00oOoo_2<? super LoadSplashContinuation> paramContinuation) {
        super((o00oOoo_2) paramContinuation);
        this.provider = paramMadStrategyProvider;
    }

    @Override
    public final Object invokeSuspend(Object paramObject) {
        this.result = paramObject;
        this.label |= -2147483648;
        return MadStrategyProvider.loadSplash(this.provider, null, null, null, null, this);
    }
}
