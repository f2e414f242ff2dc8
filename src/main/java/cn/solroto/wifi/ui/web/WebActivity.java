/*
 * Builds its layout in code: a vertical column holding a 48 dp title bar, the 3 dp CoolIndicator
 * and a WebView that takes the remaining height. onCreate reads the page pair, sets the title,
 * enables JavaScript and DOM storage, hands the indicator to the WebViewClient and loads the URL.
 * The activity also serves as the WebPageListener for both clients, and only its error callback
 * acts, by finishing the indicator.
 */
package cn.solroto.wifi.ui.web;

import android.os.Bundle;
import android.view.Gravity;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.web.CoolWebChromeClient;
import app.web.CoolWebViewClient;
import app.web.StringPairParcelable;
import app.web.WebPageListener;

/**
 * Shows one web page (the policy and agreement pages of the settings): the "web" extra pairs the
 * page's URL (first) with its title (second). A title bar with a back arrow, the load indicator and
 * the WebView.
 */
public class WebActivity extends AppCompatActivity implements WebPageListener {

    protected TextView titleView;
    protected CoolIndicator indicator;
    protected WebView webView;

    protected StringPairParcelable getPage() {
        StringPairParcelable page = getIntent().getParcelableExtra("web");
        // A missing extra falls back to an empty pair, so onCreate always has a page object to
        // read.
        return page != null ? page : new StringPairParcelable("", "");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        StringPairParcelable page = getPage();
        // Pixels per dp; at a density of 3 the bar is 144 px tall, the indicator 9 px and the back
        // padding 48 px on each side.
        float density = getResources().getDisplayMetrics().density;

        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(this);
        bar.setGravity(Gravity.CENTER_VERTICAL);
        TextView back = new TextView(this);
        back.setText("\u2190");
        back.setTextSize(20f);
        back.setPadding((int) (16 * density), 0, (int) (16 * density), 0);
        back.setOnClickListener(v -> onBackPressed());
        bar.addView(back, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        titleView = new TextView(this);
        titleView.setTextSize(17f);
        titleView.setText(page.second);
        bar.addView(titleView);
        root.addView(bar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (48 * density)));
        indicator = new CoolIndicator(this);
        root.addView(indicator, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (3 * density)));
        webView = new WebView(this);
        // A height of 0 with weight 1 makes the WebView fill whatever the bar and the indicator
        // leave.
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        webView.setWebViewClient(new CoolWebViewClient(this, this, indicator));
        webView.setWebChromeClient(new CoolWebChromeClient(this, this));
        webView.loadUrl(page.first);
    }

    @Override
    public void onBackPressed() {
        // Back steps through the page's history first and leaves the screen only when there is no
        // history left.
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            // Releases the WebView before the activity is torn down.
            webView.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onFinish() {
    }

    @Override
    public void onSetTitle(WebView webView, String title) {
    }

    @Override
    public void onError(WebView webView, int errorCode, String description, String url) {
        // A failed load ends the indicator so the bar stops creeping toward full width.
        indicator.complete();
    }

    @Override
    public void onLoad(WebView webView, int progress) {
    }
}
