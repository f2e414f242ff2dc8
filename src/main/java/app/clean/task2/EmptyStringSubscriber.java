/*
 * Observable source for ActionPresenter flows that emits one empty string and never completes,
 * acting only as a trigger.
 */
package app.clean.task2;

import io.reactivex.ObservableEmitter;

public class EmptyStringSubscriber implements io.reactivex.ObservableOnSubscribe<String> {

    public EmptyStringSubscriber(ActionPresenter presenter) {
    }

    @Override
    public void subscribe(ObservableEmitter<String> emitter) throws Exception {
        ((ObservableEmitter) emitter).onNext("");
    }
}
