/*
 * Counts steps from accelerometer readings by tracking rises and falls in the acceleration
 * magnitude. A peak after a rise of at least two samples, or a peak of 20 or more, is a candidate
 * step. Candidates at least 250 ms apart whose peak-to-valley swing reaches an adaptive threshold
 * count toward a burst. The day's total is loaded and saved through SdkCore, zeroed when the
 * formatted date changes, and reported to the listener cast to AdRequest.StepCallback.
 */
package pedometer;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;

public class StepCounter implements SensorEventListener{
    public float[] accelValues=new float[3];//三轴加速度
    public float[] stepDeltas=new float[4];//最近4次峰谷差值
    public int deltaIndex=0;//已记录的峰谷差值个数
    public boolean aboveThreshold=false;//当前是否处于上升段
    public int peakCount =0;//连续上升次数
    public int quietCount =0;//上一次上升段的持续次数
    public float peakValue =0;//峰值
    public float valleyValue =0;//谷值
    public long lastStepTime =0;//上一步时间
    public long prevStepTime =0;//前一次检测的上一步时间
    public long currentTime=0;//当前时间
    public float lastMagnitude=0;//上一次的合加速度
    public float stepThreshold=2;//步动阈值(幅值)
    public int stepsInBurst=0;//连续步动计数
    public long prevBurstTime=0;//上一次步动时间
    public long burstTime=0;//本次步动时间
    public int eventCount=0;//事件计数
    public String todayDate;//计步日期
    public Context context;

    /**
     * The day's running total, persisted through SdkCore and passed to onStepsChanged.
     */
    public int stepsToday=0;
    /**
     * This is cast to AdRequest.StepCallback wherever it is used, so any non-null value must be of
     * that type or the cast throws.
     */
    public ForegroundListener listener;

    /**
     * The order matters here. The stored count and date load before checkNewDay so that a stale
     * date zeroes the loaded count, and notifyStepChanged runs last so the listener receives the
     * starting total.
     */
    public StepCounter(Context context, ForegroundListener listener){
        this.context=context;
        this.listener=listener;
        WakeLockHelper.acquireWakeLock(context);
        stepsToday = (int) SdkCore.readStepCount(this.context);
        todayDate=SdkCore.getPrefs(this.context).getString("step_today","");
        checkNewDay();

        IntentFilter filter=new IntentFilter  ();
        filter.addAction(Intent.ACTION_TIME_TICK);//分钟变化
        filter.addAction(Intent.ACTION_DATE_CHANGED);//日期变化
        StepTickReceiver stepTickReceiver=new StepTickReceiver(this);
        this.context.registerReceiver(stepTickReceiver,filter);

        notifyStepChanged();
    }

