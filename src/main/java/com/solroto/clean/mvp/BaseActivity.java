package com.solroto.clean.mvp;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

// Base of the plain tool screens: the subclass sets its layout, then builds its views, then loads its data.
public abstract class BaseActivity extends AppCompatActivity {
    public final Handler mHandler = new Handler(Looper.getMainLooper());

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initLayout(savedInstanceState);
        initViews();
        initData();
    }

    public abstract void initLayout(Bundle savedInstanceState);

    public void initViews() {
    }

    public void initData() {
    }

    @Override
    protected void onDestroy() {
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }
}
