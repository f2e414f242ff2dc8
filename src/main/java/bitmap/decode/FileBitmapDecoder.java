package bitmap.decode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import common.Preconditions;

public final class FileBitmapDecoder extends BitmapDecoder<String> {

  public static final FileBitmapDecoder instance = new FileBitmapDecoder();


  @Override
  public Bitmap decodeWithOptions(String data,
      BitmapFactory.Options bitmapFactoryOptions) {

    Preconditions.checkNotNull(data, "data");

    return BitmapFactory.decodeFile(data, bitmapFactoryOptions);
  }
}
