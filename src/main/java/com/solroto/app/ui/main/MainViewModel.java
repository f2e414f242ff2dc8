/*
 * Holds the fixed set of three bottom-navigation tabs for the main screen, built once when the
 * view model is created and returned by getDefaultBottomTabs. The TAB_ constants are the ids
 * stored in each tab, and Companion carries no state of its own.
 */
package com.solroto.app.ui.main;

import androidx.lifecycle.ViewModel;

import cn.solroto.wifi.v2.ui.tool.WiFiToolFragment003;

import kotlin.collections.CollectionsKt;

import com.spring.work2.ui.home.Work2HomeFragment;
import com.spring.work2.ui.mine.Work2MineFragment;

import kotlin.jvm.internal.DefaultConstructorMarker;

import java.util.List;

import app.model.TabItem;

import app.util.StringDecoder;

public final class MainViewModel extends ViewModel {
    public static final int TAB_HOME = 1;
    public static final int TAB_WATER = 2;
    public static final int TAB_MINE = 3;
    public static final Companion Companion = new Companion(null);

    /**
     * List order is display order: home, then the id 2 tab shown by WiFiToolFragment003, then
     * mine. Each TabItem pairs its tab id with the fragment class that tab displays.
     */
    private final List<TabItem> mDefaultBottomTabs = CollectionsKt.listOf(new TabItem[]{
            // 首页
            new TabItem(
                    TAB_HOME,
                    2131232528,
                    "",
                    StringDecoder.decode(""),
                    Work2HomeFragment.class,
                    2131232527
            ),
            new TabItem(
                    TAB_WATER,
                    2131232532,
                    "",
                    StringDecoder.decode(""),
                    WiFiToolFragment003.class,
                    2131232531
            ),
            // 我的
            new TabItem(
                    TAB_MINE,
                    2131232530,
                    "",
                    StringDecoder.decode(""),
                    Work2MineFragment.class,
                    2131232529
            )
    });

    public final List<TabItem> getDefaultBottomTabs() {
        // Hands out the same list instance on every call rather than building a new one.
        return this.mDefaultBottomTabs;
    }

    public static final class Companion {

        public Companion(DefaultConstructorMarker marker) {
        }

    }
}
