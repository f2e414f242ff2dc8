/*
 * Forwards activity pause and resume events to StatService so it can time each screen; the other
 * lifecycle callbacks do nothing. Registering one instance on the Application covers every
 * activity without per-activity calls.
 */
package analytics;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.baidu.mobstat.StatService;

public final class ActivityLifecycleTracker implements Application.ActivityLifecycleCallbacks {
   @Override
   public void onActivityPaused(Activity activity) {
      StatService.onPause(activity);
   }

   @Override
   public void onActivityResumed(Activity activity) {
      StatService.onResume(activity);
   }

   @Override
   public void onActivityCreated(Activity activity, Bundle bundle) {
   }

   @Override
   public void onActivityDestroyed(Activity activity) {
   }

   @Override
   public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
   }

   @Override
   public void onActivityStarted(Activity activity) {
   }

   @Override
   public void onActivityStopped(Activity activity) {
   }
}
