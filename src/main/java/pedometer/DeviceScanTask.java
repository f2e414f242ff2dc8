package pedometer;

import androidx.lifecycle.MutableLiveData;

import java.util.Locale;

/**
 * Today's walking figures for the Home tab, derived from the step count: steps, kcal, km and
 * walking time in ms (0.6 m and 0.6 s a step, 60 kg).
 */
public final class DeviceScanTask {
    public static final DeviceScanTask INSTANCE = new DeviceScanTask();
    public static final DeviceScanTask instance = INSTANCE;

    public static final MutableLiveData<Long> stepData = new MutableLiveData<>();
    public static final MutableLiveData<String> caloriesData = new MutableLiveData<>();
    public static final MutableLiveData<String> mileData = new MutableLiveData<>();
    public static final MutableLiveData<Long> timeData = new MutableLiveData<>();

    private DeviceScanTask() {
    }

    public static void update(long steps) {
        stepData.postValue(steps);
        caloriesData.postValue(String.format(Locale.US, "%.1f", steps * 0.6f * 60 * 1.036f / 1000));
        mileData.postValue(String.format(Locale.US, "%.2f", steps * 0.6f / 1000));
        timeData.postValue(steps * 600L);
    }
}
