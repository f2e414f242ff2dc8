/*
 * Measures an app's storage through a PackageManager method looked up by reflection under a
 * decoded name, which reports back through a PackageStatsObserver callback. The calling thread
 * waits on a latch until that callback runs, then returns as a Long the total the callback wrote
 * into the shared cacheTotal field.
 */
package app.cache;

import app.stats.PackageStatsObserver;

import android.app.Activity;
import android.content.pm.PackageStats;

import java.lang.reflect.Method;
import java.util.concurrent.CountDownLatch;

import app.util.StringDecoder;

/**
 * 缓存管理
 */
public class CacheSizeCalculator {

    public long cacheTotal = 0;
    public Method sizeMethod;

    /**
     * An argInt of -1 widens the sum from caches to data and code as well; for example, cache 100
     * plus external cache 50 gives 150, and with -1 and data 1000 it reaches 1150 before code
     * sizes are added. Any exception from the lookup, invoke or wait returns 0.
     */
    public Long getCacheSize(final Activity activity, final String packageName, final int argInt) {
        try {
            sizeMethod = activity.getPackageManager().getClass().getMethod(StringDecoder.decode(""), String.class, PackageStatsObserver.class);
                final CountDownLatch countDownLatch = new CountDownLatch(1);
                        sizeMethod.invoke(activity.getPackageManager(), packageName, new PackageStatsObserver.Stub() {
                            @Override
                            public void onPackageStats(PackageStats packageStats, boolean succeeded) {
                                if (succeeded) {
                                    try {
                                        CacheSizeCalculator.this.cacheTotal = packageStats.cacheSize + packageStats.externalCacheSize;
                                        if (argInt == -1) {
                                            CacheSizeCalculator.this.cacheTotal += packageStats.dataSize;
                                            CacheSizeCalculator.this.cacheTotal += packageStats.externalDataSize;
                                            CacheSizeCalculator.this.cacheTotal += packageStats.codeSize;
                                            CacheSizeCalculator.this.cacheTotal += packageStats.externalCodeSize;
                                        }
                                    } catch (Exception ignored) {
                                    }
                                }
                                // This is counted down even when succeeded is false, so await
                                // still returns, and cacheTotal keeps whatever value it already
                                // held.
                                countDownLatch.countDown();
                            }
                        });
                        countDownLatch.await();
            return Long.valueOf(cacheTotal);
        } catch (Exception e) {
            return Long.valueOf(0);
        }
    }
}
