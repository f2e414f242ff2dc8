/*
 * Builds a consent screen from a layout inflated by resource name: a web view that shows a policy
 * page, a panel holding a spinner and an error message, and agree and reject controls. loadUrl is
 * the entry point for showing a page and sets the shared flags canReload and loadingInProgress;
 * the chrome client, the web view client and the reload listener all receive this view. Tapping
 * the panel retries through ReloadClickListener. Either choice is reported, and then the activity
 * enclosing the callback is finished if one was set via setResultCallbackListener.
 */
package app.privacy;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.anythink.core.activity.AnyThinkGdprAuthActivity;

import ads.model.AdReporter;

import ads.util.AdFormatUtil;
import ads.util.SdkUtils;

public class PolicyView extends RelativeLayout implements View.OnClickListener {
    public static String TAG = PolicyView.class.getSimpleName();
    /**
     * Cleared when a page title mentions an error or when no network is found, and set again on
     * each networked load and each retry tap.
     */
    public boolean canReload;
    public ViewGroup contentView;
    public View agreeView;
    public TextView rejectView;
    /**
     * Last URL passed to loadUrl, kept so that a retry tap can ask for the same page again.
     */
    public String pendingUrl;
    public FrameLayout webContainer;
    public LinearLayout loadingView;
    /**
     * While true, loadUrl returns at once and retry taps are ignored; it becomes true when a
     * networked load starts.
     */
    public boolean loadingInProgress;
    public LoadingView loadingSpinner;
    public TextView errorText;
    public WebView webView;
    /**
     * Null until setResultCallbackListener is called; each use checks for null first.
     */
    public ResultCallback resultCallback;

