/*
 * Runnable that calls one of three static QueryInterceptorDatabase methods with the stored
 * database, chosen by selector; every value other than 0 and 1 takes the last one.
 */
package androidx.room;

public final class DbInterceptorTask implements Runnable {
  public final int selector;
  public final QueryInterceptorDatabase database;
  public DbInterceptorTask(QueryInterceptorDatabase database, int selector) {
    this.selector = selector;
    this.database = database;
  }
  @Override
  public final void run() {
    switch (this.selector) {
    case 0:
        QueryInterceptorDatabase.OooOOo0(this.database);
        break;
    case 1:
        QueryInterceptorDatabase.OooO0Oo(this.database);
        break;
    default:
        QueryInterceptorDatabase.OooO0oo(this.database);
        break;
    }
  }
}
