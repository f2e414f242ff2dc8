/*
 * Holds an ad detail record as one of four variants, each built by its own constructor, which
 * stamps a numeric id and keeps at most one payload in the matching field. The nested value types
 * ActivityTracker, MainDispatcher, CompositeDisposable and Ticket carry those payloads and define
 * field-by-field equality, hashing and text forms. Equality and hashing of the outer record look
 * only at the variant id, so two instances from the same constructor compare equal whatever
 * payload they hold.
 */
package app.data;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import app.text4.TextAppender;
import app.util.StringDecoder;

public final class AdDetail {

  // Which constructor built this instance: 0 tracker, 1 dispatcher, 2 tickets, 3 disposable.
  public final long id;

  /**
   * Each constructor fills at most one of these three payload fields and the others stay null, so
   * callers must check id before reading one.
   */
  public ActivityTracker tracker;

  public MainDispatcher dispatcher;

  public CompositeDisposable disposable;

  public AdDetail(ActivityTracker tracker) {
    StringDecoder.decode("");
    this.id = 0L;
    StringDecoder.decode("");
    this.tracker = tracker;
  }

  public AdDetail(MainDispatcher dispatcher) {
    StringDecoder.decode("");
    this.id = 1L;
    StringDecoder.decode("");
    this.dispatcher = dispatcher;
  }

  /**
   * Only the first array element is kept; an empty array throws ArrayIndexOutOfBoundsException,
   * and a null array or null first element fails before the field is set.
   */
  public AdDetail(CompositeDisposable[] disposables) {
    StringDecoder.decode("");
    this.id = 3L;
    CompositeDisposable first = disposables[0];
    Intrinsics.checkNotNullParameter(first, StringDecoder.decode(""));
    this.disposable = first;
  }

