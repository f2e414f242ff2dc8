/*
 * Fragment base that links LoadingViewModel's action-loading state to an indicator in the host
 * activity's support fragment manager. The fragment serves as both the lifecycle owner and the
 * ActionLoadingView for that observation.
 */
package com.solroto.base.loading;

import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

import com.solroto.base.vm.VMFragment;
import com.ixnovik.vm_action.loading.FragmentActionLoading;

import kotlin.jvm.internal.Intrinsics;

import action.loading.ActionLoadingView;

import app.util.StringDecoder;

public abstract class LoadingFragment<VM extends LoadingViewModel, B extends ViewBinding> extends VMFragment<VM, B> implements ActionLoadingView {
   @Override
   public void hideActionLoading() {
      FragmentActionLoading.Companion companion = FragmentActionLoading.Companion;
      // Takes the activity's manager rather than a child manager, so the indicator sits at
      // activity level. requireActivity throws IllegalStateException if the fragment is detached
      // when this runs.
      FragmentManager supportFragmentManager = this.requireActivity().getSupportFragmentManager();
      Intrinsics.checkNotNullExpressionValue(supportFragmentManager, StringDecoder.decode(""));
      companion.hide(supportFragmentManager);
   }

   @Override
   public void initViewModel() {
      ((LoadingViewModel)this.getViewModel()).enableActionLoading(this, this);
   }

   @Override
   public void showActionLoading() {
      FragmentActionLoading.Companion companion = FragmentActionLoading.Companion;
      FragmentManager supportFragmentManager = this.requireActivity().getSupportFragmentManager();
      Intrinsics.checkNotNullExpressionValue(supportFragmentManager, StringDecoder.decode(""));
      FragmentActionLoading.Companion.show$default(companion, supportFragmentManager, 16908290, 0, 4);
   }
}
