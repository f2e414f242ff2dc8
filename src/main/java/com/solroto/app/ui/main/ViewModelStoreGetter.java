/*
 * Supplies the given activity's ViewModelStore as a zero-argument Kotlin function, so
 * MainActivity's ViewModelLazy reads the store only when the view model is first requested.
 */
package com.solroto.app.ui.main;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModelStore;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.util.StringDecoder;

public final class ViewModelStoreGetter extends Lambda implements Function0 {
  public final ComponentActivity activity;

  @Override
  public Object invoke() {
    ViewModelStore viewModelStore = this.activity.getViewModelStore();
    // Throws a null-check exception at once if the activity returns no store, rather than
    // returning null to ViewModelLazy.
    Intrinsics.checkNotNullExpressionValue(viewModelStore, StringDecoder.decode(""));
    return viewModelStore;
  }

  public ViewModelStoreGetter(ComponentActivity activity) {
    super(0);
    this.activity = activity;
  }
}
