package com.solroto.app.ui.main;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import ad.bidding.o000oOoO_2;

import o0O0OO0.OooO00o_2;
import o0O0OO0O.OooOOOO_2;

import app.util.StringDecoder;

public final class ViewModelStoreGetter extends OooOOOO_2 implements OooO00o_2 {
  public final ComponentActivity activity;

  @Override
  public Object invoke() {
    ViewModelStore viewModelStore = this.activity.getViewModelStore();
    o000oOoO_2.OooO0oo(viewModelStore, StringDecoder.decode(""));
    return viewModelStore;
  }

  public ViewModelStoreGetter(ComponentActivity activity) {
    super(0);
    this.activity = activity;
  }
}
