package finish;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import com.solroto.clean.ui.finish.NewCleanFinishPlusActivity;

import app.util.StringDecoder;

public final class TextViewHelper {
    /**
     * Decodes the text, sets it on a TextView and returns a found view by ID.
     *
     * @param text     the encoded text to decode and set
     * @param textView the TextView to set text on
     * @param source   the activity to find the view in
     * @param viewId   the view ID to find
     * @return the found View
     */
    public static View setTextAndFindView(String text, AppCompatTextView textView, NewCleanFinishPlusActivity source, int viewId) {
        textView.setText(StringDecoder.decode(text));
        return source.findViewById(viewId);
    }
}
