/*
 * Routes two kinds of events to a ToolFragment: progress updates from a CircleProgressView and
 * values delivered through an RxJava Consumer. accept casts each value to an ArrayList, so it must
 * only receive a stream of lists, or a ClassCastException is thrown.
 */
package app.clean.fragments;

import com.solroto.clean.ui.main.fragment.ToolFragment;
import com.solroto.clean.widget.CircleProgressView;

import java.util.ArrayList;

import io.reactivex.functions.Consumer;

public final class ToolProgressCallback implements CircleProgressView.ProgressListener, Consumer {
    public final ToolFragment fragment;

    public ToolProgressCallback(ToolFragment toolFragment, int i) {
        this.fragment = toolFragment;
    }

    @Override
    public void onProgress(int it) {
        ToolFragment.onProgressChanged(this.fragment, it);
    }

    @Override
    public void accept(Object value) {
        ToolFragment.onListReceived(this.fragment, (ArrayList) value);
    }
}