    public PolicyView(Context context) {
        super(context);
        this.canReload = true;
        this.loadingInProgress = false;
        // Inflating with this view as root attaches the layout's children to it, so every
        // findViewById call below must come after this line.
        LayoutInflater.from(getContext()).inflate(SdkUtils.getAnythinkResId(getContext(),"privace_policy_layout","layout"), this);
        contentView = (ViewGroup) findViewById(SdkUtils.getAnythinkResId(getContext(),"policy_content_view","id"));
        loadingView = (LinearLayout) findViewById(SdkUtils.getAnythinkResId(getContext(),"policy_loading_view","id"));
        loadingSpinner = new LoadingView(getContext());
        // The spinner is 30 dp square, and gravity 1 is Gravity.CENTER_HORIZONTAL, which centers
        // it across the panel.
        LinearLayout.LayoutParams para_loadingSpinner = new LinearLayout.LayoutParams(SdkUtils.dpToPx(getContext(), 30.0f), SdkUtils.dpToPx(getContext(), 30.0f));
        para_loadingSpinner.gravity = 1;
        loadingSpinner.setLayoutParams(para_loadingSpinner);
        errorText = new TextView(getContext());
        // -2 is WRAP_CONTENT for both width and height.
        LinearLayout.LayoutParams para_errorText = new LinearLayout.LayoutParams(-2, -2);
        para_errorText.gravity = 1;
        para_errorText.topMargin = SdkUtils.dpToPx(getContext(), 5.0f);
        errorText.setLayoutParams(para_errorText);
        errorText.setText("Page failed to load, please try again later.");
        errorText.setTextColor(-8947849);
        errorText.setTextSize(1, 12.0f);
        // The spinner sits above the error text, and the whole panel, not only the text, retries
        // the load when tapped.
        loadingView.addView(loadingSpinner);
        loadingView.addView(errorText);
        loadingView.setOnClickListener(new ReloadClickListener(this));
        webContainer = (FrameLayout) findViewById(SdkUtils.getAnythinkResId(getContext(),"policy_webview_area","id"));
        webView = new WebView(getContext());
        AdFormatUtil.setupWebView(webView);
        // -1 is MATCH_PARENT, so the web view fills its container.
        webContainer.addView(webView, new FrameLayout.LayoutParams(-1, -1));
        WebSettings settings = webView.getSettings();
        // When getSettings returns null, the web view keeps whatever AdFormatUtil.setupWebView
        // gave it, and none of the values below apply.
        if(settings != null) {
            settings.setJavaScriptEnabled(false);
            settings.setAppCacheEnabled(true);
            settings.setBuiltInZoomControls(true);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setDomStorageEnabled(true);
            settings.setSupportZoom(false);
            settings.setSavePassword(false);
            settings.setDatabaseEnabled(false);
            settings.setRenderPriority(WebSettings.RenderPriority.HIGH);
            settings.setPluginState(WebSettings.PluginState.ON);
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NORMAL);
            settings.setLoadWithOverviewMode(true);
            settings.setUseWideViewPort(true);
        }
        // Both clients are given this view so that they can read or change its flags while a page
        // loads.
        webView.setWebViewClient(new MainDispatcher(this));
        webView.setWebChromeClient(new PolicyChromeClient(this));
        CheckBox check_box = (CheckBox) findViewById(SdkUtils.getAnythinkResId(getContext(),"policy_check_box","id"));
        agreeView = (View) findViewById(SdkUtils.getAnythinkResId(getContext(),"policy_agree_view","id"));
        rejectView = (TextView) findViewById(SdkUtils.getAnythinkResId(getContext(),"policy_reject_view","id"));
        agreeView.setOnClickListener(this);
        rejectView.setOnClickListener(this);
        int dpToPx = SdkUtils.dpToPx(getContext(), 20.0f);
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setColor(-13472268);
        gradientDrawable.setCornerRadius(dpToPx);
        // The corner radius is 20 dp converted to pixels, which rounds the agree control's solid
        // background.
        agreeView.setBackgroundDrawable(gradientDrawable);
        // The HTML markup underlines the text, so the reject control reads as a link.
        rejectView.setText(Html.fromHtml("<u>No,Thanks</u>"));
    }

    /**
     * Returns at once while a load is running, so a second call does not replace the first. For
     * example, two quick calls with different URLs load only the first, and the second URL is
     * dropped, not queued.
     */
    public void loadUrl(String url){
        if (!loadingInProgress) {
            pendingUrl = url;
            if (SdkUtils.isNetworkAvailable(getContext())) {
                canReload = true;
                loadingView.setVisibility(View.VISIBLE);
                loadingSpinner.clearAnimation();
                LoadingView.startRotation(loadingSpinner);
                errorText.setVisibility(View.GONE);
                loadingInProgress = true;
                // Asking again for the page already shown reloads it instead of starting a new
                // navigation; url must not be null here because equals is called on it.
                if (pendingUrl.equals(webView.getUrl())) {
                    webView.reload();
                } else {
                    webView.loadUrl(pendingUrl);
                }
            } else {
                // No network: show the error text instead of the policy content
                canReload = false;
                loadingView.setVisibility(View.VISIBLE);
                loadingSpinner.clearAnimation();
                errorText.setVisibility(View.VISIBLE);
                contentView.setVisibility(View.GONE);
                ResultCallback resultCallback1 = resultCallback;
                // With a callback set, a boolean on the object enclosing the callback is set to
                // true.
                if (resultCallback1 != null) {
                    ((AnyThinkGdprAuthActivity.OooO00o) resultCallback1).this$0.OooO0oO = true;
                    int i = AnyThinkGdprAuthActivity.OooO0oo;

                }
            }
        }
    }

    /**
     * Only the two consent controls are handled, and any other view is ignored. Agree reports 0
     * and reject reports 1 through AdReporter, stores the same number as the view's tag, and then
     * finishes the enclosing activity if a callback is set.
     */
    @Override
    public void onClick(View v) {
        if (v == agreeView) {
            AdReporter.reportChoice(getContext(),0);
            v.setTag(0);
            ResultCallback resultCallback1 = resultCallback;
            if (resultCallback1 != null) {
                    int i = AnyThinkGdprAuthActivity.OooO0oo;
                    ((AnyThinkGdprAuthActivity.OooO00o) resultCallback1).this$0.finish();

            }
        } else if (v == rejectView) {
            AdReporter.reportChoice(getContext(),1);
            v.setTag(1);
            ResultCallback resultCallback2 = resultCallback;
            if (resultCallback2 != null) {
                int i = AnyThinkGdprAuthActivity.OooO0oo;
                ((AnyThinkGdprAuthActivity.OooO00o) resultCallback2).this$0.finish();
            }
        }
    }

    /**
     * The host is only told of a choice or a failed load if this is called first; a later call
     * replaces the earlier callback.
     */
    public void setResultCallbackListener(ResultCallback resultCallback) {
        this.resultCallback = resultCallback;
    }

    /**
     * It declares no methods, so callers cast it to a concrete class to reach the host.
     */
    public interface ResultCallback {
    }
}
