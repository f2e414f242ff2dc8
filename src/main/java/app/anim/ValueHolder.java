package app.anim;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

public class ValueHolder<T> {

  /**
   * One pair is reused for every call instead of allocating per frame.
   */
  public final Pair<T> pair = new Pair<>();
  @Nullable public T value = null;

  public ValueHolder() {}

  /**
   * Constructor for a fixed value that {@link #getValue(Pair)} returns.
   */
  public ValueHolder(@Nullable T value) {
    this.value = value;
  }

  /**
   * Override this for a dynamic value. By default the fixed value is returned and the pair of
   * start and end values is ignored.
   */
  @Nullable
  public T getValue(Pair<T> pair) {
    return value;
  }

  /**
   * Stores the start and end values in the shared pair and returns {@link #getValue(Pair)}; the
   * other parameters are not used.
   */
  @Nullable
  @RestrictTo(RestrictTo.Scope.LIBRARY)
  public final T getValueInternal(float startFrame, float endFrame, T startValue, T endValue, float linearKeyframeProgress, float interpolatedKeyframeProgress, float overallProgress) {
    // The pair is shared and overwritten on every call, so an override must not keep it after
    // getValue returns.
    pair.first = startValue;
    pair.second = endValue;
    T value = getValue(pair);
    return value;
  }
}
