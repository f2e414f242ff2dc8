/*
 * Builds a device identifier once and caches the record in cachedInfo, whose k() is the returned
 * string. getDeviceId fills the cache under the br.class lock through loadOrCreateInfo. That
 * method tries store.a(), then a libcuid.so file in the app files directory, then findInfo and
 * store.b(null), and queues an IdSaveTask. The store.c() call that opens loadOrCreateInfo is
 * matched by store.d(), either in that task or in the catch block. If loadOrCreateInfo throws,
 * cachedInfo stays null and the next getDeviceId call tries again.
 */
package device.identity;

import android.content.Context;
import android.text.TextUtils;

import com.baidu.mobstat.bl;
import com.baidu.mobstat.bq;
import com.baidu.mobstat.br;
import com.baidu.mobstat.bu;
import com.baidu.mobstat.bv;
import com.baidu.mobstat.bw;

import java.io.File;
import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import com.didiglobal.booster.instrument.ShadowThreadPoolExecutor;

public final class DeviceIdHelper {

    /**
     * Filled by getDeviceId and not cleared in this class; volatile so the unlocked first check
     * sees a fully set value.
     */
    public static volatile bw.a cachedInfo;
    public static volatile DeviceIdHelper instance;
    /**
     * Set to null by getDeviceId or IdFetchTask when the cached info has f() true or an empty g();
     * after that, no IdFetchTask is queued.
     */
    public static Fetcher sharedFetcher;

    public final Context context;
    public bl idStore;
    /**
     * At most one thread and an unbounded queue, so IdSaveTask and IdFetchTask run one at a time
     * in the order they were queued.
     */
    public Executor executor =
            new ShadowThreadPoolExecutor(0, 1, 0L, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(), "\u200bcom.baidu.android.common.util.DeviceId", true);
    public bw store;
    public bv remoteSource;

    public DeviceIdHelper(Context context) {
        this.context = context.getApplicationContext();
        this.idStore = new bl();
        bq stateStore = new bq(this.context);
        this.store = new bw(this.context, stateStore, this.idStore);
        this.remoteSource = new bv(this.context, this.idStore);
    }

    /**
     * Asks store.c(oaid) first. If that yields null, it takes remoteSource.a(null) only when that
     * result's a field differs from oaid, and otherwise returns null. With oaid null, a remote
     * record whose a is also null is rejected, as TextUtils.equals treats two nulls as equal.
     */
    public final bw.a findInfo(String cuid, String oaid) {
        bw.a info = this.store.c(oaid);

        if (info == null) {
            br remoteInfo = this.remoteSource.a((String) null);
            if (remoteInfo != null && !TextUtils.equals(oaid, remoteInfo.a)) {
                info = this.store.a(remoteInfo);
            } else {
                info = null;
            }
        }
        return info;
    }

    public final bw.a loadOrCreateInfo() {
        this.store.c();

        try {
            bw.a info = this.store.a();

            // 兼容旧版：读取 libcuid.so 文件
            if (info == null) {
                File file = new File(this.context.getFilesDir(), LIBCUID_SO);
                if (file.exists()) {
                    br fileInfo = br.b(bu.a(file));
                    if (fileInfo != null) {
                        info = this.store.a(fileInfo);
                    } else {
                        info = null;
                    }
                } else {
                    info = null;
                }
            }

            // A record counts as usable only with d() true, a non-empty e(), and e() different
            // from bw.b(); any other record, or none, takes the fallback branch below.
            boolean hasOaid = info != null && info.d() && !TextUtils.isEmpty(info.e());
            boolean usable = hasOaid && !TextUtils.equals(info.e(), bw.b());

            if (!usable) {
                if (info == null) {
                    info = findInfo(null, null);
                }

                if(info == null) {
                    info = this.store.b(null);
                }

                synchronized(this) {
                    this.executor.execute(new IdSaveTask(this, info));
                }
                return info;
            }

            // For a usable record, a second record is looked up by its a() or made with
            // store.b(null). It then gets a(false) and the first record's k() before being saved
            // and returned.
            bw.a oaidInfo = findInfo(null, info.a());
            if (oaidInfo == null) {
                oaidInfo = this.store.b(null);
            }

            oaidInfo.a(false);
            oaidInfo.a(info.k());

            synchronized (this) {
                this.executor.execute(new IdSaveTask(this, oaidInfo));
            }

            return oaidInfo;
        } catch (Throwable e) {
            // 正常情况下 store.d() 由 IdSaveTask 调用
            this.store.d();
            throw e;
        }
    }

    /**
     * Locks br.class, which getDeviceId already holds when it calls this, so the nested call
     * re-enters the same monitor.
     */
    public static DeviceIdHelper getInstance(Context context) {
        synchronized(br.class) {
            if (instance == null) {
                instance = new DeviceIdHelper(context);
            }
            return instance;
        }
    }

    public static String getDeviceId(Context context) {
        // cachedInfo is volatile; the null check is repeated under the lock so only one thread
        // runs loadOrCreateInfo.
        if (cachedInfo == null) {
            synchronized(br.class) {
                if(cachedInfo == null) {
                    cachedInfo = DeviceIdHelper.getInstance(context).loadOrCreateInfo();
                }
            }
        }

        DeviceIdHelper helper = getInstance(context);
        bw.a info = cachedInfo;
        Fetcher fetcher = sharedFetcher;
        // A fetch is queued only when a fetcher is set and the cached info has f() false and a
        // non-empty g(); otherwise the fetcher is dropped.
        if (fetcher == null) {
            // Nothing to do.
        } else if (info == null) {
            sharedFetcher = null;
        } else if (info.f() || TextUtils.isEmpty(info.g())) {
            sharedFetcher = null;
        } else {
            helper.executor.execute(new IdFetchTask(helper, info));
        }

        return cachedInfo.k();
    }

    private static final String LIBCUID_SO = "libcuid.so";

    public interface Callback2 {
    }

    public interface Fetcher {
        void fetch(String deviceId,
                String aid,
                Callback2 callback2);
    }

}
