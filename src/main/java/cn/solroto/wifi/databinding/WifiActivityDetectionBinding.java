/*
 * Binds the Wi-Fi detection screen: a scroll container, a detection text, and a news area with its
 * news tab view. inflate creates the layout and delegates to bind. bind looks up the four required
 * children in order and either builds the binding or throws for the first one missing.
 */
package cn.solroto.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.solroto.wifi.R;
import com.solroto.adsdk.news.view.NewsTabView;

/**
 * View binding for layout wifi_activity_detection: the Wi-Fi detection screen.
 */
public final class WifiActivityDetectionBinding implements ViewBinding {
    /**
     * Cast from the view passed to bind, so that view must be a FrameLayout.
     */
    private final FrameLayout rootView;

    public final NestedScrollView scrollView;
    public final TextView tvDetection;
    public final LinearLayout newsLayout;
    public final NewsTabView newsView;

    private WifiActivityDetectionBinding(FrameLayout rootView, NestedScrollView scrollView, TextView tvDetection, LinearLayout newsLayout, NewsTabView newsView) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.tvDetection = tvDetection;
        this.newsLayout = newsLayout;
        this.newsView = newsView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static WifiActivityDetectionBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must not be null.
     */
    public static WifiActivityDetectionBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the inflated root for bind; parent, if given,
        // only supplies layout params here.
        View root = inflater.inflate(R.layout.wifi_activity_detection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static WifiActivityDetectionBinding bind(View rootView) {
        int id = 0;
        // A null lookup breaks out with id still holding that lookup's id. For example, a layout
        // lacking tv_detection stops at the second step with id equal to R.id.tv_detection.
        missingId: {
            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.tv_detection;
            TextView tvDetection = ViewBindings.findChildViewById(rootView, id);
            if (tvDetection == null) {
                break missingId;
            }
            id = R.id.news_layout;
            LinearLayout newsLayout = ViewBindings.findChildViewById(rootView, id);
            if (newsLayout == null) {
                break missingId;
            }
            id = R.id.news_view;
            NewsTabView newsView = ViewBindings.findChildViewById(rootView, id);
            if (newsView == null) {
                break missingId;
            }
            return new WifiActivityDetectionBinding((FrameLayout) rootView, scrollView, tvDetection, newsLayout, newsView);
        }
        // Reached only through a break; the resource name lets the error message identify the
        // missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
