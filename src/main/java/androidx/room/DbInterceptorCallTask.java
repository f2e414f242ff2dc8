/*
 * Runnable that calls one of three static QueryInterceptorDatabase methods with the stored
 * database, picked by selector; every value other than 0 and 1 takes the last one.
 */
package androidx.room;

public final class DbInterceptorCallTask implements Runnable {
  public final int selector;
  public final QueryInterceptorDatabase database;
  public DbInterceptorCallTask(QueryInterceptorDatabase database, int selector) {
    this.selector = selector;
    this.database = database;
  }
  @Override
  public final void run() {
    switch (this.selector) {
    case 0:
        QueryInterceptorDatabase.OooO0o0(this.database);
        break;
    case 1:
        QueryInterceptorDatabase.OooOOo(this.database);
        break;
    default:
        QueryInterceptorDatabase.OooO0OO(this.database);
        break;
    }
  }
}
