package ad.adx.cache;

import android.content.Context;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import ad.bidding.AdError2;
import ads.config2.AdConfig;
import ads.config2.AdConfigManager;
import ads.loader.SessionManager;
import app.request.RequestListener;
import app.request3.BidAdRequest;

/**
 * Keeps the tracking log file that ReportSender appends one JSON line to per report, and uploads
 * the lines in batches to the DA endpoint once batchSize lines are waiting, reportInterval has
 * passed, or the network comes back (PreloadTask).
 */
public final class PreloadManager {
    public static PreloadManager instance;

    public Context context;
    public String configKey;
    public File logFile;
    public AtomicInteger logCount;
    public int batchSize = 20;
    public int maxBatchSize = 40;
    public long reportInterval;
    public long lastUploadTime;
    public boolean uploading;

    public static synchronized PreloadManager getInstance() {
        if (instance == null) {
            instance = new PreloadManager();
        }
        return instance;
    }

    /**
     * Opens the log file and counts the lines left from earlier launches.
     */
    public final synchronized void init(Context ctx) {
        if (ctx == null) {
            return;
        }
        this.context = ctx.getApplicationContext();
        this.configKey = SessionManager.getInstance().getAppId();
        if (this.logFile == null) {
            this.logFile = new File(this.context.getFilesDir(), "anythink_da_log");
        }
        if (this.logCount == null) {
            this.logCount = new AtomicInteger(readLines(Integer.MAX_VALUE).size());
        }
        if (this.lastUploadTime == 0L) {
            this.lastUploadTime = System.currentTimeMillis();
        }
    }

    /**
     * Uploads when a full batch is waiting or the report interval has passed with lines pending.
     */
    public final synchronized void checkUpload() {
        if (logCount == null || logCount.get() <= 0) {
            return;
        }
        boolean intervalPassed = reportInterval > 0L && System.currentTimeMillis() - lastUploadTime >= reportInterval;
        if (logCount.get() >= batchSize || intervalPassed) {
            upload();
        }
    }

    /**
     * Sends up to maxBatchSize lines; they are removed from the file only after the server
     * accepted them, so a failed upload is retried later.
     */
    public final synchronized void upload() {
        if (uploading || context == null || logFile == null) {
            return;
        }
        final List<String> lines = readLines(maxBatchSize > 0 ? maxBatchSize : Integer.MAX_VALUE);
        if (lines.isEmpty()) {
            logCount.set(0);
            return;
        }
        uploading = true;
        lastUploadTime = System.currentTimeMillis();
        AdConfig config = AdConfigManager.getInstance(context).loadConfig(configKey);
        int daType = config != null ? config.adType : 0;
        new BidAdRequest(context, daType, lines).load(0, new RequestListener() {
            public void onStart(int type) {
            }

            public void onSuccess(int type, Object msg) {
                synchronized (PreloadManager.this) {
                    removeLines(lines.size());
                    uploading = false;
                }
            }

            public void onFailure(int type) {
                synchronized (PreloadManager.this) {
                    uploading = false;
                }
            }

            public void onError(int type, String e, AdError2 adError) {
                synchronized (PreloadManager.this) {
                    uploading = false;
                }
            }
        });
    }

    public final List<String> readLines(int max) {
        List<String> lines = new ArrayList<>();
        if (logFile == null || !logFile.exists()) {
            return lines;
        }
        BufferedReader reader = null;
        try {
            reader = new BufferedReader(new FileReader(logFile));
            String line;
            while (lines.size() < max && (line = reader.readLine()) != null) {
                if (line.length() > 0) {
                    lines.add(line);
                }
            }
        } catch (Throwable ignore) {
        } finally {
            if (reader != null) {
                try {
                    reader.close();
                } catch (Throwable ignore) {
                }
            }
        }
        return lines;
    }

    /**
     * Drops the first count lines (those just uploaded) and keeps any appended since.
     */
    public final void removeLines(int count) {
        List<String> all = readLines(Integer.MAX_VALUE);
        List<String> rest = all.subList(Math.min(count, all.size()), all.size());
        FileWriter writer = null;
        try {
            writer = new FileWriter(logFile, false);
            for (String line : rest) {
                writer.append(line).append("\n");
            }
            writer.flush();
        } catch (Throwable ignore) {
        } finally {
            if (writer != null) {
                try {
                    writer.close();
                } catch (Throwable ignore) {
                }
            }
        }
        logCount.set(rest.size());
    }

    /**
     * Run when the network comes back: sends whatever is waiting, whatever the batch size.
     */
    public final class PreloadTask implements Runnable {
        @Override
        public void run() {
            synchronized (PreloadManager.this) {
                if (logFile == null || logCount == null) {
                    init(SessionManager.getInstance().context);
                }
                if (logCount != null && logCount.get() > 0) {
                    upload();
                }
            }
        }
    }
}
