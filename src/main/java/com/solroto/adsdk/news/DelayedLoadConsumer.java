/*
 * Adapts a CpuAdManager and a hot-word callback into an RxJava consumer, so each emitted tick
 * hands that callback to applyHotWordHint; the tick value itself is ignored.
 */
package com.solroto.adsdk.news;

import ad.callback.HotWordCallback;

import ad.cpu.CpuAdManager;

import io.reactivex.functions.Consumer;

public class DelayedLoadConsumer implements Consumer<Long> {
    public final CpuAdManager adLoader;
    public final HotWordCallback listener;

    public DelayedLoadConsumer(CpuAdManager adLoader, HotWordCallback cpuAdCallback) {
        this.adLoader = adLoader;
        this.listener = cpuAdCallback;
    }

    @Override
    public void accept(Long aLong) throws Exception {
        adLoader.applyHotWordHint(listener);
    }
}
