/*
 * Runnable that calls one of three static QueryInterceptorStatement methods with the stored
 * statement, chosen by selector; every value other than 0 and 1 takes the last one.
 */
package androidx.room;

public final class StatementInterceptorTask implements Runnable {
  public final int selector;
  public final QueryInterceptorStatement statement;
  public StatementInterceptorTask(QueryInterceptorStatement statement, int selector) {
    this.selector = selector;
    this.statement = statement;
  }
  @Override
  public final void run() {
    switch (this.selector) {
    case 0:
        QueryInterceptorStatement.OooO0o0(this.statement);
        break;
    case 1:
        QueryInterceptorStatement.OooO0Oo(this.statement);
        break;
    default:
        QueryInterceptorStatement.OooO0oO(this.statement);
        break;
    }
  }
}
