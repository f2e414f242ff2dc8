package ad.adx.image;

import android.content.Context;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Downloaded images on disk: one folder per cache key under the app's cache folder, one file per name.
 */
public final class CacheStore {
    private static CacheStore instance;
    private final File root;

    private CacheStore(Context context) {
        root = new File(context.getCacheDir(), "ad_images");
    }

    public static synchronized CacheStore from(Context context) {
        if (instance == null) {
            instance = new CacheStore(context);
        }
        return instance;
    }

    public File file(String cacheKey, String name) {
        return new File(new File(root, cacheKey), name);
    }

    /**
     * Writes the stream to its file through a temporary one, so a broken download leaves no half file.
     */
    public boolean save(String cacheKey, String name, InputStream stream) {
        File target = file(cacheKey, name);
        File temp = new File(target.getPath() + ".tmp");
        target.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(temp)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = stream.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
        } catch (Exception e) {
            temp.delete();
            return false;
        }
        return temp.renameTo(target);
    }
}
