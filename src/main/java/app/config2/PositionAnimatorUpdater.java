/*
 * Applies ValueAnimator updates to a radius text view or to a notification clean view. The action
 * is picked by a type tag set in the constructor.
 */
package app.config2;

import android.animation.ValueAnimator;

import com.solroto.adsdk.widget.RadiusTextView.RadiusRotateListener;
import com.solroto.clean.tool.notify.activity.NotityCleanAnimView;

import ad.callback.RadiusAnimTarget;

import app.callback2.IntCallback;

public final class PositionAnimatorUpdater implements ValueAnimator.AnimatorUpdateListener {
   public final int type;
   public final Object target;

   /**
    * The caller picks the tag: 0 drives the text position and 1 drives the text scale. Any other
    * value falls to the default branch, which casts the target to NotityCleanAnimView.
    */
   public PositionAnimatorUpdater(RadiusAnimTarget animTarget, int type) {
     this.type = type;
      this.target = animTarget;
   }

   public PositionAnimatorUpdater(NotityCleanAnimView animView) {
      this.type = 2;
      this.target = animView;
   }

   @Override
   public final void onAnimationUpdate(ValueAnimator animator) {
      switch(this.type) {
      case 0:
         RadiusAnimTarget positionTarget = (RadiusAnimTarget)this.target;
         if (positionTarget != null) {
            // Expects Integer values; the new position is stored and invalidate triggers a redraw.
            int position = (Integer)animator.getAnimatedValue();
            RadiusRotateListener textView = (RadiusRotateListener) positionTarget;
            textView.textView.position = position;
            textView.textView.invalidate();
         }
         break;
      case 1:
         RadiusAnimTarget scaleTarget = (RadiusAnimTarget)this.target;
         if (scaleTarget != null) {
            // Expects Float values; setDrawTextSizeScale applies the stored scale to the drawn
            // text.
            float scale = (Float)animator.getAnimatedValue();
            RadiusRotateListener scaleListener = (RadiusRotateListener) scaleTarget;
            scaleListener.textView.textScaleValue = scale;
            scaleListener.textView.setDrawTextSizeScale();
         }
         break;
      default:
         NotityCleanAnimView animView = (NotityCleanAnimView)this.target;
         // The Integer color is forwarded to colorChangeListener and dropped when none is set.
         int color = (Integer)animator.getAnimatedValue();
         IntCallback callback = animView.colorChangeListener;
         if (callback != null) {
            callback.accept(color);
         }
      }

   }
}
