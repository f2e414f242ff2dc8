package app.data;

import java.util.List;

import ad.bidding.o000oOoO_2;

import app.text4.TextAppender;
import app.util.StringDecoder;

public final class AdDetail {

  // Which constructor built this instance: 0 tracker, 1 dispatcher, 2 tickets, 3 disposable.
  public final long id;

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

  public AdDetail(CompositeDisposable[] disposables) {
    StringDecoder.decode("");
    this.id = 3L;
    CompositeDisposable first = disposables[0];
    o000oOoO_2.OooO(first, StringDecoder.decode(""));
    this.disposable = first;
  }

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
    return id == adDetail.id;
  }

  @Override
  public int hashCode() {
    return (int) (id ^ (id >>> 32));
  }

  @Override
  public String toString() {
    return StringDecoder.decode("")
        + id
        + ")";
  }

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
      o000oOoO_2.OooO(third, StringDecoder.decode(""));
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
      if (!o000oOoO_2.OooO0o0(first, compositeDisposable.first)) {
        return false;
      }
      if (!o000oOoO_2.OooO0o0(second, compositeDisposable.second)) {
        return false;
      }
      if (!o000oOoO_2.OooO0o0(third, compositeDisposable.third)) {
        return false;
      }
      if (!o000oOoO_2.OooO0o0(fourth, compositeDisposable.fourth)) {
        return false;
      }
      if (!o000oOoO_2.OooO0o0(fifth, compositeDisposable.fifth)) {
        return false;
      }
      if (!o000oOoO_2.OooO0o0(sixth, compositeDisposable.sixth)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = first.hashCode() * 31;
      result = androidx.room.util.OooO0O0_2.OooO00o(second, result, 31);
      result = androidx.room.util.OooO0O0_2.OooO00o(third, result, 31);
      result = androidx.room.util.OooO0O0_2.OooO00o(fourth, result, 31);
      result = androidx.room.util.OooO0O0_2.OooO00o(fifth, result, 31);
      return sixth.hashCode() + result;
    }

    @Override
    public String toString() {
      final StringBuilder sb = new StringBuilder();
  sb.append( StringDecoder.decode(""));
    TextAppender.append(sb, first, "");
    TextAppender.append(sb, second, "");
    TextAppender.append(sb, third, "");
    TextAppender.append(sb, fourth, "");
    TextAppender.append(sb, fifth, "");
      return androidx.constraintlayout.core.motion.OooO0O0_2.OooO00o(sb, sixth, ')');
    }
  }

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
      return androidx.core.graphics.OooO00o_2.OooO00o(new StringBuilder()
          .append(StringDecoder.decode("")), id, ')');
    }
  }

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
      return androidx.core.graphics.OooO00o_2.OooO00o(new StringBuilder()
          .append(StringDecoder.decode("")), value, ')');
    }
  }

  public static final class MainDispatcher {

    public String className;

    public String zoneId;

    public List<KeyValuePair> disposable;

    public MainDispatcher(String className, String zoneId,
        List<KeyValuePair> disposable) {
      o000oOoO_2.OooO(className, StringDecoder.decode(""));
      StringDecoder.decode("");
      o000oOoO_2.OooO(disposable, StringDecoder.decode(""));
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
      if (!o000oOoO_2.OooO0o0(className, extensions.className)) {
        return false;
      }
      if (!o000oOoO_2.OooO0o0(zoneId, extensions.zoneId)) {
        return false;
      }
      if (!o000oOoO_2.OooO0o0(disposable, extensions.disposable)) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = className.hashCode() * 31;
      result = androidx.room.util.OooO0O0_2.OooO00o(zoneId, result, 31);
      return disposable.hashCode() + result;
    }

    @Override
    public String toString() {
      final StringBuilder sb = new StringBuilder();
  sb.append( StringDecoder.decode(""));
    TextAppender.append(sb, className, "");
    TextAppender.append(sb, zoneId, "");
      return androidx.room.util.OooO0OO_2.OooO00o(sb, disposable, ')');
    }
  }
}
