/*
 * Runnable holding a database and SQL text, which run passes to one of two static
 * QueryInterceptorDatabase methods; selector 0 picks the first, and any other value picks the
 * second.
 */
package androidx.room;

public final class DbInterceptorStringTask implements Runnable {
  public final int selector;
  public final QueryInterceptorDatabase database;
  public final String sql;
  public DbInterceptorStringTask(QueryInterceptorDatabase database, String sql, int selector) {
    this.selector = selector;
    this.database = database;
    this.sql = sql;
  }
  @Override
  public final void run() {
    switch (this.selector) {
    case 0:
        QueryInterceptorDatabase.OooOO0o(this.database, this.sql);
        break;
    default:
        QueryInterceptorDatabase.OooOO0(this.database, this.sql);
        break;
    }
  }
}
