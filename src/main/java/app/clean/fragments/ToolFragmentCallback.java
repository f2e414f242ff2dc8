/*
 * Bridges an RxJava pipeline to a ToolFragment in both directions: as the ObservableOnSubscribe
 * source it hands each subscriber's emitter to the fragment to produce data, and as the Consumer
 * it casts each received value to a String array and passes it back to the fragment.
 */
package app.clean.fragments;

import com.solroto.clean.ui.main.fragment.ToolFragment;

import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import io.reactivex.functions.Consumer;

public final class ToolFragmentCallback implements ObservableOnSubscribe, Consumer {
    public final ToolFragment fragment;

    public ToolFragmentCallback(ToolFragment toolFragment, int i) {
        this.fragment = toolFragment;
    }

    @Override
    public void subscribe(ObservableEmitter emitter) {
        ToolFragment.emitData(this.fragment, emitter);
    }

    @Override
    public void accept(Object value) {
        ToolFragment.onStringsReceived(this.fragment, (String[]) value);
    }
}
