/*
 * Decodes a bitmap from a source of type T, downscaling by a power-of-two sample size when a
 * positive width and height are requested. Subclasses supply decodeWithOptions, which is one
 * BitmapFactory pass. decode calls it once for a full-size decode, or twice, first with
 * inJustDecodeBounds set so the image size can be read.
 */
package bitmap.decode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

public abstract class BitmapDecoder<T> {

  public abstract Bitmap decodeWithOptions(T data, BitmapFactory.Options bitmapFactoryOptions);

  public final Bitmap decode(T data, int requestWidth, int requestHeight) {
    BitmapFactory.Options options = new BitmapFactory.Options();

    if(requestWidth > 0 && requestHeight > 0){
      options.inJustDecodeBounds = true;
    }
    else{
      options.inJustDecodeBounds = false;
    }

    options.inPreferredConfig = Bitmap.Config.RGB_565;
    Bitmap originBitmap = decodeWithOptions(data, options);
    if (!options.inJustDecodeBounds) {
      return originBitmap;
    }

    int inSampleSize = 1;
    final int height = options.outHeight;
    final int width = options.outWidth;
    // Example: a 4000x3000 image with a 1000x750 request gives halves of 2000x1500, so the sample
    // size doubles from 1 to 2 to 4. It stops there because 1500/4 is below 750, and the result
    // decodes at about 1000x750.
    if (requestHeight > 0 && requestWidth > 0 && (height > requestHeight || width > requestWidth)) {
      final int halfHeight = height / 2;
      final int halfWidth = width / 2;

      // Calculate the largest inSampleSize value that is a power of 2 and keeps both
      // height and width larger than the requested height and width.
      while (halfHeight / inSampleSize >= requestHeight
          && halfWidth / inSampleSize >= requestWidth) {
        inSampleSize *= 2;
      }
    }
    options.inSampleSize = inSampleSize;
    options.inJustDecodeBounds = false;
    return decodeWithOptions(data, options);
  }
}
