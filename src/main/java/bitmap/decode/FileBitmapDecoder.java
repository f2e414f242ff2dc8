/*
 * Decodes the image file at a given path with BitmapFactory under the options that decode passes
 * in; a null path fails the check first.
 */
package bitmap.decode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import kotlin.jvm.internal.Intrinsics;

public final class FileBitmapDecoder extends BitmapDecoder<String> {

  public static final FileBitmapDecoder instance = new FileBitmapDecoder();


  @Override
  public Bitmap decodeWithOptions(String data,
      BitmapFactory.Options bitmapFactoryOptions) {

    Intrinsics.checkNotNull(data, "data");

    return BitmapFactory.decodeFile(data, bitmapFactoryOptions);
  }
}