  /**
   * The tickets array is not read, so this variant holds no payload and all three payload fields
   * stay null.
   */
  public AdDetail(Ticket[] tickets) {
    StringDecoder.decode("");
    this.id = 2L;
  }

  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (!(o instanceof AdDetail)) {
      return false;
    }
    AdDetail adDetail = (AdDetail) o;
    // Payload fields are ignored, so two dispatcher variants holding different dispatchers are
    // still equal.
    return id == adDetail.id;
  }

  @Override
  public int hashCode() {
    // Folds the 64-bit id into an int by XOR of its high and low halves, as Long.hashCode does;
    // for ids 0 to 3 the high half is zero, so the hash equals the id (3 gives 3).
    return (int) (id ^ (id >>> 32));
  }

  @Override
  public String toString() {
    return StringDecoder.decode("")
        + id
        + ")";
  }

  /**
   * Only third is checked non-null on construction, yet hashCode dereferences first and sixth
   * directly, so those two must also be non-null before the instance is hashed or put in a
   * hash-based collection.
   */
  public static final class CompositeDisposable {

    public final String first;

    public final String second;

    public final String third;

    public final String fourth;

    public final String fifth;

    public final String sixth;

    public CompositeDisposable(String first, String second, String third,
        String fourth, String fifth, String sixth) {
      StringDecoder.decode("");
      StringDecoder.decode("");
      Intrinsics.checkNotNullParameter(third, StringDecoder.decode(""));
      StringDecoder.decode("");
      StringDecoder.decode("");
      StringDecoder.decode("");
      this.first = first;
      this.second = second;
      this.third = third;
      this.fourth = fourth;
      this.fifth = fifth;
      this.sixth = sixth;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof CompositeDisposable)) {
        return false;
      }
      CompositeDisposable compositeDisposable = (CompositeDisposable) o;
      // areEqual treats two nulls as equal, so equality is null-safe for every field even though
      // hashing is not.
      if (!Intrinsics.areEqual(first, compositeDisposable.first)) {
        return false;
      }
      if (!Intrinsics.areEqual(second, compositeDisposable.second)) {
        return false;
      }
      if (!Intrinsics.areEqual(third, compositeDisposable.third)) {
        return false;
      }
      if (!Intrinsics.areEqual(fourth, compositeDisposable.fourth)) {
        return false;
      }
      if (!Intrinsics.areEqual(fifth, compositeDisposable.fifth)) {
        return false;
      }
      if (!Intrinsics.areEqual(sixth, compositeDisposable.sixth)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Builds ((((h1*31+h2)*31+h3)*31+h4)*31+h5)*31+h6, where a null second to fifth field counts
      // as 0; int overflow simply wraps.
      int result = first.hashCode() * 31;
      result = (result + (second == null ? 0 : second.hashCode())) * 31;
      result = (result + (third == null ? 0 : third.hashCode())) * 31;
      result = (result + (fourth == null ? 0 : fourth.hashCode())) * 31;
      result = (result + (fifth == null ? 0 : fifth.hashCode())) * 31;
      return sixth.hashCode() + result;
    }

    @Override
    public String toString() {
      final StringBuilder sb = new StringBuilder();
  sb.append( StringDecoder.decode(""));
    // The first five fields go through TextAppender.appendText, while sixth is appended straight
    // to the builder just before the closing parenthesis.
    TextAppender.appendText(sb, first, "");
    TextAppender.appendText(sb, second, "");
    TextAppender.appendText(sb, third, "");
    TextAppender.appendText(sb, fourth, "");
    TextAppender.appendText(sb, fifth, "");
      return sb.append(sixth).append(')').toString();
    }
  }

  /**
   * Int-keyed value type whose equality and hash are its id alone, so new Ticket(7).hashCode() is
   * 7.
   */
  public static final class Ticket {

    public final int id;

    public Ticket(int id) {
      this.id = id;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof Ticket)) {
        return false;
      }
      Ticket ticket = (Ticket) o;
      return id == ticket.id;
    }

    @Override
    public int hashCode() {
      return id;
    }

    @Override
    public String toString() {
      return new StringBuilder()
          .append(StringDecoder.decode("")).append(id).append(')').toString();
    }
  }

  /**
   * Same shape as Ticket: equality compares value, and hashCode returns value unchanged.
   */
  public static final class ActivityTracker {

    public final int value;

    public ActivityTracker(int value) {
      this.value = value;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof ActivityTracker)) {
        return false;
      }
      ActivityTracker activityTracker = (ActivityTracker) o;
      return value == activityTracker.value;
    }

    @Override
    public int hashCode() {
      return value;
    }

    @Override
    public String toString() {
      return new StringBuilder()
          .append(StringDecoder.decode("")).append(value).append(')').toString();
    }
  }

  /**
   * className and the list are required at construction while zoneId may be null; because these
   * fields are public and mutable, hashCode still relies on className and disposable being
   * non-null when it runs.
   */
  public static final class MainDispatcher {

    public String className;

    public String zoneId;

    public List<KeyValuePair> disposable;

    public MainDispatcher(String className, String zoneId,
        List<KeyValuePair> disposable) {
      Intrinsics.checkNotNullParameter(className, StringDecoder.decode(""));
      StringDecoder.decode("");
      Intrinsics.checkNotNullParameter(disposable, StringDecoder.decode(""));
      this.className = className;
      this.zoneId = zoneId;
      this.disposable = disposable;
    }

    @Override
    public boolean equals(Object o) {
      if (this == o) {
        return true;
      }
      if (!(o instanceof MainDispatcher)) {
        return false;
      }
      MainDispatcher extensions = (MainDispatcher) o;
      if (!Intrinsics.areEqual(className, extensions.className)) {
        return false;
      }
      if (!Intrinsics.areEqual(zoneId, extensions.zoneId)) {
        return false;
      }
      // For a non-null list this delegates to List.equals, which compares elements in order.
      if (!Intrinsics.areEqual(disposable, extensions.disposable)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      // Hash is (className hash * 31 + zoneId hash or 0) * 31 + list hash, and by the List
      // contract the list hash changes whenever its elements change.
      int result = className.hashCode() * 31;
      result = (result + (zoneId == null ? 0 : zoneId.hashCode())) * 31;
      return disposable.hashCode() + result;
    }

    @Override
    public String toString() {
      final StringBuilder sb = new StringBuilder();
  sb.append( StringDecoder.decode(""));
    TextAppender.appendText(sb, className, "");
    TextAppender.appendText(sb, zoneId, "");
      return sb.append(disposable).append(')').toString();
    }
  }
}
