/*
 * Provider whose single delegate field serves as a database holder, an Rx scheduler or a fragment
 * holder, depending on the constructor used. Each method casts delegate to the type it expects.
 * Call only the methods that match how the instance was built, since a mismatched call throws
 * ClassCastException.
 */
package rxdb;

import android.database.sqlite.SQLiteDatabase;

import androidx.fragment.app.Fragment;

import app.lifecycle.FragmentHolder;

import app.util.StringDecoder;

import database.DatabaseHolder;

import java.util.Objects;
import java.util.concurrent.Callable;

import javax.inject.Provider;

import rx.Observable;
import rx.Scheduler;

public class DatabaseProvider implements Provider {

  // Holds a DatabaseHolder, a Scheduler or a FragmentHolder, depending on the constructor used
  public Object delegate;

  public String helper;

  /**
   * For any i, delegate stays null, because the field already defaults to null; applyScheduler
   * then returns observables unchanged.
   */
  public DatabaseProvider(int i) {
    if (i != 4) {
      return;
    }
    delegate = null;
  }

  public synchronized SQLiteDatabase getReadableDatabase() {
    return ((DatabaseHolder) delegate).helper.getReadableDatabase();
  }

  /**
   * Returns null instead of throwing when the database cannot be opened, so callers must check the
   * result.
   */
  public synchronized SQLiteDatabase getWritableDatabase() {
    DatabaseHolder holder = (DatabaseHolder) delegate;
    synchronized (holder) {
      try {
        return holder.helper.getWritableDatabase();
      } catch (Exception e) {
        return null;
      }
    }
  }

  public <R> Observable<R> toObservable(Callable<R> callable) {
    return applyScheduler(Observable.fromCallable(callable));
  }

  public <R> Observable<R> applyScheduler(Observable<R> observable) {
    Scheduler s = (Scheduler) delegate;
    if (s != null) {return observable.subscribeOn(s);} else {return observable;}
  }

  @Override
  public Object get() {
    // Throws NullPointerException when the holder's fragment is null.
    Fragment fragment = ((FragmentHolder) delegate).f;
    Objects.requireNonNull(fragment, StringDecoder.decode(""));
    return fragment;
  }

  public DatabaseProvider(FragmentHolder module) {
    delegate = module;
  }

  public DatabaseProvider(DatabaseHolder holder) {
    delegate = null;
    delegate = holder;
  }

  public DatabaseProvider(Scheduler scheduler) {
    delegate = scheduler;
  }

}
