/*
 * A zero-argument function object whose invoke builds a new, empty MutableLiveData. LceViewModel
 * passes the shared INSTANCE to its lazy paging-model delegate.
 */
package com.solroto.base.lce;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

// Creates the lazily initialised paging model holder.
public final class PagingModelFactory extends Lambda implements Function0 {
   public static final PagingModelFactory INSTANCE = new PagingModelFactory();

   public PagingModelFactory() {
      super(0);
   }

   @Override
   public Object invoke() {
      return new MutableLiveData();
   }
}
