/*
 * Reports the free and total bytes of the partition under Environment.getDataDirectory, taking a
 * fresh StatFs reading on every call.
 */
package app.device;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;

import app.util.StringDecoder;

public class StorageInfo {

    public final Context context;

    public StorageInfo(Context context) {
        this.context = context;
    }

    public final long getFreeBytes() {
            StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
            long blockSize = stat.getBlockSizeLong();
            long availableBlocks = stat.getAvailableBlocksLong();

            // The product is taken in long. For example, 4096-byte blocks × 1,000,000 available
            // blocks gives 4,096,000,000 bytes, which would overflow an int.
            return blockSize * availableBlocks;
    }

    public final long getTotalBytes() {
        StatFs statFs = new StatFs(Environment.getDataDirectory().getPath());
        long blockSizeLong = statFs.getBlockSizeLong();
        // Counts every block of the partition, not only those available to apps.
        return blockSizeLong * statFs.getBlockCountLong();
    }

    static {
        StringDecoder.decode("");
    }
}
