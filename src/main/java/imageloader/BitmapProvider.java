/*
 * Declares one callback that turns a Lottie image asset into a bitmap, and it may return null.
 */
package imageloader;

import android.graphics.Bitmap;

import androidx.annotation.Nullable;

import com.airbnb.lottie.LottieImageAsset;

public interface BitmapProvider {
    @Nullable
    Bitmap loadBitmap(LottieImageAsset bitmapRequest);
}
