/*
 * Loads application icons into ImageViews with a 50-entry memory cache. A cache hit is shown at
 * once, while a miss runs an IconLoadTask whose result returns through a Handler. Each view is
 * tagged with its requested path, and the handler applies only results whose key still equals the
 * tag, so a reused view ignores late results for an earlier path.
 */
package app.util2;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.LruCache;
import android.widget.ImageView;

public class ImageLoader {
    public static ImageLoader instance;
    public LruCache<Object, Object> cache;
    public Handler handler;

    public static ImageLoader getInstance() {
        if (instance == null) {
            synchronized (ImageLoader.class) {
                if (instance == null) {
                    instance = new ImageLoader();
                }
            }
        }
        return instance;
    }

    public void load(final String path, final ImageView imageView) {
        if (cache == null) {
            // Default LruCache sizing counts entries, so the cache holds 50 bitmaps whatever their
            // size.
            cache = new LruCache<>(50);
        }

        if (TextUtils.isEmpty(path)) {
            imageView.setImageResource(2131231360);
            return;
        }

        imageView.setTag(path);

        if (handler == null) {
            // The no-argument Handler binds to the looper of the thread that first calls load, and
            // view updates run on that thread.
            handler = new Handler() {
                @Override
                public void handleMessage(Message msg) {
                    Message2 message2 = (Message2) msg.obj;
                    Bitmap bm = message2.bitmap;
                    ImageView iView = message2.view;
                    String p = message2.key;

                    if (iView.getTag() != null && iView.getTag().toString().equals(p)) {
                        if (bm != null) {
                            iView.setImageBitmap(bm);
                        } else {
                            iView.setImageResource(2131231360);
                        }
                    }
                }
            };
        }

        Bitmap bm;
        if (path == null) {
            bm = null;
        } else {
            bm = (Bitmap) cache.get(path);
        }

        if (bm != null) {
            imageView.setImageBitmap(bm);
        } else {
            TaskExecutor.execute(new IconLoadTask(this, path, imageView));
        }
    }

    /**
     * Carries one result from IconLoadTask to the handler.
     */
    public static class Message2 {
        public String key;
        public ImageView view;
        public Bitmap bitmap;
    }
}
