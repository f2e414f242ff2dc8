/*
 * Shows a searchable feed of CPU content items, loaded through CpuAdManager and rendered in a
 * RecyclerView by MadNewsBdAdapter, and marks its window to show on the lock screen. start passes
 * an app id and an initial keyword as intent extras. onCreate reads them, sets up the views,
 * triggers the load for page 1, and then wires the listeners. Each search resets mPageIndex to 1
 * and sets isResearch, while pull-to-refresh and load-more advance the page. Results return
 * through the CpuAdCallback methods, which choose between replacing and appending adapter data and
 * then close the refresh and load-more indicators.
 */
package com.solroto.adsdk.news;

import app.net2.OpenIdHelper;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import com.solroto.adsdk.R;
import com.solroto.adsdk.news.adapter.MadNewsBdAdapter;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import java.util.List;

import ad.callback.CpuAdCallback;

import ad.cpu.CpuAdManager;

import app.config2.AppInfoUtils;
import app.config2.UiUtils;
import app.config2.StatusBarUtils;
import app.config2.LogUtils;

import app.util.StringDecoder;

import com.scwang.smart.refresh.footer.ClassicsFooter;

import com.scwang.smart.refresh.header.ClassicsHeader;

import com.scwang.smart.refresh.layout.api.RefreshLayout;

import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

public class ESActivity extends AppCompatActivity implements CpuAdCallback {

	/**
	 * start and initArguments both use these keys, so the extras written by one are read back by
	 * the other.
	 */
	private static final String EXTRA_LOCK_APP_ID = StringDecoder.decode("");
	private static final String EXTRA_HOT_WORD = StringDecoder.decode("");

	/**
	 * Page number passed to every load. It starts at 1, is reset to 1 by each search action, and
	 * is incremented before each refresh or load-more request.
	 */
	private int mPageIndex = 1;

	private String bdAppId;
	private String hotWord;
	private EditText contentEt;
	private TextView searchTv;
	/**
	 * Set by each search action so the next non-empty onAdLoaded replaces the list instead of
	 * appending to it. It is cleared once such a result has been applied.
	 */
	private boolean isResearch;

	private LinearLayout mLinearRecommendContainer;
	private SmartRefreshLayout mRefreshLoadView;
	private RecyclerView recyclerView;
	private ImageView returnIcon;

