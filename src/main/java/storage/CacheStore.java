package storage;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * 预缓存文件的存储: 每种类型一个目录, 文件名为 key + ".0".
 */
public final class CacheStore {

    private static volatile CacheStore instance;

    private final Context context;

    private CacheStore(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public static CacheStore getInstance(Context context) {
        if (instance == null) {
            synchronized (CacheStore.class) {
                if (instance == null) {
                    instance = new CacheStore(context);
                }
            }
        }
        return instance;
    }

    public String getDirPath(int type) {
        File dir = new File(context.getFilesDir(), "ad_cache" + File.separator + type);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir.getAbsolutePath();
    }

    public boolean saveFile(int type, String key, InputStream input) {
        if (key == null || key.length() == 0 || input == null) {
            return false;
        }
        File target = new File(getDirPath(type), key + ".0");
        File temp = new File(getDirPath(type), key + ".tmp");
        OutputStream output = null;
        try {
            output = new FileOutputStream(temp);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = input.read(buffer)) != -1) {
                output.write(buffer, 0, read);
            }
            output.flush();
            output.close();
            output = null;
            if (target.exists()) {
                target.delete();
            }
            return temp.renameTo(target);
        } catch (Exception e) {
            temp.delete();
            return false;
        } finally {
            if (output != null) {
                try {
                    output.close();
                } catch (Exception ignored) {
                }
            }
        }
    }
}
