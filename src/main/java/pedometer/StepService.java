package pedometer;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

/**
 * Starts step counting once per process: a StepCounter on the accelerometer, whose counts go to
 * DeviceScanTask's LiveData.
 */
public final class StepService implements AdRequest.StepCallback {
    private static StepCounter counter;

    public StepService(Context context) {
        synchronized (StepService.class) {
            if (counter != null) {
                DeviceScanTask.update(counter.stepsToday);
                return;
            }
            Context app = context.getApplicationContext();
            counter = new StepCounter(app, this);
            SensorManager sensorManager = (SensorManager) app.getSystemService(Context.SENSOR_SERVICE);
            Sensor sensor = sensorManager == null ? null : sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
            if (sensor != null) {
                sensorManager.registerListener(counter, sensor, SensorManager.SENSOR_DELAY_UI);
            }
        }
    }

    @Override
    public void onDayReset() {
        DeviceScanTask.update(0);
    }

    @Override
    public void onStepsChanged(int steps) {
        DeviceScanTask.update(steps);
    }
}
