/*
 * Runnable holding a database, SQL text and bind arguments, which run passes unchanged to one of
 * two static QueryInterceptorDatabase methods; selector 0 picks the first, and every other value
 * picks the second.
 */
package androidx.room;

import java.util.List;

public final class DbInterceptorListTask implements Runnable {
  public final int selector;
  public final QueryInterceptorDatabase database;
  public final String sql;
  public final List bindArgs;
  public DbInterceptorListTask(QueryInterceptorDatabase database, String sql, List bindArgs, int selector) {
    this.selector = selector;
    this.database = database;
    this.sql = sql;
    this.bindArgs = bindArgs;
  }
  @Override
  public final void run() {
    switch (this.selector) {
    case 0:
        QueryInterceptorDatabase.OooOOO0(this.database, this.sql, this.bindArgs);
        break;
    default:
        QueryInterceptorDatabase.OooO0oO(this.database, this.sql, this.bindArgs);
        break;
    }
  }
}
