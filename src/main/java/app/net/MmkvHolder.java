package app.net;

import com.tencent.mmkv.MMKV;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class MmkvHolder extends Lambda implements Function0 {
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
