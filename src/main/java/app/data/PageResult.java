/*
 * Pairs a timestamp with a list of key-value items as a mutable value object whose equality, hash
 * and text form cover both fields.
 */
package app.data;


import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.util.StringDecoder;

public final class PageResult {

  public long timestamp;

  public List<KeyValuePair> items;

  public PageResult(long timestamp, List<KeyValuePair> items) {
    // Null items are rejected here because hashCode later calls items.hashCode() without a check.
    Intrinsics.checkNotNullParameter(items, StringDecoder.decode(""));
    this.timestamp = timestamp;
    this.items = items;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof PageResult)) {
      return false;
    }
    PageResult pageResult = (PageResult) o;
    if (timestamp != pageResult.timestamp) {
      return false;
    }
    if (!Intrinsics.areEqual(items, pageResult.items)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Folds the long, then adds the list hash; timestamp 1 with an empty list (List hash 1) gives
    // 31*1+1 = 32.
    int result = (int) (timestamp ^ (timestamp >>> 32));
    result = 31 * result + items.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return new StringBuilder().append(StringDecoder.decode(""))
        .append(timestamp).append(StringDecoder.decode("")).append(items).append(')').toString();
  }
}
