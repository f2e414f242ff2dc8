package cn.solroto.wifi.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.ui.click.ClickDispatcher;
import butterknife.ButterKnife;
import cn.solroto.wifi.R;

/**
 * Title bar of the Wi-Fi screens: back icon, title, middle title and right text. The back icon
 * finishes the hosting activity unless finishOnBack is off, in which case onBackClickListener gets
 * the click.
 */
public class CommonTitleLayout extends LinearLayout {
    public ImageView imgBack;
    public TextView tvTitle;
    public TextView tvMiddleTitle;
    public TextView tvRight;
    public LinearLayout rootLayout;
    public View topMiddle;
    public View line_view;
    public RelativeLayout content_rl;
    public final Context context;
    public boolean finishOnBack = true;
    public OnBackClickListener onBackClickListener;

    public CommonTitleLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        View view = LayoutInflater.from(context).inflate(R.layout.wifi_layout_common_title, this, true);
        ButterKnife.bind(this, view);
        imgBack.setOnClickListener(new ClickDispatcher(this));
    }

    public interface OnBackClickListener {
        void onBackClick();
    }
}
