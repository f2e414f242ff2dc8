package bitmap.decode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import common.Preconditions;

public final class ByteArrayBitmapDecoder extends BitmapDecoder<byte[]> {

  public static final ByteArrayBitmapDecoder instance = new ByteArrayBitmapDecoder();

  @Override
  public Bitmap decodeWithOptions(byte[] data, BitmapFactory.Options bitmapFactoryOptions) {
    Preconditions.checkNotNull(data, "data");

    return BitmapFactory.decodeByteArray(data, 0, data.length, bitmapFactoryOptions);
  }
}
