// Stand-in for the Baidu Mobads SDK class com.baidu.mobads.sdk.api.IBasicCPUData, written from the app's calls
// because the SDK is not served by any registry. No network: a load answers at once with a plain placeholder.
package com.baidu.mobads.sdk.api;

import android.view.View;

import java.util.List;

/** One item of the content (CPU) feed. getTitle is for the feed's item views. */
public interface IBasicCPUData {
    String getType();

    String getTitle();

    String getHotWord();

    double getScore();

    List<String> getImageUrls();

    List<String> getSmallImageUrls();

    void onImpression(View view);

    void handleClick(View view);

    void clickHotItem(View view);
}
