/*
 * Feeds simulated accelerometer readings to a StepService through Robolectric's SensorManager
 * shadow and checks when steps are counted and saved. step() plays one rise-and-fall wave, then
 * moves the clock on 400 ms so successive steps are spaced in time. The test shows that a burst of
 * five steps is held back and a rest of over 3 s drops it. A burst of twelve is then saved, read
 * through SdkCore, and published on DeviceScanTask.stepData.
 */
package pedometer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.SensorEventBuilder;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSensor;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "pedometer")
public class StepServiceTest {

    private SensorManager sensors;
    private Sensor accelerometer;

    private void sample(float magnitude) {
        // The magnitude goes on the z axis with x and y at zero, so it is the whole vector's
        // length.
        shadowOf(sensors).sendSensorEventToListeners(SensorEventBuilder.newBuilder()
                .setSensor(accelerometer)
                .setValues(new float[]{0f, 0f, magnitude})
                .setTimestamp(System.nanoTime())
                .build());
    }

    /** One step: a rise to a peak and a fall to a valley, 400 ms after the last one. */
    private void step() {
        // Going from 9 up to 15 and down to 7 crosses gravity, about 9.8, on the way up and on the
        // way down, giving one peak and one valley.
        for (float m : new float[]{9f, 11f, 13f, 15f, 12f, 9f, 7f}) {
            sample(m);
        }
        ShadowSystemClock.advanceBy(Duration.ofMillis(400));
    }

    @Test
    public void stepsCountOnceABurstReachesTenAndAreSaved() {
        Context context = RuntimeEnvironment.getApplication();
        sensors = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        accelerometer = ShadowSensor.newInstance(Sensor.TYPE_ACCELEROMETER);
        shadowOf(sensors).addSensor(accelerometer);
        // Constructing the service is enough for it to receive the events sent below.
        new StepService(context);
        // A first sample near gravity serves as a resting baseline before the steps.
        sample(9.8f);
        for (int i = 0; i < 5; i++) {
            step();
        }
        ShadowLooper.idleMainLooper();
        // Five steps stay below the ten a burst needs, so nothing is saved yet.
        assertEquals("a short burst is held back", 0, SdkCore.readStepCount(context));
        // more than 3 s of rest ends the burst: the held steps are dropped and counting restarts
        ShadowSystemClock.advanceBy(Duration.ofSeconds(4));
        for (int i = 0; i < 12; i++) {
            step();
        }
        ShadowLooper.idleMainLooper();
        // Twelve steps pass ten, so all twelve count, the first ten included, and the same total
        // is published for observers.
        assertEquals(12, SdkCore.readStepCount(context));
        assertEquals(Long.valueOf(12), DeviceScanTask.stepData.getValue());
    }
}
