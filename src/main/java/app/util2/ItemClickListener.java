/*
 * Callback for a click on one item, passing the view, the data and an int.
 */
package app.util2;

import android.view.View;

public interface ItemClickListener<T> {
    void onItemClick(View view, T data, int i);
}
