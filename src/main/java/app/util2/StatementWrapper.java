/*
 * One object that either forwards SupportSQLiteStatement calls to a wrapped SQLCipher statement
 * or, as a RequestListener, turns a bidding response into results for a wrapped
 * HeadBiddingRequest. The constructor decides the role, because each method casts the statement
 * field to the type it needs and a method of the other role throws ClassCastException. On success,
 * the response's data array becomes BidResponse objects and its wf array becomes sorted
 * BidCandidates. Candidates without a floor price get one derived from their neighbours and are
 * stored in the memory AdCache before the results are delivered.
 */
package app.util2;

import ads.core.AdCache;

import ad.bidding.AdError2;
import ad.bidding2.BidResponse;
import app.ads.loader.BidCandidate;
import app.ads.loader.HeadBiddingRequest;
import androidx.sqlite.db.SupportSQLiteStatement;
import app.request.RequestListener;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Collections;

import net.sqlcipher.database.SQLiteStatement;

import org.json.JSONArray;
import org.json.JSONObject;

public class StatementWrapper implements RequestListener, SupportSQLiteStatement {
    /**
     * Created lazily by getInstance with double-checked locking. That instance wraps an empty
     * list, so its delegating methods throw ClassCastException.
     */
    public static StatementWrapper instance;

    public static StatementWrapper getInstance() {
        if (instance == null) {
            synchronized (StatementWrapper.class) {
                if (instance == null) {
                    instance = new StatementWrapper();
                }
            }
        }
        return instance;
    }

    /**
     * Typed as Object so one class can hold either a statement or a request.
     */
    public Object statement;

    public StatementWrapper() {
        this.statement = new ArrayList();
    }

    public StatementWrapper(net.sqlcipher.database.SQLiteStatement sqLiteStatement) {
        this.statement = sqLiteStatement;
    }

    public StatementWrapper(HeadBiddingRequest headBiddingRequest) {
        this.statement = headBiddingRequest;
    }

    /**
     * Casts to the SQLCipher statement type, so this throws when anything else is wrapped.
     */
    public Object getStatement() {
        return (net.sqlcipher.database.SQLiteStatement) statement;
    }

    @Override
    public void onStart(int taskCode) {

    }

    @Override
    public void onSuccess(int taskCode, Object result) {
        // Milliseconds since the request's startTime, measured on the monotonic elapsedRealtime
        // clock, are passed along with the results.
        final long left = SystemClock.elapsedRealtime() - ((HeadBiddingRequest) statement).startTime;
        ArrayList<BidResponse> bids = new ArrayList<BidResponse>();

        if (result instanceof JSONObject) {
            JSONObject json = (JSONObject) result;
            // Each element of data is parsed into one BidResponse. A missing array, or a result
            // that is not a JSONObject, delivers an empty list.
            JSONArray bidsArray = json.optJSONArray("data");
            for (int i = 0; bidsArray != null && i < bidsArray.length(); i++) {
                String bidJson = bidsArray.optString(i);
                BidResponse bid = BidResponse.parse(bidJson);
                bids.add(bid);
            }
        }

        if (result instanceof JSONObject) {
            JSONObject json = (JSONObject) result;
            if (json.has("wf")) {
                JSONArray wfArray = json.optJSONArray("wf");
                if (wfArray != null) {
                    ArrayList<BidCandidate> candidates = new ArrayList<>();
                    {
                        for (int i = 0; i < wfArray.length(); i++) {
                            String wfString = wfArray.optString(i);
                            BidCandidate wfItem = null;
                            try {
                                // An entry that is not a valid JSON object makes this constructor
                                // throw. Missing keys give 0 or an empty string, and a missing
                                // price gives floor 0, which marks the candidate for filling
                                // below.
                                JSONObject wfJson = new JSONObject(wfString);
                                wfItem = new BidCandidate();
                                wfItem.rank = wfJson.optInt("prority");
                                wfItem.adSourceName = wfJson.optString("ad_source_id");
                                if (wfJson.has("price")) {
                                    wfItem.floorPrice = wfJson.optDouble("price");
                                } else {
                                    wfItem.floorPrice = 0;
                                }
                                wfItem.bidToken = wfJson.optString("tp_bid_id");
                            } catch (Throwable e) {
                                wfItem = null;
                            }
                            // an entry that is no JSON object is skipped
                            if (wfItem != null) {
                                candidates.add(wfItem);
                            }
                        }

                        // Sorts by BidCandidate's natural order, and the neighbour lookups below
                        // depend on that order.
                        Collections.sort(candidates);
                        int len = candidates.size();
                        // A lone candidate without a price gets Integer.MAX_VALUE as its floor and
                        // is cached. A lone priced candidate is left alone.
                        if (len == 1) {
                            BidCandidate candidate = candidates.get(0);
                            if (candidate.floorPrice == 0) {
                                candidate.floorPrice = Integer.MAX_VALUE;
                                AdCache.getMemoryInstance().putEntry(candidate.bidToken, candidate.adSourceName, candidate);
                            }
                        } else {
                            // Only unpriced candidates are changed and cached. The first takes
                            // cost from the next floor and MAX_VALUE as its floor. The last takes
                            // ecpm from the previous floor, cost 0 and half that ecpm as its
                            // floor. A middle one gets the average of its neighbours; for example,
                            // sorted floors 5, 0, 3 give ecpm 5, cost 3 and floor 4. A previous
                            // neighbour is read after it may have been filled itself.
                            for (int i = 0; i < len; i++) {
                                BidCandidate candidate = candidates.get(i);
                                if (candidate.floorPrice == 0) {
                                    if (i == 0) {
                                        // first
                                        candidate.ecpm = 0;
                                        candidate.cost = candidates.get(i + 1).floorPrice;
                                        candidate.floorPrice = Integer.MAX_VALUE;
                                    } else if (i == len - 1) {
                                        // last
                                        candidate.ecpm = candidates.get(i - 1).floorPrice;
                                        candidate.cost = 0;
                                        candidate.floorPrice = candidate.ecpm / 2;
                                    } else {
                                        // middle
                                        candidate.ecpm = candidates.get(i - 1).floorPrice;
                                        candidate.cost = candidates.get(i + 1).floorPrice;
                                        candidate.floorPrice = (candidate.ecpm + candidate.cost) / 2;
                                    }
                                    AdCache.getMemoryInstance().putEntry(candidate.bidToken, candidate.adSourceName, candidate);
                                }
                            }
                        }
                    }
                }
            }
        }


        ((HeadBiddingRequest) statement).onBidResults(bids, left, 0);
    }

