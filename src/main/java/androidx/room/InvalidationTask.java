/*
 * Runnable built around a statement, whose selector 0 or 1 picks one of two static
 * QueryInterceptorStatement methods, or around an invalidation tracker, which fixes selector 2 and
 * runs its auto-close callback.
 */
package androidx.room;

public final class InvalidationTask implements Runnable {
  public final int selector;
  public final Object target;
  public InvalidationTask(InvalidationTracker tracker) {
    this.selector = 2;
    this.target = tracker;
  }
  /**
   * Only 0 and 1 suit this constructor; any other value sends run to the tracker branch, where the
   * cast throws ClassCastException.
   */
  public InvalidationTask(QueryInterceptorStatement statement, int selector) {
    this.selector = selector;
    this.target = statement;
  }
  @Override
  public final void run() {
    switch (this.selector) {
    case 0:
        QueryInterceptorStatement.OooO0OO((QueryInterceptorStatement)this.target);
        break;
    case 1:
        QueryInterceptorStatement.OooO0oo((QueryInterceptorStatement)this.target);
        break;
    default:
        ((InvalidationTracker)this.target).onAutoCloseCallback();
        break;
    }
  }
}
