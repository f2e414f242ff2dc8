package app.clean.task2;

import io.reactivex.ObservableEmitter;

public class EmptyStringSubscriber implements source.FileDeleteWork<String> {

    public EmptyStringSubscriber(ActionPresenter presenter) {
    }

    @Override
    public void subscribe(source.FileSizeEmitter<String> emitter) throws Exception {
        ((ObservableEmitter) emitter).onNext("");
    }
}
