/*
 * Maps the gap since a stored millisecond timestamp to a factor. getTimeFactor builds a calculator
 * only to fetch the preferences, then measures the gap from calendar fields rather than by
 * subtracting milliseconds, so seconds are ignored.
 */
package app.util2;

import android.content.SharedPreferences;

import com.solroto.clean.CleanModule;

import java.util.Calendar;

import com.didiglobal.booster.instrument.ShadowSharedPreferences;
import app.util.StringDecoder;

/**
 * 时间因子计算工具类
 * 根据距上次记录时间经过的分钟数计算因子
 */
public class TimeFactorCalculator {
    
    public final SharedPreferences prefs;
    
    public TimeFactorCalculator() {
        this.prefs = ShadowSharedPreferences.getSharedPreferences(CleanModule.getContext(), StringDecoder.decode(""), 0);
    }
    
    public static double getTimeFactor() {
        TimeFactorCalculator calculator = new TimeFactorCalculator();
        long lastTime = calculator.prefs.getLong(StringDecoder.decode(""), 0L);
        long currentTime = System.currentTimeMillis();
        
        int zero = DateUtils.zero;
        
        Calendar currentCal = Calendar.getInstance();
        currentCal.setTimeInMillis(currentTime);
        Calendar lastCal = Calendar.getInstance();
        lastCal.setTimeInMillis(lastTime);
        int currentMinute = currentCal.get(Calendar.MINUTE);
        int lastMinute = lastCal.get(Calendar.MINUTE);
        
        Calendar currentCalHour = Calendar.getInstance();
        currentCalHour.setTimeInMillis(currentTime);
        Calendar lastCalHour = Calendar.getInstance();
        lastCalHour.setTimeInMillis(lastTime);
        int currentHour = currentCalHour.get(Calendar.HOUR_OF_DAY);
        int lastHour = lastCalHour.get(Calendar.HOUR_OF_DAY);
        
        // Days come from DateUtils.daysBetween, then the hour and minute differences are added. If
        // daysBetween gives 0, a last time of 10:58 and a current time of 11:03 yield 60 - 55 = 5
        // minutes, so the factor is 0.5.
        int totalMinutes = DateUtils.daysBetween(currentTime, lastTime) * 24 * 60;
        totalMinutes += (currentHour - lastHour) * 60;
        totalMinutes += (currentMinute - lastMinute);
        
        // A negative total, as when the stored time lies in the future, also falls under 6 and
        // returns 0.5.
        if (totalMinutes < 6) {
            return 0.5;
        } else if (totalMinutes < 10) {
            return 0.7;
        } else {
            return 1.0;
        }
    }
}
