/*
 * Dialog fragment base with the same action-loading wiring as the activity base. The difference is
 * that the indicator goes into the hosting activity's support fragment manager rather than the
 * dialog's own. onDismiss also hides the indicator after the dialog closes, so it does not stay on
 * screen once the dialog is gone.
 */
package com.solroto.base.loading;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentManager;
import androidx.viewbinding.ViewBinding;

import com.solroto.base.vm.VMDialogFragment;
import com.ixnovik.vm_action.loading.FragmentActionLoading;

import kotlin.jvm.internal.Intrinsics;

import action.loading.ActionLoadingView;

import app.util.StringDecoder;

public abstract class LoadingDialogFragment<VM extends LoadingViewModel, B extends ViewBinding> extends VMDialogFragment<VM, B> implements ActionLoadingView {
   @Override
   public void hideActionLoading() {
      FragmentActionLoading.Companion companion = FragmentActionLoading.Companion;
      // requireActivity throws IllegalStateException when the fragment is not attached to an
      // activity.
      FragmentManager supportFragmentManager = this.requireActivity().getSupportFragmentManager();
      Intrinsics.checkNotNullExpressionValue(supportFragmentManager, StringDecoder.decode(""));
      companion.hide(supportFragmentManager);
   }

   @Override
   public void initViewModel() {
      ((LoadingViewModel)this.getViewModel()).enableActionLoading(this, this);
   }

   @Override
   public void onDismiss(DialogInterface dialog) {
      Intrinsics.checkNotNullParameter(dialog, StringDecoder.decode(""));
      super.onDismiss(dialog);

      // The call is wrapped because by dismissal the fragment may already be detached, which makes
      // requireActivity throw. The error is only printed, so the dismissal itself still completes.
      try {
         this.hideActionLoading();
      } catch (Throwable e) {
         e.printStackTrace();
      }

   }

   @Override
   public void showActionLoading() {
      FragmentActionLoading.Companion companion = FragmentActionLoading.Companion;
      FragmentManager supportFragmentManager = this.requireActivity().getSupportFragmentManager();
      Intrinsics.checkNotNullExpressionValue(supportFragmentManager, StringDecoder.decode(""));
      FragmentActionLoading.Companion.show$default(companion, supportFragmentManager, 16908290, 0, 4);
   }
}
