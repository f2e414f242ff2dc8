/*
 * Decodes a whole byte array with BitmapFactory under the options that decode passes in; a null
 * array fails the check before any decoding.
 */
package bitmap.decode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import kotlin.jvm.internal.Intrinsics;

public final class ByteArrayBitmapDecoder extends BitmapDecoder<byte[]> {

  public static final ByteArrayBitmapDecoder instance = new ByteArrayBitmapDecoder();

  @Override
  public Bitmap decodeWithOptions(byte[] data, BitmapFactory.Options bitmapFactoryOptions) {
    Intrinsics.checkNotNull(data, "data");

    return BitmapFactory.decodeByteArray(data, 0, data.length, bitmapFactoryOptions);
  }
}