    /**
     * Failure and error both deliver null bids with code -4, while success delivers code 0.
     */
    @Override
    public void onFailure(int taskCode) {
        final long left = SystemClock.elapsedRealtime() - ((HeadBiddingRequest) statement).startTime;
        ((HeadBiddingRequest) statement).onBidResults(null, left, -4);
    }

    @Override
    public void onError(int taskCode, String message, AdError2 error) {
        final long left = SystemClock.elapsedRealtime() - ((HeadBiddingRequest) statement).startTime;
        ((HeadBiddingRequest) statement).onBidResults(null, left, -4);
    }

    /**
     * Each SupportSQLiteStatement method delegates straight to the wrapped SQLCipher statement,
     * which must have been passed to the constructor.
     */
    @Override
    public void bindLong(int index, long value) {
        ((net.sqlcipher.database.SQLiteStatement) statement).bindLong(index, value);
    }

    @Override
    public void bindString(int index, String value) {
        ((net.sqlcipher.database.SQLiteStatement) statement).bindString(index, value);
    }

    @Override
    public void clearBindings() {
        ((net.sqlcipher.database.SQLiteStatement) statement).clearBindings();
    }

    @Override
    public void close() {
        ((net.sqlcipher.database.SQLiteStatement) statement).close();
    }

    @Override
    public void execute() {
        ((net.sqlcipher.database.SQLiteStatement) statement).execute();
    }

    @Override
    public long executeInsert() {
        // Returns the wrapped statement's values unchanged, and its exceptions propagate to the
        // caller.
        return ((net.sqlcipher.database.SQLiteStatement) statement).executeInsert();
    }

    @Override
    public long simpleQueryForLong() {
        return ((net.sqlcipher.database.SQLiteStatement) statement).simpleQueryForLong();
    }

    @Override
    public void bindNull(int index) {
        ((net.sqlcipher.database.SQLiteStatement) statement).bindNull(index);
    }

    @Override
    public void bindDouble(int index, double value) {
        ((net.sqlcipher.database.SQLiteStatement) statement).bindDouble(index, value);
    }

    @Override
    public void bindBlob(int index, byte[] value) {
        ((net.sqlcipher.database.SQLiteStatement) statement).bindBlob(index, value);
    }

    @Override
    public int executeUpdateDelete() {
        return ((net.sqlcipher.database.SQLiteStatement) statement).executeUpdateDelete();
    }

    @Override
    public String simpleQueryForString() {
        return ((net.sqlcipher.database.SQLiteStatement) statement).simpleQueryForString();
    }
}
