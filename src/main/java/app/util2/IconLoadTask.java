/*
 * Runs on a TaskExecutor thread started by ImageLoader.load and resolves an icon for path, falling
 * back to a bundled bitmap. The result goes into the loader's LruCache and is posted to the
 * loader's handler in a Message2, and only the handler touches the ImageView. The path is read as
 * an archive file when it ends with the decoded suffix, and as an installed package name
 * otherwise.
 */
package app.util2;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Message;
import android.text.TextUtils;
import android.widget.ImageView;

import com.solroto.clean.CleanModule;

import app.util.StringDecoder;

/**
 * Runnable任务--》通过包名获取Drawable
 */
public class IconLoadTask implements Runnable {
    public final ImageLoader loader;
    public final String path;
    public final ImageView view;

    public IconLoadTask(ImageLoader loader, String path, ImageView view) {
        this.loader = loader;
        this.path = path;
        this.view = view;
    }

    @Override
    public void run() {
        CleanModule.getContext();
        // 安装包文件读取包内图标，否则按包名读取已安装应用的图标
        Drawable drawable;
        if (!TextUtils.isEmpty(path)) {
            if (path.endsWith(StringDecoder.decode("H1FAWQ=="))) {
                PackageInfo packageArchiveInfo = CleanModule.getContext().getPackageManager()
                        .getPackageArchiveInfo(path, 1);
                if (packageArchiveInfo != null) {
                    ApplicationInfo applicationInfo = packageArchiveInfo.applicationInfo;
                    // Pointing both source paths at the archive lets loadIcon read resources from
                    // that file.
                    applicationInfo.sourceDir = path;
                    applicationInfo.publicSourceDir = path;
                    // Catches Error, so failures such as running out of memory while loading the
                    // icon fall back to null.
                    try {
                        drawable = applicationInfo.loadIcon(CleanModule.getContext().getPackageManager());
                    } catch (Error e) {
                        e.printStackTrace();
                        drawable = null;
                    }
                } else {
                    drawable = null;
                }
            } else {
                try {
                    PackageManager packageManager = CleanModule.getContext().getPackageManager();
                    // getApplicationInfo throws NameNotFoundException for a package that is not
                    // installed, which ends here as null.
                    drawable = packageManager.getApplicationInfo(path, 0).loadIcon(packageManager);
                } catch (Exception e) {
                    e.printStackTrace();
                    drawable = null;
                }
            }
        } else {
            drawable = null;
        }

        Bitmap bitmap;
        // Only a BitmapDrawable yields a bitmap; any other drawable type gets the bundled
        // fallback.
        if (drawable != null && drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else {
            bitmap = null;
        }
        if (bitmap == null) {
            bitmap = BitmapFactory.decodeResource(CleanModule.getContext().getResources(), 2131558505);
        }

        //将Bitmap缓存起来
        if ((path == null ? null : (Bitmap) loader.cache.get(path)) == null && bitmap != null) {
            // The fallback is cached too, so later loads of the same path show it without
            // retrying. When started from load, path is never empty.
            loader.cache.put(path, bitmap);
        }

        Message message = Message.obtain();
        ImageLoader.Message2 message2 = new ImageLoader.Message2();
        message2.bitmap = bitmap;
        message2.key = path;
        message2.view = view;
        message.obj = message2;
        loader.handler.sendMessage(message);
    }
}
