/*
 * Backs a list of hot search words built from IBasicCPUData items: each row shows a one-based
 * rank, the word, an optional scaled score and, for the top three, an icon and a distinct rank
 * color. Binding a non-null item reports its impression. A row click first notifies the item,
 * then, only when a listener is set, hides the keyboard, logs and hands the zero-based position
 * and the word to the listener. hotWords is assigned from outside; while it is null the list
 * reports no rows.
 */
package app.news.ui;

import app.config2.UiUtils;
import app.net2.OpenIdHelper;
import app.util.StringDecoder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.mobads.sdk.api.IBasicCPUData;
import android.app.Activity;

import java.util.List;

/**
 * 热点词列表适配器
 */
public class HotWordAdapter extends BaseAdapter {

    /**
     * Null counts as empty in getCount; getItem and getView assume a non-null list and a position
     * below its size.
     */
    public List<IBasicCPUData> hotWords;
    public Context context;
    public LayoutInflater layoutInflater;

    public OnHotItemClickListener listener;


    public HotWordAdapter(Context context) {
        this.context = context;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return hotWords != null ? hotWords.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return hotWords.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final IBasicCPUData item = hotWords.get(position);
        // A fresh row is inflated on every call; convertView is not reused, so earlier visibility
        // and color changes cannot carry over.
        View view = layoutInflater.inflate(R.layout.view_list_item_hot_word, parent, false);
        TextView hotWordView = view.findViewById(R.id.hotWordView);
        ImageView imageView = view.findViewById(R.id.sequenceIconView);
        TextView sequenceView = view.findViewById(R.id.sequenceView);
        TextView scoreView = view.findViewById(R.id.scoreView);
        if (item != null) {
            if (item.getScore() > 0) {
                scoreView.setVisibility(View.VISIBLE);
                // The score is scaled by a million and rounded, for example 0.0000042 gives 4.2
                // and then 4, followed by a decoded suffix; a score of zero or less hides the
                // view.
                scoreView.setText(Math.round(item.getScore() * 1E6) + StringDecoder.decode(""));
            } else {
                scoreView.setVisibility(View.GONE);
            }
            // The shown rank is one-based, so position 0 displays 1.
            sequenceView.setText(String.valueOf(position + 1));
            hotWordView.setText(item.getHotWord());
            if (context != null) {
                // Only positions 0 to 2 get their own color and the visible icon; later rows hide
                // the icon and keep the layout's text color. Without a context neither is changed.
                if (position == 0) {
                    sequenceView.setTextColor(context.getResources().getColor(R.color.bj_48b1ee));
                    imageView.setVisibility(View.VISIBLE);
                } else if (position == 1) {
                    sequenceView.setTextColor(context.getResources().getColor(R.color.bj_218ad2));
                    imageView.setVisibility(View.VISIBLE);
                } else if (position == 2) {
                    sequenceView.setTextColor(context.getResources().getColor(R.color.bj_2baed8));
                    imageView.setVisibility(View.VISIBLE);
                } else {
                    imageView.setVisibility(View.GONE);
                }
            }

            // Reported on every bind, so a row scrolled back into view reports again.
            item.onImpression(view);
        }
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (item != null) {
                    item.clickHotItem(view);
                }
                OnHotItemClickListener clickListener = HotWordAdapter.this.listener;
                if (clickListener != null) {
                    // The listener is the hot word page's own click handler; act on its activity
                    UiUtils.hideKeyboard((Activity) context);
                    if (item != null) {
                        OpenIdHelper.logWithTag(StringDecoder.decode(""),
                                StringDecoder.decode(""));
                        String hotWord = item.getHotWord();
                        // The listener receives the zero-based adapter position, not the displayed
                        // rank.
                        clickListener.onItemClick(position, hotWord);
                    }
                }
            }
        });
        return view;
    }

    public interface OnHotItemClickListener {
        void onItemClick(int position, String hotWord);
    }
}
