/*
 * Holds one untyped delegate whose kind depends on the constructor: a FragmentHolder served by
 * get, a map of per-placement impression lists used by recordImpression and the getInstance
 * singleton, or a SQLiteStatement or SupportSQLiteStatement to which each statement method
 * forwards. Each method casts delegate to the kind it expects, so it works only on a holder built
 * with the matching constructor, and another kind fails with ClassCastException.
 */
package sdk.info;

import android.content.Context;
import android.database.sqlite.SQLiteStatement;


import java.util.ArrayList;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

import ad.bidding2.AdRequestInfo;
import ad.bidding2.BidItemBase;
import bidding.BidItemEx;

import ads.util.PrefsUtils;

import openid.OpenIdSource;

import androidx.sqlite.db.SupportSQLiteStatement;

import javax.inject.Provider;

import rxdb.FragmentHolder;

import org.json.JSONArray;

public class SqlStatementHolder implements OpenIdSource, SupportSQLiteStatement, Provider<Object> {
    public Object delegate;

    public SqlStatementHolder(FragmentHolder f) {
        delegate = f;
    }

    public SqlStatementHolder() {
        delegate = new ConcurrentHashMap<String, ArrayList<String>>();
    }

    public Object getDelegate() {
        // The cast passes only for a SQLiteStatement or a null delegate.
        return (SQLiteStatement)delegate;
    }

    /**
     * Records the ad format at the front of the placement's recent-impression list, keeps at most
     * limit entries, and saves the list to preferences as a JSON array. Only type-3 requests with
     * a BidItemEx whose limit is positive are recorded. The method is synchronized because the
     * per-placement ArrayList is not thread-safe, even though the map holding it is.
     */
    public synchronized void recordImpression(Context context, String placementId, AdRequestInfo adRequestInfo, BidItemBase bidItem) {
        ArrayList impressions;
        if(adRequestInfo.getType() == 3 && (bidItem instanceof BidItemEx)) {
            if(((BidItemEx)bidItem).limit <= 0) {
                return;
            }

            impressions = (ArrayList<String>) ((ConcurrentHashMap) this.delegate).get(placementId);
            if(impressions == null) {
                impressions = new ArrayList();
                // On first use for a placement, the list is rebuilt from the saved JSON array;
                // missing or malformed text leaves it empty.
                String saved = PrefsUtils.getStringPref(context, "anythinkown_offerid_impression", placementId, "");

                try {
                    JSONArray savedArray = new JSONArray(saved);
                    if(savedArray.length() > 0) {
                        int i;
                        for(i = 0; i < savedArray.length(); ++i) {
                            impressions.add(savedArray.optString(i));
                        }
                    }
                }
                catch(Exception e) {
                }

                ((ConcurrentHashMap) this.delegate).put(placementId, impressions);
            }

            // Example: with limit 3 and the list [c, b, a], recording d drops a and then inserts d
            // at index 0, giving [d, c, b].
            if(impressions.size() >= ((BidItemEx)bidItem).limit) {
                impressions.remove(impressions.size() - 1);
            }

            impressions.add(0, adRequestInfo.adFormat);
            // Saved after each recorded impression, so the stored array mirrors the in-memory
            // list.
            PrefsUtils.putStringPref(context, "anythinkown_offerid_impression", placementId, new JSONArray(impressions).toString());
        }
    }

    public SqlStatementHolder(SQLiteStatement p) {
        super();
        this.delegate = p;
    }

    public SqlStatementHolder(SupportSQLiteStatement qSSourceStatementHolder) {
        delegate = qSSourceStatementHolder;
    }

    @Override
    public void bindLong(int index, long value) {
        // SupportSQLiteStatement is tested first, and any other delegate is treated as a
        // SQLiteStatement; every forwarding method below repeats this rule.
        if (delegate instanceof SupportSQLiteStatement) ((SupportSQLiteStatement) this.delegate).bindLong(index, value);
        else ((SQLiteStatement)this.delegate).bindLong(index, value);
    }

    @Override
    public void bindString(int index, String value) {
        if (delegate instanceof SupportSQLiteStatement) ((SupportSQLiteStatement) this.delegate).bindString(index, value);
        else ((SQLiteStatement)this.delegate).bindString(index, value);
    }

    @Override
    public void clearBindings() {
        if (delegate instanceof SupportSQLiteStatement) ((SupportSQLiteStatement) this.delegate).clearBindings();
        else ((SQLiteStatement)this.delegate).clearBindings();
    }

    @Override
    public void close() throws java.io.IOException {
        if (delegate instanceof SupportSQLiteStatement) ((SupportSQLiteStatement) this.delegate).close();
        else ((SQLiteStatement)this.delegate).close();
    }

    @Override
    public void execute() {
        if (delegate instanceof SupportSQLiteStatement) ((SupportSQLiteStatement) this.delegate).execute();
        else ((SQLiteStatement)this.delegate).execute();
    }

    @Override
    public void bindNull(int index) {
        if (delegate instanceof SupportSQLiteStatement) ((SupportSQLiteStatement) this.delegate).bindNull(index);
        else ((SQLiteStatement)this.delegate).bindNull(index);
    }

    @Override
    public void bindDouble(int index, double value) {
        if (delegate instanceof SupportSQLiteStatement) ((SupportSQLiteStatement) this.delegate).bindDouble(index, value);
        else ((SQLiteStatement)this.delegate).bindDouble(index, value);
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        if (delegate instanceof SupportSQLiteStatement) ((SupportSQLiteStatement) this.delegate).bindBlob(index, value);
        else ((SQLiteStatement)this.delegate).bindBlob(index, value);
    }

    @Override
    public int executeUpdateDelete() {
        return delegate instanceof SupportSQLiteStatement ? ((SupportSQLiteStatement) this.delegate).executeUpdateDelete()
                : ((SQLiteStatement)this.delegate).executeUpdateDelete();
    }

    @Override
    public String simpleQueryForString() {
        return delegate instanceof SupportSQLiteStatement ? ((SupportSQLiteStatement) this.delegate).simpleQueryForString()
                : ((SQLiteStatement)this.delegate).simpleQueryForString();
    }

    @Override
    public long executeInsert() {
        return delegate instanceof SupportSQLiteStatement ? ((SupportSQLiteStatement) this.delegate).executeInsert()
                : ((SQLiteStatement)this.delegate).executeInsert();
    }

    public static String resolveString(String tag, String msg) {
        // Plain concatenation, so a null part appears as the text "null".
        return tag + msg;
    }

    @Override
    public Object get() {
        // Throws a NullPointerException with this message when the holder's fragment is null.
        return Objects.requireNonNull(((FragmentHolder)this.delegate).fragment, "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Lazily creates the shared map-backed holder; synchronization keeps two concurrent first
     * calls from each creating one.
     */
    public static synchronized SqlStatementHolder getInstance() {
        if(SqlStatementHolder.instance == null) {
            SqlStatementHolder.instance = new SqlStatementHolder();
        }

        return SqlStatementHolder.instance;
    }

    @Override
    public long simpleQueryForLong() {
        return delegate instanceof SupportSQLiteStatement ? ((SupportSQLiteStatement) this.delegate).simpleQueryForLong()
                : ((SQLiteStatement)this.delegate).simpleQueryForLong();
    }

    /**
     * The shared holder returned by getInstance, null until its first call unless it is assigned
     * directly.
     */
    public static SqlStatementHolder instance;
}
