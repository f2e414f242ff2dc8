package com.solroto.adsdk.news;

import ad.callback.HotWordCallback;

import ad.cpu.CpuAdManager;

import o0O000o.o00Ooo_2;

public class DelayedLoadConsumer implements o00Ooo_2<Long> {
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
