/*
 * A zero-argument Kotlin function that returns the default ViewModelProvider factory of the
 * activity it was built with; MainActivity passes it to ViewModelLazy.
 */
package com.solroto.app.ui.main;

import androidx.activity.ComponentActivity;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DefaultViewModelFactoryGetter extends Lambda implements Function0 {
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
