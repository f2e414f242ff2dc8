/*
 * Shows a timed update screen. initView starts a Lottie animation, a 3-second color tween on the
 * container, and an RxJava interval that counts 1 to 100 into a label and a progress bar. At step
 * 66 the container switches to a second background drawable. When counting completes, a post on
 * mHandle 200 ms later stores the current time in preferences, opens the result page with code 105
 * and finishes the activity. Subscriptions go into mCompositeDisposable, which onDestroyView
 * clears after cancelling the animation.
 */
package com.solroto.clean.ui.toolbox;

import android.animation.ArgbEvaluator;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.os.Handler;
import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.solroto.clean.CleanModule;
import com.solroto.clean.R;
import com.solroto.clean.base.SimpleFragment;
import com.solroto.clean.ui.securityfinish.NewCleanSecurityFinishPlusActivity;

import java.util.concurrent.TimeUnit;

import kotlin.jvm.internal.Intrinsics;

import app.net2.AppUtils;
import app.util.StringDecoder;

import io.reactivex.Observer;
import io.reactivex.Observable;

import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

public final class VirusLibraryUpdateFragment extends SimpleFragment {
   /**
    * Collects the interval's subscription in onSubscribe so that onDestroyView can stop it with
    * clear.
    */
   private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
   /**
    * The three keyframe values for the color tween, set in the constructor and cast to int when
    * passed to the animator.
    */
   private final long firstLevel;
   private final long secondLevel;
   private final long thirdLevel;
   private final Handler mHandle;

   public final CompositeDisposable getMCompositeDisposable() {
      return this.mCompositeDisposable;
   }

   public final Handler getMHandle() {
      return this.mHandle;
   }

   @Override
   public int getLayoutId() {
      return R.layout.fragment_virus_library_update;
   }

   @Override
   public void initView() {
      ((LottieAnimationView)getView().findViewById(R.id.updateLottieView)).setImageAssetsFolder(StringDecoder.decode(""));
      ((LottieAnimationView)getView().findViewById(R.id.updateLottieView)).setAnimation(StringDecoder.decode(""));
      ((LottieAnimationView)getView().findViewById(R.id.updateLottieView)).playAnimation();
      View view = getView();
      // Animates a property, named by the decoded string, on the container. ArgbEvaluator
      // interpolates the three values as ARGB colors over 3000 ms: first to second during the
      // first half, second to third during the second.
      ValueAnimator animator = ObjectAnimator.ofInt(view != null ? view.findViewById(R.id.clUpdateContainer) : null, StringDecoder.decode(""), new int[]{(int)this.firstLevel, (int)this.secondLevel, (int)this.thirdLevel});
      Intrinsics.checkNotNullExpressionValue(animator, StringDecoder.decode(""));
      animator.setEvaluator(new ArgbEvaluator());
      animator.setDuration(3000L);
      animator.start();
      // Counts the progress from 1 to 100, one step every 50 ms
      Observable.intervalRange(1L, 100L, 0L, 50L, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread())
              .subscribe(new Observer() {
         @Override
         public void onNext(Object value) {
            // intervalRange(1, 100, 0, 50) emits 1..100 at 0..4950 ms, and each value reaches this
            // callback on the main thread.
            long progress = ((Number)value).longValue();
            ((AppCompatTextView)VirusLibraryUpdateFragment.this.getView().findViewById(R.id.tvProgress)).setText(progress + "%");
            ((ProgressBar)VirusLibraryUpdateFragment.this.getView().findViewById(R.id.pbUpdate)).setProgress((int)progress);
            // Step 66 arrives at (66 − 1) × 50 = 3250 ms, after the 3000 ms tween has ended. The
            // drawable set here therefore replaces the tween's final color rather than racing it.
            if (progress == 66L) {
               ((ConstraintLayout)VirusLibraryUpdateFragment.this.getView().findViewById(R.id.clUpdateContainer)).setBackgroundResource(R.drawable.bg_bg_virus_library_update_second);
            }

         }

         @Override
         public void onComplete() {
            // onComplete follows value 100 at about 4950 ms. The 200 ms delay keeps the 100% state
            // on screen before the page changes.
            VirusLibraryUpdateFragment.this.getMHandle().postDelayed(() -> {
               // The update is done: its time is stored and the security result page opens
               Activity activity = VirusLibraryUpdateFragment.this.getActivity();
               // When the fragment has no activity or the activity is finishing, neither the time
               // is stored nor the next page opened.
               if (activity != null && !activity.isFinishing()) {
                  AppUtils.getPreferences(CleanModule.getContext(), StringDecoder.decode("")).edit()
                          .putLong(StringDecoder.decode(""), System.currentTimeMillis()).apply();
                  NewCleanSecurityFinishPlusActivity.Companion.start(activity, 105, true);
                  activity.finish();
               }
            }, 200L);
         }

         @Override
         public void onError(Throwable e) {
            Intrinsics.checkNotNullParameter(e, StringDecoder.decode(""));
         }

         @Override
         public void onSubscribe(Disposable disposable) {
            Intrinsics.checkNotNullParameter(disposable, StringDecoder.decode(""));
            VirusLibraryUpdateFragment.this.getMCompositeDisposable().add(disposable);
         }
      });
   }

   @Override
   public void onResume() {
      super.onResume();
   }

   @Override
   public void onPause() {
      super.onPause();
   }

   @Override
   public void onDestroyView() {
      if (getView() != null && getView().findViewById(R.id.updateLottieView) != null && ((LottieAnimationView)getView().findViewById(R.id.updateLottieView)).isAnimating()) {
         ((LottieAnimationView)getView().findViewById(R.id.updateLottieView)).cancelAnimation();
      }

      super.onDestroyView();
      // clear disposes the interval, and the container can still take later subscriptions. A
      // callback already posted on mHandle is not removed; it still runs its own activity check.
      this.mCompositeDisposable.clear();
   }

   public void _$_clearFindViewByIdCache() {
   }

   /**
    * new Handler() binds to the Looper of the thread constructing the fragment, and the posted
    * callback runs there.
    */
   public VirusLibraryUpdateFragment() {
      this.firstLevel = 4294929752L;
      this.secondLevel = 4294946048L;
      this.thirdLevel = 4280800920L;
      this.mHandle = new Handler();
   }
}
