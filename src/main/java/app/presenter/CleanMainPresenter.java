/*
 * Holds state for the clean-main screen: the fragment, set only when onAdLoaded runs, plus scan
 * groups, a pending count, a running size total, a scanning flag and a disposable holder.
 * JunkSizeListener adds found sizes to totalSize and posts them to the fragment through
 * mainHandler.
 */
package app.presenter;

import android.os.Handler;
import android.os.Looper;

import com.solroto.clean.model.ScanningResultType;
import com.solroto.clean.ui.clean.fragment.NewPlusCleanMainFragment;
import com.solroto.clean.ui.main.bean.JunkGroup;

import java.util.LinkedHashMap;

import app.config4.AdLoadListener;
import app.config4.ActivityHolder;
import app.config4.ActivityHost;

import app.util2.CleanManager;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * 一键清理Presenter类
 * 用于与一键清理UI交互
 */
public class CleanMainPresenter implements AdLoadListener {

    public NewPlusCleanMainFragment fragment;
    // callback
    public CleanManager listener;
    public LinkedHashMap<ScanningResultType, JunkGroup> groups = new LinkedHashMap<>();
    /**
     * Bound to the main looper so scan callbacks from other threads can post fragment updates.
     */
    public Handler mainHandler = new Handler(Looper.getMainLooper());
    public int pending = 0;
    public long totalSize = 0;
    public boolean scanning = false;

    // scan result model
    public Disposable model;

    public CompositeDisposable helper = new CompositeDisposable();


    @Override
    public void onAdLoaded(ActivityHost view) {
        // Throws ClassCastException for any other host type; until this runs the fragment is null,
        // which the size listener checks.
        fragment = (NewPlusCleanMainFragment) view;
    }

    @Override
    public void onAdFailed() {

    }
}
