/*
 * Observable source that emits one empty string and never completes; the value carries no data and
 * only prompts the subscriber to run.
 */
package app.clean.task2;

import io.reactivex.ObservableEmitter;

public class EmptyStringSource implements io.reactivex.ObservableOnSubscribe<String> {

    public EmptyStringSource(CleanPresenter presenter) {
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        ((ObservableEmitter) emitter).onNext("");
    }
}
