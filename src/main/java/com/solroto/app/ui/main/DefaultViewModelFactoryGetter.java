package com.solroto.app.ui.main;

import androidx.activity.ComponentActivity;

import o0O0OO0.OooO00o_2;
import o0O0OO0O.OooOOOO_2;

public final class DefaultViewModelFactoryGetter extends OooOOOO_2 implements OooO00o_2 {
  public final ComponentActivity activity;

  @Override
  public Object invoke() {
    return this.activity.getDefaultViewModelProviderFactory();
  }

  public DefaultViewModelFactoryGetter(ComponentActivity activity) {
    super(0);
    this.activity = activity;
  }
}
