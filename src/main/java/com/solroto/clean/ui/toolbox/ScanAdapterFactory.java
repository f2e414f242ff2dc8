package com.solroto.clean.ui.toolbox;

import com.solroto.clean.ui.toolbox.adapter.ScanAdapter;

import o0O0OO0.OooO00o_2;

import o0O0OO0O.OooOOOO_2;

public final class ScanAdapterFactory extends OooOOOO_2 implements OooO00o_2 {


   public static final ScanAdapterFactory INSTANCE = new ScanAdapterFactory();

    @Override
    public Object invoke() {
        return new ScanAdapter();
    }

    public ScanAdapterFactory() {
        super(0);
    }
}
