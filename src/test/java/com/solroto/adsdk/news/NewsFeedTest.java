/*
 * Opens the feed fragment and two activities from its package under Robolectric. It checks paging,
 * recovery after an error, reloading a batch and keyword search, by counting adapter items or by
 * reading the texts on screen. openFeed hosts MadNewsBdFragment in a plain FragmentActivity with
 * commitNow, so the fragment's view exists when it returns. texts walks a view tree depth-first
 * and collects every TextView's text, including empty ones.
 */
package com.solroto.adsdk.news;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.solroto.adsdk.R;
import com.solroto.adsdk.news.fragment.MadNewsBdFragment;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class NewsFeedTest {

    @Before
    public void startProviders() {
        testing.Host.attachProviders();
    }

    private static void texts(View view, List<String> found) {
        if (view instanceof TextView) {
            found.add(((TextView) view).getText().toString());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), found);
            }
        }
    }

    private static MadNewsBdFragment openFeed() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        MadNewsBdFragment feed = MadNewsBdFragment.instance("app-1", 1022);
        // commitNow attaches the fragment synchronously; the idle that follows lets its first load
        // post its results.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, feed).commitNow();
        ShadowLooper.idleMainLooper();
        return feed;
    }

    @Test
    public void theFeedLoadsAPageAndTheNextOnScroll() {
        MadNewsBdFragment feed = openFeed();
        RecyclerView list = feed.getView().findViewById(R.id.recycler_view);
        // A first page holds 10 items and the count becomes 20 after loading more, so the next
        // page is appended rather than replacing the first.
        assertEquals("one page", 10, list.getAdapter().getItemCount());

        // scrolled to the end: the refresh layout asks for more
        ((SmartRefreshLayout) feed.getView().findViewById(R.id.refresh_layout)).autoLoadMore();
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals("the next page is added", 20, list.getAdapter().getItemCount());
    }

    @Test
    public void aFailedLoadLeavesThePullDownToReload() {
        MadNewsBdFragment feed = openFeed();
        SmartRefreshLayout refresh = feed.getView().findViewById(R.id.refresh_layout);
        // the feed's SDK answers a load with an error, as with no network
        feed.onAdError("no network", -1);
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        // autoRefresh returns whether a refresh was started, so true shows that the failed load
        // left the layout ready to refresh again.
        assertTrue("a pull down starts again", refresh.autoRefresh());
    }

    @Test
    public void theHotWordsReloadReplacesTheBatch() {
        HRActivity hot = Robolectric.buildActivity(HRActivity.class).setup().get();
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        android.widget.ListView words = ((com.solroto.adsdk.widget.RefreshAndLoadMoreView) hot.findViewById(R.id.rlm_view)).getListView();
        // The first batch must not be empty; otherwise an equal count after the reload would prove
        // nothing.
        int batch = words.getAdapter().getCount();
        assertTrue("a batch of words", batch > 0);
        hot.findViewById(R.id.tv_reload).performClick();
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        // An equal count after the reload means the new batch took the old one's place instead of
        // being added to it.
        assertEquals("the next batch replaces it", batch, words.getAdapter().getCount());
    }

    @Test
    public void aKeywordSearchShowsItsResultsFromTheFirstPage() {
        ESActivity search = Robolectric.buildActivity(ESActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        // a page more of the first results, then a new keyword: its results start again from page one
        ((SmartRefreshLayout) search.findViewById(R.id.mRefreshLoadView)).autoLoadMore();
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS);
        ((EditText) search.findViewById(R.id.inputEditText)).setText("weather");
        search.findViewById(R.id.searchTextView).performClick();
        ShadowLooper.idleMainLooper();
        RecyclerView list = search.findViewById(R.id.recyclerView);
        // An exact 4000 px height makes the list lay out its rows, so their texts can be read.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        List<String> shown = new ArrayList<>();
        texts(list, shown);
        // The list of texts found is the failure message, making a miss easier to see.
        assertTrue(shown.toString(), shown.contains("weather item 1"));
    }
}
