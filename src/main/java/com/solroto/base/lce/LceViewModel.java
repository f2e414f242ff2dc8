/*
 * Base view model for screens that load a list of items. Paging state lives in a MutableLiveData
 * held behind a kotlin Lazy, and a view subscribes to it through enableNotFixedSizePage, which
 * attaches an LceRefreshObserver wrapping the given LceView. Subclasses supply the data by
 * implementing the LceRequest overload of loadData. The Request2 overload that PagingViewModel
 * requires only casts its request and forwards it to that overload.
 */
package com.solroto.base.lce;

import app.net2.OpenIdHelper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import com.solroto.base.stateful.StatefulViewModel;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.loadable.LceRequest;
import app.loadable.Request2;

import app.paging.PagingViewModel;
import app.paging.PagingModel;
import app.lce.LceView;

import kotlin.Lazy;

import kotlin.coroutines.Continuation;

import app.observer.LceRefreshObserver;

public abstract class LceViewModel extends StatefulViewModel<List<? extends Object>> implements PagingViewModel<Object> {
   /**
    * The holder comes from a kotlin Lazy filled by PagingModelFactory, so once it has been
    * created, getPagingModel hands back that same holder on every call.
    */
   private final Lazy pagingModelDelegate = OpenIdHelper.lazyOf(PagingModelFactory.INSTANCE);

   private final MutableLiveData<PagingModel> pagingModelValue() {
      return (MutableLiveData)this.pagingModelDelegate.getValue();
   }

   public void enableNotFixedSizePage(LifecycleOwner owner, LceView<?> lceView) {
      Intrinsics.checkNotNullParameter(this, "this");
      Intrinsics.checkNotNullParameter(owner, "owner");
      Intrinsics.checkNotNullParameter(lceView, "lceView");
      // The observation is bound to the owner's lifecycle, so the observer stops receiving updates
      // once the owner is destroyed.
      this.getPagingModel().observe(owner, new LceRefreshObserver(lceView));
   }

   @Override
   public MutableLiveData<PagingModel> getPagingModel() {
      return this.pagingModelValue();
   }

   @Override
   public abstract Object loadData(LceRequest request, Continuation<? super List<? extends Object>> continuation);

   // Forwards the generic request type to the LCE-specific overload.
   @Override
   public Object loadData(Request2 request, Continuation<? super List<? extends Object>> continuation) {
      // The cast throws ClassCastException if a caller passes a Request2 that is not an
      // LceRequest.
      return this.loadData((LceRequest)request, continuation);
   }
}
