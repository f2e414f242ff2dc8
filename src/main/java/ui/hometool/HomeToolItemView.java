/*
 * Provides one home tool tile. It inflates its layout into itself and exposes setters for the
 * title, icon, tick, mark label and divider line.
 */
package ui.hometool;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.ColorInt;

import com.bumptech.glide.Glide;
import com.solroto.clean.R;

public class HomeToolItemView extends LinearLayout {
    public ImageView lineView;
    public TextView markText;
    public TextView titleText;
    public ImageView tickImage;
    public ImageView iconImage;

    public HomeToolItemView(Context context) {
        super(context);
        // Passing this as root attaches the inflated children here, so the findViewById calls
        // below resolve against them.
        LayoutInflater.from(context).inflate(R.layout.hometool_item, this);
        this.titleText = (TextView) this.findViewById(R.id.text);
        this.iconImage = (ImageView) this.findViewById(R.id.icon);
        this.tickImage = (ImageView) this.findViewById(R.id.tick);
        this.markText = (TextView) this.findViewById(R.id.mark_tv);
        this.lineView = (ImageView) this.findViewById(R.id.line_view);
    }

    public void hideMarkText() {
        this.markText.setVisibility(View.GONE);
    }

    public void loadIcon(Context context, int img) {
        // Glide throws if the context is a destroyed Activity. The catch only logs the trace, and
        // the icon view is left unchanged.
        try {
            Glide.with(context).load(img).into(this.iconImage);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Takes a View visibility constant such as View.VISIBLE or View.GONE.
     */
    public void setLineVisible(int visible) {
        this.lineView.setVisibility(visible);
    }

    public void setMarkText(String text) {
        // Shows the mark before setting its text, so a label hidden by hideMarkText reappears.
        this.markText.setVisibility(View.VISIBLE);
        this.markText.setText(text);
    }

    public void setText(CharSequence charSequence) {
        this.titleText.setText(charSequence);
    }

    public void setTextColor(@ColorInt int color) {
        this.titleText.setTextColor(color);
    }

    public void setVisibleTick(int visible) {
        this.tickImage.setVisibility(visible);
    }

}
