/*
 * Game-acceleration screen. Each onResume loads the chosen games on an io thread through
 * GameListActivity.loadGames, puts a new adapter on the list, and enables the open button only
 * when there are games. The title opens GameListActivity, and returning from it triggers onResume,
 * which reloads the choice. The open button shows the animation background, plays the animation,
 * and launches the first listed game.
 */
package com.solroto.clean.ui.main.activity;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.solroto.clean.R;
import com.solroto.clean.base.BaseMvpActivity;
import com.solroto.clean.ui.main.adapter.GameListAdapter;
import com.solroto.clean.ui.main.bean.AppInfoBean;

import java.util.ArrayList;
import java.util.List;

import app.injection.ActivityNavigator;
import base.LifecycleBase;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Game acceleration: the chosen games (from the GameSelect table); the title opens the choice,
 * the open button runs the acceleration and starts the first game.
 */
public class GameActivity extends BaseMvpActivity<LifecycleBase> {

    public View mTitleView;
    public RecyclerView mRecyclerView;
    public View mContentView;
    public View mOpenView;
    public TextView mOpenTv;
    public LottieAnimationView mLottieAnimationViewY;
    public LottieAnimationView mLottieAnimationView;
    public LottieAnimationView mLottieAnimationView3;
    public View mView3;
    public View mViewBgLottie;
    public ImageView ivScanBg03;
    public ImageView ivScanBg02;
    public ImageView ivScanBg01;
    /**
     * Starts empty, so a press of the open button before loading finishes only plays the
     * animation.
     */
    public List<AppInfoBean> mGames = new ArrayList<>();

    @Override
    public int getLayoutId() {
        return R.layout.activity_game;
    }

    @Override
    public void inject(ActivityNavigator activityNavigator) {
        activityNavigator.openGame(this);
    }

    @Override
    public void netError() {
    }

    @Override
    public void initView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mTitleView.setOnClickListener(v -> startActivity(new Intent(this, GameListActivity.class)));
        mOpenView.setOnClickListener(v -> accelerate());
    }

    @Override
    protected void onResume() {
        super.onResume();
        Context context = getApplicationContext();
        Observable.fromCallable(() -> GameListActivity.loadGames(context, true))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(games -> {
                    mGames = games;
                    // A new adapter is built on each resume, so the list shows the reloaded games.
                    mRecyclerView.setAdapter(new GameListAdapter(mGames, false));
                    mOpenView.setEnabled(!mGames.isEmpty());
                }, Throwable::printStackTrace);
    }

    private void accelerate() {
        mViewBgLottie.setVisibility(View.VISIBLE);
        mLottieAnimationView.playAnimation();
        // The animation has already started by this point, even when there is no game to launch.
        if (mGames.isEmpty()) {
            return;
        }
        // getLaunchIntentForPackage returns null when the package has no launcher activity or is
        // not installed; then nothing is launched.
        Intent launch = getPackageManager().getLaunchIntentForPackage(mGames.get(0).packageName);
        if (launch != null) {
            startActivity(launch);
        }
    }
}
