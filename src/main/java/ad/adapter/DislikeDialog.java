/*
 * A custom dislike dialog for the ad SDK. The constructor keeps only the filter words without
 * second-level options, and the inner adapter renders each one as a centered text row. Tapping a
 * row goes through ItemClickListener, which dismisses the dialog and then runs onDismissAction.
 */
package ad.adapter;

import app.ads.util.AdUtils;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

public final class DislikeDialog extends com.bytedance.sdk.openadsdk.TTDislikeDialogAbstract {
    public final List<com.bytedance.sdk.openadsdk.FilterWord> filterWords;
    /**
     * Defaults to a no-op, so the click path can always invoke it without a null check; callers
     * replace it to react to a dismissal.
     */
    public kotlin.jvm.functions.Function0<kotlin.Unit> onDismissAction = DefaultFilterSource.INSTANCE;


    public DislikeDialog(Context context, com.bytedance.sdk.openadsdk.DislikeInfo dislikeInfo) {
        super(context);
        Iterable<com.bytedance.sdk.openadsdk.FilterWord> filterWords = dislikeInfo.getFilterWords();
        ArrayList<com.bytedance.sdk.openadsdk.FilterWord> list = new ArrayList<com.bytedance.sdk.openadsdk.FilterWord>();
        // Words with second options are dropped, so a DislikeInfo whose words all have them yields
        // an empty list and an empty dialog.
        for (Object e : filterWords) {
            com.bytedance.sdk.openadsdk.FilterWord it = (com.bytedance.sdk.openadsdk.FilterWord) e;
            if (!it.hasSecondOptions()) {
                list.add(it);
            }
        }
        this.filterWords = list;
    }

    @Override
    public ViewGroup.LayoutParams getLayoutParams() {
        // The width is fixed at 320 dp converted to pixels, and -1 is MATCH_PARENT for the height.
        return new FrameLayout.LayoutParams(AdUtils.dpToPx(320), -1);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        com.bytedance.sdk.openadsdk.dislike.TTDislikeListView listView = findViewById(2131297684);
        // The adapter reads this dialog's filterWords, so a clicked list position is an index into
        // that list.
        listView.setAdapter(new FilterWordAdapter());
        listView.setOnItemClickListener(new ItemClickListener(this));
    }

    @Override
    public int getLayoutId() {
        return 2131493434;
    }

    @Override
    public int[] getTTDislikeListViewIds() {
        return new int[]{2131297684};
    }

    public final class FilterWordAdapter extends BaseAdapter {
        @Override
        public int getCount() {

            return filterWords.size();
        }

        @Override
        public Object getItem(int i) {
            Object item = filterWords.get(i);
            return item;
        }

        @Override
        public long getItemId(int i) {
            return i;
        }

        @Override
        public View getView(int i, View view, ViewGroup parent) {
            com.bytedance.sdk.openadsdk.FilterWord filterWord = (com.bytedance.sdk.openadsdk.FilterWord) getItem(i);
            // A new TextView is built on every call, with the recycled view argument left unused,
            // and it is filled from the word at position i.
            TextView textView = new TextView(getContext());
            textView.setPadding(40, 40, 40, 40);
            textView.setTextColor(Color.BLACK);
            textView.setGravity(Gravity.CENTER);
            textView.setText(filterWord.getName());
            return textView;
        }
    }
}
