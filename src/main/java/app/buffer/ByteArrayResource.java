/*
 * Wraps a byte array as a Glide Resource whose reported size is the array length. The array is
 * returned as is, so recycle has nothing to release.
 */
package app.buffer;

import androidx.annotation.NonNull;

import java.util.Objects;

import com.bumptech.glide.load.engine.Resource;

/**
 * A resource that wraps a byte array.
 */
public class ByteArrayResource implements Resource<byte[]> {
  public final byte[] bytes;

  public ByteArrayResource(byte[] bytes) {
    // A null array fails here with a NullPointerException rather than later in get or getSize.
    this.bytes = Objects.requireNonNull(bytes, "Argument must not be null");
  }

  @NonNull
  @Override
  public Class<byte[]> getResourceClass() {
    return byte[].class;
  }

  @NonNull
  @Override
  public byte[] get() {
    return bytes;
  }

  @Override
  public int getSize() {
    // A 1024-byte array reports a size of 1024.
    return bytes.length;
  }

  @Override
  public void recycle() {
    // Do nothing.
  }
}