	private MadNewsBdAdapter madNewsBdAdapter;


	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_e_s);
		AppInfoUtils.setShowOnLockScreen(this, getWindow());

		StatusBarUtils.setLightStatusBar(this, true);
		StatusBarUtils.setStatusBarColor2(this, ContextCompat.getColor(this, R.color.white_cfd6e6));

		//适配状态栏
		ViewGroup topBar = findViewById(R.id.layoutHeadMain);
		// Pads the header by the status bar height so its content sits below the status bar. This
		// is skipped if the layout lacks that view.
		if (null != topBar) {
			topBar.setPadding(0, StatusBarUtils.getStatusBarHeight(this), 0, 0);
		}

		// initArguments must run first, because initViews uses hotWord as the hint and starts the
		// first load with bdAppId and hotWord. setListener comes last and needs the views that
		// initViews finds.
		initArguments();

		initViews();

		setListener();
	}

	private void initArguments() {
		if (getIntent() != null) {
			bdAppId = getIntent().getStringExtra(EXTRA_LOCK_APP_ID);
			hotWord = getIntent().getStringExtra(EXTRA_HOT_WORD);
		}

	}

	private void initViews() {
		contentEt = findViewById(R.id.inputEditText);
		searchTv = findViewById(R.id.searchTextView);
		mLinearRecommendContainer = findViewById(R.id.linear_recommend_container);
		mRefreshLoadView = findViewById(R.id.mRefreshLoadView);
		returnIcon = findViewById(R.id.returnIcon);
		recyclerView = findViewById(R.id.recyclerView);
		contentEt.setHint(hotWord);
		// The recommendation container stays hidden until the first result arrives in onAdLoaded,
		// which makes it visible.
		mLinearRecommendContainer.setVisibility(View.GONE);
		mRefreshLoadView.setRefreshHeader(new ClassicsHeader(this));
		mRefreshLoadView.setRefreshFooter(new ClassicsFooter(this));

		madNewsBdAdapter = new MadNewsBdAdapter(this);
		recyclerView.setLayoutManager(new LinearLayoutManager(this));
		recyclerView.setAdapter(madNewsBdAdapter);
		loadAd(mPageIndex);
		OpenIdHelper.logWithTag(StringDecoder.decode(""), StringDecoder.decode(""));
	}

	private void loadAd(int pageIndex) {
		// Every load goes through the shared CpuAdManager with this activity as the callback and
		// uses whatever hotWord currently holds.
		CpuAdManager.getInstance().loadAdWithKeyword(bdAppId, 1022, pageIndex, hotWord, this);
	}

	private void setListener() {
		returnIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				UiUtils.hideKeyboard(ESActivity.this);
				finish();
			}
		});
		searchTv.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				UiUtils.hideKeyboard(ESActivity.this);
				if (contentEt.getText() != null) {
					hotWord = contentEt.getText().toString().trim();
				}
				// Typed text wins. If it is empty after trimming, the hint, which holds the
				// initial hot word, is searched instead.
				if (TextUtils.isEmpty(hotWord) && contentEt.getHint() != null) {
					hotWord = contentEt.getHint().toString().trim();
				}
				isResearch = true;
				loadAd(mPageIndex = 1);
			}
		});

		// hotWord is updated from the field on every key event, but only Enter on key-down starts
		// a new search and consumes the event. Other keys return false so the field still handles
		// them.
		contentEt.setOnKeyListener(new View.OnKeyListener() {
			@Override
			public boolean onKey(View view, int keyCode, KeyEvent event) {
				if (contentEt.getText() != null && contentEt.getText().toString() != null) {
					hotWord = contentEt.getText().toString().trim();
				}
				if (TextUtils.isEmpty(hotWord) && contentEt.getHint() != null && contentEt.getHint().toString() != null) {
					hotWord = contentEt.getHint().toString().trim();
				}
				if (keyCode == KeyEvent.KEYCODE_ENTER && event.getAction() == KeyEvent.ACTION_DOWN) {
					UiUtils.hideKeyboard(ESActivity.this);
					isResearch = true;
					loadAd(mPageIndex = 1);
					return true;
				}
				return false;
			}
		});

		contentEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
				// Only action id 0 is handled. The untrimmed text is written back into the field
				// before a fresh page-1 search, and other actions return false so default handling
				// applies.
				if (i == 0) {
					if (contentEt.getText() != null) {
						hotWord = contentEt.getText().toString();
					}
					contentEt.setText(hotWord);
					UiUtils.hideKeyboard(ESActivity.this);
					isResearch = true;
					loadAd(mPageIndex = 1);
					return true;
				}
				return false;
			}
		});

		// Pull-to-refresh and load-more both request the next page. onAdLoaded then uses
		// isRefreshing to decide whether the result replaces or extends the list.
		mRefreshLoadView.setOnRefreshListener(new OnRefreshListener() {
			@Override
			public void onRefresh(@NonNull RefreshLayout refreshLayout) {
				loadAd(++mPageIndex);
			}
		});

		mRefreshLoadView.setOnLoadMoreListener(new OnLoadMoreListener() {
			@Override
			public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
				loadAd(++mPageIndex);
			}
		});

	}

	/**
	 * Entry point for callers. The app id and keyword become the extras read in initArguments.
	 */
	public static void start(Context context, String bdAppId, String hotWord) {
		Intent intent = new Intent(context, ESActivity.class);
		intent.putExtra(EXTRA_LOCK_APP_ID, bdAppId);
		intent.putExtra(EXTRA_HOT_WORD, hotWord);
		context.startActivity(intent);
	}

	/**
	 * A result replaces the adapter data when it follows a pull-to-refresh or a new search, and is
	 * otherwise appended. For example, after a search isResearch is true, so the old items are
	 * cleared; a later load-more with isResearch false appends. Null or empty lists leave the
	 * adapter untouched.
	 */
	@Override
	public void onAdLoaded(List<IBasicCPUData> list) {
		mLinearRecommendContainer.setVisibility(View.VISIBLE);

		if (list != null) {
			LogUtils.logDebug(StringDecoder.decode("") + list.size());
		}

		if (list != null && list.size() > 0) {
			if (mRefreshLoadView.isRefreshing() || isResearch) {
				madNewsBdAdapter.refreshData(list);
				isResearch = false;
			} else {
				madNewsBdAdapter.loadMoreData(list);
			}
		}

		if (list != null) {
			list.size();
		}
		mLinearRecommendContainer.requestFocus();
		// Both indicators are finished whichever one started the load, so neither spinner stays
		// visible.
		mRefreshLoadView.finishLoadMore();
		mRefreshLoadView.finishRefresh();
	}

	@Override
	public void onAdError(String s, int i) {
		// On error only the indicators are stopped. mPageIndex keeps its incremented value and the
		// list keeps its current items.
		mRefreshLoadView.finishLoadMore();
		mRefreshLoadView.finishRefresh();
		LogUtils.logDebug(StringDecoder.decode("") + s + StringDecoder.decode("") + i);
	}

	@Override
	public void onDisLikeAdClick(int index, String reason) {
		LogUtils.logDebug(StringDecoder.decode("") + index + StringDecoder.decode("") + reason);
		// The index reported by the loader is passed straight to the adapter, which removes that
		// item from the list.
		madNewsBdAdapter.removeBaiDuAdItem(index);
	}
}
