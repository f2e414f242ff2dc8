package app.net;

import com.tencent.mmkv.MMKV;

import functions.NoArgFunction;

import lambdas.BaseLambda;

public final class MmkvHolder extends BaseLambda implements NoArgFunction {
    public static final MmkvHolder INSTANCE = new MmkvHolder();

    @Override
    public Object invoke() {
        // Opens the "cn.solroto.api" store; mode 2 is MMKV's multi-process mode.
        return MMKV.mmkvWithID("cn.solroto.api", 2);
    }

    public MmkvHolder() {
        super(0);
    }
}
