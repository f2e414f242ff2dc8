package app.buffer;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.data.DataRewinder;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

/**
 * Resets the position of the provided {@link ByteBuffer} to 0 before returning it.
 */
public class ByteBufferRewinder implements DataRewinder {
  public final ByteBuffer buffer;

  public ByteBufferRewinder(ByteBuffer buffer) {
    this.buffer = buffer;
  }

  @NonNull
  @Override
  public Object rewindAndGet() throws IOException {
    // Calls Buffer#position(int) rather than the ByteBuffer override.
    ((Buffer) buffer).position(0);
    return buffer;
  }

  @Override
  public void cleanup() {
    // Nothing to cleanup.
  }

  /**
   * Factory for producing new {@link ByteBufferRewinder ByteBufferRewinders} for loading new
   * {@link ByteBuffer ByteBuffers}.
   */
  public static class Factory implements DataRewinder.Factory {
    @Override
    @NonNull
    public Class<ByteBuffer> getDataClass() {
      return ByteBuffer.class;
    }

    @NonNull
    @Override
    public DataRewinder build(Object data) {
      // The cast relies on data matching getDataClass; any other type throws ClassCastException.
      ByteBuffer buffer = (ByteBuffer) data;
      return new ByteBufferRewinder(buffer);
    }
  }
}
