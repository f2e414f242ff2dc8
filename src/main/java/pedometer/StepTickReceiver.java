package pedometer;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Gets TIME_TICK and DATE_CHANGED so StepCounter sees a new day even while no steps come.
 */
public final class StepTickReceiver extends BroadcastReceiver {
    public final StepCounter stepCounter;

    public StepTickReceiver(StepCounter stepCounter) {
        this.stepCounter = stepCounter;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        stepCounter.notifyStepChanged();
    }
}
