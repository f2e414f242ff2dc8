package app.data;

import androidx.room.util.OooO0OO_2;

import java.util.List;

import ad.bidding.o000oOoO_2;

import app.util.StringDecoder;

public final class PageResult {

  public long timestamp;

  public List<KeyValuePair> items;

  public PageResult(long timestamp, List<KeyValuePair> items) {
    o000oOoO_2.OooO(items, StringDecoder.decode(""));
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
    if (!o000oOoO_2.OooO0o0(items, pageResult.items)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = (int) (timestamp ^ (timestamp >>> 32));
    result = 31 * result + items.hashCode();
    return result;
  }

  @Override
  public String toString() {
    return OooO0OO_2.OooO00o(new StringBuilder().append(StringDecoder.decode(""))
        .append(timestamp).append(StringDecoder.decode("")), items, ')');
  }
}
