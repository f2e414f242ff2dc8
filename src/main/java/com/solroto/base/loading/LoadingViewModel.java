/*
 * Base view model that holds action-loading state in a MutableLiveData behind a kotlin Lazy built
 * by ActionLoadingFactory. Screens call enableActionLoading from their initViewModel to observe
 * that state through a FileCleanPresenter wrapping their ActionLoadingView. viewModelScope exposes
 * the AndroidX view-model scope, and withActionLoading passes a suspend block on to its
 * two-argument overload.
 */
package com.solroto.base.loading;

import app.net2.OpenIdHelper;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelKt;

import com.solroto.base.vm.BaseViewModel;

import kotlin.jvm.internal.Intrinsics;

import action.loading.ActionLoadingState;
import action.loading.ActionLoadingView;
import action.loading.UpdateWithActionLoadingBlockKt;
import action.loading.WithActionLoadingBlockKt;
import action.loading.LoadingViewModel2;
import action.loading.FileCleanPresenter;

import kotlin.Lazy;
import kotlin.Unit;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public abstract class LoadingViewModel extends BaseViewModel implements LoadingViewModel2 {
   /**
    * Once created, the same holder is returned by every getActionLoading call, so all observers
    * added through enableActionLoading share one state stream.
    */
   private final Lazy actionLoadingDelegate = OpenIdHelper.lazyOf(ActionLoadingFactory.INSTANCE);

   private final MutableLiveData<ActionLoadingState> actionLoadingValue() {
      return (MutableLiveData)this.actionLoadingDelegate.getValue();
   }

   public void enableActionLoading(LifecycleOwner owner, ActionLoadingView actionLoading) {
      Intrinsics.checkNotNullParameter(this, "this");
      Intrinsics.checkNotNullParameter(owner, "owner");
      // Each call adds a new observer. Calling it twice for the same owner sends every state
      // change to two presenters.
      this.getActionLoading().observe(owner, new FileCleanPresenter(actionLoading));
   }

   @Override
   public MutableLiveData<ActionLoadingState> getActionLoading() {
      return this.actionLoadingValue();
   }

   @Override
   public CoroutineScope viewModelScope() {
      // The AndroidX scope is tied to this view model and is cancelled when it is cleared, so
      // coroutines launched in it stop at that point.
      return ViewModelKt.getViewModelScope(this);
   }

   public void withActionLoading(Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ? extends Object> block) {
      Intrinsics.checkNotNullParameter(this, "this");
      Intrinsics.checkNotNullParameter(block, "block");
      // Delegates to the two-argument overload, passing null as its second argument.
      this.withActionLoading(block, null);
   }

}