    /**
     * 检查日期
     */
    public final synchronized void checkNewDay() {
        // On a date mismatch, the count is zeroed and persisted and the new date is stored under
        // step_today, so later calls on the same day match and skip this block.
        String date = TrackReportState.formatDate("yyyy-MM-dd");
        if (!date.equals(todayDate)) {
            WakeLockHelper.acquireWakeLock(context);
            stepsToday = 0;
            SdkCore.saveStepCount(context, stepsToday);
            todayDate = TrackReportState.formatDate("yyyy-MM-dd");
            SdkCore.getPrefs(context).edit().putString("step_today", todayDate).apply();
            stepsToday = 0;
            // Burst state is cleared as well, so steps taken before the change can't complete a
            // burst into the new day.
            stepsInBurst = 0;
            prevBurstTime = 0;
            burstTime = 0;
            eventCount = 0;
            if (listener != null) {
                ((AdRequest.StepCallback) listener).onDayReset();
            }
        }
    }
    /**
     * 步数改变
     */
    public final void notifyStepChanged() {
        // The day check runs first so that the value reported reflects a reset if the date has
        // changed.
        checkNewDay();
        if (listener != null) {
            ((AdRequest.StepCallback) listener).onStepsChanged(stepsToday);
        }
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        Sensor sensor=event.sensor;
        // Only accelerometer events are processed, and other sensor types fall through untouched.
        if(Sensor.TYPE_ACCELEROMETER==sensor.getType()){
            for(int i=0;i<3;++i){
                accelValues[i]=event.values[i];
            }
            float magnitude = (float) Math.sqrt(accelValues[0]*accelValues[0] + accelValues[1]*accelValues[1] + accelValues[2]*accelValues[2]);
            // The first reading only seeds lastMagnitude; a magnitude of exactly 0 leaves it at 0,
            // so the next reading seeds it again.
            if(lastMagnitude==0){
                lastMagnitude=magnitude;
            }else{

                // A rise or an equal value extends the rising run. A fall saves the run length
                // into quietCount before resetting it, so the peak test can see how long the
                // preceding rise lasted.
                boolean wasStepAbove = aboveThreshold; // 记录上一次的状态
                if (magnitude >= lastMagnitude) {
                    // 上升中
                    aboveThreshold = true;
                    ++peakCount;
                } else {
                    // 下降中
                    quietCount = peakCount; // 记录上升段长度
                    peakCount = 0; // 新计数
                    aboveThreshold = false;
                }
                boolean isStep = false;

                // A rise followed by a fall marks lastMagnitude as a peak. For example, samples
                // 9.5, 10.2, 11.0 and 10.4 set the valley to 9.5, then give quietCount 2 and peak
                // 11.0, which qualifies.
                if (aboveThreshold == false && wasStepAbove == true) {
                    // 峰-谷点对
                    if ((quietCount >= 2) || (lastMagnitude >= 20)) {
                        peakValue = lastMagnitude;
                        isStep = true;
                    }
                } else if (wasStepAbove == false && aboveThreshold == true) {
                    // 谷-峰点对
                    valleyValue = lastMagnitude;
                }

                // prevStepTime keeps the old step time, so both blocks below test the same 250 ms
                // gap even after the first one updates lastStepTime.
                if (isStep) {
                    prevStepTime = lastStepTime;
                    currentTime = System.currentTimeMillis();
                    if (currentTime - prevStepTime >= 250) {
                        if (peakValue - valleyValue >= stepThreshold) {
                            lastStepTime=currentTime;

                            ++eventCount;
                            prevBurstTime = burstTime;
                            burstTime = System.currentTimeMillis();

                            // Qualifying steps no more than 3 s apart form a burst, and a longer
                            // gap restarts it at 1. The first nine steps of a burst add nothing;
                            // the tenth credits 10 at once, and each later step adds 1.
                            if (burstTime - prevBurstTime <= 3000l) {//连续步动
                                if (stepsInBurst < 9) {//小于9不累加
                                    ++stepsInBurst;
                                } else if (stepsInBurst == 9) {// 触发步动，加10。
                                    stepsInBurst = stepsInBurst + 1;
                                    stepsToday = stepsToday + stepsInBurst;
                                    SdkCore.saveStepCount(context,stepsToday);
                                    notifyStepChanged();
                                } else { // 步进
                                    ++stepsToday;
                                    SdkCore.saveStepCount(context,stepsToday);
                                    notifyStepChanged();
                                }
                            } else {//中断
                                stepsInBurst = 1;
                            }
                        }
                    }

                    // Separately from counting, any swing of at least 1.3 feeds a four-slot
                    // history that tunes stepThreshold. With the initial threshold of 2, the 1.5
                    // swing above is recorded here but not counted.
                    if (currentTime - prevStepTime >= 250) {
                        if ((peakValue - valleyValue) >= 1.3f) {  //峰谷差达到1.3时调整步动阈值
                            lastStepTime = currentTime;
                            // 记录最近4步
                            float delta = 0;
                            // The first four swings only fill the slots. After that, each swing
                            // sets the threshold from the average of the four stored swings, for
                            // example an average of 5 gives 2.3, and then shifts the window and
                            // appends itself.
                            if (deltaIndex < 4) {
                                stepDeltas[deltaIndex] = peakValue - valleyValue;
                                ++deltaIndex;
                            } else {
                                for (int i = 0; i < 4; i++) {
                                    delta += stepDeltas[i];    //累加4个峰谷差值
                                }
                                delta = delta / 4;       //4个峰谷差值的平均值
                                // 设置阈值
                                if (delta >= 8) {
                                    stepThreshold = 4.3f;
                                } else if (delta >= 7 && delta < 8) {
                                    stepThreshold = 3.3f;
                                } else if (delta >= 4 && delta < 7) {
                                    stepThreshold = 2.3f;
                                } else if (delta >= 3 && delta < 4) {
                                    stepThreshold = 2f;
                                } else {
                                    stepThreshold = 1.3f; // 平均值过小时使用最低阈值
                                }

                                for (int i = 1; i < 4; i++) {
                                    stepDeltas[i - 1] = stepDeltas[i];
                                }

                                stepDeltas[3] = peakValue - valleyValue;
                            }
                        }
                    }
                }
            }
            // The magnitude is updated after processing, so peaks and valleys above always refer
            // to the previous sample.
            lastMagnitude = magnitude;
        }
    }

    /**
     * Accuracy changes are ignored.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int i) {

    }
}
