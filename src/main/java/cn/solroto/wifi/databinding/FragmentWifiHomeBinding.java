/*
 * Gives the Wi-Fi home tab typed access to its scroll container, header texts, settings icon,
 * speed and check texts, network list, ad slot and news area. inflate builds the layout and passes
 * the root to bind. bind resolves the ten required children in order and either constructs the
 * instance or throws for the first id it cannot find. All fields are final and refer to views
 * inside the tree returned by getRoot, so a newly inflated tree needs a new binding.
 */
package cn.solroto.wifi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import cn.solroto.wifi.R;
import com.solroto.adsdk.news.view.NewsTabView;

/**
 * View binding for layout fragment_wifi_home: the Wi-Fi home tab (network state, tools, list, ad and news).
 */
public final class FragmentWifiHomeBinding implements ViewBinding {
    /**
     * bind casts the root to FrameLayout, so this binding works only with a view of that type; any
     * other root raises ClassCastException.
     */
    private final FrameLayout rootView;

    public final NestedScrollView scrollView;
    public final TextView title;
    public final TextView subtitle;
    public final ImageView setting;
    public final TextView wifiSpeed;
    public final TextView wifiCheck;
    public final RecyclerView wifiList;
    public final FrameLayout adContainer;
    public final LinearLayout newsLayout;
    /**
     * Typed as the news tab view class, so the view under news_view must be of that class, or the
     * assignment in bind throws ClassCastException.
     */
    public final NewsTabView newsView;

    private FragmentWifiHomeBinding(FrameLayout rootView, NestedScrollView scrollView, TextView title, TextView subtitle, ImageView setting, TextView wifiSpeed, TextView wifiCheck, RecyclerView wifiList, FrameLayout adContainer, LinearLayout newsLayout, NewsTabView newsView) {
        this.rootView = rootView;
        this.scrollView = scrollView;
        this.title = title;
        this.subtitle = subtitle;
        this.setting = setting;
        this.wifiSpeed = wifiSpeed;
        this.wifiCheck = wifiCheck;
        this.wifiList = wifiList;
        this.adContainer = adContainer;
        this.newsLayout = newsLayout;
        this.newsView = newsView;
    }

    @Override
    public FrameLayout getRoot() {
        return rootView;
    }

    public static FragmentWifiHomeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * parent may be null only when attachToParent is false; when it is true, parent.addView
     * dereferences it.
     */
    public static FragmentWifiHomeBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the new view rather than parent, which is the
        // view bind needs. parent still supplies layout params, and attaching is done on the next
        // lines.
        View root = inflater.inflate(R.layout.fragment_wifi_home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentWifiHomeBinding bind(View rootView) {
        int id = 0;
        // id is set before every lookup, so when a lookup returns null the break leaves id on the
        // missing view's id. If only news_view is absent, all nine earlier lookups succeed and id
        // is R.id.news_view.
        missingId: {
            id = R.id.scroll_view;
            NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
            if (scrollView == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(rootView, id);
            if (subtitle == null) {
                break missingId;
            }
            id = R.id.setting;
            ImageView setting = ViewBindings.findChildViewById(rootView, id);
            if (setting == null) {
                break missingId;
            }
            id = R.id.wifi_speed;
            TextView wifiSpeed = ViewBindings.findChildViewById(rootView, id);
            if (wifiSpeed == null) {
                break missingId;
            }
            id = R.id.wifi_check;
            TextView wifiCheck = ViewBindings.findChildViewById(rootView, id);
            if (wifiCheck == null) {
                break missingId;
            }
            id = R.id.wifi_list;
            RecyclerView wifiList = ViewBindings.findChildViewById(rootView, id);
            if (wifiList == null) {
                break missingId;
            }
            id = R.id.ad_container;
            FrameLayout adContainer = ViewBindings.findChildViewById(rootView, id);
            if (adContainer == null) {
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
            return new FragmentWifiHomeBinding((FrameLayout) rootView, scrollView, title, subtitle, setting, wifiSpeed, wifiCheck, wifiList, adContainer, newsLayout, newsView);
        }
        // Turns the int id back into its resource name so the exception names the view rather than
        // a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
